/*
 * Shows the name of each ListItemEntity in a one-text row and marks the row at pos as selected.
 * The list is kept by reference, so changes the caller makes appear after notifyDataSetChanged.
 * setPos stores the new index and triggers that redraw, and the selection starts at row 0.
 */
package com.example.microcampus.ui.activity.mywashgold;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.entity.ListItemEntity;

import java.util.List;

public class ResumeAddressAdapter extends BaseAdapter {
    List<ListItemEntity> addressList;
    private Context context;
    private LayoutInflater inflater=null;
    private Viewholder holder;
    /**
     * Index of the selected row. A negative value, or one at or past the end of the list, leaves
     * every row unselected.
     */
    private int pos = 0;

    public ResumeAddressAdapter(Context context,  List<ListItemEntity> addressList) {
        this.context = context;
        this.addressList = addressList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return addressList.size();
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
        // A new row is inflated only when there is no recycled view. The holder is stored as the
        // view's tag so that a recycled row skips findViewById.
        if(convertView==null){
            holder = new Viewholder();
            convertView = inflater.inflate(R.layout.item_text_item, null);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_text);
            convertView.setTag(holder);
        }else {
            holder = (Viewholder) convertView.getTag();
        }
        // An empty name is set to "" so that a recycled row does not keep the previous row's text.
        if (!TextUtils.isEmpty(addressList.get(position).getName())){
            holder.tv_name.setText(addressList.get(position).getName());
        }else {
            holder.tv_name.setText("");
        }
        // Every row sets its selected state again, because a recycled view may still carry the
        // state of the row it showed before.
        holder.tv_name.setSelected(pos == position);
        return convertView;
    }

    public class Viewholder{
        private TextView tv_name;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
        notifyDataSetChanged();
    }
}
