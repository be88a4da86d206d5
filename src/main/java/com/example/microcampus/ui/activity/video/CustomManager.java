/*
 * Holds a single lazily created CustomManager; instance() is synchronized, so even racing first
 * calls get the same object.
 */
package com.example.microcampus.ui.activity.video;

/**
 * The manager of CustomPlayers, kept apart from CusManager's players.
 */
public class CustomManager extends CusManager {
    private static CustomManager sInstance;

    private CustomManager() {
    }

    public static synchronized CustomManager instance() {
        if (sInstance == null) {
            sInstance = new CustomManager();
        }
        return sInstance;
    }
}
