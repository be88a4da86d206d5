/*
 * Builds the liker line shown under a post: the likers' names joined by "、", each name a clickable
 * span that opens that user's page with their id and identity. When the total count exceeds the
 * names given, a formatted string resource with the total is appended. The result goes into a
 * ClickTextView, whose touch handling makes the names respond.
 */
package com.example.microcampus.utils.praiselist;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.example.microcampus.R;
import com.example.microcampus.entity.PraiseListEntity;
import com.example.microcampus.ui.activity.my.DynamicStateActivity;

import java.util.List;

/**
 * 点赞人列表："张三、李四等12人赞过"，点名字进入该用户的动态
 */
public class PraiseListUtils {

    /**
     * list must not be null; an empty list with a total above zero yields only the appended count
     * text.
     */
    public static void setClickText(final Context context, List<PraiseListEntity> list, int total, ClickTextView textView) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (int i = 0; i < list.size(); i++) {
            final PraiseListEntity entity = list.get(i);
            if (i > 0) {
                builder.append("、");
            }
            // Span range covers just the name, so the "、" separators and the trailing count text
            // are not clickable.
            int start = builder.length();
            // A null name becomes an empty, zero-length span, which cannot be tapped.
            builder.append(entity.getAdd_user_name() == null ? "" : entity.getAdd_user_name());
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(context, DynamicStateActivity.class);
                    intent.putExtra("TO_SEEPEOPLE_ID", entity.getAdd_user_id());
                    intent.putExtra("TO_SEEPEOPLE_IDENTITY", entity.getAdd_user_type());
                    context.startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(Color.parseColor("#6a8cb3"));
                    ds.setUnderlineText(false);
                }
            }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Example: two names and total 12 gives "A、B" followed by the resource text formatted with
        // 12; with total 2 nothing is appended.
        if (total > list.size()) {
            builder.append(context.getString(R.string.praise_list_more, total));
        }
        textView.setText(builder);
    }
}
