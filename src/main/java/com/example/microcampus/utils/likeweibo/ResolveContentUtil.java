/*
 * Turns post text into a spannable where #topic# and @user runs become blue clickable links. Two
 * regex passes walk the text in order and pair the n-th match with the n-th entity of the matching
 * list; each span's click starts the topic page or the user's page with that entity's id. The
 * TextView then gets a touch listener that routes taps through ClickTextView.handleSpanTouch.
 */
package com.example.microcampus.utils.likeweibo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.example.microcampus.ui.activity.microtopic.SpecialDetailActivity;
import com.example.microcampus.ui.activity.my.DynamicStateActivity;
import com.example.microcampus.utils.praiselist.ClickTextView;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 像微博一样显示微话题内容：#专题# 和 @用户 变成可点击的蓝字。
 * 第 n 个 #专题# 对应 specialList 的第 n 项，第 n 个 @用户 对应 atList 的第 n 项。
 */
public class ResolveContentUtil {
    /**
     * A topic is a run of one or more non-# characters between two #; in "#a#b#c#" the matches are
     * "#a#" and "#c#", because the search resumes after the closing #.
     */
    private static final Pattern SPECIAL = Pattern.compile("#[^#]+#");
    private static final Pattern AT = Pattern.compile("@[^\\s@#:：,，\\x08]+");
    private static final int LINK_COLOR = Color.parseColor("#6a8cb3");

    /**
     * @param imgURL 内容的第一张图片，这里不显示
     */
    public static void getWeiboWithContent(final Context context, TextView textView, String content,
                                           List<ResolveContentEntity> specialList,
                                           List<ResolveContentEntity> atList, String imgURL) {
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        Matcher special = SPECIAL.matcher(content);
        // Stops at whichever runs out first, matches or list entries; matches beyond the list stay
        // plain text, and a null list links nothing.
        for (int i = 0; special.find() && specialList != null && i < specialList.size(); i++) {
            // Captured as final so each span's click opens its own entity, not the last one in the
            // loop.
            final ResolveContentEntity entity = specialList.get(i);
            builder.setSpan(new LinkSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(context, SpecialDetailActivity.class);
                    intent.putExtra("subject_id", entity.getId());
                    context.startActivity(intent);
                }
            }, special.start(), special.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        Matcher at = AT.matcher(content);
        // Counted separately from topics, so an @ inside a #topic# still takes the next atList
        // entry and overlaps the topic span.
        for (int i = 0; at.find() && atList != null && i < atList.size(); i++) {
            final ResolveContentEntity entity = atList.get(i);
            builder.setSpan(new LinkSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(context, DynamicStateActivity.class);
                    intent.putExtra("TO_SEEPEOPLE_ID", entity.getId());
                    intent.putExtra("TO_SEEPEOPLE_IDENTITY", entity.getType());
                    context.startActivity(intent);
                }
            }, at.start(), at.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(builder);
        // 点在蓝字上打开专题或用户，点在其它地方仍是 TextView 自己的点击
        textView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returns false off a link, so the TextView's own touch handling and click still
                // run there.
                return ClickTextView.handleSpanTouch((TextView) v, event);
            }
        });
    }

    /**
     * Shared look for both link kinds: the link colour and no underline; subclasses only supply
     * onClick.
     */
    private abstract static class LinkSpan extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(LINK_COLOR);
            ds.setUnderlineText(false);
        }
    }
}
