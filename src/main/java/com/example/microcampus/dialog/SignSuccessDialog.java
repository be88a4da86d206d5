/*
 * Shows a two-page sign-in result dialog. Page one holds the awarded score and a horizontal ad
 * list, and page two holds a four-column grid of other signed-in users loaded from the server.
 * showDialog builds the window, chooses the starting page from the ads and score, starts the user
 * request and builds four slide animations that onClick uses to switch pages. The
 * SignSuccessReturn and SignEntity stored by showDialog are read again by the request callbacks
 * and the item click. Every dismissal is passed on to the listener set through
 * setOnDissmisClickListener.
 */
package com.example.microcampus.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.droidlover.basic.base.BaseAppCompatActivity;
import cn.droidlover.basic.recycler.RecyclerItemCallback;

import com.example.microcampus.R;
import com.example.microcampus.api.SignApiPresent;
import com.example.microcampus.entity.SignEntity;
import com.example.microcampus.entity.SignSuccessReturn;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.sign.AdGalleryAdapter;
import com.example.microcampus.ui.activity.sign.SignPeopleListActivity;
import com.example.microcampus.ui.activity.sign.StudentItemMoreAdapter;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;

import java.util.List;

/**
 * Not a Dialog itself: it owns the Dialog created in showDialog, and each showDialog call replaces
 * that dialog and every view field.
 */
public class SignSuccessDialog implements View.OnClickListener, DialogInterface.OnDismissListener {

    private Context context;
    private Dialog dialog;

    RelativeLayout rl_feather_pen;
    ImageView iv_feather_pen2;

    ImageView iv_sign_success_dismiss;
    TextView iv_sign_success_see_other;
    TextView ivSignSuccessIntegral;
    RecyclerView recyclerViewRecommend;
    RelativeLayout llSignsuccessOnePage;

    RecyclerView recyclerViewStudent;
    RelativeLayout llSignsuccessTwoPage;
    TextView iv_delete_two;

    AdGalleryAdapter adGalleryAdapter;
    StudentItemMoreAdapter studentItemAdapter;

    /**
     * Slide animations built by hideOne, hideTwo, showOne and showTwo inside showDialog, so they
     * exist before any page-switch click can arrive in onClick.
     */
    TranslateAnimation mHiddenAminOne, mShowAnimOne, mHiddenAminTwo, mShowAnimTwo;

    SignEntity signEntity;
    SignSuccessReturn signSuccessReturn;

    public SignSuccessDialog(Context context) {
        this.context = context;
    }

