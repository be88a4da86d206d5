/*
 * Opens the screen that a banner advertisement or a home-list item points at, choosing the target
 * activity from its ad_type string. Both methods apply the same mapping and differ only in the
 * source type. Types 1, 2, 6, 7 and 8 open WebH5ViewActivity with the link, 5 opens
 * StyleDetailActivity, 4 opens SchoolPassDetailActivity, and 3 opens WebViewActivity with link and
 * title. Types 9, 10 and 71 open their screens without extras. A null source, an unlisted type, or
 * a type whose required link or value is empty starts nothing.
 */
package com.example.microcampus.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.example.microcampus.entity.HomeListEntity;
import com.example.microcampus.ui.activity.microtopic.MicroTopicActivity;
import com.example.microcampus.ui.activity.newmusic.NewMusicHomeActivity;
import com.example.microcampus.ui.activity.other.WebH5ViewActivity;
import com.example.microcampus.ui.activity.other.WebViewActivity;
import com.example.microcampus.ui.activity.schoolpass.SchoolPassDetailActivity;
import com.example.microcampus.ui.activity.sign.SignListOneActivity;
import com.example.microcampus.ui.activity.style.StyleDetailActivity;
import com.youth.banner.Advertisement;

public class FromAdToActivity {
    /**
     * Each comparison puts the literal first, so a null ad_type matches no branch instead of
     * throwing.
     */
    public static void goToActivity(Advertisement advertisement,Activity activity){

        Intent intent = new Intent();
        // The null check runs before any getter is called; the Intent built above is simply
        // dropped.
        if (advertisement == null) return;

        if ("1".equals(advertisement.getAd_type())
                || "2".equals(advertisement.getAd_type())
                || "6".equals(advertisement.getAd_type())
                || "7".equals(advertisement.getAd_type())
                || "8".equals(advertisement.getAd_type())) {

            // TextUtils.isEmpty treats null and "" alike, so either one leaves these five types
            // without a screen.
            if (!TextUtils.isEmpty(advertisement.getAd_link())) {
                Bundle bundle = new Bundle();
                bundle.putString("url", advertisement.getAd_link());
                intent.setClass(activity, WebH5ViewActivity.class);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        } else if ("5".equals(advertisement.getAd_type())) {

            if (!TextUtils.isEmpty(advertisement.getAd_value())) {
                Bundle bundle = new Bundle();
                bundle.putString("mien_id", advertisement.getAd_value());
                // from_in is always the fixed string "home" here, whichever caller invoked this
                // method.
                bundle.putString("from_in", "home");
                intent.setClass(activity, StyleDetailActivity.class);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        } else if ("4".equals(advertisement.getAd_type())) {
            if (!TextUtils.isEmpty(advertisement.getAd_value())) {
                Bundle bundle = new Bundle();
                bundle.putString("NOTICEID", advertisement.getAd_value());
                bundle.putString("LABELNAME", advertisement.getName());
                // Concatenating with "" sends ISPUBLISHER as the string form of getIs_publisher().
                bundle.putString("ISPUBLISHER", "" + advertisement.getIs_publisher());
                intent.setClass(activity, SchoolPassDetailActivity.class);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        } else if ("3".equals(advertisement.getAd_type())) {
            if (!TextUtils.isEmpty(advertisement.getAd_link())) {
                Bundle bundle = new Bundle();
                bundle.putString("url", advertisement.getAd_link());
                // Only the link is checked; the title is passed as returned, even when empty.
                bundle.putString("title", advertisement.getTitle());
                intent.setClass(activity, WebViewActivity.class);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        } else if ("9".equals(advertisement.getAd_type())) {
            // These three types carry no extras, and their target screens open unconditionally.
            intent.setClass(activity, SignListOneActivity.class);
            activity.startActivity(intent);
        } else if ("10".equals(advertisement.getAd_type())) {
            intent.setClass(activity, MicroTopicActivity.class);
            activity.startActivity(intent);
        } else if ("71".equals(advertisement.getAd_type())) {
            intent.setClass(activity, NewMusicHomeActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * Same mapping as goToActivity, read from a HomeListEntity; a type added to one method is not
     * picked up by the other.
     */
    public static void goToHomeActivity(HomeListEntity homeListEntity, Activity activity){
        Intent intent = new Intent();
        if (homeListEntity == null) return;

        if ("1".equals(homeListEntity.getAd_type())
                || "2".equals(homeListEntity.getAd_type())
                || "6".equals(homeListEntity.getAd_type())
                || "7".equals(homeListEntity.getAd_type())
                || "8".equals(homeListEntity.getAd_type())) {

            // As above, the web types need a non-empty link or nothing opens.
            if (!TextUtils.isEmpty(homeListEntity.getAd_link())) {
                Bundle bundle = new Bundle();
                bundle.putString("url", homeListEntity.getAd_link());
                intent.setClass(activity, WebH5ViewActivity.class);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        } else if ("5".equals(homeListEntity.getAd_type())) {

            if (!TextUtils.isEmpty(homeListEntity.getAd_value())) {
                Bundle bundle = new Bundle();
                bundle.putString("mien_id", homeListEntity.getAd_value());
                bundle.putString("from_in", "home");
                intent.setClass(activity, StyleDetailActivity.class);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        } else if ("4".equals(homeListEntity.getAd_type())) {
            if (!TextUtils.isEmpty(homeListEntity.getAd_value())) {
                Bundle bundle = new Bundle();
                bundle.putString("NOTICEID", homeListEntity.getAd_value());
                bundle.putString("LABELNAME", homeListEntity.getName());
                // Sent as text in the same way as in goToActivity.
                bundle.putString("ISPUBLISHER", "" + homeListEntity.getIs_publisher());
                intent.setClass(activity, SchoolPassDetailActivity.class);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        } else if ("3".equals(homeListEntity.getAd_type())) {
            if (!TextUtils.isEmpty(homeListEntity.getAd_link())) {
                Bundle bundle = new Bundle();
                bundle.putString("url", homeListEntity.getAd_link());
                bundle.putString("title", homeListEntity.getTitle());
                intent.setClass(activity, WebViewActivity.class);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        } else if ("9".equals(homeListEntity.getAd_type())) {
            intent.setClass(activity, SignListOneActivity.class);
            activity.startActivity(intent);
        } else if ("10".equals(homeListEntity.getAd_type())) {
            intent.setClass(activity, MicroTopicActivity.class);
            activity.startActivity(intent);
        } else if ("71".equals(homeListEntity.getAd_type())) {
            intent.setClass(activity, NewMusicHomeActivity.class);
            activity.startActivity(intent);
        }
    }

}
