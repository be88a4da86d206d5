/*
 * Holds the app's shared table of constants: key names, module ids stored as numeric strings,
 * codes kept as text, a few ids, and order status numbers. The class has only public static final
 * fields and no methods, so it holds no state and imposes no call order. Every field is a
 * compile-time constant, so Java copies its value into each class that uses it. A changed value
 * therefore takes effect there only after that class is recompiled.
 * PersonalSetApiPresent.setAvatar compares its key against AVATAR and BGIMG from here, while the
 * other request builders write their keys as literals.
 */
package com.example.microcampus.api;

/**
 * describe:参数
 */

public class Params {
    /**
     * This is not interchangeable with ACCESSToken further down, whose value ends with '='.
     */
    public static final String AccessToken = "accessToken";
    public static final String TODAY = "today";
    public static final String TITLE_KEY = "TITLE";
    /**
     * The stored text is MicroTopicEntity, which does not match the field name, so code that must
     * agree with this key should use the constant rather than retyping a literal.
     */
    public static final String TOPIC_ENTITY = "MicroTopicEntity";
    public static final String TOPIC_FLAG = "flag";
    public static final String TOPIC = "topic";
    public static final String NAME = "name";
    /**
     * Module ids are Strings, not ints, so comparisons need equals on the text: "12" does not
     * equal "012". Across this class the one- and two-digit string ids cover 1 to 28 with no value
     * repeated, so a new id must not reuse any of them.
     */
    public static final String MicrpTopic = "12";
    public static final String CampusPass = "1";
    public static final String CampusAppliaction = "2";
    public static final String PanGold = "13";
    public static final String DATA = "data";
    /**
     * CODE, DATA and INFO are plain key names; keys are case-sensitive, so "code" and "Code" would
     * address different entries.
     */
    public static final String CODE = "code";
    public static final String INFO = "info";
    /**
     * RET, RET201 and RET203 hold their codes as strings, so comparing them with an int code fails
     * unless one side is converted first.
     */
    public static final String RET = "200";
    public static final String RET201 = "201";
    public static final String RET203 = "203";
    public static final String AdLists = "adLists";
    public static final String PAGE = "page";
    /**
     * These uppercase values, like MYAPPLICATIONLIST, are separate keys from the camel-case values
     * such as myApplication further down, even where the names look related.
     */
    public static final String STYLE_MYAPP_KEY = "MYAPPLICATIONLIST";
    public static final String STYLE_MYAPP_BACK_KEY = "MYAPPLICATIONDATA";
    /**
     * STYLE_HOME_LABEL and LABEL further down share the value label, so either name reads and
     * writes the same entry.
     */
    public static final String STYLE_HOME_LABEL = "label";
    public static final String STYLE_HOME_LISTDATA = "listData";
    public static final String STYLE_HOME_SLIDEDATA = "slideData";
    public static final String CCLISTS = "ccLists";
    public static final String SlideLists = "slideLists";
    public static final String TOPIC_LIST = "topicList";
    public static final String COMMENTLIST = "commentList";
    /**
     * ActList and ACTLIST further down both hold actList, so the two names address the same entry.
     */
    public static final String ActList = "actList";
    public static final String HeroesList = "5";
    public static final String Activitys = "3";
    public static final String Style = "4";
    public static final String Leave = "6";
    public static final String Sign = "7";
    public static final String Schedule = "8";
    public static final String STYLE_ALL_MYAPPLICATION = "myApplication";
    public static final String STYLE_ALL_ALLAPPLICATION = "application";
    public static final String STYLE_ALLAPP_KEY = "ALLAPPLICATIONLIST";
    public static final String STYLE_ALLAPP_BACK_KEY = "ALLAPPLICATIONDATA";
    /**
     * This is an int rather than a String. Together with the seven order status fields, it is one
     * of only eight int constants in this class.
     */
    public static final int MaxPraiseNum = 9;
    public static final String PHOTOLIST_KEY = "PHOTOLIST";
    public static final String Employment = "9";
    public static final String StudyAbroad = "11";
    public static final String CardWall = "10";
    public static final String POS = "pos";
    public static final String POSITION_KEY = "POSITION";
    public static final String TranslationY = "translationY";
    public static final String Alpha = "alpha";
    public static final String COLORFUL_YOUTH = "26";
    public static final String SelfLabel = "selfLabel";
    public static final String ABROAD_LABEL = "abroadLabel";
    public static final String STUDY_LABEL = "studyLabel";
    public static final String SQUARE_SELECT_CONTACTS_ENTITY = "SQUARE_SELECT_CONTACTS_ENTITY";
    public static final String SQUARE_SELECT_ONLY_NEED_LIST = "SQUARE_SELECT_ONLY_NEED_LIST";
    public static final String UMflag = "umflag";
    public static final String JOB_LABEL = "jobLabel";
    public static final String CARD_DATA = "cardData";//互助卡片
    /**
     * AID and the ids after it use short lowercase values; as key strings they match only the
     * exact same text.
     */
    public static final String AID = "aid";//互助组队id
    public static final String GID = "gid";
    public static final String QID = "qid";
    public static final String TITLE = "title";
    public static final String CONTENT = "content";
    public static final String SQUARE_CREATE_GROUP_ENTITY = "SQUARE_CREATE_GROUP_ENTITY";
    public static final String SCHOOLPASS_TITLE_TYPE_KEY = "TITLELIST";
    public static final String SCHOOLPASS_TITLE_NAME_KEY = "LABELNAME";
    public static final String SCHOOLPASS_TITLE_KEY = "LABELID";
    public static final String SCHOOLPASS_EVERY_TITLE_TYPE_KEY = "EVERYTITLELIST";
    public static final String SCHOOLPASS_NOTICE_ID_KEY = "NOTICEID";
    public static final String SCHOOLPASS_IS_PUBLISHER_KEY = "ISPUBLISHER";
    public static final String SCHOOLPASS_UNCONFIRMED_KEY = "UNCONFIRMEDDATA";
    public static final String SCHOOLPASS_PREVIEW_URL = "SCHOOLPASS_PREVIEW_URL";
    public static final String TitleEntity = "titleEntity";
    public static final String SQUARE_GROUP_ROLE_TYPE = "SQUARE_GROUP_ROLE_TYPE";
    public static final String SQUARE_SEARCH_APPLY_ENTITY = "SQUARE_SEARCH_APPLY_ENTITY";
    public static final String SQUARE_FIND_WHAT = "SQUARE_FIND_WHAT";
    public static final String SQUARE_GEO_ENTITY = "SQUARE_GEO_ENTITY";
    public static final String SQUARE_GROUP_DES_CONTENT = "SQUARE_GROUP_DES_CONTENT";
    /**
     * The value here is spelled out in full; keys must match exactly.
     */
    public static final String SQUARE_REMARK_ENTITY = "SQUARE_CREATE_GROUP_ENTITY";
    public static final String SQUARE_GROUP_ID = "SQUARE_GROUP_ID";

