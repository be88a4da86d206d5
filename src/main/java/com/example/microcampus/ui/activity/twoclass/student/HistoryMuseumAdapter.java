/*
 * Binds a list of TwoClassHomeEntity items into RecyclerView rows, using either a list layout or a
 * grid layout chosen by the type field. The caller passes data through setList, which swaps in the
 * list and refreshes every row. onCreateViewHolder and onBindViewHolder both read type, one to
 * pick the layout and holder class and the other to decide which class to cast the holder to. Each
 * holder sizes its image from the screen width when it is created. Binding fills image, title,
 * hours and label views, hiding those with empty text, and forwards row taps with their position
 * to the listener given to setOnItemClickListener.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.entity.TwoClassHomeEntity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.widget.imageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class HistoryMuseumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing data; setList replaces this reference instead of copying items, so getItemCount and
     * binding read the caller's own list.
     */
    private List<TwoClassHomeEntity> list = new ArrayList<>();
    /**
     * 0 selects the list layout and LinerViewHolder; any other value selects the grid layout and
     * GridViewHolder.
     */
    private int type = 0;
    private Context mContext;

    public HistoryMuseumAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Replaces the whole data set and calls notifyDataSetChanged, so every visible row is rebound;
     * there is no per-item change notification.
     */
    public void setList(List<TwoClassHomeEntity> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Does not notify the adapter. The value is read when holders are created and again when they
     * are bound, so set it before the first rows are created; existing holders keep the class
     * chosen under the value that was in force when they were made.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Set through setOnItemClickListener; every bound row's click calls it, so it has to be set
     * before rows can be tapped.
     */
    private HistoryMuseumAdapter.onItemClickListener onItemClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not consulted; the layout comes from the type field, so all rows share one
        // layout.
        if (type == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_two_class_home_list, null);
            RecyclerView.ViewHolder viewHolder = new HistoryMuseumAdapter.LinerViewHolder(view);
            return viewHolder;
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_two_class_home_list_grid, null);
            RecyclerView.ViewHolder viewHolder = new HistoryMuseumAdapter.GridViewHolder(view);
            return viewHolder;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The background is reset on every bind because recycled item views keep whatever they
        // were last given.
        holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.main_white));
        // random value decides the colour scheme of the time and label tags
        int res = (int) (Math.random() * 10);

        if (type == 0) {
            //设置填充数据
            ILFactory.getLoader().loadNet(((LinerViewHolder) holder).ivTwoClassHomeItemPic, list.get(position).getImg(), null);
            // Course status picks the state badge: "1", "2" and "9" each show their own icon, and
            // any other value hides the badge. equals is called on the literal, so a null status
            // reaches the hidden case without a NullPointerException.
            if ("1".equals(list.get(position).getCourse_status())) {
                ((LinerViewHolder) holder).ivTwoClassHomeItemState.setVisibility(View.VISIBLE);
                ((LinerViewHolder) holder).ivTwoClassHomeItemState.setImageResource(R.mipmap.ic_two_audit);

            } else if ("2".equals(list.get(position).getCourse_status())) {
                ((LinerViewHolder) holder).ivTwoClassHomeItemState.setVisibility(View.VISIBLE);
                ((LinerViewHolder) holder).ivTwoClassHomeItemState.setImageResource(R.mipmap.ic_two_not_through);

            } else if ("9".equals(list.get(position).getCourse_status())) {
                ((LinerViewHolder) holder).ivTwoClassHomeItemState.setVisibility(View.VISIBLE);
                ((LinerViewHolder) holder).ivTwoClassHomeItemState.setImageResource(R.mipmap.ic_two_adopt);

            } else {
                ((LinerViewHolder) holder).ivTwoClassHomeItemState.setVisibility(View.GONE);

            }
            // Empty or null text is written as an empty string rather than skipped, so a recycled
            // row never keeps the previous item's text.
            if (!TextUtils.isEmpty(list.get(position).getTitle())) {
                ((LinerViewHolder) holder).tvTwoClassHomeItemTitle.setText(list.get(position).getTitle());
            } else {
                ((LinerViewHolder) holder).tvTwoClassHomeItemTitle.setText("");
            }

            if (!TextUtils.isEmpty(list.get(position).getContent())) {
                ((LinerViewHolder) holder).tvTwoClassHomeItemContent.setText(list.get(position).getContent());
            } else {
                ((LinerViewHolder) holder).tvTwoClassHomeItemContent.setText("");
            }
            // The hours tag shows the point value with a fixed suffix appended; when point is
            // empty or null the tag is hidden entirely.
            if (!TextUtils.isEmpty(list.get(position).getPoint())) {
                ((LinerViewHolder) holder).tvTwoClassHomeItemTime.setVisibility(View.VISIBLE);
                ((LinerViewHolder) holder).tvTwoClassHomeItemTime.setText(list.get(position).getPoint() + "学时");
                // Even res gives an orange hours tag and odd res a blue one. The label below uses
                // the opposite colour, so when both tags show they always contrast; for example,
                // res 4 gives orange hours and a blue label.
                if (res % 2 == 0) {
                    ((LinerViewHolder) holder).tvTwoClassHomeItemTime.setBackgroundResource(R.drawable.bg_orange_solid_with_stroke);
                    ((LinerViewHolder) holder).tvTwoClassHomeItemTime.setTextColor(mContext.getResources().getColor(R.color.two_class_orange));
                } else {
                    ((LinerViewHolder) holder).tvTwoClassHomeItemTime.setBackgroundResource(R.drawable.bg_blue_solid_with_stroke);
                    ((LinerViewHolder) holder).tvTwoClassHomeItemTime.setTextColor(mContext.getResources().getColor(R.color.blue));
                }
            } else {
                ((LinerViewHolder) holder).tvTwoClassHomeItemTime.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(list.get(position).getLabel_name())) {
                ((LinerViewHolder) holder).tvTwoClassHomeItemLabel.setVisibility(View.VISIBLE);
                ((LinerViewHolder) holder).tvTwoClassHomeItemLabel.setText(list.get(position).getLabel_name());
                if (res % 2 == 0) {
                    ((LinerViewHolder) holder).tvTwoClassHomeItemLabel.setBackgroundResource(R.drawable.bg_blue_stroke);
                    ((LinerViewHolder) holder).tvTwoClassHomeItemLabel.setTextColor(mContext.getResources().getColor(R.color.blue));
                } else {
                    ((LinerViewHolder) holder).tvTwoClassHomeItemLabel.setBackgroundResource(R.drawable.bg_orange_stroke);
                    ((LinerViewHolder) holder).tvTwoClassHomeItemLabel.setTextColor(mContext.getResources().getColor(R.color.two_class_orange));
                }
            } else {
                ((LinerViewHolder) holder).tvTwoClassHomeItemLabel.setVisibility(View.GONE);
            }
        } else {
            //设置填充数据
            ILFactory.getLoader().loadNet(((GridViewHolder) holder).ivTwoClassHomeGrid, list.get(position).getImg(), null);

            // The grid row has no content text or status badge; title, hours and label follow the
            // same empty-text, hiding and res colour rules as the list row.
            if (!TextUtils.isEmpty(list.get(position).getTitle())) {
                ((GridViewHolder) holder).tvTwoClassHomeItemTitleGrid.setText(list.get(position).getTitle());
            } else {
                ((GridViewHolder) holder).tvTwoClassHomeItemTitleGrid.setText("");
            }

            if (!TextUtils.isEmpty(list.get(position).getPoint())) {
                ((GridViewHolder) holder).tvTwoClassHomeItemTimeGrid.setVisibility(View.VISIBLE);
                ((GridViewHolder) holder).tvTwoClassHomeItemTimeGrid.setText(list.get(position).getPoint() + "学时");
                if (res % 2 == 0) {
                    ((GridViewHolder) holder).tvTwoClassHomeItemTimeGrid.setBackgroundResource(R.drawable.bg_orange_solid_with_stroke);
                    ((GridViewHolder) holder).tvTwoClassHomeItemTimeGrid.setTextColor(mContext.getResources().getColor(R.color.two_class_orange));
                } else {
                    ((GridViewHolder) holder).tvTwoClassHomeItemTimeGrid.setBackgroundResource(R.drawable.bg_blue_solid_with_stroke);
                    ((GridViewHolder) holder).tvTwoClassHomeItemTimeGrid.setTextColor(mContext.getResources().getColor(R.color.blue));
                }
            } else {
                ((GridViewHolder) holder).tvTwoClassHomeItemTimeGrid.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(list.get(position).getLabel_name())) {
                ((GridViewHolder) holder).tvTwoClassHomeItemLabelGrid.setVisibility(View.VISIBLE);
                ((GridViewHolder) holder).tvTwoClassHomeItemLabelGrid.setText(list.get(position).getLabel_name());
                if (res % 2 == 0) {
                    ((GridViewHolder) holder).tvTwoClassHomeItemLabelGrid.setBackgroundResource(R.drawable.bg_blue_stroke);
                    ((GridViewHolder) holder).tvTwoClassHomeItemLabelGrid.setTextColor(mContext.getResources().getColor(R.color.blue));
                } else {
                    ((GridViewHolder) holder).tvTwoClassHomeItemLabelGrid.setBackgroundResource(R.drawable.bg_orange_stroke);
                    ((GridViewHolder) holder).tvTwoClassHomeItemLabelGrid.setTextColor(mContext.getResources().getColor(R.color.two_class_orange));
                }
            } else {
                ((GridViewHolder) holder).tvTwoClassHomeItemLabelGrid.setVisibility(View.GONE);
            }
        }

        // The listener captures position as it was at bind time and reports that index on click.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.setClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holder for the grid layout; it sets the image size once, in the constructor.
     */
    class GridViewHolder extends RecyclerView.ViewHolder {
        ImageView ivTwoClassHomeGrid;
        TextView tvTwoClassHomeItemTitleGrid;
        TextView tvTwoClassHomeItemTimeGrid;
        TextView tvTwoClassHomeItemLabelGrid;

        public GridViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // Two images share the screen width left after 40dp is removed, and the height keeps a
            // 3:2 ratio. On a 1080px screen where 40dp is 120px, the image is (1080 - 120) / 2 =
            // 480 wide and 480 * 2 / 3 = 320 high.
            int width = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(40)) / 2;
            int height = width * 2 / 3;
            // New RelativeLayout params replace the existing ones, so any margins or rules set on
            // this image in the layout file are not kept.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
            ivTwoClassHomeGrid.setLayoutParams(params);
        }
    }

    /**
     * Holder for the list layout; row height and image width are set once here, so every list row
     * has the same fixed size.
     */
    public class LinerViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView ivTwoClassHomeItemPic;
        TextView tvTwoClassHomeItemTitle;
        TextView tvTwoClassHomeItemContent;
        LinearLayout llTwoClassHomeItem;
        TextView tvTwoClassHomeItemTime;
        TextView tvTwoClassHomeItemLabel;
        ImageView ivTwoClassHomeItemState;

        public LinerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llTwoClassHomeItem.getLayoutParams();
            // The division by 9 happens before the multiply, so truncation comes first: a 1000px
            // screen gives 1000 / 9 = 111, then 222px rather than 222.2.
            params.height = ScreenUtil.getScreenWidth() / 9 * 2;
            llTwoClassHomeItem.setLayoutParams(params);
            // Unlike the grid holder, this edits the existing params and keeps other layout
            // attributes; it only sets the image width to a third of the screen, e.g. 360px on a
            // 1080px screen. The cast requires the image's parent to be a RelativeLayout.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivTwoClassHomeItemPic.getLayoutParams();
            layoutParams.width = ScreenUtil.getScreenWidth() / 3;
            ivTwoClassHomeItemPic.setLayoutParams(layoutParams);
        }
    }

    /**
     * Callback for row taps; setClick receives the adapter position, whatever its parameter name
     * says.
     */
    public interface onItemClickListener {
        void setClick(int id);
    }

    public void setOnItemClickListener(HistoryMuseumAdapter.onItemClickListener listener) {
        onItemClickListener = listener;
    }
}
