/*
 * Holds app-wide values as public statics. The final strings are preference keys or fixed paths,
 * and each mutable field is usually paired with the key under which GetData.init reloads it, the
 * field's initializer serving as the default when that key is absent. Code anywhere reads and
 * writes these fields directly, so a value changed in memory survives a restart only if it is also
 * saved under its key with the same Java type.
 */
package com.example.microcampus.config;

import android.os.Environment;

/**
 * 全局常量与会话数据。
 * 非 final 的字段是运行时的会话值：登录后由 SaveUserInfo 等写入，并用对应的 *_KEY 存进
 * SharedPreferences，App 启动时 GetData.init 再读回来。主接口地址不在这里，见 HostUtil.getHost()。
 */
public class Constants {

    /* 调试开关：为 true 时 OkGo 打日志，且不上报友盟统计 */
    public static final boolean DEBUG = false;

    /* 文件目录（不带结尾的 /） */
    public static final String PATH_DOWNLOAD = Environment.getExternalStorageDirectory().getAbsolutePath() + "/microcampus/download";
    /**
     * Both paths are built once, when the class loads, from the external storage root; nothing
     * here creates the directories.
     */
    public static final String PATH_TEMP = Environment.getExternalStorageDirectory().getAbsolutePath() + "/microcampus/temp";

    /* 各模块接口地址，首页标签数据返回后写入（api_url + "?service="） */
    public static String TWO_CLASS_HOST = "";
    /**
     * Each host defaults to an empty string until a value is saved; the key strings for
     * EDUCATION_HOST and PSYCHOLOGY_HOST leave out the word HOST, and GetData.init restores them
     * with these exact keys.
     */
    public static final String TWO_CLASS_HOST_KEY = "TWO_CLASS_HOST_KEY";
    public static String EDUCATION_HOST = "";
    public static final String EDUCATION_KEY = "EDUCATION_KEY";
    public static String PSYCHOLOGY_HOST = "";
    public static final String PSYCHOLOGY_KEY = "PSYCHOLOGY_KEY";

    /* 百川 IM */
    public static String ALIBAICHUAN_APP_KEY = "YOUR_ALIBAICHUAN_APP_KEY";
    public static final String ALIBAICHUAN_BASE_PASS = "YOUR_ALIBAICHUAN_BASE_PASS";
    /**
     * GetData.init restores none of the keys from here through GETUI_ID_KEY, and no field in this
     * class mirrors them.
     */
    public static final String ALIBAICHUAN_QUIET_KEY = "ALIBAICHUAN_QUIET_KEY";
    public static final String ALIBAICHUAN_VOICE_KEY = "ALIBAICHUAN_VOICE_KEY";
    public static final String ALIBAICHUAN_VIBRATOR_KEY = "ALIBAICHUAN_VIBRATOR_KEY";
    public static final String ALIBAICHUAN_SP_GROUP_ENTITY = "ALIBAICHUAN_SP_GROUP_ENTITY";
    public static final String TEAM_GROUP_KEY = "TEAM_GROUP_KEY";
    public static final String GETUI_ID_KEY = "GETUI_ID_KEY";

    /* 支付方式开关（1 开启）；*_KEY 同时是版本接口 pay_info 里的支付方式名 */
    public static int BALANCEPAY = 0;
    /**
     * The three switches are restored with getInt, so they must be saved as Integer values; the
     * default 0 leaves each payment method off until a saved 1 turns it on.
     */
    public static final String BALANCEPAY_KEY = "balance";
    public static int WECHATPAY = 0;
    public static final String WECHATPAY_KEY = "wechat";
    public static int ALIPAY = 0;
    public static final String ALIPAY_KEY = "alipay";

