/*
 * Draws one TextView cell per label for the filter GridView. A label with its choose flag set gets
 * white text on the background from TwoClassUtil.bgColorType(); any other label gets black text on
 * a bordered background. The list is held by reference, so flag changes made elsewhere show after
 * notifyDataSetChanged.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.microcampus.R;
import com.example.microcampus.entity.StyleItemLabelEntity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.TwoClassUtil;

import java.util.ArrayList;

public class MyPartakeFilterGVAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<StyleItemLabelEntity> titilelist = new ArrayList<>();
    private LinearLayout.LayoutParams params;
    public MyPartakeFilterGVAdapter(Context context){
        mContext = context;
        // The screen width minus 70dp is split into four columns: a 1080px screen at 3x density
        // gives (1080 - 210) / 4 = 217px per cell. The height wraps the text.
        params = new LinearLayout.LayoutParams((ScreenUtil.getScreenWidth()-ScreenUtil.dp2px(70))/4, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
    public void setTitilelist(ArrayList<StyleItemLabelEntity> titilelist) {
        // Keeps the caller's list object rather than a copy.
        this.titilelist = titilelist;
    }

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
        // Always 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when there is no view to reuse; otherwise the holder stored
        // in the tag gives back its TextView.
        if (convertView==null) {
            holder=new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_my_partake_filter_gridview, null);
            holder.textView = (TextView) ButterKnife.findById(convertView, R.id.tv_item_label);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder)convertView.getTag();
        }
        // Every cell shares this one LayoutParams object.
        holder.textView.setLayoutParams(params);
        // Both branches set the text color and the background, so a reused view never keeps the
        // previous item's look.
        if (titilelist.get(position).isChoose()){
            holder.textView.setTextColor(mContext.getResources().getColor(R.color.main_white));
            holder.textView.setBackgroundResource(TwoClassUtil.bgColorType());
        }else {
            holder.textView.setTextColor(mContext.getResources().getColor(R.color.main_black));
            holder.textView.setBackgroundResource(R.drawable.border_corner_black);

        }
        holder.textView.setText(titilelist.get(position).getName());
        return convertView;
    }
    public class ViewHolder{
        TextView textView;
    }
}
