/*
 * Static helpers grouped by concern: soft keyboard control, network and location checks, contact
 * and video lookups, sign-in error reporting, and time conversion. The time helpers form a small
 * pipeline. format turns a second timestamp into display text, and parse reads display text by
 * trying three patterns from longest to shortest. toSeconds and dataToLong build on parse, and
 * daysFromToday compares calendar days. Failures are absorbed rather than thrown: formatting
 * yields "", parsing yields null, and the public wrappers turn that into "", 0, false or
 * Integer.MIN_VALUE.
 */
package com.example.microcampus.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.location.LocationManager;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.URLUtil;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * 常用工具：软键盘、网络与定位状态、时间格式转换等。
 * 接口里的时间都是秒级时间戳字符串（GetSSto* 的 "SS"），界面上的时间是 "yyyy-MM-dd HH:mm" 或
 * "yyyy-MM-dd" 格式的文字。
 */
public class BaseTools {

    /* ---------------- 软键盘 ---------------- */

    public static void closeKeyBord(Activity activity) {
        // hideSoftInputFromWindow needs a window token, so when no view has focus the decor view's
        // token is used instead.
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Uses the given field's own token, so it works even when another view holds focus.
     */
    public static void closeKeyBord(EditText editText, Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * 为当前获得焦点的输入框（包括弹窗里的）弹出键盘
     */
    public static void openKeyBord(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard up until it is hidden explicitly, not merely until focus
        // moves.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * 可见区域底部高于窗口高度的 2/3 时认为键盘弹出
     */
    public static boolean isSoftShowing(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        // Multiplying before dividing keeps integer math from turning 2/3 into 0. Example: a decor
        // height of 1800 gives 1200, and a visible frame bottom of 1000 means the lower part is
        // covered, so the result is true.
        return decorView.getHeight() * 2 / 3 > rect.bottom;
    }

    /* ---------------- 系统状态 ---------------- */

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network gives null, which counts as disconnected.
        return info != null && info.isConnected();
    }

    /**
     * GPS 或网络定位是否打开
     */
    public static boolean isOPen(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either provider being enabled is enough for true.
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * http 或 https 地址
     */
    public static boolean isWebUrl(String url) {
        return URLUtil.isNetworkUrl(url);
    }

    /**
     * 页面名（友盟统计用），没有页面时为 "未知"
     */
    public static String getClassName(Activity activity) {
        return activity == null ? "未知" : activity.getClass().getSimpleName();
    }

    /**
     * 通讯录选择结果的姓名（[0]）和第一个电话号码（[1]）
     */
    public static String[] getPhoneContacts(Activity activity, Uri uri) {
        String[] contact = new String[2];
        ContentResolver resolver = activity.getContentResolver();
        // The picker's result uri is queried for the contact id and name; the id then selects that
        // contact's phone rows.
        Cursor cursor = resolver.query(uri, new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                String id = cursor.getString(0);
                contact[0] = cursor.getString(1);
                Cursor phone = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER},
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);
                if (phone != null) {
                    if (phone.moveToFirst()) {
                        // Only the first phone row is kept. A contact with no phone leaves [1]
                        // null, and an empty first query leaves both entries null.
                        contact[1] = phone.getString(0);
                    }
                    phone.close();
                }
            }
            cursor.close();
        }
        return contact;
    }

    /**
     * 网络视频的第一帧，须在子线程调用
     */
    public static Bitmap getNetVideoBitmap(String videoUrl) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // Uses the header-map overload meant for network URLs, with no extra headers sent.
            retriever.setDataSource(videoUrl, new HashMap<String, String>());
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /* ---------------- 签到异常上报 ---------------- */

    /**
     * 签到失败时的现场信息（JSON 文本）：经纬度、原因和设备
     */
    public static String getSignErrorInfo(Activity activity, String longitude, String latitude, String msg) {
        JSONObject info = new JSONObject();
        info.put("longitude", longitude);
        info.put("latitude", latitude);
        info.put("msg", msg);
        // Build.MODEL adds the device model next to the caller's coordinates and reason.
        info.put("model", Build.MODEL);
        return info.toJSONString();
    }

    /**
     * 上报签到失败信息，结果不提示
     */
    public static void uploadSignErrorInfo(Activity activity, String info, int signInType, String id) {
        // Fire-and-forget: all three callbacks are empty, so a failed upload is neither retried
        // nor shown.
        HttpPost.getStringData(activity, ApiPresent.uploadErrorSignIn(info, signInType, id), new SuccessLoadingListenter() {
            @Override
            public void before() {
            }

            @Override
            public void success(String response) {
            }

            @Override
            public void fail(String error) {
            }
        });
    }