    /* 登录用户 */
    public static boolean IS_LOGIN = false;
    /**
     * Each login field below is restored by GetData.init with the getter matching its Java type,
     * so it must be saved with that same type, e.g. a Boolean under IS_LOGIN_KEY and an Integer
     * under IDENTITY_KEY, or the typed read throws ClassCastException.
     */
    public static final String IS_LOGIN_KEY = "IS_LOGIN_KEY";
    public static String TOKEN = "";
    public static final String TOKEN_KEY = "TOKEN_KEY";
    public static int IDENTITY = 0;
    public static final String IDENTITY_KEY = "IDENTITY_KEY";
    public static String USER_ID = "";
    public static final String USER_ID_KEY = "USER_ID_KEY";
    public static String USER_CODE = "";
    public static final String USER_CODE_KEY = "USER_CODE_KEY";
    public static String APAY_ID = "";
    public static final String APAY_ID_KEY = "APAY_ID_KEY";
    public static String SCHOOL_ID = "";
    public static final String SCHOOL_ID_KEY = "SCHOOL_ID_KEY";
    public static String SN = "";
    public static final String SN_KEY = "SN_KEY";
    public static String CLASS_ID = "";
    public static final String CLASS_ID_KEY = "CLASS_ID_KEY";
    public static String CLASS_NAME = "";
    public static final String CLASS_NAME_KEY = "CLASS_NAME_KEY";
    /* Base64Demo 编码后的密码 */
    public static String PWD = "";
    /**
     * Run PWD through Base64Demo.decode to get the original text back.
     */
    public static final String PWD_KEY = "PWD_KEY";
    public static String LOGIN_INFO = "";
    public static final String LOGIN_INFO_KEY = "LOGIN_INFO_KEY";
    public static String HEAD = "";
    public static final String HEAD_KEY = "HEAD_KEY";
    public static String SEX = "";
    public static final String SEX_KEY = "SEX_KEY";
    public static String NAME = "";
    public static final String NAME_KEY = "NAME_KEY";
    public static String NICKNAME = "";
    public static final String NICKNAME_KEY = "NICKNAME_KEY";
    public static String LABEL = "";
    public static final String LABEL_KEY = "LABEL_KEY";
    public static String SIGNATURE = "";
    public static final String SIGNATURE_KEY = "SIGNATURE_KEY";
    public static String BGIMG = "";
    public static final String BGIMG_KEY = "BGIMG_KEY";
    public static String PHONE = "";
    public static final String PHONE_KEY = "PHONE_KEY";
    public static String DepartmentID = "";
    /**
     * The department keys end in _Key rather than _KEY, but each key string still equals its field
     * name.
     */
    public static final String DepartmentID_Key = "DepartmentID_Key";
    public static String DepartmentName = "";
    public static final String DepartmentName_Key = "DepartmentName_Key";
    public static String DepartmentID1 = "";
    public static final String DepartmentID1_Key = "DepartmentID1_Key";
    public static String DepartmentName1 = "";
    public static final String DepartmentName1_Key = "DepartmentName1_Key";
    public static String LEVEL = "";
    public static final String LEVEL_KEY = "LEVEL_KEY";
    public static String LEVEL_LOCATION = "";
    public static final String LEVEL_LOCATION_KEY = "LEVEL_LOCATION_KEY";
    public static String TD_LABEL = "";
    public static final String TD_LABEL_KEY = "TD_LABEL_KEY";

    /* 指纹登录 */
    public static boolean HAS_FINGERPRINT_API = false;
    /**
     * These flags default to false, so a new install reports neither the fingerprint API nor
     * fingerprint login until true is saved.
     */
    public static final String HAS_FINGERPRINT_API_KEY = "HAS_FINGERPRINT_API_KEY";
    public static boolean FINGERPRINT_ENABLED = false;
    public static final String FINGERPRINT_ENABLED_KEY = "FINGERPRINT_ENABLED_KEY";
    public static String FINGERPRINT_ENABLED_USERNAME = "";
    public static final String FINGERPRINT_ENABLED_USERNAME_KEY = "FINGERPRINT_ENABLED_USERNAME_KEY";
    public static String FINGERPRINT_ENABLED_PASSWORD = "";
    public static final String FINGERPRINT_ENABLED_PASSWORD_KEY = "FINGERPRINT_ENABLED_PASSWORD_KEY";

    /* 首次使用 */
    public static boolean THE_FIRST = true;
    /**
     * THE_FIRST and THE_FIRST_GUID default to true, so with nothing saved the launch counts as the
     * first one; they become false only after false is saved under their keys and reloaded.
     */
    public static final String THE_FIRST_KEY = "THE_FIRST_KEY";
    public static boolean THE_FIRST_GUID = true;
    public static final String THE_FIRST_GUID_KEY = "THE_FIRST_GUID_KEY";
    public static boolean PRIVACY_POLICY_OK = false;
    public static final String PRIVACY_POLICY_OK_KEY = "PRIVACY_POLICY_OK_KEY";

    /* 搜索历史 */
    public static String MALL_HISTORY = "";
    public static final String MALL_HISTORY_KEY = "MALL_HISTORY_KEY";
    public static String NEWMUSIC_HISTORY = "";
    public static final String NEWMUSIC_HISTORY_KEY = "NEWMUSIC_HISTORY_KEY";
    public static String LEAVE_SCHOOL_HISTORY = "";
    public static final String LEAVE_SCHOOL_HISTORY_KEY = "LEAVE_SCHOOL_HISTORY_KEY";

    /* 广告点击上次上报时间（秒） */
    public static long TIME_CLICKAD = 0;
    /**
     * Restored with getLong, so the value must be saved as a Long such as 0L; an Integer would be
     * stored with putInt and fail that read.
     */
    public static final String TIME_CLICKAD_KEY = "TIME_CLICKAD_KEY";

    /* 层级标签缓存（接口原始返回） */
    public static String HIERARCHY_TAG_JSON = "";

    /* 首页角标数 */
    public static int SIGN_NUM = 0;
    /**
     * The badge counters and BellHas have no key, so nothing restores them and each new process
     * starts them at 0 and false.
     */
    public static int NOTICE_NUM = 0;
    public static int LEAVE_NUM = 0;
    public static int TOPIC_NUM = 0;
    public static boolean BellHas = false;
}
