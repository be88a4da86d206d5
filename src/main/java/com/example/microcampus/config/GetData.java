/*
 * Reads and writes one private SharedPreferences file. init copies the saved session values into
 * the Constants fields at startup, save writes one key chosen by the value's runtime type, and get
 * reads one key chosen by the default's type. A key must keep the same type across save, get and
 * init, because each typed getter throws ClassCastException when the stored type differs. Writes
 * go through apply, so they appear in memory at once and reach disk later.
 */
package com.example.microcampus.config;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * SharedPreferences 存取。值的类型由传入的值（save）或默认值（get）决定：
 * String、Boolean、Integer、Long、Float 和字符串集合。
 */
public class GetData {
    /**
     * Every method opens this one file; a different name would leave previously saved values
     * unread.
     */
    private static final String FILE_NAME = "microcampus_data";

    /**
     * Called on each access; the framework caches one instance per file name, so repeated calls
     * share the same in-memory map.
     */
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * App 启动时调用：把保存的会话值读回 Constants。
     */
    public static void init(Application context) {
        // Each read passes the field's current value as the default, so a missing key keeps the
        // initializer; e.g. on a new install THE_FIRST stays true and IS_LOGIN false. Calling init
        // again overwrites in-memory changes that were never saved.
        SharedPreferences sp = sp(context);
        Constants.TWO_CLASS_HOST = sp.getString(Constants.TWO_CLASS_HOST_KEY, Constants.TWO_CLASS_HOST);
        Constants.EDUCATION_HOST = sp.getString(Constants.EDUCATION_KEY, Constants.EDUCATION_HOST);
        Constants.PSYCHOLOGY_HOST = sp.getString(Constants.PSYCHOLOGY_KEY, Constants.PSYCHOLOGY_HOST);
        Constants.BALANCEPAY = sp.getInt(Constants.BALANCEPAY_KEY, Constants.BALANCEPAY);
        Constants.WECHATPAY = sp.getInt(Constants.WECHATPAY_KEY, Constants.WECHATPAY);
        Constants.ALIPAY = sp.getInt(Constants.ALIPAY_KEY, Constants.ALIPAY);
        Constants.IS_LOGIN = sp.getBoolean(Constants.IS_LOGIN_KEY, Constants.IS_LOGIN);
        Constants.TOKEN = sp.getString(Constants.TOKEN_KEY, Constants.TOKEN);
        Constants.IDENTITY = sp.getInt(Constants.IDENTITY_KEY, Constants.IDENTITY);
        Constants.USER_ID = sp.getString(Constants.USER_ID_KEY, Constants.USER_ID);
        Constants.USER_CODE = sp.getString(Constants.USER_CODE_KEY, Constants.USER_CODE);
        Constants.APAY_ID = sp.getString(Constants.APAY_ID_KEY, Constants.APAY_ID);
        Constants.SCHOOL_ID = sp.getString(Constants.SCHOOL_ID_KEY, Constants.SCHOOL_ID);
        Constants.SN = sp.getString(Constants.SN_KEY, Constants.SN);
        Constants.CLASS_ID = sp.getString(Constants.CLASS_ID_KEY, Constants.CLASS_ID);
        Constants.CLASS_NAME = sp.getString(Constants.CLASS_NAME_KEY, Constants.CLASS_NAME);
        // PWD is loaded in its Base64-encoded form; nothing here decodes it.
        Constants.PWD = sp.getString(Constants.PWD_KEY, Constants.PWD);
        Constants.LOGIN_INFO = sp.getString(Constants.LOGIN_INFO_KEY, Constants.LOGIN_INFO);
        Constants.HEAD = sp.getString(Constants.HEAD_KEY, Constants.HEAD);
        Constants.SEX = sp.getString(Constants.SEX_KEY, Constants.SEX);
        Constants.NAME = sp.getString(Constants.NAME_KEY, Constants.NAME);
        Constants.NICKNAME = sp.getString(Constants.NICKNAME_KEY, Constants.NICKNAME);
        Constants.LABEL = sp.getString(Constants.LABEL_KEY, Constants.LABEL);
        Constants.SIGNATURE = sp.getString(Constants.SIGNATURE_KEY, Constants.SIGNATURE);
        Constants.BGIMG = sp.getString(Constants.BGIMG_KEY, Constants.BGIMG);
        Constants.PHONE = sp.getString(Constants.PHONE_KEY, Constants.PHONE);
        Constants.DepartmentID = sp.getString(Constants.DepartmentID_Key, Constants.DepartmentID);
        Constants.DepartmentName = sp.getString(Constants.DepartmentName_Key, Constants.DepartmentName);
        Constants.DepartmentID1 = sp.getString(Constants.DepartmentID1_Key, Constants.DepartmentID1);
        Constants.DepartmentName1 = sp.getString(Constants.DepartmentName1_Key, Constants.DepartmentName1);
        Constants.LEVEL = sp.getString(Constants.LEVEL_KEY, Constants.LEVEL);
        Constants.LEVEL_LOCATION = sp.getString(Constants.LEVEL_LOCATION_KEY, Constants.LEVEL_LOCATION);
        Constants.TD_LABEL = sp.getString(Constants.TD_LABEL_KEY, Constants.TD_LABEL);
        Constants.HAS_FINGERPRINT_API = sp.getBoolean(Constants.HAS_FINGERPRINT_API_KEY, Constants.HAS_FINGERPRINT_API);
        Constants.FINGERPRINT_ENABLED = sp.getBoolean(Constants.FINGERPRINT_ENABLED_KEY, Constants.FINGERPRINT_ENABLED);
        Constants.FINGERPRINT_ENABLED_USERNAME = sp.getString(Constants.FINGERPRINT_ENABLED_USERNAME_KEY, Constants.FINGERPRINT_ENABLED_USERNAME);
        Constants.FINGERPRINT_ENABLED_PASSWORD = sp.getString(Constants.FINGERPRINT_ENABLED_PASSWORD_KEY, Constants.FINGERPRINT_ENABLED_PASSWORD);
        Constants.THE_FIRST = sp.getBoolean(Constants.THE_FIRST_KEY, Constants.THE_FIRST);
        Constants.THE_FIRST_GUID = sp.getBoolean(Constants.THE_FIRST_GUID_KEY, Constants.THE_FIRST_GUID);
        Constants.PRIVACY_POLICY_OK = sp.getBoolean(Constants.PRIVACY_POLICY_OK_KEY, Constants.PRIVACY_POLICY_OK);
        Constants.MALL_HISTORY = sp.getString(Constants.MALL_HISTORY_KEY, Constants.MALL_HISTORY);
        Constants.NEWMUSIC_HISTORY = sp.getString(Constants.NEWMUSIC_HISTORY_KEY, Constants.NEWMUSIC_HISTORY);
        Constants.LEAVE_SCHOOL_HISTORY = sp.getString(Constants.LEAVE_SCHOOL_HISTORY_KEY, Constants.LEAVE_SCHOOL_HISTORY);
        // The only long field; it must have been saved as a Long for getLong to succeed.
        Constants.TIME_CLICKAD = sp.getLong(Constants.TIME_CLICKAD_KEY, Constants.TIME_CLICKAD);
    }

