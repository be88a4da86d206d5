package com.example.microcampus.utils;

import android.text.TextUtils;

import com.example.microcampus.entity.ImContactsEntity;

import java.util.Comparator;

/**
 * Orders contacts by the first character from PinYinUtils.getFirstChar, with "#" names placed
 * last.
 */
public class ImContactsComparator implements Comparator<ImContactsEntity> {

    @Override
    public int compare(ImContactsEntity o1, ImContactsEntity o2) {
        // A null contact or empty name compares as equal to everything, so those entries keep no
        // defined position.
        if (o1 == null || o2 == null || TextUtils.isEmpty(o1.getName()) || TextUtils.isEmpty(o2.getName())) {
            return 0;
        }

        String name1 = PinYinUtils.getFirstChar(o1.getName());
        String name2 = PinYinUtils.getFirstChar(o2.getName());

        // When both names map to "#", this returns 1 in both directions.
        if(name1.equals("#")) {
            return 1;
        } else if(name2.equals("#")){
            return -1;
        } else{
            return name1.compareTo(name2);
        }
    }
}
