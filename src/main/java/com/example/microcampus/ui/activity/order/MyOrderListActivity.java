/*
 * Shows a five-tab order list: all, obligation, delivery, use and evaluate, each tab being a row
 * with a label and an underline. Clicking a tab recolors the labels and swaps the visible fragment
 * in my_order_container. It also posts a MyOrderListMessage carrying the tab index, 0 to 4, on the
 * default EventBus. Fragments are created the first time their tab is chosen and then kept, so
 * switching tabs hides and shows them instead of rebuilding them. The back arrow closes the
 * screen.
 */
package com.example.microcampus.ui.activity.order;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.entity.MyOrderListMessage;
import com.example.microcampus.ui.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

public class MyOrderListActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rl_my_order_list_all)
    RelativeLayout rlMyOrderListAll;
    @BindView(R.id.tv_my_order_list_all)
    TextView tvMyOrderListAll;
    @BindView(R.id.line_all)
    View lineAll;
    @BindView(R.id.rl_my_order_list_obligation)
    RelativeLayout rlMyOrderListObligation;
    @BindView(R.id.tv_my_order_list_obligation)
    TextView tvMyOrderListObligation;
    @BindView(R.id.line_obligation)
    View lineObligation;
    @BindView(R.id.rl_my_order_list_delivery)
    RelativeLayout rlMyOrderListDelivery;
    @BindView(R.id.tv_my_order_list_delivery)
    TextView tvMyOrderListDelivery;
    @BindView(R.id.line_delivery)
    View lineDelivery;
    @BindView(R.id.rl_my_order_list_use)
    RelativeLayout rlMyOrderListUse;
    @BindView(R.id.tv_my_order_list_use)
    TextView tvMyOrderListUse;
    @BindView(R.id.line_use)
    View lineUse;
    @BindView(R.id.rl_my_order_list_evaluate)
    RelativeLayout rlMyOrderListEvaluate;
    @BindView(R.id.tv_my_order_list_evaluate)
    TextView tvMyOrderListEvaluate;
    @BindView(R.id.line_evaluate)
    View lineEvaluate;

    /**
     * One cached fragment per tab, null until that tab is first selected. hideFragment and
     * changeFragment use null to choose between skipping, adding and showing.
     */
    private AllOrderFragment allOrderFragment;
    private ObligationOrderFragment obligationOrderFragment;
    private DeliveryOrderFragment deliveryOrderFragment;
    private UseOrderFragment useOrderFragment;
    private EvaluateOrderFragment evaluateOrderFragment;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_my_order_list;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(R.string.my_order);

        // This activity is the click listener for the back arrow and all five tab rows; onClick
        // tells them apart by view identity.
        toolbarBack.setOnClickListener(this);
        rlMyOrderListAll.setOnClickListener(this);
        rlMyOrderListObligation.setOnClickListener(this);
        rlMyOrderListDelivery.setOnClickListener(this);
        rlMyOrderListUse.setOnClickListener(this);
        rlMyOrderListEvaluate.setOnClickListener(this);

        // Opens on the all-orders tab without recoloring labels or posting a message. Whatever
        // highlight the layout defines stays, and subscribers get no initial index.
        changeFragment(0);
    }

    @Override
    protected void loadData() {

    }

    /**
     * Hides every fragment already created. Then, in the same transaction, it adds the chosen
     * tab's fragment on first use or shows the cached one. For example, going from tab 0 to tab 2
     * the first time hides allOrderFragment and adds a new DeliveryOrderFragment. Returning to 0
     * hides both and shows the cached allOrderFragment. An index outside 0 to 4 hides everything
     * and shows nothing.
     */
    private void changeFragment(int num) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        hideFragment(fragmentTransaction);
        switch (num) {
            case 0:
                if (allOrderFragment == null) {
                    allOrderFragment = new AllOrderFragment();
                    fragmentTransaction.add(R.id.my_order_container, allOrderFragment);
                } else {
                    fragmentTransaction.show(allOrderFragment);
                }
                break;
            case 1:
                if (obligationOrderFragment == null) {
                    obligationOrderFragment = new ObligationOrderFragment();
                    fragmentTransaction.add(R.id.my_order_container, obligationOrderFragment);
                } else {
                    fragmentTransaction.show(obligationOrderFragment);
                }
                break;
            case 2:
                if (deliveryOrderFragment == null) {
                    deliveryOrderFragment = new DeliveryOrderFragment();
                    fragmentTransaction.add(R.id.my_order_container, deliveryOrderFragment);
                } else {
                    fragmentTransaction.show(deliveryOrderFragment);
                }
                break;
            case 3:
                if (useOrderFragment == null) {
                    useOrderFragment = new UseOrderFragment();
                    fragmentTransaction.add(R.id.my_order_container, useOrderFragment);
                } else {
                    fragmentTransaction.show(useOrderFragment);
                }
                break;
            case 4:
                if (evaluateOrderFragment == null) {
                    evaluateOrderFragment = new EvaluateOrderFragment();
                    fragmentTransaction.add(R.id.my_order_container, evaluateOrderFragment);
                } else {
                    fragmentTransaction.show(evaluateOrderFragment);
                }
                break;
        }

        // commitAllowingStateLoss does not throw if the activity state was already saved, though
        // such a transaction can be lost on restore. The commit runs asynchronously, not at this
        // line.
        fragmentTransaction.commitAllowingStateLoss();
    }

    //隐藏Fragment
    private void hideFragment(FragmentTransaction fragmentTransaction) {
        if (allOrderFragment != null) {
            fragmentTransaction.hide(allOrderFragment);
        }
        if (obligationOrderFragment != null) {
            fragmentTransaction.hide(obligationOrderFragment);
        }
        if (deliveryOrderFragment != null) {
            fragmentTransaction.hide(deliveryOrderFragment);
        }
        if (useOrderFragment != null) {
            fragmentTransaction.hide(useOrderFragment);
        }
        if (evaluateOrderFragment != null) {
            fragmentTransaction.hide(evaluateOrderFragment);
        }
    }

    @Override
    public void onClick(View v) {
        // The back arrow is checked first. The five tab branches differ only in which label turns
        // order_red with its underline visible, while the other four get main_black_6 and a hidden
        // underline.
        if (v == toolbarBack) {
            finish();
        } else if (v == rlMyOrderListAll) {
            tvMyOrderListAll.setTextColor(getResources().getColor(R.color.order_red));
            lineAll.setVisibility(View.VISIBLE);
            tvMyOrderListObligation.setTextColor(getResources().getColor(R.color.main_black_6));
            lineObligation.setVisibility(View.GONE);
            tvMyOrderListDelivery.setTextColor(getResources().getColor(R.color.main_black_6));
            lineDelivery.setVisibility(View.GONE);
            tvMyOrderListUse.setTextColor(getResources().getColor(R.color.main_black_6));
            lineUse.setVisibility(View.GONE);
            tvMyOrderListEvaluate.setTextColor(getResources().getColor(R.color.main_black_6));
            lineEvaluate.setVisibility(View.GONE);

            // The swap comes before the post. Because the commit is asynchronous, a fragment first
            // added by this click is not yet attached when the message is sent.
            changeFragment(0);
            // The posted index always matches the changeFragment argument: 0 all, 1 obligation, 2
            // delivery, 3 use, 4 evaluate.
            EventBus.getDefault().post(new MyOrderListMessage(0));
        } else if (v == rlMyOrderListObligation) {
            tvMyOrderListAll.setTextColor(getResources().getColor(R.color.main_black_6));
            lineAll.setVisibility(View.GONE);
            tvMyOrderListObligation.setTextColor(getResources().getColor(R.color.order_red));
            lineObligation.setVisibility(View.VISIBLE);
            tvMyOrderListDelivery.setTextColor(getResources().getColor(R.color.main_black_6));
            lineDelivery.setVisibility(View.GONE);
            tvMyOrderListUse.setTextColor(getResources().getColor(R.color.main_black_6));
            lineUse.setVisibility(View.GONE);
            tvMyOrderListEvaluate.setTextColor(getResources().getColor(R.color.main_black_6));
            lineEvaluate.setVisibility(View.GONE);

            changeFragment(1);
            EventBus.getDefault().post(new MyOrderListMessage(1));
        } else if (v == rlMyOrderListDelivery) {
            tvMyOrderListAll.setTextColor(getResources().getColor(R.color.main_black_6));
            lineAll.setVisibility(View.GONE);
            tvMyOrderListObligation.setTextColor(getResources().getColor(R.color.main_black_6));
            lineObligation.setVisibility(View.GONE);
            tvMyOrderListDelivery.setTextColor(getResources().getColor(R.color.order_red));
            lineDelivery.setVisibility(View.VISIBLE);
            tvMyOrderListUse.setTextColor(getResources().getColor(R.color.main_black_6));
            lineUse.setVisibility(View.GONE);
            tvMyOrderListEvaluate.setTextColor(getResources().getColor(R.color.main_black_6));
            lineEvaluate.setVisibility(View.GONE);

            changeFragment(2);
            EventBus.getDefault().post(new MyOrderListMessage(2));
        } else if (v == rlMyOrderListUse) {
            tvMyOrderListAll.setTextColor(getResources().getColor(R.color.main_black_6));
            lineAll.setVisibility(View.GONE);
            tvMyOrderListObligation.setTextColor(getResources().getColor(R.color.main_black_6));
            lineObligation.setVisibility(View.GONE);
            tvMyOrderListDelivery.setTextColor(getResources().getColor(R.color.main_black_6));
            lineDelivery.setVisibility(View.GONE);
            tvMyOrderListUse.setTextColor(getResources().getColor(R.color.order_red));
            lineUse.setVisibility(View.VISIBLE);
            tvMyOrderListEvaluate.setTextColor(getResources().getColor(R.color.main_black_6));
            lineEvaluate.setVisibility(View.GONE);

            changeFragment(3);
            EventBus.getDefault().post(new MyOrderListMessage(3));
        } else if (v == rlMyOrderListEvaluate) {
            tvMyOrderListAll.setTextColor(getResources().getColor(R.color.main_black_6));
            lineAll.setVisibility(View.GONE);
            tvMyOrderListObligation.setTextColor(getResources().getColor(R.color.main_black_6));
            lineObligation.setVisibility(View.GONE);
            tvMyOrderListDelivery.setTextColor(getResources().getColor(R.color.main_black_6));
            lineDelivery.setVisibility(View.GONE);
            tvMyOrderListUse.setTextColor(getResources().getColor(R.color.main_black_6));
            lineUse.setVisibility(View.GONE);
            tvMyOrderListEvaluate.setTextColor(getResources().getColor(R.color.order_red));
            lineEvaluate.setVisibility(View.VISIBLE);

            // Evaluate is the last tab, index 4; a click on any other view falls through and is
            // ignored.
            changeFragment(4);
            EventBus.getDefault().post(new MyOrderListMessage(4));
        }
    }
}
