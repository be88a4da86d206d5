/*
 * Maps the current display's pixel size to a short resource code by looking it up in a fixed table
 * that a static block builds once. Any size the table does not hold falls back to the default
 * code. getScreenMatchNumber reads height and width from ScreenUtil and turns them into strings.
 * It then compares them as text with each entry's stored height and width, in list order.
 */
package com.example.microcampus.utils;

import com.example.microcampus.entity.MatchEntity;

import java.util.ArrayList;
import java.util.List;

public class MatchUtil {
    /**
     * This code is returned for its own table entry and also for any display size the table does
     * not contain.
     */
    public static final String Default_Screen = "a01";//默认资源文件

    /**
     * The list is public and mutable, so entries added elsewhere take part in matching; the first
     * entry that matches, in insertion order, wins.
     */
    public static List<MatchEntity> matchScreenList = new ArrayList<>();

    static {
        //这里是匹配屏幕适配的资源文件，可根据项目自行配置
        matchScreenList.add(new MatchEntity(Default_Screen, "HD720", "1280", "720"));
        matchScreenList.add(new MatchEntity("a02", "WXGA", "1280", "768"));
        matchScreenList.add(new MatchEntity("a03", "WXGA2", "1280", "800"));
        matchScreenList.add(new MatchEntity("a04", "WXGA3", "1280", "854"));
        matchScreenList.add(new MatchEntity("a05", "SXGA", "1280", "1024"));
        matchScreenList.add(new MatchEntity("a06", "WXGA4", "1366", "768"));
        matchScreenList.add(new MatchEntity("a07", "SXGAMINUS", "1280", "960"));
        matchScreenList.add(new MatchEntity("a08", "SXGAPLUS", "1400", "1050"));
        matchScreenList.add(new MatchEntity("a09", "WXGAPLUS", "1440", "900"));
        matchScreenList.add(new MatchEntity("a10", "HD900", "1600", "900"));
        matchScreenList.add(new MatchEntity("a11", "WSXGA", "1600", "1024"));
        matchScreenList.add(new MatchEntity("a12", "WSXGAPLUS", "1680", "1050"));
        matchScreenList.add(new MatchEntity("a13", "UXGA", "1600", "1200"));
        matchScreenList.add(new MatchEntity("a14", "HD1080", "1920", "1080"));
        matchScreenList.add(new MatchEntity("a15", "QWXGA", "2048", "1152"));
        matchScreenList.add(new MatchEntity("a16", "WUXGA", "1920", "1200"));
        matchScreenList.add(new MatchEntity("a17", "TXGA", "1920", "1400"));
        matchScreenList.add(new MatchEntity("a18", "QXGA", "2048", "1536"));
        matchScreenList.add(new MatchEntity("a19", "WQHD", "2560", "1440"));
    }

    /**
     * Both values must equal an entry's strings exactly, so near or swapped sizes do not match.
     * Example: a display reporting height 1080 and width 1920 matches only the HD1080 entry and
     * returns "a14". A display reporting 1920x1008 matches nothing and gets "a01".
     */
    public static String getScreenMatchNumber() {
        String height = String.valueOf(ScreenUtil.getScreenHeight());
        String width = String.valueOf(ScreenUtil.getScreenWidth());
        for (MatchEntity matchEntity : matchScreenList) {
            if (matchEntity.getHeight().equals(height) && matchEntity.getWidth().equals(width)) {
                return matchEntity.getNumber();
            }
        }
        return Default_Screen;
    }
}
