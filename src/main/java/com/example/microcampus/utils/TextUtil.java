/*
 * Static text helpers for an Android app: an input filter that drops typed or pasted text
 * containing characters in fixed Unicode ranges, regex checks for passwords and document URLs,
 * whitespace and separator rewriting, timestamp-to-date formatting, count abbreviation, styled
 * spans for prices and ratios, and clipboard copying. The methods share no state and can be called
 * in any order; only getBellTime uses the oneDayMill constant.
 */
package com.example.microcampus.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.widget.EditText;

import com.example.microcampus.R;
import com.example.microcampus.entity.Hierarchy;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 文本验证类
 */
public class TextUtil {

    //一天的毫秒数
    public static final long oneDayMill = 24 * 60 * 60 * 1000;

    /**
     * 设置表情过滤器
     * @param mEdit
     */
    public static void setEmojiFilter(EditText mEdit){
        // The filter is created per call, so each EditText gets its own compiled pattern.
        InputFilter emojiFilter = new InputFilter() {
            Pattern pattern = Pattern.compile(
                    "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]",
                    Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {

                // The whole source is scanned, not just start..end, so one match drops the entire
                // inserted chunk; returning "" discards the input and null accepts it unchanged.
                Matcher matcher = pattern.matcher(source);
                if(matcher.find()){
                    return "";
                }else{
                    return null;
                }
            }
        };
        // setFilters replaces the array, so any filters already set on the EditText, such as a
        // length limit, are removed.
        mEdit.setFilters(new InputFilter[]{emojiFilter});
    }

    public static boolean isPasswordType(String password) {
        // Accepts 6 to 18 ASCII letters, digits or underscores; a null argument throws
        // NullPointerException.
        return password.matches("^[0-9a-zA-Z_]{6,18}$");
    }

    public static String replaceBlank(String str){
        String dest = "";
        if (str !=null){
            // The \s* alternative strips every whitespace run, so "a b\tc" becomes "abc"; null
            // input yields "".
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }

    public static String replaceToBlank(String str,String rStr){
        String dest = "";
        if (str !=null){
            // rStr is compiled as a regex, and each match becomes CRLF; with ";" the input "a;b;"
            // becomes "a\r\nb\r\n", and then only the single trailing CRLF is trimmed, giving
            // "a\r\nb".
            Pattern p = Pattern.compile(rStr);
            Matcher m = p.matcher(str);
            dest = m.replaceAll("\r\n");
        }
        if (dest.endsWith("\r\n"))
            dest = dest.substring(0,dest.length()-2);
        return dest;
    }

    public static String getSelf_ID(Hierarchy hierarchy){
        String Self_ID = "0";
        if (hierarchy !=null && !TextUtils.isEmpty(hierarchy.getId())){
            // Builds "level-id-s-t" from the four getters; null or an empty id yields "0".
            Self_ID = hierarchy.getSel_level()+"-"+hierarchy.getId()+"-"+hierarchy.getS_kbn()+"-"+hierarchy.getT_kbn();
        }
        return Self_ID;
    }

    public static String getNumToK(int num){
        String numStr;
        if (num <1000){
            numStr = num+"";
        }else if (num >=1000 && num<10000){
            DecimalFormat df=new DecimalFormat("######0.0");
            numStr  =df.format(num/1000.0)+"K";
        }else{
            DecimalFormat df=new DecimalFormat("######0.0");
            numStr  =df.format(num/10000.0)+"W";
        }
        return numStr;
    }

    public static boolean isOffice(String url){
        // The match is case-sensitive and must end at the extension, so a URL with a query string
        // or an upper-case suffix fails.
        return url.matches("^https?://.*(docx|doc|docm|xlsx|xlsm|xls|pptx|pptm)$");
    }

    public static boolean isTxt(String url){
        return url.matches("^https?://.*(txt)$");
    }

    public static boolean isPdf(String url){
        return url.matches("^https?://.*(pdf)$");
    }

    public static String getTimeWithStamp(String timeStamp){
        String time = "";
        if (!TextUtils.isEmpty(timeStamp)){
            try {
                long time_temp;
                // Exactly ten characters are read as seconds and scaled to milliseconds; any other
                // length is taken as milliseconds, and a parse failure prints a trace and returns
                // "".
                if(timeStamp.length()==10){//当时间戳为秒时
                    time_temp = Long.parseLong(timeStamp) * 1000;
                }//当时间戳为毫秒时
                else time_temp = Long.parseLong(timeStamp);
                //设置时间显示格式
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                //毫秒转换成，date类型
                Date date = new Date(time_temp);
                //调用sdf的format方法显示
                time = sdf.format(date);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return time;
    }

    public static String getTimeDetailWithStamp(String timeStamp){
        String time = "";
        if (!TextUtils.isEmpty(timeStamp)){
            try {
                long time_temp;
                if(timeStamp.length()==10){//当时间戳为秒时
                    // Uses the same seconds-or-milliseconds rule as getTimeWithStamp, but adds
                    // hours and minutes to the output format.
                    time_temp = Long.parseLong(timeStamp) * 1000;
                }//当时间戳为毫秒时
                else time_temp = Long.parseLong(timeStamp);
                //设置时间显示格式
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
                //毫秒转换成，date类型
                Date date = new Date(time_temp);
                //调用sdf的format方法显示
                time = sdf.format(date);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return time;
    }

    public static String getBellTime(Context context,String timeStamp){
        String time = "";
        if (!TextUtils.isEmpty(timeStamp)){
            try {
                long time_temp;
                if(timeStamp.length()==10){
                    time_temp = Long.parseLong(timeStamp) * 1000;
                }else time_temp = Long.parseLong(timeStamp);

                //设置时间显示格式
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");

                // "Today" means the same year and day-of-year in the device's default time zone.
                Calendar now = Calendar.getInstance();
                int nowYear = now.get(Calendar.YEAR);
                int nowDay = now.get(Calendar.DAY_OF_YEAR);

                Calendar publicTime = Calendar.getInstance();
                publicTime.setTimeInMillis(time_temp);
                int year = publicTime.get(Calendar.YEAR);
                int day = publicTime.get(Calendar.DAY_OF_YEAR);
                if (nowYear == year && nowDay == day) return sdf.format(new Date(time_temp));

                // 时间加一天后为今天，即为昨天
                Calendar yestoday = Calendar.getInstance();
                // If the stamp plus 24 hours falls on today's date, it counts as yesterday and
                // shows the localized string instead of a time.
                yestoday.setTimeInMillis(time_temp +oneDayMill);
                int yestodayYear = yestoday.get(Calendar.YEAR);
                int yestodayDay = yestoday.get(Calendar.DAY_OF_YEAR);
                if (nowYear == yestodayYear && nowDay == yestodayDay)
                    return context.getString(R.string.yestoday);
                else  return sdf2.format(new Date(time_temp));

            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return time;
    }
    public static SpannableString getPriceString(Context context, String price){
        SpannableString string = new SpannableString("￥"+ price);
        TextAppearanceSpan tas1 = null;
        TextAppearanceSpan tas2 = null;
        if (price.contains(".")){
            // The index after the dot plus two lands just past the dot in the "￥"-prefixed string;
            // for "12.50" it is 4, so "￥12" and the dot get price1, while "￥" (0..1) and "50"
            // (4..6) get price2.
            int length = price.lastIndexOf(".")+2;
            tas1 = new TextAppearanceSpan(context, R.style.price2);
            string.setSpan(tas1,0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tas2 = new TextAppearanceSpan(context, R.style.price1);
            string.setSpan(tas2,1, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tas1 = new TextAppearanceSpan(context, R.style.price2);
            string.setSpan(tas1,length, price.length()+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }else{
            tas1 = new TextAppearanceSpan(context, R.style.price2);
            string.setSpan(tas1,0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tas2 = new TextAppearanceSpan(context, R.style.price1);
            // Without a dot, everything after the currency sign is styled price1.
            string.setSpan(tas2,1, price.length()+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        return string;
    }

    public static SpannableString getSpannableNum(Context con, String str1, String str2){
        String total = str1+"/"+str2;
        SpannableString span = new SpannableString(total);
        // For "3" and "10" the result is "3/10", with 0..1 in numStyle1 and "/10" (1..4) in
        // numStyle2.
        span.setSpan(new TextAppearanceSpan(con, R.style.numStyle1),0,str1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new TextAppearanceSpan(con, R.style.numStyle2),str1.length(),total.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    public static boolean isNumeric(String str) {
        // An empty string returns true, Character.isDigit also accepts non-ASCII digits, and null
        // throws.
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static void copyClipboard(Context con,String str){
        ClipboardManager cbm = (ClipboardManager)con.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is created with a null label, and it replaces whatever the clipboard held
        // before.
        ClipData clip = ClipData.newPlainText(null,str);
        cbm.setPrimaryClip(clip);
    }

}
