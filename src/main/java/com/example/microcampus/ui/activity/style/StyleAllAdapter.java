/*
 * Draws each StyleLabelEntity in the list as an image, a name and a plus or minus toggle icon in a
 * grid. setEdit decides whether toggles can appear at all. A tap on a toggle is passed to the
 * onClickListener with the row position, and the listener makes any state change.
 */
package com.example.microcampus.ui.activity.style;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.entity.StyleLabelEntity;

import java.util.ArrayList;

public class StyleAllAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Replaced, not copied, by setList, so getView reads the caller's later edits to that same
     * list.
     */
    private ArrayList<StyleLabelEntity> list=new ArrayList<>();
    private onClickListener listener;



    private boolean isEdit=false;

    public StyleAllAdapter(Context context){
        this.mContext=context;
    }

    public void setOnChooseClickListener(onClickListener listener){
        this.listener=listener;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public void setList(ArrayList<StyleLabelEntity> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);

    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        // A recycled row takes its ViewHolder from the tag instead of looking up the views again.
        if(convertView==null){
            viewHolder=new ViewHolder();
            convertView= LayoutInflater.from(mContext).inflate(R.layout.item_elegant_demeanour_head,null);
            viewHolder.iv=(ImageView)convertView.findViewById(R.id.iv_item_elegant_demeanour_head);
            viewHolder.ivChoose=(ImageView)convertView.findViewById(R.id.iv_isChoose);
            viewHolder.tv=(TextView)convertView.findViewById(R.id.tv_item_elegant_demeanour_head);
            viewHolder.rl_isChoose=(RelativeLayout)convertView.findViewById(R.id.rl_isChoose);
            convertView.setTag(viewHolder);
        }else {
            viewHolder=(ViewHolder)convertView.getTag();
        }
        // Minus marks an item whose is_my_mien is 1; any other value gets plus.
        if(list.get(position).getIs_my_mien()==1){
            viewHolder.ivChoose.setImageResource(R.mipmap.icon_minus);
        }else {
            viewHolder.ivChoose.setImageResource(R.mipmap.ic_plus);
        }


        // Even in edit mode the toggle shows only when is_default_show is non-empty and not "1":
        // "0" shows it, while "1" or "" hides it.
        if(isEdit){
            if(TextUtils.isEmpty(list.get(position).getIs_default_show())){
                viewHolder.ivChoose.setVisibility(View.GONE);
            }else {
                if("1".equals(list.get(position).getIs_default_show())){
                    viewHolder.ivChoose.setVisibility(View.GONE);
                }else {
                    viewHolder.ivChoose.setVisibility(View.VISIBLE);
                }

            }
        }else {
            viewHolder.ivChoose.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(list.get(position).getName())){
            viewHolder.tv.setText("");
        }else {
            viewHolder.tv.setText(list.get(position).getName());
        }

        ILFactory.getLoader().loadNet(viewHolder.iv,list.get(position).getImg(),null);
        // Set on every bind, so a recycled view reports its current position and not the one it
        // was created for.
        viewHolder.ivChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setOnChooseClickListener must have been called before any toggle is tapped.
                listener.click(position);
            }
        });
        return convertView;
    }


    public class ViewHolder {
        public ImageView iv;
        public ImageView ivChoose;
        public TextView tv;
        public RelativeLayout rl_isChoose;
    }

    public interface onClickListener{
        void click(int position);
    }
}
