/*
 * Fills each row of the course catalog RecyclerView from a LectureEntity in the inherited data
 * list. The lock flag decides which views are visible. The row then gets its picture, title,
 * remark, view count, study hours, a zero-padded sequence number and an icon for the lecture type.
 * Several fields are set to a value in every branch because holders are recycled and would
 * otherwise keep the previous row's state. Taps on unlocked rows go to the listener registered
 * through setOnItemClickListener, which must be set before any such row is tapped.
 */
package com.example.microcampus.ui.activity.guidetrain.online;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;
import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.entity.LectureEntity;
import com.example.microcampus.utils.TextUtil;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class CourseCatalogAdapter extends SimpleRecAdapter<LectureEntity, CourseCatalogAdapter.ViewHolder> {

    public CourseCatalogAdapter(Context context) {
        super(context);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_course_catalog_item;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Null until setOnItemClickListener is called; the row click handler reads it without a check.
     */
    private onItemClickListener onItemClickListener;

  @Override
  public void onBindViewHolder(final ViewHolder holder, final int position) {

      // An is_lock of 0 means unlocked: the dimming overlay and lock icon are hidden and the view
      // count is shown.
      if (data.get(position).getIs_lock() == 0) {
          holder.vCourseCatalogItemLayer.setVisibility(View.GONE);
          holder.ivCourseCatalogItemLock.setVisibility(View.GONE);
          holder.tvCourseCatalogItemView.setVisibility(View.VISIBLE);

          // The completion badge shows only for lecture_status 9, and is hidden otherwise so a
          // recycled holder does not keep it.
          if (9 == data.get(position).getLecture_status()) {
              holder.ivCourseCatalogItemComplete.setVisibility(View.VISIBLE);
          } else {
              holder.ivCourseCatalogItemComplete.setVisibility(View.GONE);
          }
      } else if (1 == data.get(position).getIs_lock()) {
          // A locked row gets the overlay and lock icon, and loses both the view count and the
          // completion badge.
          holder.vCourseCatalogItemLayer.setVisibility(View.VISIBLE);
          holder.ivCourseCatalogItemLock.setVisibility(View.VISIBLE);
          holder.tvCourseCatalogItemView.setVisibility(View.GONE);
          holder.ivCourseCatalogItemComplete.setVisibility(View.GONE);
      }

      //图片
      ILFactory.getLoader().loadNet(holder.ivCourseCatalogItemPic, data.get(position).getImg_url(), null);

      //标题
      if (!TextUtils.isEmpty(data.get(position).getLectureTitle())) {
          holder.tvCourseCatalogItemTitle.setText(data.get(position).getLectureTitle());
      } else {
          // The title is reset to empty so a recycled holder does not show the previous lecture's
          // title.
          holder.tvCourseCatalogItemTitle.setText("");
      }

      //内容
      if (!TextUtils.isEmpty(data.get(position).getRemark())) {
          holder.tvCourseCatalogItemContent.setText(data.get(position).getRemark());
      } else {
          holder.tvCourseCatalogItemContent.setText("");
      }

      // The scan count is formatted by TextUtil.getNumToK before the "次" suffix is added, and the
      // score gets the "学时" suffix.
      holder.tvCourseCatalogItemView.setText(TextUtil.getNumToK(data.get(position).getScan_num())+"次");
      holder.tvCourseCatalogItemHouse.setText(data.get(position).getLectureScore()+"学时");
      // position is zero-based, so positions 0 to 8 become "01" to "09". Position 0 is yellow and
      // the rest are white; for example, position 9 gives "10" in white.
      if ((position+1)<10){
          if (position==0){
              holder.tvCourseCatalogItemSort.setTextColor(context.getResources().getColor(R.color.train_yellow_E1DD11));
          }else {
              holder.tvCourseCatalogItemSort.setTextColor(context.getResources().getColor(R.color.main_white));
          }
          holder.tvCourseCatalogItemSort.setText("0"+(position+1));
      }else{
          holder.tvCourseCatalogItemSort.setText(""+(position+1));
          holder.tvCourseCatalogItemSort.setTextColor(context.getResources().getColor(R.color.main_white));
      }

      // Lecture types 10, 20 and 30 put the video, image or answer icon left of the hours text;
      // any other type clears the icon so a recycled one is not left behind.
      if (10 == data.get(position).getLecture_type()) {
          holder.tvCourseCatalogItemHouse.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.train_video), null, null, null);
      }else if (20 == data.get(position).getLecture_type()) {
          holder.tvCourseCatalogItemHouse.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.train_image), null, null, null);
      }else if (30 == data.get(position).getLecture_type()) {
          holder.tvCourseCatalogItemHouse.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.train_answer), null, null, null);
      }else {
          holder.tvCourseCatalogItemHouse.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
      }

      // The listener captures the position from bind time. is_lock is read again at click time, so
      // taps on locked rows do nothing.
      holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (data.get(position).getIs_lock() == 0) {
                onItemClickListener.setClick(position);
            }
        }
    });
  }

  /**
   * The annotated fields are filled by ButterKnife.bind through the generated
   * CourseCatalogAdapter$ViewHolder_ViewBinding.
   */
  public class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_course_catalog_item_pic) RoundedImageView ivCourseCatalogItemPic;
    @BindView(R.id.tv_course_catalog_item_sort) TextView tvCourseCatalogItemSort;
    @BindView(R.id.tv_course_catalog_item_title) TextView tvCourseCatalogItemTitle;
    @BindView(R.id.tv_course_catalog_item_content) TextView tvCourseCatalogItemContent;
    @BindView(R.id.tv_course_catalog_item_house) TextView tvCourseCatalogItemHouse;
    @BindView(R.id.tv_course_catalog_item_view) TextView tvCourseCatalogItemView;
    @BindView(R.id.iv_course_catalog_item_complete) ImageView ivCourseCatalogItemComplete;
    @BindView(R.id.iv_course_catalog_item_lock) ImageView ivCourseCatalogItemLock;
    @BindView(R.id.v_course_catalog_item_layer) View vCourseCatalogItemLayer;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);

    }
  }

    /**
     * 点击事件监听
     */
    public interface onItemClickListener {
        /**
         * Receives the adapter position of a tapped unlocked row.
         */
        void setClick(int position);
    }

    /**
     * Replaces any earlier listener; rows bound later use the new one when clicked.
     */
    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
