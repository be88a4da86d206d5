/*
 * Supplies one TextView per string in its list to a list-style container. The entry at choosePos
 * is shown in red with no background, and every other entry gets black text on a bordered
 * background. The caller sets the list and the chosen position, then calls notifyDataSetChanged so
 * the views are redrawn. Rows are identified only by their position.
 */
package com.example.microcampus.ui.activity.help;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.microcampus.R;

import java.util.ArrayList;

public class HeroAllTitlePopupAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * setList stores the caller's list reference rather than a copy, so later edits the caller
     * makes to that list show up on the next redraw.
     */
    private ArrayList<String> list = new ArrayList<>();
    /**
     * Index of the highlighted entry; it starts at 0, so the first entry is highlighted until
     * setChoosePos is called.
     */
    private int choosePos = 0;

    public HeroAllTitlePopupAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public ArrayList<String> getList() {
        return list;
    }

    public void setList(ArrayList<String> list) {
        this.list = list;
    }

    public void setChoosePos(int choosePos) {
        this.choosePos = choosePos;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MyViewHolder myViewHolder;
        // Rows are recycled: a view is inflated only when convertView is null, and its holder is
        // kept in the view's tag for later reuse.
        if (convertView == null) {
            myViewHolder = new MyViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_popup_alltitle, null);
            myViewHolder.textView = convertView.findViewById(R.id.tv_item_alltitle);
            convertView.setTag(myViewHolder);
        } else {
            myViewHolder = (MyViewHolder) convertView.getTag();
        }
        // Both branches set the background and the text color, so a recycled view never keeps the
        // highlight from the position it showed before.
        if (choosePos==position) {
            myViewHolder.textView.setBackground(null);
            myViewHolder.textView.setTextColor(mContext.getResources().getColor(R.color.red));
        } else {
            myViewHolder.textView.setBackgroundResource(R.drawable.border_corner_black);
            myViewHolder.textView.setTextColor(mContext.getResources().getColor(R.color.main_black));
        }
        // Null or empty entries show as empty text, so a recycled view never keeps an older label.
        if (list.get(position) != null && !TextUtils.isEmpty(list.get(position))) {
            myViewHolder.textView.setText(list.get(position));
        } else {
            myViewHolder.textView.setText("");
        }
        return convertView;
    }

    public class MyViewHolder {
        TextView textView;
    }
}
