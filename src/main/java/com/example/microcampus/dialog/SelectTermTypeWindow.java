/*
 * Shows a centered popup listing TermLabelEntity rows, each with a checkbox icon. Tapping a row
 * flips that entity's is_choose flag and redraws the list. Tapping the download row gathers the
 * ids of chosen rows into a comma-joined string and hands it, with the term given to show(), to
 * the listener. show() supplies the list and dims the activity window to 0.6 before displaying.
 * Any dismissal restores full opacity through onDismiss.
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.microcampus.R;
import com.example.microcampus.entity.TermLabelEntity;
import com.example.microcampus.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * SelectTermTypeWindow  选择标签
 */
public class SelectTermTypeWindow extends PopupWindow implements PopupWindow.OnDismissListener {

    /**
     * Receives the download result; if it is null, the selection is still computed and the popup
     * closed, but nobody is told.
     */
    private OnDownloadListener listeners;

    public interface OnDownloadListener {
        /**
         * termIds is the comma-joined ids of chosen rows, e.g. "3,7"; term is the value last
         * passed to show(), echoed back unchanged.
         */
        public void onClick(String termIds, String term);
    }

    public void setOnDownloadListener(OnDownloadListener listeners) {
        this.listeners = listeners;
    }


    private View view;
    private RelativeLayout rlSelectTermDownload;
    private PopupWindow popupWindow;
    /************
     * Label Title
     *******************/
    private Activity mContext;
    /**
     * Replaced by the list passed to show(). The adapter and the click handlers read this field at
     * call time, so they act on the caller's entities, and toggled flags remain on them after
     * dismissal.
     */
    private List<TermLabelEntity> titilelist = new ArrayList<>();
    private ListView gridViewSelectTerm;
    /**
     * Kept only so the term from the latest show() call can be returned to the listener.
     */
    private String term = "";

    /**
     * Scratch buffer that is cleared on each download tap, so ids from earlier taps don't pile up.
     */
    private List<String> termList=new ArrayList<>();

    public SelectTermTypeWindow(final Activity context) {
        this.mContext = context;
        view = LayoutInflater.from(context).inflate(R.layout.popup_select_term_type, null);
        gridViewSelectTerm = (ListView) view.findViewById(R.id.list_select_term);
        final selectTermItemAdapter adapter = new selectTermItemAdapter();
        gridViewSelectTerm.setAdapter(adapter);
        gridViewSelectTerm.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Toggles the flag on the entity itself, then notifies the adapter so getView
                // redraws that row's icon.
                if (titilelist.get(position).isIs_choose()) {
                    titilelist.get(position).setIs_choose(false);
                } else {
                    titilelist.get(position).setIs_choose(true);
                }
                adapter.notifyDataSetChanged();
            }
        });
        rlSelectTermDownload = (RelativeLayout) view.findViewById(R.id.rl_select_term_download);
        rlSelectTermDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects ids in list order, so the output follows row order rather than tap
                // order.
                termList.clear();
                for (int i = 0; i < titilelist.size(); i++) {
                    if (titilelist.get(i).isIs_choose()) {
                        termList.add(titilelist.get(i).getId());
                    }
                }
                // Joins ids with no trailing comma: for "3", "7", "9" it builds "3", then "3,7",
                // then "3,7,9".
                String term="";
                for (int i = 0; i < termList.size(); i++) {
                    if(i==0){
                        term=termList.get(i);
                    }else{
                        term = term + "," + termList.get(i);
                    }

                }
                // With no row chosen the string stays empty, so the popup stays open, a toast
                // prompts for a choice, and the listener is not called.
                if(TextUtils.isEmpty(term)){
                    ToastUtil.showShort(context,"请选则标签");
                    return;
                }
                // Closing the popup triggers onDismiss, which restores the window alpha.
                popupWindow.dismiss();
                if (listeners != null) {
                    // The qualified field is needed because the local variable term shadows it
                    // inside this handler.
                    listeners.onClick(term,SelectTermTypeWindow.this.term);
                }
            }
        });

        // Display goes through this separate PopupWindow wrapping the inflated view, and this
        // object acts as its dismiss listener.
        popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupWindow.setBackgroundDrawable(dw);
        // 设置弹出窗体可点击
        popupWindow.setFocusable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Whatever closes the popup, onDismiss runs and undoes the dimming applied in show().
        popupWindow.setOnDismissListener(this);
    }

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

            // A new row is inflated only when none is recycled; otherwise the ViewHolder stored in
            // the tag is reused.
            if (convertView == null) {
                mHolder = new ViewHolder();
                holder = LayoutInflater.from(mContext).inflate(R.layout.item_my_partake_filter_type, null);
                mHolder.textView = ButterKnife.findById(holder, R.id.tv_item_label_title);
                mHolder.iv_choose = ButterKnife.findById(holder, R.id.iv_item_label_choose);
                holder.setTag(mHolder);
            } else {
                holder = convertView;
                mHolder = (ViewHolder) holder.getTag();
            }
            // Both branches set an icon because a recycled row may still show the other state.
            if (titilelist.get(position).isIs_choose()) {
                mHolder.iv_choose.setImageResource(R.mipmap.icon_choose_square);
            } else {
                mHolder.iv_choose.setImageResource(R.mipmap.icon_nochoose_square);
            }

            mHolder.textView.setText(titilelist.get(position).getName());
            return holder;
        }
    }

    public class ViewHolder {
        TextView textView;
        ImageView iv_choose;
    }

    @Override
    public void onDismiss() {
        backgroundAlpha(1f);
    }

    /**
     * show Pop
     */
    public void show(View v, List<TermLabelEntity> labels,String term) {
        // Assigns the caller's list reference, not a copy.
        this.titilelist = labels;
        this.term=term;
        // Dims before showing; onDismiss sets the alpha back to 1.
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
        // Changes the alpha of the activity's own window attributes and reapplies them, with
        // FLAG_DIM_BEHIND added on every call.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        mContext.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mContext.getWindow().setAttributes(lp);
    }
}
