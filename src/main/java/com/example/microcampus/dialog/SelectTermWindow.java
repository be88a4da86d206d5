/*
 * Shows a centered popup with a grid of StyleItemLabelEntity cells. Tapping a cell flips its
 * choose flag, and the adapter restyles chosen cells with white text on a background from
 * TwoClassUtil. Two buttons, the download row and tv_choose, each gather the chosen ids into one
 * comma-joined string. The download row reports it through onClick, and tv_choose reports it
 * through onClickChoose. show() supplies the list, shows tv_choose only when type is 1, and dims
 * the activity window, and onDismiss restores it.
 */
package com.example.microcampus.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.microcampus.R;
import com.example.microcampus.entity.StyleItemLabelEntity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.TwoClassUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Select Term
 */
public class SelectTermWindow extends PopupWindow implements PopupWindow.OnDismissListener {

    /**
     * If this is null, both buttons still validate and dismiss, but no result is delivered.
     */
    private OnDownloadListener listeners;

    public interface OnDownloadListener {
        /**
         * Called from the download row with ids joined by commas, e.g. "2,5".
         */
        public void onClick(String termIds);
        /**
         * Called from tv_choose with the same id string format.
         */
        public void onClickChoose(String termIds);
    }

    public void setOnDownloadListener(OnDownloadListener listeners) {
        this.listeners = listeners;
    }


    /**
     * Built once and given to every cell, so all cells share one width: half of dp2px(235). If
     * that returns 470 px, each cell is 235 px wide.
     */
    private LinearLayout.LayoutParams params;
    private View view;
    private RelativeLayout rlSelectTermDownload;
    private PopupWindow popupWindow;
    /************
     * Label Title
     *******************/
    private Activity mContext;
    /**
     * Swapped for the caller's list in show(); flags toggled here stay on those entities.
     */
    private List<StyleItemLabelEntity> titilelist = new ArrayList<>();
    private GridView gridViewSelectTerm;
    private TextView tv_choose;
    /**
     * Shared scratch buffer for both buttons, cleared at the start of each handler.
     */
    private List<String> termList=new ArrayList<>();

    public SelectTermWindow(final Activity context) {
        this.mContext = context;

        this.params = new LinearLayout.LayoutParams(ScreenUtil.dp2px(235) / 2, ViewGroup.LayoutParams.WRAP_CONTENT);
        view = LayoutInflater.from(context).inflate(R.layout.popup_select_term, null);
        tv_choose = (TextView) view.findViewById(R.id.tv_select_term_choose);
        gridViewSelectTerm = (GridView) view.findViewById(R.id.gridView_select_term);
        final selectTermItemAdapter adapter = new selectTermItemAdapter();
        gridViewSelectTerm.setAdapter(adapter);
        gridViewSelectTerm.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Toggles the entity's flag directly, then notifies the adapter to restyle the
                // cell.
                if (titilelist.get(position).isChoose()) {
                    titilelist.get(position).setChoose(false);
                } else {
                    titilelist.get(position).setChoose(true);
                }
                adapter.notifyDataSetChanged();
            }
        });
        rlSelectTermDownload = (RelativeLayout) view.findViewById(R.id.rl_select_term_download);
        rlSelectTermDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gathers chosen ids in grid order.
                termList.clear();
                for (int i = 0; i < titilelist.size(); i++) {
                    if (titilelist.get(i).isChoose()) {
                        termList.add(titilelist.get(i).getId());
                    }
                }
                // Comma join with no trailing separator: "2", "5", "8" builds "2,5,8".
                String term="";
                for (int i = 0; i < termList.size(); i++) {
                    if(i==0){
                        term=termList.get(i);
                    }else{
                        term = term + "," + termList.get(i);
                    }

                }
                // If nothing is chosen, a toast asks for a term and the popup stays open without a
                // callback.
                if(TextUtils.isEmpty(term)){
                    ToastUtil.showShort(context,"请选择学期");
                    return;
                }
                // Dismissing runs onDismiss, which restores full window opacity.
                popupWindow.dismiss();
                if (listeners != null) {
                    listeners.onClick(term);
                }
            }
        });
        // Repeats the download row's collection and validation, but reports through onClickChoose
        // instead.
        tv_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                termList.clear();
                for (int i = 0; i < titilelist.size(); i++) {
                    if (titilelist.get(i).isChoose()) {
                        termList.add(titilelist.get(i).getId());
                    }
                }
                String term="";
                for (int i = 0; i < termList.size(); i++) {
                    if(i==0){
                        term=termList.get(i);
                    }else{
                        term = term + "," + termList.get(i);
                    }

                }
                if(TextUtils.isEmpty(term)){
                    ToastUtil.showShort(context,"请选择学期");
                    return;
                }
                // Same order as the download row: close first, then notify.
                popupWindow.dismiss();
                if (listeners != null) {
                    listeners.onClickChoose(term);
                }
            }
        });


        // Display runs through this inner PopupWindow, with this object registered as its dismiss
        // listener.
        popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupWindow.setBackgroundDrawable(dw);
        // 设置弹出窗体可点击
        popupWindow.setFocusable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Every way of closing the popup ends in onDismiss, so dimming never outlives the popup.
        popupWindow.setOnDismissListener(this);
    }

    /**
     * Item id is just the position; data comes straight from titilelist.
     */
    class selectTermItemAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return titilelist.size();
        }

        @Override
        public Object getItem(int position) {
            return titilelist.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View holder;
            ViewHolder mHolder;

            // Inflates only when no recycled view is given; otherwise it reuses the ViewHolder
            // from the tag.
            if (convertView == null) {
                mHolder = new ViewHolder();
                holder = LayoutInflater.from(mContext).inflate(R.layout.item_my_partake_filter_gridview, null);
                mHolder.textView = ButterKnife.findById(holder, R.id.tv_item_label);
                holder.setTag(mHolder);
            } else {
                holder = convertView;
                mHolder = (ViewHolder) holder.getTag();
            }
            // Both branches set the color and background, since a recycled cell may carry the
            // opposite style.
            if (titilelist.get(position).isChoose()) {
                mHolder.textView.setTextColor(mContext.getResources().getColor(R.color.main_white));
                mHolder.textView.setBackgroundResource(TwoClassUtil.bgColorType());
            } else {
                mHolder.textView.setTextColor(mContext.getResources().getColor(R.color.main_black));
                mHolder.textView.setBackgroundResource(R.drawable.border_corner_black);
            }


            // Applies the shared fixed-width params on each bind, including for recycled cells.
            mHolder.textView.setLayoutParams(params);
            mHolder.textView.setText(titilelist.get(position).getName());


            return holder;
        }
    }

    public class ViewHolder {
        TextView textView;
    }

    @Override
    public void onDismiss() {
        backgroundAlpha(1f);
    }

    /**
     * show Pop
     */
    public void show(View v, List<StyleItemLabelEntity> labels, int type) {
        // Keeps the caller's list reference, not a copy.
        this.titilelist = labels;
        // Only type 1 shows the tv_choose button; any other value hides it with GONE, so it takes
        // no space.
        if(type==1){
            tv_choose.setVisibility(View.VISIBLE);
        }else{
            tv_choose.setVisibility(View.GONE);
        }
        // Dims the activity before showing; onDismiss resets the alpha to 1.
        backgroundAlpha(0.6f);
        popupWindow.showAtLocation(v,
                Gravity.CENTER, 0, 0);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Rewrites the alpha in the activity window's attributes and reapplies them, adding
        // FLAG_DIM_BEHIND each time.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        mContext.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mContext.getWindow().setAttributes(lp);
    }
}
