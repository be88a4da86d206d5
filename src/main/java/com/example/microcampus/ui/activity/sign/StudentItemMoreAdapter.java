/*
 * Shows a row of users with avatar and name from a list of SignEntity, optionally capped at max
 * items, where the last capped slot becomes an "etc" button. getItemCount applies the cap.
 * onBindViewHolder chooses, per position, between the user cell and the button. A tap on the
 * button goes to the adapter's item-click listener with that position. The holder constructor
 * makes each avatar and button a square one seventh of the screen width less 40dp.
 */
package com.example.microcampus.ui.activity.sign;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;
import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.entity.SignEntity;
import com.example.microcampus.utils.ScreenUtil;

public class StudentItemMoreAdapter extends SimpleRecAdapter<SignEntity, StudentItemMoreAdapter.ViewHolder> {

  /**
   * A negative value means no cap; any other value limits the visible cells.
   */
  private int max = -1;

  Context context;

  public StudentItemMoreAdapter(Context ctx, int max) {
    super(ctx);
    this.context = ctx;
    this.max = max;
  }

  @Override
  public int getItemCount() {
    // Example: max 7 with 10 users gives 7 cells, and position 6 is the button. Max 7 with 4 users
    // gives 4 cells and no button, because position 6 is never bound.
    if (max < 0) {
      return data == null ? 0 : data.size();
    }
    return data.size() < max ? data.size() : max;
  }

  @Override
  public int getLayoutId() {
    return R.layout.item_header_more;
  }

  @Override
  public ViewHolder newViewHolder(View view) {
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, final int position) {
    SignEntity headField = data.get(position);
    // head_icon is given in the loader options for the avatar load.
    ILFactory.getLoader().loadNet(holder.iv_header, headField.getAvatar(), new ILoader.Options(R.mipmap.head_icon));
    // Both branches set the text, so a recycled holder never keeps another user's name.
    if(!TextUtils.isEmpty(headField.getUser_name())){
      holder.tv_name.setText(headField.getUser_name());
    }else {
      holder.tv_name.setText("");
    }
    // the last slot of a limited list shows the "more" button instead of a header
    if (max < 0 || position != max - 1) {
      holder.rl_header_more.setVisibility(View.VISIBLE);
      holder.tv_more_header.setVisibility(View.GONE);
    } else {
      holder.rl_header_more.setVisibility(View.GONE);
      holder.tv_more_header.setVisibility(View.VISIBLE);
    }
    // Text and listener are set on every cell, but only the cell at max - 1 makes the button
    // visible for tapping.
    holder.tv_more_header.setText(context.getString(R.string.etc));
    holder.tv_more_header.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // With no item-click listener set, a tap on the button does nothing.
        if (getRecItemClick() != null) {
          getRecItemClick().onItemClick(position);
        }
      }
    });
  }

  public class ViewHolder extends RecyclerView.ViewHolder {

    View view;
    @BindView(R.id.rl_header_more)
    RelativeLayout rl_header_more;
    @BindView(R.id.tv_more_header)
    TextView tv_more_header;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.iv_header)
    ImageView iv_header;

    public ViewHolder(View itemView) {
      super(itemView);
      view = itemView;
      ButterKnife.bind(this, itemView);
      RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) iv_header.getLayoutParams();
      // Example: a 1080 px screen with dp2px(40) = 120 gives (1080 - 120) / 7 = 137 px, since
      // integer division drops the remainder.
      lp.width=(ScreenUtil.getScreenWidth()- ScreenUtil.dp2px(40))/7;
      lp.height=(ScreenUtil.getScreenWidth()- ScreenUtil.dp2px(40))/7;
      iv_header.setLayoutParams(lp);
      RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) tv_more_header.getLayoutParams();
      lp1.width=(ScreenUtil.getScreenWidth()- ScreenUtil.dp2px(40))/7;
      lp1.height=(ScreenUtil.getScreenWidth()- ScreenUtil.dp2px(40))/7;
      tv_more_header.setLayoutParams(lp1);
      // The name is shown whichever of the two cell forms is visible.
      tv_name.setVisibility(View.VISIBLE);
    }
  }
}
