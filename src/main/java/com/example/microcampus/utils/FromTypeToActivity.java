/*
 * Opens the screen for a tapped news item, choosing in order a detail page, a vote page, an answer
 * page or an H5 web page from the item's flags and links. Each target gets its data in a fresh
 * Bundle, and only the detail page is started for a result.
 */
package com.example.microcampus.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.example.microcampus.entity.NewsEntity;
import com.example.microcampus.ui.activity.activities.ActivitiesVote1Activity;
import com.example.microcampus.ui.activity.activities.AnswerActivity;
import com.example.microcampus.ui.activity.other.WebH5ViewActivity;
import com.example.microcampus.ui.activity.style.StyleDetailActivity;

public class FromTypeToActivity {
    /**
     * position is the item's list position. Only the detail screen receives it, as "pos". A null
     * bean does nothing.
     */
    public static void goToActivity(NewsEntity bean, Activity activity, int position) {
        Intent  intent=new Intent();
        if (bean!=null){
            // Writing "0".equals keeps a null show_type from throwing; such an item goes to the
            // else branch. The detail screen is started with request code 101, so the calling
            // activity's onActivityResult sees that code.
            if ("0".equals(bean.getShow_type())){
                Bundle bundle=new Bundle();
                bundle.putString("from_in","model");
                bundle.putString("mien_id",bean.getId());
                bundle.putInt("pos",position);
                intent.setClass(activity, StyleDetailActivity.class);
                intent.putExtras(bundle);
                activity.startActivityForResult(intent, 101);
            }else {
                // The vote screen needs is_vote 1 with both is_attend and is_raffle at 0. If
                // either is non-zero, the item falls through to the answer check and then to the
                // links.
                if (1==bean.getIs_vote()&&bean.getIs_attend()==0&&bean.getIs_raffle()==0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", bean.getId());
                    intent.setClass(activity, ActivitiesVote1Activity.class);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                }else if (1==bean.getIs_answer()){
                    Bundle bundle = new Bundle();
                    bundle.putString("id", bean.getId());
                    intent.setClass(activity, AnswerActivity.class);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                }else if (!TextUtils.isEmpty(bean.getLink_url())){
                    Bundle bundle=new Bundle();
                    bundle.putString("url",bean.getLink_url());
                    intent.setClass(activity, WebH5ViewActivity.class);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                }else if (!TextUtils.isEmpty(bean.getAd_link())){
                    Bundle bundle=new Bundle();
                    bundle.putString("url",bean.getAd_link());
                    intent.setClass(activity, WebH5ViewActivity.class);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                }
            }
        }
    }
}
