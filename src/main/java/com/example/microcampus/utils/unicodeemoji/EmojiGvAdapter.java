/*
 * Supplies a grid of emoji strings, one TextView cell per array entry, inflated from item_emoji
 * and reused through a ViewHolder kept in the view tag. A null array yields an empty grid, and
 * getItem then returns an empty string.
 */
package com.example.microcampus.utils.unicodeemoji;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.microcampus.R;

public class EmojiGvAdapter extends BaseAdapter {
    private Context mContext;
    private String[] mEmojis;

    public EmojiGvAdapter(Context context, String[] emojis) {
        super();
        mContext = context;
        mEmojis = emojis;
    }

    public int getCount() {
        return (mEmojis == null) ? 0 : mEmojis.length;
    }

    public String getItem(int position) {
        return (mEmojis == null) ? "" : mEmojis[position];
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (null == convertView) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_emoji, null);
            holder.emojiTv = (TextView) convertView.findViewById(R.id.tv_emoji);
            // The holder rides in the tag so a recycled convertView skips the findViewById lookup.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Position 27 gets the ic_emojis_delete background and an extra bottom margin instead of
        // text, and every other position shows its emoji string. The array needs at least 28
        // entries for that cell to appear.
        if (position == 27){
            holder.emojiTv.setBackgroundResource(R.mipmap.ic_emojis_delete);
            FrameLayout.LayoutParams layoutParams= (FrameLayout.LayoutParams) holder.emojiTv.getLayoutParams();
            // The margin is written into the existing params object, so the cast requires the
            // TextView's parent in item_emoji to be a FrameLayout.
            layoutParams.bottomMargin= (int) this.mContext.getResources().getDimension(R.dimen.dp_12);
        }else{
            holder.emojiTv.setText(getItem(position));
        }
        return convertView;
    }


    private static class ViewHolder {
        private TextView emojiTv;
    }
}
