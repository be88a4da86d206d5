/*
 * Orders strings by their fourth underscore-separated field, compared lexicographically; strings
 * with fewer fields throw an exception.
 */
package com.example.microcampus.utils;

import java.util.Comparator;

public class TimeComparator implements Comparator<String> {
    @Override
    public int compare(String str1, String str2) {
        String time1 = str1.split("_")[3];
        String time2 = str2.split("_")[3];
        return time1.compareTo(time2);
    }
}
