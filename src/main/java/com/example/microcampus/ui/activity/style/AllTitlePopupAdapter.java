/*
 * Renders a list of style labels as text cells for a popup and highlights one chosen position.
 * Callers set the list and the chosen index, and getView rebuilds every cell from them. Inflated
 * rows are reused through a view holder kept in the row's tag.
 */
package com.example.microcampus.ui.activity.style;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.entity.StyleItemLabelEntity;

import java.util.ArrayList;

public class AllTitlePopupAdapter extends BaseAdapter {

    private ArrayList<StyleItemLabelEntity> list = new ArrayList<>();
    private Context mContext;
    /**
     * Index of the highlighted cell. At 0 the first label is highlighted until setChoosePos
     * changes it, and setChoosePos does not refresh the adapter itself.
     */
    private  int choosePos=0;

    public AllTitlePopupAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public ArrayList<StyleItemLabelEntity> getList() {
        return list;
    }

    public void setList(ArrayList<StyleItemLabelEntity> list) {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new MyViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_popup_alltitle, null);
            viewHolder.textView = (TextView) convertView.findViewById(R.id.tv_item_alltitle);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MyViewHolder) convertView.getTag();
        }
        // Both branches set the background and the text colour, so a recycled row never keeps the
        // highlight of the position it showed before.
        if(choosePos==position){
          viewHolder.textView.setBackground(null);
          viewHolder.textView.setTextColor(mContext.getResources().getColor(R.color.red));
        }else {
          viewHolder.textView.setBackgroundResource(R.drawable.border_corner_black);
          viewHolder.textView.setTextColor(mContext.getResources().getColor(R.color.main_black));
        }

        // A null or empty name gives blank text, so a recycled row does not keep its old text.
        if (list.get(position).getName() != null && !TextUtils.isEmpty(list.get(position).getName())) {
            viewHolder.textView.setText(list.get(position).getName());
        } else {
            viewHolder.textView.setText("");
        }
        return convertView;
    }


    public class MyViewHolder {
        TextView textView;
    }
}
