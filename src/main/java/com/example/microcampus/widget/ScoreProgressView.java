/*
 * Draws a horizontal level-progress track and scrolls it so the current level sits at the screen
 * centre. setValue puts a placeholder "Lv0" entry in front of the caller's list. It then appends a
 * strip of item views joined by line views to one horizontal LinearLayout, colouring each line red
 * or gray from the level and grow values. After layout it scrolls to the item at index level. The
 * item views go into viewList, which is returned to the caller and emptied again by the next
 * setValue or by setReset.
 */
package com.example.microcampus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.entity.LevelScoreEntity;
import com.example.microcampus.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class ScoreProgressView extends HorizontalScrollView{
    private final String TAG = "ScoreProgressView";
    private Context mContext;
    /**
     * blankWidth is a tenth of the screen width and blankHeight is 6dp, which also sets the
     * thickness of every line segment.
     */
    private int blankWidth, blankHeight, lineWidth, curLevel;
    /**
     * Single horizontal row that holds every placeholder, line and item view, since a
     * HorizontalScrollView takes only one child.
     */
    private LinearLayout llHosChild;
    private List<View> viewList;

    public ScoreProgressView(Context context) {
        this(context, null);
    }

    public ScoreProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        setOverScrollMode(OVER_SCROLL_NEVER);
        setHorizontalScrollBarEnabled(false);

        viewList = new ArrayList<View>();

        blankWidth = ScreenUtil.getScreenWidth() / 10;
        blankHeight = ScreenUtil.dp2px(6);

        llHosChild = new LinearLayout(mContext);
        llHosChild.setOrientation(LinearLayout.HORIZONTAL);
        llHosChild.setGravity(Gravity.CENTER_VERTICAL);
        addView(llHosChild);

    }

    /**
     * Appends to llHosChild without removing earlier children, so call setReset before refilling
     * or the old strip stays in place. It also inserts an entry into the caller's dataList, so the
     * list grows by one on each call. A score that Integer.parseInt can't read throws
     * NumberFormatException.
     */
    public List<View> setValue(List<LevelScoreEntity> dataList, int level, int grow, String headUrl) {
        if (viewList != null && viewList.size() > 0) {
            viewList.clear();
        }

        // The placeholder's score of "-1" makes its score text empty below, and index 0 is
        // reserved for it, so level indexes the shifted list directly.
        LevelScoreEntity firstBlankEntity = new LevelScoreEntity();
        firstBlankEntity.setName("Lv0");
        firstBlankEntity.setScore("-1");
        dataList.add(0, firstBlankEntity);

        View firstBlankView = new View(mContext);
        firstBlankView.setBackgroundColor(mContext.getResources().getColor(R.color.red));
        LinearLayout.LayoutParams blankParams = new LinearLayout.LayoutParams(blankWidth, blankHeight);
        llHosChild.addView(firstBlankView, blankParams);

        this.curLevel = level;

        LinearLayout.LayoutParams scoreLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        RelativeLayout itemView = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_level_score
                , ScoreProgressView.this, false);
        // Measuring with unspecified specs gives the item a measured width before it is attached,
        // which the line width below needs.
        itemView.measure(0, 0);  //must call measure!
        // Sizes each line so that items can sit centred: with a 1080px screen, blankWidth 108 and
        // an item 120px wide, lineWidth = 540 - 108 - 120 - 60 = 252.
        lineWidth = ScreenUtil.getScreenWidth() / 2 - blankWidth - itemView.getMeasuredWidth() - itemView
                .getMeasuredWidth() / 2;
        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(lineWidth, blankHeight);
        for (int i = 0; i < dataList.size(); i++) {
            RelativeLayout item_view = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_level_score
                    , ScoreProgressView.this, false);
            LinearLayout ll_level_score_parent = (LinearLayout) item_view.findViewById(R.id
                    .ll_item_level_score_parent);
            TextView tv_level_score_name = (TextView) item_view.findViewById(R.id.tv_item_level_score_name);
            TextView tv_level_score_content = (TextView) item_view.findViewById(R.id.tv_item_level_score_content);
            CircleImageView civ_rl_level_score_pic = (CircleImageView) item_view.findViewById(R.id
                    .civ_item_level_score_pic);

            // Every item loads the same head image, but only the item at index level shows it,
            // with its score text hidden.
            ILFactory.getLoader().loadNet(civ_rl_level_score_pic, headUrl, new ILoader.Options(R.mipmap
                    .head_icon));

            LevelScoreEntity entity = dataList.get(i);
            tv_level_score_name.setText(entity.getName());
            if (Integer.parseInt(entity.getScore()) < 0) {
                tv_level_score_content.setText("");
            } else {
                tv_level_score_content.setText(entity.getScore());
            }
            if (level == 1) {//第一级
                if (i == level) {
                    civ_rl_level_score_pic.setVisibility(View.VISIBLE);
                    ll_level_score_parent.setVisibility(View.GONE);
                }
            } else if (level == dataList.size() - 2) {//最后级
                if (i == level) {
                    civ_rl_level_score_pic.setVisibility(View.VISIBLE);
                    ll_level_score_parent.setVisibility(View.GONE);
                }
            } else {
                if (i == level) {
                    civ_rl_level_score_pic.setVisibility(View.VISIBLE);
                    ll_level_score_parent.setVisibility(View.GONE);
                }
            }

            // A line goes before every item except the placeholder. Items up to level get red
            // lines, the item after level gets a split line, and later items get gray lines.
            if (i != 0) {//第一级为空白占位
                if (i < level + 1) {//小于定位的位置则为红色
                    View lineView = new View(mContext);
                    lineView.setBackgroundColor(mContext.getResources().getColor(R.color.red));
                    llHosChild.addView(lineView, lineParams);
                } else if (i > level + 1) {//大于定位的位置则为灰色色
                    View lineView = new View(mContext);
                    lineView.setBackgroundColor(mContext.getResources().getColor(R.color.main_gray_D6D6D6));
                    llHosChild.addView(lineView, lineParams);
                } else {//在定位位置的后面
                    // Splits one lineWidth by grow as a percentage: lineWidth 252 and grow 40 give
                    // a red part of (int)100.8 = 100 and a gray part of 152.
                    int redLineWidth = (int) (lineWidth * ((float) grow / 100));
                    LinearLayout.LayoutParams redLineParams = new LinearLayout.LayoutParams(redLineWidth, blankHeight);
                    View redLineView = new View(mContext);
                    redLineView.setBackgroundColor(mContext.getResources().getColor(R.color.red));
                    llHosChild.addView(redLineView, redLineParams);

                    LinearLayout.LayoutParams grayLineParams = new LinearLayout.LayoutParams((lineWidth - redLineWidth)
                            , blankHeight);
                    View grayLineView = new View(mContext);
                    grayLineView.setBackgroundColor(mContext.getResources().getColor(R.color.main_gray_D6D6D6));
                    llHosChild.addView(grayLineView, grayLineParams);
                }
            }

            llHosChild.addView(item_view, scoreLayoutParams);
            viewList.add(item_view);
        }

        View lastBlankView = new View(mContext);
        lastBlankView.setBackgroundColor(mContext.getResources().getColor(R.color.main_gray_D6D6D6));
        // A half-width gray tail ends the track after the last item.
        LinearLayout.LayoutParams lastBlankParams = new LinearLayout.LayoutParams(blankWidth / 2, blankHeight);
        llHosChild.addView(lastBlankView, lastBlankParams);

        // Runs after this layout pass, when getX and getWidth of the item views hold real values;
        // in this method they would still be zero.
        post(new Runnable() {
            @Override
            public void run() {
                Log.e(TAG, "post");
                if (level < viewList.size() && viewList.size() > 0) {
                    // Scroll offset = item left edge - half the screen + half the item, which puts
                    // the centre of item level at the screen centre.
                    int temLeft = (int) viewList.get(level).getX() - ScreenUtil.getScreenWidth() / 2 +
                            viewList.get(level).getWidth() / 2;
                    scrollTo(temLeft, 0);//精确定位
                }
            }
        });

        return viewList;
    }

    /**
     * Removes every child view and empties the list that setValue returned, because that list is
     * the same viewList instance.
     */
    public void setReset() {
        if (llHosChild != null) {
            viewList.clear();
            llHosChild.removeAllViews();
        }
    }

}
