// Stand-in for the ShortcutBadger bundled in the Alibaba Baichuan IM SDK, which puts the unread count
// on the launcher icon through launcher-specific APIs. There is no such launcher here, so it does nothing.
package com.alibaba.mobileim.fundamental.widget.shortcutbadger;

import android.content.Context;

public class ShortcutBadger {

    public static void applyCount(Context context, int count) {
    }

    public static void removeCount(Context context) {
    }
}