    /**
     * Precondition: context must be a BaseAppCompatActivity because LoadStucent casts it, and
     * signSuccessReturn must not be null because its ads and score are read straight away.
     */
    public void showDialog(SignSuccessReturn signSuccessReturn, SignEntity signEntity){
        dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        this.signEntity =signEntity;
        this.signSuccessReturn = signSuccessReturn;
        Window window = dialog.getWindow();
        // Clearing these two flags lets the dialog window take focus and work with the input
        // method, and the soft input mode asks for the keyboard to be visible.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        // A transparent decor background means only the layout's own backgrounds are drawn.
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        window.setContentView(R.layout.dialog_signsuccess);

        rl_feather_pen = (RelativeLayout) window.findViewById(R.id.rl_feather_pen);
        iv_feather_pen2 = (ImageView) window.findViewById(R.id.iv_feather_pen2);

        LinearLayout.LayoutParams feather_param  =(LinearLayout.LayoutParams) rl_feather_pen.getLayoutParams();
        // The base is the screen width minus dp2px(90f), and integer division truncates before the
        // multiply. With a 1080 px screen and dp2px(90f) returning 270, the base is 810, 810/7 =
        // 115, and times 3 gives 345 px.
        feather_param.height = ((ScreenUtil.getScreenWidth()-ScreenUtil.dp2px(90f))/7)*3;
        rl_feather_pen.setLayoutParams(feather_param);

        RelativeLayout.LayoutParams feather_image_param  =(RelativeLayout.LayoutParams) iv_feather_pen2.getLayoutParams();
        // Uses the same base: 810/21 = 38, times 11 gives 418 px wide, and the height matches the
        // container's 345 px.
        feather_image_param.width = ((ScreenUtil.getScreenWidth()-ScreenUtil.dp2px(90f))/21)*11;
        feather_image_param.height = ((ScreenUtil.getScreenWidth()-ScreenUtil.dp2px(90f))/7)*3;
        iv_feather_pen2.setLayoutParams(feather_image_param);

        iv_sign_success_dismiss = (ImageView) window.findViewById(R.id.iv_sign_success_dismiss);
        iv_sign_success_dismiss.setOnClickListener(this);
        iv_sign_success_see_other = (TextView) window.findViewById(R.id.iv_sign_success_see_other);
        iv_sign_success_see_other.setOnClickListener(this);
        ivSignSuccessIntegral = (TextView) window.findViewById(R.id.iv_sign_success_integral);
        recyclerViewRecommend = (RecyclerView) window.findViewById(R.id.recyclerView_recommend);
        llSignsuccessOnePage = (RelativeLayout) window.findViewById(R.id.ll_signsuccess_one_page);

        recyclerViewStudent = (RecyclerView) window.findViewById(R.id.recyclerView_student);
        llSignsuccessTwoPage = (RelativeLayout) window.findViewById(R.id.ll_signsuccess_two_page);
        // The back control on page two is bound to the see_back id, and the case with that id in
        // onClick handles it.
        iv_delete_two = (TextView) window.findViewById(R.id.iv_sign_success_see_back);
        iv_delete_two.setOnClickListener(this);
        llSignsuccessOnePage.setVisibility(View.VISIBLE);
        llSignsuccessTwoPage.setVisibility(View.GONE);

        RelativeLayout.LayoutParams one = (RelativeLayout.LayoutParams) llSignsuccessOnePage.getLayoutParams();
        // Both pages get a height equal to the base width (810 px in the example above), so
        // switching pages keeps the dialog's height.
        one.height = ScreenUtil.getScreenWidth()-ScreenUtil.dp2px(90f);
        llSignsuccessOnePage.setLayoutParams(one);

        RelativeLayout.LayoutParams two = (RelativeLayout.LayoutParams) llSignsuccessTwoPage.getLayoutParams();
        two.height = ScreenUtil.getScreenWidth()-ScreenUtil.dp2px(90f);
        llSignsuccessTwoPage.setLayoutParams(two);

        // With no ads and a zero score, page one would be empty. Page two is therefore shown
        // directly, and its back control is hidden because there is no page to return to.
        if((signSuccessReturn.getAd() == null||signSuccessReturn.getAd().size()==0) && signSuccessReturn.getScore()==0){
            llSignsuccessOnePage.setVisibility(View.GONE);
            llSignsuccessTwoPage.setVisibility(View.VISIBLE);
            iv_delete_two.setVisibility(View.GONE);
        }else{
            llSignsuccessOnePage.setVisibility(View.VISIBLE);
            llSignsuccessTwoPage.setVisibility(View.GONE);
            iv_delete_two.setVisibility(View.VISIBLE);
            if(signSuccessReturn.getScore()==0){
                // INVISIBLE rather than GONE keeps the label's space in the layout.
                ivSignSuccessIntegral.setVisibility(View.INVISIBLE);
            }else{
                // The label is the plus string, then the score, then the integral string; for
                // example, a score of 5 puts "5" between the two strings.
                ivSignSuccessIntegral.setText(context.getString(R.string.plus)+signSuccessReturn.getScore()+context.getString(R.string.integral));
                ivSignSuccessIntegral.setVisibility(View.VISIBLE);
            }
            recyclerViewRecommend.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            adGalleryAdapter = new AdGalleryAdapter(signSuccessReturn.getAd(), context);
            recyclerViewRecommend.setAdapter(adGalleryAdapter);
        }

        recyclerViewStudent.setLayoutManager(new GridLayoutManager(context,4));
        // Four-column grid; the 8 is passed to the adapter as it stands.
        studentItemAdapter = new StudentItemMoreAdapter(context, 8);
        recyclerViewStudent.setAdapter(studentItemAdapter);

        // Every item opens the same SignPeopleListActivity with the current signEntity and type 1;
        // the clicked position is not passed on.
        studentItemAdapter.setRecItemClick(new RecyclerItemCallback<SignEntity, StudentItemMoreAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position) {
                super.onItemClick(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("signEntity",signEntity);
                bundle.putInt("type",1);
                Intent intent = new Intent(context,SignPeopleListActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

        // The user request starts here, and its callbacks may later dismiss the dialog on their
        // own.
        LoadStucent();
        // All four animations are built before the dismiss listener is attached and before
        // showDialog returns.
        hideOne();
        hideTwo();
        showOne();
        showTwo();

        // Registered on this dialog so that the close button, the dismisses in LoadStucent and any
        // other close all reach onDismiss.
        dialog.setOnDismissListener(this);
    }

    /**
     * Requests the signed-in users for signEntity with the arguments 0 and 1, then fills the
     * page-two grid. If the dialog would be left with nothing to show, it dismisses the dialog.
     */
    private void LoadStucent() {
        HttpPost.getStringData((BaseAppCompatActivity) context, SignApiPresent.getSignInUser(signEntity,0,1), new SuccessLoadingListenter() {
            @Override
            public void before() {

            }

            @Override
            public void success(String message) {
                // The adapter's data is replaced only when the parsed list has entries, so an
                // empty reply leaves the grid unchanged.
                List<SignEntity> studentList = FastJsonTo.StringToList(context, message, SignEntity.class);
                if (studentList != null && studentList.size() > 0) {
                    studentItemAdapter.setData(studentList);
                }
                // No ads, a zero score and no users means page two is showing an empty grid with
                // no back control. The user therefore gets the you_first_people_sign message and
                // the dialog closes.
                if((signSuccessReturn.getAd()==null||signSuccessReturn.getAd().size()==0) && signSuccessReturn.getScore()==0 && (studentList==null||studentList.size()==0)){
                    ToastUtil.showShort(context, context.getString(R.string.you_first_people_sign));
                    dialog.dismiss();
                }
            }

            @Override
            public void fail(String errorMessage) {
                ToastUtil.showShort(context, errorMessage);
                // On failure the grid stays unfilled, and if page one is also empty the dialog
                // closes after the error toast.
                if((signSuccessReturn.getAd()==null||signSuccessReturn.getAd().size()==0) && signSuccessReturn.getScore()==0){
                    dialog.dismiss();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Dispatches on view id: close the dialog, move forward to page two, or go back to page
        // one.
        switch (view.getId()){
            case R.id.iv_sign_success_dismiss:
                dialog.dismiss();
                break;
            case R.id.iv_sign_success_see_other:
                // Page two opens only when the grid already holds users; otherwise the
                // you_first_people_sign message is shown and page one stays.
                if(studentItemAdapter!=null && studentItemAdapter.getDataSource().size()>0){
                    // Page one slides out to the left while page two slides in from the right; the
                    // visibility changes set the final state.
                    llSignsuccessOnePage.startAnimation(mHiddenAminOne);
                    llSignsuccessOnePage.setVisibility(View.GONE);
                    llSignsuccessTwoPage.startAnimation(mShowAnimTwo);
                    llSignsuccessTwoPage.setVisibility(View.VISIBLE);
                }else {
                    ToastUtil.showShort(context, context.getString(R.string.you_first_people_sign));
                }
                break;
            case R.id.iv_sign_success_see_back:
                // Reverses the forward switch: page two slides out to the right and page one
                // slides in from the left.
                llSignsuccessTwoPage.startAnimation(mHiddenAminTwo);
                llSignsuccessTwoPage.setVisibility(View.GONE);
                llSignsuccessOnePage.startAnimation(mShowAnimOne);
                llSignsuccessOnePage.setVisibility(View.VISIBLE);
                break;
            default:break;
        }
    }

    public void showOne(){
        // Starts one parent width to the left (-1 relative to the parent), ends at the view's own
        // position and takes 500 ms; Y stays at 0.
        mShowAnimOne = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, -1f, Animation.RELATIVE_TO_SELF,
                0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
                0f);
        mShowAnimOne.setDuration(500);
    }

    public void showTwo(){
        // Starts one parent width to the right, ends in place and takes 500 ms.
        mShowAnimTwo = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_SELF,
                0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
                0f);
        mShowAnimTwo.setDuration(500);
    }

    public void hideOne(){
        // Moves from the view's place to one of its own widths to the left over 500 ms.
        mHiddenAminOne = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
                -1f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
                0f);
        mHiddenAminOne.setDuration(500);
    }

    public void hideTwo(){
        // Moves from the view's place to one of its own widths to the right over 500 ms.
        mHiddenAminTwo = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
                1f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
                0f);
        mHiddenAminTwo.setDuration(500);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The listener is optional; without one, a dismissal has no further effect here.
        if(listeners != null)
        {
            listeners.onClickFinish();
        }
    }

    public interface OnDissmisClickListener
    {
        void onClickFinish();
    }
    /**
     * Set by setOnDissmisClickListener and may stay null.
     */
    private OnDissmisClickListener listeners;

    public void setOnDissmisClickListener(OnDissmisClickListener listeners)
    {
        this.listeners = listeners;
    }
}
