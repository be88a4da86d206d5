/*
 * Adapter for a single-choice list of ClassifyEntity names. Each row shows its name, and the row
 * whose index equals pos is drawn in red with its tick image shown. A tap reports the row index to
 * the registered listener, moves pos to that row and redraws the whole list. The constructor sets
 * pos, and -1 or any index outside the list leaves no row marked.
 */
package com.example.microcampus.ui.activity.goods;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleListAdapter;

import com.example.microcampus.R;
import com.example.microcampus.entity.ClassifyEntity;

public class ListViewAdapter extends SimpleListAdapter<ClassifyEntity, ListViewAdapter.ViewHolder> {

    private Context context;
    /**
     * The -1 default is always overwritten by the constructor argument.
     */
    private int pos = -1;
    public onCloseListener listener;

    public ListViewAdapter(Context context, int pos) {
        super(context);
        this.context = context;
        this.pos = pos;
    }

    @Override
    public int getLayoutId() {
        return R.layout.window_time_item;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    public class ViewHolder {
        TextView tvWindowTimeItemName;
        ImageView ivWindowTimeItemSelected;
        LinearLayout llWindowTimeItem;

        public ViewHolder(View view) {
            // Fills the three fields from the row view; convert relies on them being set.
            ButterKnife.bind(this, view);
        }
    }

    @Override
    protected void convert(ViewHolder holder, final ClassifyEntity item, final int position) {
        if (item != null) {
            // A null or empty name leaves the text view holding whatever it already showed.
            if (!TextUtils.isEmpty(item.getName())) {
                holder.tvWindowTimeItemName.setText(item.getName());
            }
            // Both branches set colour and visibility, so a reused row view drops the highlight of
            // the row it showed before.
            if (pos == position) {
                holder.tvWindowTimeItemName.setTextColor(context.getResources().getColor(R.color.red));
                holder.ivWindowTimeItemSelected.setVisibility(View.VISIBLE);
            } else {
                holder.tvWindowTimeItemName.setTextColor(context.getResources().getColor(R.color.main_black_6));
                holder.ivWindowTimeItemSelected.setVisibility(View.INVISIBLE);
            }

            holder.llWindowTimeItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener must be set through setOnCloseListener before any tap. It runs
                    // before pos changes, so the old row is still marked when it is called.
                    listener.onDetails(position);

                    pos = position;
                    // Redrawing every row moves the highlight: the old row turns grey and the
                    // tapped row turns red.
                    notifyDataSetChanged();
                }
            });
        }
    }

    public void setOnCloseListener(onCloseListener listener) {
        this.listener = listener;
    }

    public interface onCloseListener {
        void onDetails(int position);
    }
}
