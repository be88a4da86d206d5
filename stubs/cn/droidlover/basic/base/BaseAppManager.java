/*
 * Stand-in for the cn.droidlover "basic" module: the stack of live activities (BaseAppCompatActivity
 * adds itself on create and removes itself on destroy).
 */
package cn.droidlover.basic.base;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class BaseAppManager {

    private static BaseAppManager instance;
    private final List<Activity> activities = new ArrayList<Activity>();

    public static synchronized BaseAppManager getAppManager() {
        if (instance == null) {
            instance = new BaseAppManager();
        }
        return instance;
    }

    public synchronized void addActivity(Activity activity) {
        activities.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** The activity under the top one (the top one itself when it is alone), or null. */
    public synchronized Activity PreActivity() {
        int n = activities.size();
        if (n == 0) {
            return null;
        }
        return activities.get(n >= 2 ? n - 2 : 0);
    }

    public synchronized boolean haveActivity(Class<?> cls) {
        for (Activity activity : activities) {
            if (activity.getClass().equals(cls)) {
                return true;
            }
        }
        return false;
    }

    public synchronized void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<Activity>(activities)) {
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }

    public synchronized void finishAllActivity() {
        for (Activity activity : new ArrayList<Activity>(activities)) {
            activity.finish();
        }
    }

    /** Finishes every activity; the callers then leave for the home screen themselves. */
    public void AppExit(Context context) {
        finishAllActivity();
    }
}
