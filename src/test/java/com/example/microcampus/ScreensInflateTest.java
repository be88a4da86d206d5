/*
 * Starts every activity the manifest lists under the app's package, one after another, with an
 * empty Intent. Each screen's network requests are answered by a local Backend, and on
 * MainActivity every bottom-bar tab is opened too. Any throwable from a start goes to record,
 * which uses layoutFault to decide whether it is a layout fault: those are collected in faults and
 * the rest are only printed. The test fails if no more than 300 screens were started or any fault
 * was collected, listing all faults at once. Each screen is closed in a finally block, so one
 * screen's failure does not stop the run.
 */
package com.example.microcampus;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.InflateException;
import android.view.View;
import android.view.ViewGroup;

import com.example.microcampus.config.Constants;
import com.example.microcampus.support.Backend;
import com.lzy.okgo.OkGo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every screen of the manifest, and each tab of the home screen, starts without a fault of its
 * layout: no inflate error, no view that a binding, a cast or a lookup wants and does not find.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensInflateTest {
    /**
     * Matches the JDK's ClassCastException text and captures the source class, e.g. "class
     * android.widget.TextView cannot be cast to class android.widget.Button" gives
     * android.widget.TextView.
     */
    private static final Pattern CAST = Pattern.compile("class ([\\w.$]+) cannot be cast to class ([\\w.$]+)");
    /**
     * Matches a helpful NullPointerException message; the greedy group backs off to the last dot
     * before the method, so "Cannot invoke "android.widget.TextView.setText(" captures
     * android.widget.TextView.
     */
    private static final Pattern NPE_CALL = Pattern.compile("Cannot invoke \"([\\w.$]+)\\.\\w+\\(");

    /**
     * Collected across all screens and tabs of the run and asserted empty at the end.
     */
    private final List<String> faults = new ArrayList<>();

    @Test
    public void everyScreenFindsTheViewsItBinds() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION);
        Backend backend = Backend.start();
        // the module hosts that the home reply hands on (api_url) point at the backend too
        Constants.TWO_CLASS_HOST = backend.host();
        Constants.EDUCATION_HOST = backend.host();
        Constants.PSYCHOLOGY_HOST = backend.host();
        try {
            ActivityInfo[] activities = app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
            int screens = 0;
            for (ActivityInfo info : activities) {
                // Library activities in the manifest are skipped; only the app's own screens are
                // started and counted.
                if (!info.name.startsWith("com.example.microcampus.")) {
                    continue;
                }
                screens++;
                ActivityController<? extends Activity> controller = null;
                try {
                    // The Intent is empty, so every screen starts without extras.
                    controller = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), new Intent());
                    controller.create().start().resume();
                    awaitReplies(controller.get());
                    if (info.name.equals(MainActivity.class.getName())) {
                        clickTabs(controller.get());
                    }
                } catch (Throwable t) {
                    record(info.name, t);
                } finally {
                    close(controller);
                }
            }
            System.out.println("screens started: " + screens + ", layout faults: " + faults.size());
            // The count must exceed 300, so a manifest read that finds few screens fails the test.
            assertTrue(screens > 300);
            assertTrue("layout faults:\n" + String.join("\n", faults), faults.isEmpty());
        } finally {
            backend.stop();
        }
    }

    /** Runs the main looper until the requests that the screen sent have had their replies (2 s at most). */
    private static void awaitReplies(Activity activity) throws InterruptedException {
        // With the 2 s bound, a request still running afterwards is left unchecked and does not
        // fail the screen.
        long end = System.currentTimeMillis() + 2000;
        do {
            shadowOf(activity.getMainLooper()).idle();
            if (OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0) {
                // A zero count is checked again after a short sleep and another idle, because
                // handling a reply on the main looper may send a further request; only two idle
                // checks in a row end the wait.
                Thread.sleep(5);
                shadowOf(activity.getMainLooper()).idle();
                if (OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0) {
                    return;
                }
            }
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
    }

    /** Selects each tab of the home screen's bottom bar in turn, so every tab's fragment is made. */
    private void clickTabs(Activity main) {
        ViewGroup bar = (ViewGroup) main.findViewById(R.id.bottom_navigation);
        ViewGroup tabs = (ViewGroup) bar.getChildAt(0);
        // Starts at 1 because the first tab is the one already shown when the home starts.
        for (int i = 1; i < tabs.getChildCount(); i++) {
            String tab = MainActivity.class.getName() + " tab " + i;
            try {
                tabs.getChildAt(i).performClick();
                awaitReplies(main);
            } catch (Throwable t) {
                record(tab, t);
            }
        }
        int shown = 0;
        for (Fragment fragment : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            // Counts fragments placed in the navigation container that have built a view; after
            // all clicks, every tab must have one.
            shown += fragment.getId() == R.id.fragment_navigation && fragment.getView() != null ? 1 : 0;
        }
        if (shown != tabs.getChildCount()) {
            faults.add(MainActivity.class.getName() + ": " + shown + " of " + tabs.getChildCount() + " tabs show their view");
        }
    }

    private static void close(ActivityController<? extends Activity> controller) {
        if (controller == null) {
            return;
        }
        try {
            controller.get().finish();
            controller.pause().stop().destroy();
        } catch (Throwable ignored) {
            // a screen that failed to start may not stop cleanly either; its start is what counts
        }
    }

    private void record(String screen, Throwable t) {
        Throwable fault = layoutFault(t);
        if (fault != null) {
            String message = String.valueOf(fault.getMessage());
            // The JDK adds module and loader detail in parentheses after the class names; cutting
            // it off keeps each fault to one short line.
            if (fault instanceof ClassCastException && message.contains(" (")) {
                message = message.substring(0, message.indexOf(" ("));
            }
            faults.add(screen + ": " + fault.getClass().getName() + ": " + message + " at " + firstAppFrame(fault));
        } else {
            Throwable root = t;
            // Stops at the deepest cause, guarding against a throwable that names itself as its
            // cause.
            while (root.getCause() != null && root.getCause() != root) {
                root = root.getCause();
            }
            System.out.println("not a layout fault: " + screen + ": " + root.getClass().getName() + ": "
                    + root.getMessage() + " at " + firstAppFrame(root));
        }
    }

    /** The throwable in the cause chain that tells of a layout fault, or null. */
    private static Throwable layoutFault(Throwable t) {
        // Walks the cause chain from outermost to innermost and returns the first match; a
        // self-referencing cause ends the walk.
        for (Throwable c = t; c != null; c = c.getCause() == c ? null : c.getCause()) {
            String message = String.valueOf(c.getMessage());
            // These three types always count, whatever their message says.
            if (c instanceof InflateException || c instanceof ClassNotFoundException || c instanceof NoSuchMethodException) {
                return c;
            }
            // These are the messages generated view-binding code gives for a missing view or a
            // view of the wrong class.
            if (c instanceof IllegalStateException
                    && (message.contains("Required view") || message.contains("was of the wrong type"))) {
                return c;
            }
            // A cast counts if it happened inside a _ViewBinding class, findViewById or inflate,
            // or if the class cast from is a View or layout params.
            if (c instanceof ClassCastException && (passesThrough(c, "_ViewBinding", "findViewById", "inflate")
                    || castsAViewOrItsLayoutParams(message))) {
                return c;
            }
            // A null pointer counts only when it arises in a screen's setup methods and the
            // message points at findViewById or at a call on a view.
            if (c instanceof NullPointerException && passesThrough(c, "initViewsAndEvents", "onCreate", "onCreateView")
                    && (message.contains("findViewById") || callsAView(message))) {
                return c;
            }
        }
        return null;
    }

    private static boolean passesThrough(Throwable t, String... names) {
        for (StackTraceElement frame : t.getStackTrace()) {
            for (String name : names) {
                // Substring match, so "onCreate" also matches onCreateView frames, and any class
                // whose name contains the text matches too.
                if (frame.getClassName().contains(name) || frame.getMethodName().contains(name)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Whether a cast went from a view, or a view's layout params, to another type of them. */
    private static boolean castsAViewOrItsLayoutParams(String message) {
        Matcher m = CAST.matcher(message);
        return m.find() && (isA(m.group(1), View.class) || isA(m.group(1), ViewGroup.LayoutParams.class));
    }

    private static boolean isA(String className, Class<?> type) {
        try {
            // Resolves the name on the test's classpath; an unknown class counts as no match.
            return type.isAssignableFrom(Class.forName(className));
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /** Whether a helpful NPE message names a method of a view class ("Cannot invoke "X.m()""). */
    private static boolean callsAView(String message) {
        Matcher m = NPE_CALL.matcher(message);
        return m.find() && isA(m.group(1), View.class);
    }

    private static String firstAppFrame(Throwable t) {
        for (StackTraceElement frame : t.getStackTrace()) {
            // Prefers the app's own frame so the report points at the screen's code; with none it
            // falls back to the top frame, or ? for an empty trace.
            if (frame.getClassName().startsWith("com.example.microcampus")) {
                return frame.toString();
            }
        }
        StackTraceElement[] frames = t.getStackTrace();
        return frames.length > 0 ? frames[0].toString() : "?";
    }
}
