/*
 * Base for fragments that builds the same state container as the activity base, inside the view
 * returned from onCreateView. onCreatBase inflates the subclass layout into it, binds ButterKnife
 * against the fragment view, then calls initViewsAndEvents and loadData, so both run during
 * onCreateView. BaseView calls switch the shared QTContentLayout, a tap on the error view runs
 * loadData again, and the readyGo helpers start activities with optional extras. Outside debug
 * builds, page start and end are reported to Umeng, and onDestroyView unbinds views and cancels
 * OkGo requests tagged with this fragment.
 */
package com.example.microcampus.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.droidlover.basic.recycler.QTContentLayout;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.utils.BaseTools;
import com.lzy.okgo.OkGo;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseFragment extends Fragment implements BaseView {

    protected abstract int getBaseContentViewLayout();
    protected abstract void initViewsAndEvents();
    protected abstract void loadData();

    /**
     * Replaced on every view creation and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Root view from onCreateView; all lookups and binding run against it rather than the
     * activity.
     */
    protected View view;
    QTContentLayout contentLayout;
    RelativeLayout relativeLayout;
    StateView emptyView;
    StateView errorView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        view = inflater.inflate(R.layout.fragment_base_norefresh, container, false);
        onCreatBase();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void onCreatBase() {
        // A state view that already has a parent, such as the layout from an earlier onCreateView,
        // is replaced, so the new contentLayout gets an instance that is not attached anywhere.
        if (errorView == null || errorView.getParent() != null) {
            errorView = new StateView(getActivity());
        }

        if (emptyView == null || emptyView.getParent() != null) {
            emptyView = new StateView(getActivity());
        }

        contentLayout = ButterKnife.findById(view, R.id.contentLayout);
        relativeLayout = ButterKnife.findById(view, R.id.relativeLayout);

        contentLayout.errorView(errorView);
        contentLayout.loadingView(View.inflate(getActivity(), R.layout.view_loading, null));
        contentLayout.emptyView(emptyView);
        View childContent = View.inflate(getActivity(), getBaseContentViewLayout(), null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        relativeLayout.addView(childContent, params);
        // Binding after addView lets the subclass's fields resolve views from its own layout, and
        // the returned Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        contentLayout.showContent();
        initViewsAndEvents();
        // Runs inside onCreateView, before the fragment view has been added to the activity.
        loadData();

        if (contentLayout.getErrorView() != null) {
            contentLayout.getErrorView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadData();
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!Constants.DEBUG) {
            // The page name is taken from the host activity, not the fragment; the same test
            // appears in onPause, so start and end calls pair up.
            if (!"未知".equals(BaseTools.getClassName(getActivity()))){
                MobclickAgent.onPageStart(BaseTools.getClassName(getActivity()));
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!Constants.DEBUG) {
            if (!"未知".equals(BaseTools.getClassName(getActivity()))){
                MobclickAgent.onPageEnd(BaseTools.getClassName(getActivity()));
            }
        }
    }

    /** ****************************************
     *  启动页面
     ****************************************** */

    protected void readyGo(Class<?> clz) {
        startActivity(new Intent(getActivity(), clz));
    }

    /**
     * A null bundle starts the activity without extras.
     */
    protected void readyGo(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Finishes the host activity right after starting the next one; getActivity() must be
     * non-null, which means the fragment must be attached.
     */
    protected void readyGoThenKill(Class<?> clz) {
        startActivity(new Intent(getActivity(), clz));
        getActivity().finish();
    }

    protected void readyGoThenKill(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * The result comes back to this fragment's onActivityResult with the same requestCode.
     */
    protected void readyGoForResult(Class<?> clz, int requestCode) {
        startActivityForResult(new Intent(getActivity(), clz), requestCode);
    }

    protected void readyGoForResult(Class<?> clz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields before the request tags are cancelled, so the old view hierarchy
        // is no longer referenced through them.
        unbinder.unbind();
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void showLoading() {
        contentLayout.showLoading();
    }

    @Override
    public void showError(String errorMsg) {
        // Same order as the activity base: set the message and icon first, then switch the layout
        // to the error state.
        errorView.showError(errorMsg);
        contentLayout.showError();
    }

    @Override
    public void showEmpty(String msg, int resId) {

        emptyView.showEempty(msg, resId);
        contentLayout.showEmpty();
    }

    @Override
    public void showEmpty() {
        emptyView.showEempty("", 0);
        contentLayout.showEmpty();
    }

    @Override
    public void showSuccess() {
        contentLayout.showContent();
    }
}
