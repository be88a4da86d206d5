/*
 * Supplies ViewPager pages of emoji buttons and the dot row that marks the current page. The
 * constructor splits the emoji code point range into fixed pages, each ending in the delete entry;
 * instantiateItem turns one page into a seven-column GridView whose clicks are forwarded to the
 * listener. setupWithPagerPoint builds one dot per page and keeps the dark dot on the selected
 * page through a page change listener.
 */
package com.example.microcampus.utils.unicodeemoji;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 表情面板：每页 7 列 4 行，前 27 格是 Unicode 表情（U+1F600 ~ U+1F64F），第 28 格是删除键。
 * 点击表情回调表情文字，点击删除键回调 "del"。
 */
public class EmojiVpAdapter extends PagerAdapter {

    public interface OnEmojiClickListener {
        void onClick(String emoji);
    }

    /**
     * Seven columns times four rows; only the first 27 slots take emoji, the last is kept for
     * DELETE.
     */
    private static final int PAGE_SIZE = 28;
    private static final String DELETE = "del";

    private Context mContext;
    /**
     * Each array is one page, indexed by grid cell position.
     */
    private List<String[]> mPages = new ArrayList<>();
    private OnEmojiClickListener mListener;

    public EmojiVpAdapter(Context context) {
        mContext = context;
        String[] page = null;
        int index = 0;
        // The range holds 80 code points, which gives pages of 27, 27 and 26 emoji.
        for (int codePoint = 0x1F600; codePoint <= 0x1F64F; codePoint++) {
            if (index == 0) {
                page = new String[PAGE_SIZE];
                // Set when the page is opened, so every page, the last partial one included, ends
                // in delete.
                page[PAGE_SIZE - 1] = DELETE;
                mPages.add(page);
            }
            // These code points lie above U+FFFF, so each emoji string is a surrogate pair of two
            // chars.
            page[index] = new String(Character.toChars(codePoint));
            // Wraps from 26 back to 0, which makes the next code point start a new page.
            index = (index + 1) % (PAGE_SIZE - 1);
        }
        // 最后一页不满时空格显示为空
        for (int i = 0; i < PAGE_SIZE; i++) {
            // Only the last page can have gaps; with 26 emoji there, slot 26 becomes "" and slot
            // 27 stays delete.
            if (page[i] == null) {
                page[i] = "";
            }
        }
    }

    public void setOnEmojiClickListener(OnEmojiClickListener listener) {
        mListener = listener;
    }

    @Override
    public int getCount() {
        return mPages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The object returned by instantiateItem is the GridView itself, so identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final String[] emojis = mPages.get(position);
        GridView gridView = new GridView(mContext);
        gridView.setNumColumns(7);
        // An empty GradientDrawable draws nothing, which removes the grid's default press
        // highlight.
        gridView.setSelector(new GradientDrawable());
        gridView.setAdapter(new EmojiGvAdapter(mContext, emojis));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                // Blank filler cells are ignored; the delete cell passes "del" like any other
                // text.
                if (mListener != null && !TextUtils.isEmpty(emojis[pos])) {
                    mListener.onClick(emojis[pos]);
                }
            }
        });
        container.addView(gridView);
        return gridView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * 在 pointLayout 里为每页放一个圆点，当前页的圆点颜色较深
     */
    public void setupWithPagerPoint(ViewPager viewPager, final LinearLayout pointLayout) {
        // Clears dots from an earlier call, so the dot count always equals the page count at this
        // moment.
        pointLayout.removeAllViews();
        // Each dot is 6 dp square with 3 dp on either side, so neighbouring dots sit 6 dp apart.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6,
                mContext.getResources().getDisplayMetrics());
        for (int i = 0; i < getCount(); i++) {
            View point = new View(mContext);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = size / 2;
            lp.rightMargin = size / 2;
            pointLayout.addView(point, lp);
        }
        // Marks the current page straight away, since onPageSelected fires only on later page
        // changes.
        selectPoint(pointLayout, viewPager.getCurrentItem());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectPoint(pointLayout, position);
            }
        });
    }

    private void selectPoint(LinearLayout pointLayout, int selected) {
        for (int i = 0; i < pointLayout.getChildCount(); i++) {
            // A new oval drawable per dot, dark for the selected index and light for the rest.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == selected ? Color.parseColor("#999999") : Color.parseColor("#dddddd"));
            pointLayout.getChildAt(i).setBackground(dot);
        }
    }
}
