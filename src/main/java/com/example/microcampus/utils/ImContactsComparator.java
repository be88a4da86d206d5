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
        // A null contact or empty name is placed after every named contact.
        boolean empty1 = o1 == null || TextUtils.isEmpty(o1.getName());
        boolean empty2 = o2 == null || TextUtils.isEmpty(o2.getName());
        if (empty1 || empty2) {
            return empty1 == empty2 ? 0 : (empty1 ? 1 : -1);
        }

        String name1 = PinYinUtils.getFirstChar(o1.getName());
        String name2 = PinYinUtils.getFirstChar(o2.getName());

        // When both names map to "#", they compare as equal.
        if(name1.equals("#")) {
            return name2.equals("#") ? 0 : 1;
        } else if(name2.equals("#")){
            return -1;
        } else{
            return name1.compareTo(name2);
        }
    }
}
