/*
 * Connects MyFragment's views to its fields and click handler. The constructor looks up each view
 * by id under the given root, casts it to the field's type and stores it on the target. For
 * clickable views, it also installs a debouncing listener that forwards to target.onClick. The
 * clickable views are kept in this object as well, so unbind can take their listeners off later.
 * unbind may run only once after construction; it nulls the target's view fields, detaches every
 * listener and drops the kept views, leaving those fields null on MyFragment.
 */
package com.example.microcampus.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.CircleImageView;

/**
 * Binds the view fields of MyFragment by id and routes its clickable views to onClick;
 * unbind() clears the fields and the listeners and may run only once.
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here marks the bindings as released.
   */
  private MyFragment target;

  /**
   * Clicked views are kept so unbind() can remove their listeners.
   */
  private View rlMeTopBgView;

  private View ivMeAvatarView;

  private View llMeMyCollectionView;

  private View llMeMyPraiseView;

  private View llMeMyCommentsView;

  private View llMeDynamicStateView;

  private View llMeQrcodeScanView;

  private View ivMyQrcodeMineView;

  private View llMeMailListView;

  private View llMeMyAddressView;

  private View llMeMyWalletView;

  private View llMeSettingView;

  private View llMeMyWishgoldView;

  private View tvMeAutographView;

  private View llMeIntegralRankingView;

  private View llMeMyActivitiesView;

  private View llMeMyOrderView;

  private View llMeMyResumeView;

  /**
   * Expects source to be a root that contains every id below. The first missing or mistyped view
   * aborts binding, and fields assigned before it stay set on the target.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the found view until the view is cast into the
    // target's field and copied into its own kept field.
    View view;
    // Each required lookup throws if the id is missing or the view has another type.
    target.tvMeName = Utils.findRequiredViewAsType(source, R.id.tv_me_name, "field 'tvMeName'", TextView.class);
    // The quoted text names the field and method, and it appears in the exception message when the
    // lookup fails.
    view = Utils.findRequiredView(source, R.id.rl_me_top_bg, "field 'rl_top_bg' and method 'onClick'");
    // castView checks the found view against the field's type, here RelativeLayout, after
    // findRequiredView has confirmed that the id exists.
    target.rl_top_bg = Utils.castView(view, R.id.rl_me_top_bg, "field 'rl_top_bg'", RelativeLayout.class);
    rlMeTopBgView = view;
    // The debouncing listener drops a second tap that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view routes to the same target.onClick, so MyFragment tells them apart
        // by the view passed in as p0.
        target.onClick(p0);
      }
    });
    // Views that the fragment only reads are bound in one step, with no listener.
    target.iv_top_bg = Utils.findRequiredViewAsType(source, R.id.iv_me_top_bg, "field 'iv_top_bg'", ImageView.class);
    target.scl_me = Utils.findRequiredViewAsType(source, R.id.scl_me, "field 'scl_me'", ScrollView.class);
    // rv_label gets only a field; any adapter or listener for it is left to MyFragment.
    target.rv_label = Utils.findRequiredViewAsType(source, R.id.rv_me_label, "field 'rv_label'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_me_avatar, "field 'ivMeAvatar' and method 'onClick'");
    // The avatar is bound as CircleImageView, so the layout must use that class at iv_me_avatar or
    // binding throws.
    target.ivMeAvatar = Utils.castView(view, R.id.iv_me_avatar, "field 'ivMeAvatar'", CircleImageView.class);
    ivMeAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_me_top_bg_content = Utils.findRequiredViewAsType(source, R.id.rl_me_top_bg_content, "field 'rl_me_top_bg_content'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_me_my_collection, "field 'llMeMyCollection' and method 'onClick'");
    target.llMeMyCollection = Utils.castView(view, R.id.ll_me_my_collection, "field 'llMeMyCollection'", LinearLayout.class);
    llMeMyCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_me_my_praise, "field 'llMeMyPraise' and method 'onClick'");
    target.llMeMyPraise = Utils.castView(view, R.id.ll_me_my_praise, "field 'llMeMyPraise'", LinearLayout.class);
    llMeMyPraiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_me_my_comments, "field 'llMeMyComments' and method 'onClick'");
    target.llMeMyComments = Utils.castView(view, R.id.ll_me_my_comments, "field 'llMeMyComments'", LinearLayout.class);
    llMeMyCommentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_me_dynamic_state, "field 'llMeDynamicState' and method 'onClick'");
    target.llMeDynamicState = Utils.castView(view, R.id.ll_me_dynamic_state, "field 'llMeDynamicState'", LinearLayout.class);
    llMeDynamicStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field name llQrCodeScan differs from the id ll_me_qrcode_scan; the description string
    // uses the field name, so error messages point at the Java field.
    view = Utils.findRequiredView(source, R.id.ll_me_qrcode_scan, "field 'llQrCodeScan' and method 'onClick'");
    target.llQrCodeScan = Utils.castView(view, R.id.ll_me_qrcode_scan, "field 'llQrCodeScan'", LinearLayout.class);
    llMeQrcodeScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Likewise, the field ivQrCodeMine is bound from the id iv_my_qrcode_mine.
    view = Utils.findRequiredView(source, R.id.iv_my_qrcode_mine, "field 'ivQrCodeMine' and method 'onClick'");
    target.ivQrCodeMine = Utils.castView(view, R.id.iv_my_qrcode_mine, "field 'ivQrCodeMine'", ImageView.class);
    ivMyQrcodeMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_me_mail_list, "field 'llMeMailList' and method 'onClick'");
    target.llMeMailList = Utils.castView(view, R.id.ll_me_mail_list, "field 'llMeMailList'", LinearLayout.class);
    llMeMailListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_me_my_address, "field 'llMeMyAddress' and method 'onClick'");
    target.llMeMyAddress = Utils.castView(view, R.id.ll_me_my_address, "field 'llMeMyAddress'", LinearLayout.class);
    llMeMyAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_me_my_wallet, "field 'llMeMyWallet' and method 'onClick'");
    target.llMeMyWallet = Utils.castView(view, R.id.ll_me_my_wallet, "field 'llMeMyWallet'", LinearLayout.class);
    llMeMyWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_me_setting, "field 'llMeSetting' and method 'onClick'");
    target.llMeSetting = Utils.castView(view, R.id.ll_me_setting, "field 'llMeSetting'", LinearLayout.class);
    llMeSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_me_my_wishgold, "field 'llMeMyWishgold' and method 'onClick'");
    target.llMeMyWishgold = Utils.castView(view, R.id.ll_me_my_wishgold, "field 'llMeMyWishgold'", LinearLayout.class);
    llMeMyWishgoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvMeAutograph is a TextView that is both a field and a tap target.
    view = Utils.findRequiredView(source, R.id.tv_me_autograph, "field 'tvMeAutograph' and method 'onClick'");
    target.tvMeAutograph = Utils.castView(view, R.id.tv_me_autograph, "field 'tvMeAutograph'", TextView.class);
    tvMeAutographView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last four views have no field on MyFragment; they are found only so the click listener
    // can be attached, and the reference kept here is the only handle on them.
    view = Utils.findRequiredView(source, R.id.ll_me_integral_ranking, "method 'onClick'");
    llMeIntegralRankingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_me_my_activities, "method 'onClick'");
    llMeMyActivitiesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_me_my_order, "method 'onClick'");
    llMeMyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_me_my_resume, "method 'onClick'");
    llMeMyResumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this one. It reads target into a local first, so the
   * fields can still be cleared after this.target is nulled.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fields set in the constructor, in the same order; the four listener-only views
    // have nothing to clear on the target.
    target.tvMeName = null;
    target.rl_top_bg = null;
    target.iv_top_bg = null;
    target.scl_me = null;
    target.rv_label = null;
    target.ivMeAvatar = null;
    target.rl_me_top_bg_content = null;
    target.llMeMyCollection = null;
    target.llMeMyPraise = null;
    target.llMeMyComments = null;
    target.llMeDynamicState = null;
    target.llQrCodeScan = null;
    target.ivQrCodeMine = null;
    target.llMeMailList = null;
    target.llMeMyAddress = null;
    target.llMeMyWallet = null;
    target.llMeSetting = null;
    target.llMeMyWishgold = null;
    target.tvMeAutograph = null;

    // Each listener is removed before its view reference is dropped, so the views stop forwarding
    // taps to the fragment.
    rlMeTopBgView.setOnClickListener(null);
    rlMeTopBgView = null;
    ivMeAvatarView.setOnClickListener(null);
    ivMeAvatarView = null;
    llMeMyCollectionView.setOnClickListener(null);
    llMeMyCollectionView = null;
    llMeMyPraiseView.setOnClickListener(null);
    llMeMyPraiseView = null;
    llMeMyCommentsView.setOnClickListener(null);
    llMeMyCommentsView = null;
    llMeDynamicStateView.setOnClickListener(null);
    llMeDynamicStateView = null;
    llMeQrcodeScanView.setOnClickListener(null);
    llMeQrcodeScanView = null;
    ivMyQrcodeMineView.setOnClickListener(null);
    ivMyQrcodeMineView = null;
    llMeMailListView.setOnClickListener(null);
    llMeMailListView = null;
    llMeMyAddressView.setOnClickListener(null);
    llMeMyAddressView = null;
    llMeMyWalletView.setOnClickListener(null);
    llMeMyWalletView = null;
    llMeSettingView.setOnClickListener(null);
    llMeSettingView = null;
    llMeMyWishgoldView.setOnClickListener(null);
    llMeMyWishgoldView = null;
    tvMeAutographView.setOnClickListener(null);
    tvMeAutographView = null;
    // These four views were never stored on MyFragment, so they are released only here.
    llMeIntegralRankingView.setOnClickListener(null);
    llMeIntegralRankingView = null;
    llMeMyActivitiesView.setOnClickListener(null);
    llMeMyActivitiesView = null;
    llMeMyOrderView.setOnClickListener(null);
    llMeMyOrderView = null;
    llMeMyResumeView.setOnClickListener(null);
    llMeMyResumeView = null;
  }
}
