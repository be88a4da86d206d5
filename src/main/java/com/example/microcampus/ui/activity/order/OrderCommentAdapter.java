/*
 * Each row binds one GoodsEntity and writes user edits straight back into it. The holder remembers
 * which entity it shows, and its rating and text listeners set star and comment on that entity.
 * Binding first fills in defaults. A fresh PicAdapter on each bind then shows the goods' media
 * list, removes pictures in place, and hands the add cell to OrderCommentActivity.showPicDialog.
 * Nothing is copied, so the activity reads the results from the list it passed in.
 */
package com.example.microcampus.ui.activity.order;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.entity.GoodsEntity;
import com.example.microcampus.ui.activity.microtopic.PicAdapter;
import com.yalantis.ucrop.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单评价: one row per goods. The stars, the text and up to 4 pictures go straight into the
 * goods entity (star, comment, mediaList), which the screen submits.
 */
public class OrderCommentAdapter extends RecyclerView.Adapter<OrderCommentAdapter.ViewHolder> {

    /**
     * Typed as OrderCommentActivity rather than a plain Context because the add cell calls its
     * showPicDialog.
     */
    private OrderCommentActivity context;
    private List<GoodsEntity> list;

    public OrderCommentAdapter(OrderCommentActivity context, List<GoodsEntity> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_comment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final GoodsEntity goods = list.get(position);
        // Must be set before setRating and setText below, because those calls fire the listeners.
        // Otherwise a recycled row would write this row's values into the goods it showed before.
        holder.goods = goods;
        // The defaults are stored in the entity, so an untouched goods is submitted with 5 stars
        // and an empty, non-null media list.
        if (goods.getMediaList() == null) {
            goods.setMediaList(new ArrayList<LocalMedia>());
        }
        if (goods.getStar() == 0) {
            goods.setStar(5);
        }
        ILFactory.getLoader().loadNet(holder.ivImg, goods.getImage_url(), null);
        holder.tvName.setText(TextUtils.isEmpty(goods.getGoods_name()) ? "" : goods.getGoods_name());
        holder.rbStar.setRating(goods.getStar());
        holder.etContent.setText(goods.getComment());

        final List<LocalMedia> mediaList = goods.getMediaList();
        // The adapter and both listeners share the entity's own mediaList, so deletes and the
        // activity's additions land in the goods directly.
        final PicAdapter picAdapter = new PicAdapter(context, mediaList, 4);
        holder.gvPic.setAdapter(picAdapter);
        picAdapter.setOnClickListener(new PicAdapter.onItemClickListener() {
            @Override
            public void onDeleteClick(int position) {
                // Guards against positions past the end of the list.
                if (mediaList.size() > position) {
                    mediaList.remove(position);
                    picAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onPicClick(int position) {
                // The trailing cell adds pictures to this goods.
                if (position == mediaList.size()) {
                    // The activity receives this row's grid, list and adapter, so anything it adds
                    // goes into this goods.
                    context.showPicDialog(holder.gvPic, mediaList, picAdapter);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImg;
        TextView tvName;
        RatingBar rbStar;
        EditText etContent;
        GridView gvPic;
        /**
         * The goods bound now; the listeners below write into it, so a recycled row writes into
         * the goods it shows.
         */
        GoodsEntity goods;

        public ViewHolder(View itemView) {
            super(itemView);
            ivImg = (ImageView) itemView.findViewById(R.id.iv_order_comment_img);
            tvName = (TextView) itemView.findViewById(R.id.tv_order_comment_name);
            rbStar = (RatingBar) itemView.findViewById(R.id.rb_order_comment_star);
            etContent = (EditText) itemView.findViewById(R.id.et_order_comment_content);
            gvPic = (GridView) itemView.findViewById(R.id.gv_order_comment_pic);
            rbStar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    // Null only before the first bind.
                    if (goods != null) {
                        // The cast truncates, so a rating of 4.5 is stored as 4.
                        goods.setStar((int) rating);
                    }
                }
            });
            etContent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (goods != null) {
                        goods.setComment(s.toString());
                    }
                }
            });
        }
    }
}
