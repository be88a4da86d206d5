/*
 * Orders Hierarchy items by their first-character string for an A–Z index. Nulls and items with an
 * empty first char go last. "@" entries sort before everything else and "#" entries after the
 * letters. All other values compare lexicographically.
 */
package com.example.microcampus.utils;

import android.text.TextUtils;

import com.example.microcampus.entity.Hierarchy;

import java.util.Comparator;

public class PinyinStudentComparator implements Comparator<Hierarchy> {
    private final String TAG = PinyinStudentComparator.class.getSimpleName();

    @Override
    public int compare(Hierarchy o1, Hierarchy o2) {
        if (o1 == null || o2 == null) {
            // A null object sorts after any non-null one, and two nulls compare equal.
            return o1 == o2 ? 0 : (o1 == null ? 1 : -1);
        }

        if (TextUtils.isEmpty(o1.getFirstChar()) || TextUtils.isEmpty(o2.getFirstChar())) {
            boolean empty1 = TextUtils.isEmpty(o1.getFirstChar());
            boolean empty2 = TextUtils.isEmpty(o2.getFirstChar());
            // An empty first char sorts after a non-empty one, and two empty ones compare equal.
            return empty1 == empty2 ? 0 : (empty1 ? 1 : -1);
        } else {
            // 按照A-Z进行排序
            if (o1.getFirstChar().equals(o2.getFirstChar())) {
                return 0;
            } else if (o1.getFirstChar().equals("@") || o2.getFirstChar().equals("#")) {
                return -1;
            } else if (o1.getFirstChar().equals("#") || o2.getFirstChar().equals("@")) {
                return 1;
            } else {
                return o1.getFirstChar().compareTo(o2.getFirstChar());
            }
        }
    }
}