    /**
     * Each order status is named after its own value, so a field name and its number have to
     * change together. Unlike the string ids above, these are ints.
     */
    public static final int YG_ORDER_STATUS_100 = 100;
    public static final int YG_ORDER_STATUS_101 = 101;
    public static final int YG_ORDER_STATUS_111 = 111;
    public static final int YG_ORDER_STATUS_211 = 211;
    public static final int YG_ORDER_STATUS_300 = 300;
    public static final int YG_ORDER_STATUS_411 = 411;
    public static final int YG_ORDER_STATUS_500 = 500;

    public static final String ACTLIST = "actList";


    /**
     * The trailing '=' lets this be placed directly before a value; joining it after text that
     * already ends in '=' doubles the sign.
     */
    public static final String ACCESSToken = "accessToken=";

    /**
     * These three ids are Strings like the module ids, so they must be compared with equals on the
     * exact text.
     */
    public final static String TJCJDX_ID = "6000";
    public final static String TJYKDX_ID = "43000";
    public final static String TJTDXY_ID = "31000";

    public static final String LEVEL_DATA = "levelData";
    public static final String S_ID = "s_id";
    public static final String T_ID = "t_id";
    /**
     * The field name and value differ here, as with UID holding userId and NATIVE holding
     * native_place, so search for the value when matching a key used elsewhere.
     */
    public static final String BIRTHDAY = "birth_date";
    public static final String ENTITY = "entity";
    public static final String SCHOOL = "school";
    public static final String PEOPLE = "people";
    public static final String State = "state";
    public static final String TYPE = "type";
    public static final String NATION = "nation";
    public static final String PHONE = "phone";
    public static final String ID = "id";
    public static final String Home = "home";
    public static final String SCORE_GOODS_LIST = "scoreGoodsList";
    public static final String HotSchoolAct = "hotSchoolAct";
    public static final String SuperSchoolAct = "superSchoolAct";
    public static final String TO_SEEPEOPLE_ID = "TO_SEEPEOPLE_ID";
    public static final String TO_SEEPEOPLE_IDENTITY = "TO_SEEPEOPLE_IDENTITY";
    public static final String UID = "userId";
    /**
     * Success here and SUCCESS further down differ only in case, so equals treats them as two
     * different keys.
     */
    public static final String Success = "Success";
    public static final String LIKE_NUM = "like_num";
    public static final String FORWARD_CONTENT = "FORWARD_CONTENT";
    public static final String LOGIN = "login";
    public static final String DATA_NUM = "dataNum";
    public static final String SUCCESS = "success";
    public static final String EMAIL = "email";
    public static final String NICKNAME = "nickname";
    public static final String SIGNATURE = "signature";
    /**
     * TITLE_ID_KEY holds TITLEID, which differs from TITLE_KEY's TITLE and from TITLE's lowercase
     * title; all three are separate keys.
     */
    public static final String TITLE_ID_KEY = "TITLEID";
    public static final String Mien_Id = "mien_id";
    public static final String Model = "model";
    public static final String Money = "money";
    public static final String Size = "size";
    public static final String HOBBY = "hobby";
    //星座
    public static final String CONSTELLATION = "constellation";
    //籍贯
    public static final String NATIVE = "native_place";
    public static final String TOPIC_ID = "topic_id";
    public static final String SUBJECT_ID = "subject_id";
    public static final String AD_DATA = "ad_data";
    public static final String IS_ENROLL = "is_enroll";
    public static final String LABEL = "label";
    public static final String DECLARE_DATA = "declare_data";
    public static final String REPORT_TYPE_DATA = "reportTypeData";
    public static final String REMARKS = "remarks";
    public static final String APPLY_ID = "apply_id";
    public static final String APPLY_DATA = "apply_data";
    public static final String IS_FIRST = "is_first";
    public static final String AD_INFO = "ad_info";
    public static final String START_TIME = "start_time";
    public static final String END_TIME = "end_time";
    public static final String From_in = "from_in";
    public static final String Special = "special";
    public static final String BGIMG = "bgImg";
    public static final String LevelList = "levelList";
    public static final String RANK_LIST = "rankList";
    public static final String CommonLabel = "commonLabel";
    public static final String CommentBean = "commentbean";
    public static final String QRCODE_HEAD_PIC = "QRCODE_HEAD_PIC";
    public static final String QRCODE_NAME = "QRCODE_NAME";
    public static final String QRCODE_TITLE = "QRCODE_TITLE";
    public static final String QRCODE_CONTENT = "QRCODE_CONTENT";
    public static final String USERLIST = "userList";
    public static final String UserInfo = "userInfo";
    /**
     * These continue the string ids listed earlier; 18 is the only number from 1 to 28 that no
     * field here uses.
     */
    public static final String Punchrecord = "19";
    public static final String Ideology = "14";
    public static final String Declare = "17";
    public static final String Study = "16";
    public static final String Mall = "15";
    public static final String Education = "20";
    public static final String LeaveSchool = "21";
    public static final String Psychology = "24";
    public static final String TwoClass = "22";
    public static final String HistoryMuseum = "23";
    /**
     * AVATAR and BGIMG are the two values setAvatar in PersonalSetApiPresent tests to decide which
     * file field to attach.
     */
    public static final String AVATAR = "avatar";
    public static final String SPORTS = "25";

    /**
     * New module ids placed here must also stay distinct from every numeric string above,
     * including the three-digit codes and the longer ids.
     */
    public static final String FOUR_SYSTEMS = "27";
    public static final String PRACTICE_TEACHING = "28";

    public static final String Help_Type = "Help_Type";
    public static final String Special_Index = "special_index";
    public static final String Bell_Entity = "Bell_Entity";

    public static final String TOMORROW = "tomorrow";
    /**
     * Like the other keys, these are plain strings, and whoever stores or reads them must use the
     * same constant.
     */
    public static final String UserToken="userToken";//本地存储Token
    public static final String Statistics_Id="Statistics_Id";//统计相关：id
    public static final String Statistics_Name="Statistics_Name";//统计相关：name
    public static final String Statistics_Level="Statistics_Level";//统计相关：类型
}
