/*
 * Builds a banner from a CustomViewPager with a row of dots laid over its bottom centre. setPages
 * installs an adapter whose count is multiplied when looping, so every pager position maps back to
 * a list index by modulo. That index is used for binding, for click reports, and for
 * onPageChanged, which recolours the dots. A Handler on the creating thread runs turnPage, which
 * moves one page on and reposts itself until pause removes it. dispatchTouchEvent suspends the
 * turning during a touch and schedules it again afterwards. setIsCanLoop must come before
 * setPages.
 */
package com.example.microcampus.widget.mzbanner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.List;

/**
 * Banner: a pager over the pages given to setPages, with a row of dots at the bottom. With
 * setIsCanLoop(true) (the default) it pages round endlessly; start() turns the pages every three
 * seconds until pause(), and a touch holds the turning while the finger is down. A tap on a page
 * is reported with its position in the list.
 */
public class MZBannerView extends RelativeLayout {
    /**
     * Milliseconds between automatic turns, and also the wait after a touch ends.
     */
    private static final int DELAY = 3000;
    /**
     * Looping repeats the list 500 times: 4 images give 2000 pager pages, so either end is far
     * away by swiping.
     */
    private static final int LOOP_FACTOR = 500;
    private static final int DOT_DP = 6;
    private static final int DOT_COLOR = 0x80FFFFFF;
    private static final int DOT_SELECTED_COLOR = 0xFFFFFFFF;

    protected final CustomViewPager mViewPager;
    private final LinearLayout indicator;
    private final Handler handler = new Handler();
    private boolean canLoop = true;
    private boolean playing;
    /**
     * The number of real items. It stays zero until setPages, so no page change is reported before
     * then.
     */
    private int size;
    private BannerPageClickListener bannerPageClickListener;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = mViewPager.getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                // The modulo wraps the last pager page back to 0 instead of asking for one past
                // the end.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % adapter.getCount());
            }
            // Reposts itself, so one post keeps the pages turning until removeCallbacks.
            handler.postDelayed(this, DELAY);
        }
    };

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new CustomViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        lp.bottomMargin = dp(8);
        addView(indicator, lp);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The guard keeps the modulo from dividing by zero before any pages are set.
                if (size > 0) {
                    onPageChanged(position % size);
                }
            }
        });
    }

    public interface BannerPageClickListener {
        void onPageClick(View view, int position);
    }

    public void setBannerPageClickListener(BannerPageClickListener listener) {
        this.bannerPageClickListener = listener;
    }

    /**
     * Takes effect at the next setPages.
     */
    public void setIsCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    public void setIndicatorVisible(boolean visible) {
        indicator.setVisibility(visible ? VISIBLE : GONE);
    }

    public <T> void setPages(final List<T> datas, final MZHolderCreator<? extends MZViewHolder<T>> creator) {
        size = datas == null ? 0 : datas.size();
        // A single item never loops, so it can't be swiped into copies of itself.
        final int count = canLoop && size > 1 ? size * LOOP_FACTOR : size;
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return count;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Maps a repeated pager position to a list index: with 4 items, position 1002
                // binds item 2.
                final int real = position % size;
                // A new holder and view are made on each instantiation, and destroyItem drops the
                // view, so nothing is recycled.
                MZViewHolder<T> holder = creator.createViewHolder();
                View view = holder.createView(container.getContext());
                holder.onBind(container.getContext(), real, datas.get(real));
                // real is captured here, so a tap reports the list index and not the pager
                // position.
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (bannerPageClickListener != null) {
                            bannerPageClickListener.onPageClick(v, real);
                        }
                    }
                });
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // One dot per item even when looping is off; the row's visibility is set separately.
        indicator.removeAllViews();
        for (int i = 0; i < size; i++) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(DOT_DP), dp(DOT_DP));
            lp.leftMargin = lp.rightMargin = dp(DOT_DP) / 2;
            indicator.addView(new View(getContext()), lp);
        }
        // A looping pager starts in the middle, on a page showing the first item.
        mViewPager.setCurrentItem(count > size ? count / 2 - (count / 2) % size : 0, false);
        // The pager has just jumped to count/2 rounded down to a multiple of size: 4 items give
        // page 1000 of 2000, and 3 items give 750 of 1500, both showing item 0. The first dot is
        // lit here for every non-empty list.
        if (size > 0) {
            onPageChanged(0);
        }
    }

    public void start() {
        PagerAdapter adapter = mViewPager.getAdapter();
        // Turning starts only with more than one page, so start on a single page leaves playing
        // false.
        if (adapter != null && adapter.getCount() > 1) {
            playing = true;
            // Removing first keeps repeated start calls from queuing a second runnable.
            handler.removeCallbacks(turnPage);
            handler.postDelayed(turnPage, DELAY);
        }
    }

    public void pause() {
        playing = false;
        handler.removeCallbacks(turnPage);
    }

    /**
     * Called with the position in the page list each time another page is shown.
     */
    protected void onPageChanged(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            // Every dot gets a new oval drawable on each change: the selected one is opaque white
            // and the others half-transparent.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? DOT_SELECTED_COLOR : DOT_COLOR);
            indicator.getChildAt(i).setBackground(dot);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only while playing, so a touch never starts the turning on a paused banner.
        if (playing) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                // Turning stops while the finger is down, so the page doesn't move under it.
                handler.removeCallbacks(turnPage);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                handler.removeCallbacks(turnPage);
                // After release, the full delay starts over.
                handler.postDelayed(turnPage, DELAY);
            }
        }
        // The event is always passed on, so the pager still receives the swipe.
        return super.dispatchTouchEvent(ev);
    }

    private int dp(int dp) {
        // Rounds to the nearest pixel, like the tab strip's dp.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
