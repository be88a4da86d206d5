/*
 * Single-choice adapter for search results. Each row shows the name, a check mark on the selected
 * position and a face icon when the activity type is 1. The selection lives in checkPosition. A
 * row tap stores that position and rebinds every row, so the old mark disappears.
 * SignSearchActivity reads getCheckPosition together with getDataSource to find the chosen item.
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

import com.example.microcampus.R;
import com.example.microcampus.entity.SignSearch;

public class SignSearchCheckAdapter extends SimpleRecAdapter<SignSearch, SignSearchCheckAdapter.ViewHolder> {

  /**
   * Index into data of the selected row; it is not clamped, so it can be past the end when data is
   * empty, and readers must check bounds.
   */
  private int checkPosition = 0;

  Context context;

  public SignSearchCheckAdapter(Context ctx, int checkPosition) {
    super(ctx);
    this.checkPosition = checkPosition;
    this.context = ctx;
  }

  /**
   * A full refresh is used because both the old and new rows must be redrawn.
   */
  public void setCheckPosition(int checkPosition) {
    this.checkPosition = checkPosition;
    notifyDataSetChanged();
  }

  public int getCheckPosition() {
    return checkPosition;
  }

  @Override
  public int getLayoutId() {
    return R.layout.item_sign_search_check;
  }

  @Override
  public ViewHolder newViewHolder(View view) {
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, final int position) {
    SignSearch sign= data.get(position);
    // Every branch sets the text, so a recycled holder never shows the previous row's name.
    if(TextUtils.isEmpty(sign.getName())){
      holder.textViewSignSearchText.setText("");
    }else {
      holder.textViewSignSearchText.setText(sign.getName());
    }
    // Both visibilities are set explicitly because holders are reused across positions.
    if(checkPosition==position){
      holder.ivSignSearchCheck.setVisibility(View.VISIBLE);
    }else{
      holder.ivSignSearchCheck.setVisibility(View.GONE);
    }
    // activity type 1 marks a face-recognition sign-in
    if(sign.getActivity_type()==1){
      holder.ivSignSearchFace.setVisibility(View.VISIBLE);
    }else{
      holder.ivSignSearchFace.setVisibility(View.GONE);
    }
    // Example: with row 0 checked, tapping row 2 sets checkPosition to 2 and rebinds all rows, so
    // only row 2 shows the mark.
    holder.llSignSearchItem.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        checkPosition=position;
        notifyDataSetChanged();
      }
    });
  }

  public class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_sign_search_check)
    ImageView ivSignSearchCheck;
    @BindView(R.id.textView_sign_search_text)
    TextView textViewSignSearchText;
    @BindView(R.id.ll_sign_search_item)
    RelativeLayout llSignSearchItem;
    @BindView(R.id.iv_sign_search_face)
    ImageView ivSignSearchFace;

    public ViewHolder(View itemView) {
      super(itemView);
      // Fills the four @BindView fields before onBindViewHolder uses them.
      ButterKnife.bind(this, itemView);
    }
  }
}
