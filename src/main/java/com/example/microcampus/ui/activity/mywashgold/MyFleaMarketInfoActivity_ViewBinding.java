/*
 * Wires the views of the MyFleaMarketInfoActivity layout into that activity's fields and sends
 * clicks on seven of them to target.onViewClicked. The constructors look up every view, store it
 * and attach listeners, and unbind later clears those fields and listeners. The fields holding
 * clickable views exist only so that unbind can detach what the constructor attached. Both
 * constructors are marked @UiThread, and unbind may be called only once per instance.
 */
package com.example.microcampus.ui.activity.mywashgold;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class MyFleaMarketInfoActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields. It is null once unbind has run, and a second
   * unbind call checks for that null.
   */
  private MyFleaMarketInfoActivity target;

  /**
   * Each of these view fields holds one view that received a click listener in the constructor, so
   * unbind can remove that listener later.
   */
  private View view2131297169;

  private View view2131297172;

  private View view2131297170;

  private View view2131299212;

  private View view2131299211;

  private View view2131299208;

  private View view2131297699;

  /**
   * Searches the window's decor view, so every required id must already be in the activity's view
   * hierarchy, which means the content view has to be set first.
   */
  @UiThread
  public MyFleaMarketInfoActivity_ViewBinding(MyFleaMarketInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Uses source as the root for every lookup. findRequiredView throws if an id is missing and
   * castView throws if the view has the wrong type, and each message names the field or method
   * taken from the description string.
   */
  @UiThread
  public MyFleaMarketInfoActivity_ViewBinding(final MyFleaMarketInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // Clickable views follow one sequence: find the view, cast it into the activity field, keep it
    // for unbind, then attach a listener.
    view = Utils.findRequiredView(source, R.id.iv_flea_market_user_avatar, "field 'ivFleaMarketUserAvatar' and method 'onViewClicked'");
    target.ivFleaMarketUserAvatar = Utils.castView(view, R.id.iv_flea_market_user_avatar, "field 'ivFleaMarketUserAvatar'", RoundedImageView.class);
    view2131297169 = view;
    // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread has
    // run, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that take no click handler are found and cast in one step, and no reference is kept
    // for unbind.
    target.ivFleaMarketUserLable = Utils.findRequiredViewAsType(source, R.id.iv_flea_market_user_lable, "field 'ivFleaMarketUserLable'", TextView.class);
    target.tvFleaMarketUserName = Utils.findRequiredViewAsType(source, R.id.tv_flea_market_user_name, "field 'tvFleaMarketUserName'", TextView.class);
    target.tvFleaMarketTrustValue = Utils.findRequiredViewAsType(source, R.id.tv_flea_market_trust_value, "field 'tvFleaMarketTrustValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_flea_market_user_phone, "field 'ivFleaMarketUserPhone' and method 'onViewClicked'");
    target.ivFleaMarketUserPhone = Utils.castView(view, R.id.iv_flea_market_user_phone, "field 'ivFleaMarketUserPhone'", ImageView.class);
    view2131297172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_flea_market_user_chat, "field 'ivFleaMarketUserChat' and method 'onViewClicked'");
    target.ivFleaMarketUserChat = Utils.castView(view, R.id.iv_flea_market_user_chat, "field 'ivFleaMarketUserChat'", ImageView.class);
    view2131297170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFleaMarketIncome = Utils.findRequiredViewAsType(source, R.id.tv_flea_market_income, "field 'tvFleaMarketIncome'", TextView.class);
    target.tvFleaMarketDetailsIncomeUnit = Utils.findRequiredViewAsType(source, R.id.tv_flea_market_details_income_unit, "field 'tvFleaMarketDetailsIncomeUnit'", TextView.class);
    target.tvFleaMarketCreatTime = Utils.findRequiredViewAsType(source, R.id.tv_flea_market_creat_time, "field 'tvFleaMarketCreatTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_flea_market_talk_personNum, "field 'tvFleaMarketTalkPersonNum' and method 'onViewClicked'");
    target.tvFleaMarketTalkPersonNum = Utils.castView(view, R.id.tv_flea_market_talk_personNum, "field 'tvFleaMarketTalkPersonNum'", TextView.class);
    view2131299212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewFleaMarketTalk = Utils.findRequiredViewAsType(source, R.id.recyclerView_flea_market_talk, "field 'recyclerViewFleaMarketTalk'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_flea_market_talk, "field 'tvFleaMarketTalk' and method 'onViewClicked'");
    target.tvFleaMarketTalk = Utils.castView(view, R.id.tv_flea_market_talk, "field 'tvFleaMarketTalk'", TextView.class);
    view2131299211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_flea_market_delete, "field 'tvFleaMarketDelete' and method 'onViewClicked'");
    target.tvFleaMarketDelete = Utils.castView(view, R.id.tv_flea_market_delete, "field 'tvFleaMarketDelete'", TextView.class);
    view2131299208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view only receives a click handler and has no activity field, so only the listener
    // reference is stored.
    view = Utils.findRequiredView(source, R.id.ll_flea_market_top, "method 'onViewClicked'");
    view2131297699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFleaMarketInfoActivity target = this.target;
    // Guards against a double unbind, since the second call would find target already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFleaMarketUserAvatar = null;
    target.ivFleaMarketUserLable = null;
    target.tvFleaMarketUserName = null;
    target.tvFleaMarketTrustValue = null;
    target.ivFleaMarketUserPhone = null;
    target.ivFleaMarketUserChat = null;
    target.tvFleaMarketIncome = null;
    target.tvFleaMarketDetailsIncomeUnit = null;
    target.tvFleaMarketCreatTime = null;
    target.tvFleaMarketTalkPersonNum = null;
    target.recyclerViewFleaMarketTalk = null;
    target.tvFleaMarketTalk = null;
    target.tvFleaMarketDelete = null;

    // Each anonymous listener captures target, so removing it keeps these views from holding a
    // reference to the activity after unbind.
    view2131297169.setOnClickListener(null);
    view2131297169 = null;
    view2131297172.setOnClickListener(null);
    view2131297172 = null;
    view2131297170.setOnClickListener(null);
    view2131297170 = null;
    view2131299212.setOnClickListener(null);
    view2131299212 = null;
    view2131299211.setOnClickListener(null);
    view2131299211 = null;
    view2131299208.setOnClickListener(null);
    view2131299208 = null;
    view2131297699.setOnClickListener(null);
    view2131297699 = null;
  }
}