    /**
     * min <= current <= max
     */
    public static boolean rangeInDefined(int current, int min, int max) {
        // Example: current 5, min 1, max 10 gives 5 on both sides, so true; current 12 gives 12
        // against 10, so false. When min exceeds max, no value passes.
        return Math.max(min, current) == Math.min(current, max);
    }

    /* ---------------- 时间 ---------------- */

    // 秒级时间戳按格式显示，无法解析时为 ""
    private static String format(String seconds, String pattern) {
        try {
            // The timestamp is in seconds, so it is scaled to milliseconds for Date, and trim
            // allows surrounding spaces. A null or non-numeric string throws a RuntimeException
            // and ends up as "". The output uses the device's default time zone.
            return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(Long.parseLong(seconds.trim()) * 1000));
        } catch (RuntimeException e) {
            return "";
        }
    }

    // 解析界面上的时间文字，依次尝试带秒、带分和只有日期的格式；无法解析时为 null
    private static Date parse(String date) {
        // Longest pattern first: SimpleDateFormat.parse may stop before the end of the text, so
        // trying "yyyy-MM-dd" first would accept a text that has a time and silently drop the
        // time.
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String pattern : patterns) {
            try {
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(date);
            } catch (ParseException | RuntimeException e) {
                // 试下一个格式
            }
        }
        return null;
    }

    // 时间文字转成秒级时间戳字符串，无法解析时为 ""
    private static String toSeconds(String date) {
        Date d = parse(date);
        // Integer division drops the milliseconds, matching the second timestamps used by the
        // format helpers.
        return d == null ? "" : String.valueOf(d.getTime() / 1000);
    }

    // 与今天相差的天数：0 今天，1 明天，-1 昨天
    private static int daysFromToday(Date date) {
        // Both calendars are moved to noon so only the calendar day matters. Example: 23:59
        // yesterday against 00:01 today becomes a 24-hour gap, giving -1.
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        Calendar today = Calendar.getInstance();
        for (Calendar c : new Calendar[]{day, today}) {
            c.set(Calendar.HOUR_OF_DAY, 12);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
        }
        // Rounding absorbs days of 23 or 25 hours around daylight-saving changes, which would
        // otherwise come out as about 0.96 or 1.04 days.
        return Math.round((day.getTimeInMillis() - today.getTimeInMillis()) / (24 * 60 * 60 * 1000f));
    }

    /* 2018-05-01 */
    public static String GetSStoYMD(String seconds) {
        return format(seconds, "yyyy-MM-dd");
    }

    /* 2018/05/01 */
    public static String GetSStoYMDSlash(String seconds) {
        return format(seconds, "yyyy/MM/dd");
    }

    /* 2018-05-01 08:30 */
    public static String GetSStoYMDTH(String seconds) {
        return format(seconds, "yyyy-MM-dd HH:mm");
    }

    /* 2018/05/01 08:30 */
    public static String GetSStoYMDTHSlash(String seconds) {
        return format(seconds, "yyyy/MM/dd HH:mm");
    }

    /* 2018-05-01 08:30:00 */
    public static String GetSStoYMDHS(String seconds) {
        return format(seconds, "yyyy-MM-dd HH:mm:ss");
    }

    /* 2018-05 */
    public static String GetSStoYM(String seconds) {
        return format(seconds, "yyyy-MM");
    }

    /* 05-01 */
    public static String GetSStoMD(String seconds) {
        return format(seconds, "MM-dd");
    }

    /* 05月01日 */
    public static String GetSStoMD1(String seconds) {
        return format(seconds, "MM月dd日");
    }

    /* 05/01 */
    public static String GetSStoMDSlash(String seconds) {
        return format(seconds, "MM/dd");
    }

    /* 05-01 08:30 */
    public static String GetSStoMDTH(String seconds) {
        return format(seconds, "MM-dd HH:mm");
    }

    /* 05/01 08:30 */
    public static String GetSStoMDHMSlash(String seconds) {
        return format(seconds, "MM/dd HH:mm");
    }

    /* 08:30 */
    public static String GetSStoHM(String seconds) {
        return format(seconds, "HH:mm");
    }

    /* 2018-05-01，可再拼上 " HH:mm" 交给 dataToString */
    public static String GetSStoDate(String seconds) {
        // Produces the same text as GetSStoYMD.
        return format(seconds, "yyyy-MM-dd");
    }

    /* 2018/05/01 */
    public static String GetSStoDateSlash(String seconds) {
        return format(seconds, "yyyy/MM/dd");
    }

    /* 2018年05月01日 */
    public static String GetSStoStrDate(String seconds) {
        return format(seconds, "yyyy年MM月dd日");
    }

    /* 星期，如 "周二" */
    public static String GetWeek(String seconds) {
        return format(seconds, "E");
    }

    /**
     * "20180501" 转成 "2018-05-01"，无法解析时原样返回
     */
    public static String GetYMDFormat(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                    .format(new SimpleDateFormat("yyyyMMdd", Locale.CHINA).parse(date));
        } catch (ParseException e) {
            return date;
        }
    }

    /**
     * 今年，如 "2018"
     */
    public static String GetYY() {
        return new SimpleDateFormat("yyyy", Locale.CHINA).format(new Date());
    }

    /**
     * 当前秒级时间戳
     */
    public static long getNowTime() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * date 之前 day 天
     */
    public static Date getDateBefore(Date date, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // A negative day moves the date forward; Calendar carries the change across month and year
        // ends.
        calendar.add(Calendar.DATE, -day);
        return calendar.getTime();
    }

    /**
     * "yyyy-MM-dd HH:mm" 或 "yyyy-MM-dd" 转成秒级时间戳字符串
     */
    public static String dataToString(String date) {
        // All four text-to-timestamp wrappers share toSeconds, so each accepts any of the three
        // parse patterns; a date-only text gives midnight in the device time zone.
        return toSeconds(date);
    }

    /**
     * "yyyy-MM-dd" 转成秒级时间戳字符串
     */
    public static String dataYMDToString(String date) {
        return toSeconds(date);
    }

    /**
     * "yyyy-MM-dd" 转成秒级时间戳字符串
     */
    public static String YMDToString(String date) {
        return toSeconds(date);
    }

    /**
     * 签到日期（"yyyy-MM-dd"）转成当天零点的秒级时间戳字符串
     */
    public static String dataToStringDay(String day) {
        return toSeconds(day);
    }

    /**
     * "yyyy-MM-dd HH:mm" 转成毫秒，无法解析时为 0
     */
    public static long dataToLong(String date) {
        Date d = parse(date);
        // Unlike the second-string helpers, this keeps milliseconds.
        return d == null ? 0 : d.getTime();
    }

    /**
     * 开始时间不晚于结束时间
     */
    public static boolean TimeCompare(String start, String end) {
        Date s = parse(start);
        Date e = parse(end);
        // Equal times pass; if either text fails to parse, the result is false.
        return s != null && e != null && !s.after(e);
    }

    /**
     * 开始时间早于结束时间（不能相同）
     */
    public static boolean TimeCompares(String start, String end) {
        Date s = parse(start);
        Date e = parse(end);
        // Equal times fail here, which is the only difference from TimeCompare.
        return s != null && e != null && s.before(e);
    }

    /**
     * 时间不早于今天
     */
    public static boolean TodayString(String time) {
        Date d = parse(time);
        // The check is by calendar day, so a time earlier today still counts as not before today.
        return d != null && daysFromToday(d) >= 0;
    }

    /**
     * 请假天数，如 "1.5"
     */
    public static String formatTime(String start, String end) {
        long millis = dataToLong(end) - dataToLong(start);
        // Example: a 36-hour span is 129600000 ms, and divided by 86400000 it gives 1.5, shown as
        // "1.5". A 24-hour span shows as "1" because "0.#" drops a zero decimal.
        return new DecimalFormat("0.#").format(millis / (24 * 60 * 60 * 1000.0));
    }

    /**
     * 日期（"yyyy-MM-dd"）与今天相差的天数：0 今天，1 明天，-1 昨天；无法解析时为 Integer.MIN_VALUE
     */
    public static int IsToday(String day) {
        Date d = parse(day);
        return d == null ? Integer.MIN_VALUE : daysFromToday(d);
    }

    /**
     * 秒级时间戳与今天相差的天数：0 今天
     */
    public static int IsTodayWithStamp(String seconds) {
        try {
            // A null or non-numeric string is caught and gives Integer.MIN_VALUE, the same marker
            // IsToday uses for text it cannot parse.
            return daysFromToday(new Date(Long.parseLong(seconds.trim()) * 1000));
        } catch (RuntimeException e) {
            return Integer.MIN_VALUE;
        }
    }
}