    /**
     * 保存一个值，按值的类型写入；null 删除该键，其它集合存为字符串集合。
     */
    @SuppressWarnings("unchecked")
    public static void save(Context context, String key, Object value) {
        // A fresh editor per call, so each save commits just its one key.
        SharedPreferences.Editor editor = sp(context).edit();
        // A null value removes the key, after which get returns the caller's default and init
        // keeps the field's current value.
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Collection) {
            // Elements become strings through String.valueOf, so a null element turns into the
            // text null and elements that print alike merge; e.g. the list [1, 1, 2] is stored as
            // the set {1, 2} and its order is lost.
            Set<String> set = new HashSet<>();
            for (Object o : (Collection<Object>) value) {
                set.add(String.valueOf(o));
            }
            editor.putStringSet(key, set);
        } else {
            // Any other type, e.g. a Double 1.5 or a Short, is kept as its toString text, so it
            // must later be read with a String default.
            editor.putString(key, value.toString());
        }
        // apply updates the in-memory map at once and writes the file in the background, without
        // reporting a failure.
        editor.apply();
    }

    /**
     * 读取一个值，类型与默认值相同；键不存在时返回默认值。
     */
    @SuppressWarnings("unchecked")
    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = sp(context);
        // Checked first, so an absent key returns the default object itself, even null, without
        // going through a typed getter.
        if (!sp.contains(key)) {
            return defaultValue;
        }
        // The branch follows the default's type, not the stored one; e.g. get(context, key, 0) on
        // a key saved as a Boolean ends in getInt and throws ClassCastException.
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Set) {
            // The returned set belongs to SharedPreferences and should not be modified by the
            // caller.
            return sp.getStringSet(key, (Set<String>) defaultValue);
        }
        // A null or String default lands here; a default of any other type, such as a Double,
        // fails the String cast.
        return sp.getString(key, (String) defaultValue);
    }
}
