/*
 * Assorted static helpers: rendering an HTML fragment in a WebView, mapping gallery URIs to file
 * paths through MediaStore queries, regex-based phone, ID-card and email checks, and a dialog
 * listing contacts a forward failed for. getPath and getDataColumn work as a pair: the first
 * chooses which URI and selection to query, and the second reads the data column.
 */
package com.example.microcampus.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.example.microcampus.R;
import com.example.microcampus.entity.ImContactsEntity;
import com.example.microcampus.widget.lightnumtextview.SubMatchModel;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 杂项工具
 */
public class Utils {

    /**
     * 在 WebView 里显示接口返回的 html 片段，图片按屏幕宽度缩放
     */
    public static void showWebView(WebView webView, String content) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // The viewport meta and the img max-width rule keep wide images inside the screen width;
        // null content gives an empty body.
        String html = "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<style>img{max-width:100%;height:auto;}</style></head><body>"
                + (content == null ? "" : content) + "</body></html>";
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    /**
     * 收起软键盘
     */
    public static void operateKeyboard(Activity activity) {
        BaseTools.closeKeyBord(activity);
    }

    /**
     * 相册返回的 Uri 对应的文件路径，找不到时为 null
     */
    public static String getPath(Context context, Uri uri) {
        // A file URI already carries the path.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (DocumentsContract.isDocumentUri(context, uri)
                && "com.android.providers.media.documents".equals(uri.getAuthority())) {
            // 文档 id 形如 "image:1234"
            String id = DocumentsContract.getDocumentId(uri).split(":")[1];
            // Index 1 of the split is the part after the colon, used as the row id in the external
            // images table.
            return getDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    MediaStore.Images.Media._ID + " = ?", new String[]{id});
        }
        // Any other URI, such as a plain content URI, is queried directly for its data column.
        return getDataColumn(context, uri, null, null);
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA},
                selection, selectionArgs, null);
        if (cursor == null) {
            return null;
        }
        try {
            // An empty result gives null, and finally closes the cursor on both paths.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * 电话号码（手机号或带区号的座机号）的正则，给 LightNumTextView 标出号码
     */
    public static String getMatchNumberString() {
        // Mobile branch: 1, then a digit from 3 to 9, then nine digits, eleven in all. Landline
        // branch: an optional 0 plus two or three digits and an optional hyphen, then seven or
        // eight digits.
        return "1[3-9]\\d{9}|(0\\d{2,3}-?)?\\d{7,8}";
    }

    /**
     * text 中匹配 regex 的各段位置
     */
    public static List<SubMatchModel> getMatchString(String text, String regex) {
        List<SubMatchModel> list = new ArrayList<>();
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(regex)) {
            return list;
        }
        Matcher matcher = Pattern.compile(regex).matcher(text);
        while (matcher.find()) {
            // start is inclusive and end exclusive, as Matcher reports them.
            list.add(new SubMatchModel(matcher.start(), matcher.end()));
        }
        return list;
    }

    /**
     * 18 位身份证号（含末位校验码）或 15 位旧号码
     */
    public static boolean IDCardValidate(String idCard) {
        if (idCard == null) {
            return false;
        }
        // A 15-digit number passes on format alone, with no check digit verified.
        if (idCard.matches("\\d{15}")) {
            return true;
        }
        if (!idCard.matches("\\d{17}[0-9Xx]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        String checkCodes = "10X98765432";
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * weights[i];
        }
        // Example: a weighted sum of 35 gives 35 % 11 = 2, so the last character must be X, in
        // either case.
        return checkCodes.charAt(sum % 11) == Character.toUpperCase(idCard.charAt(17));
    }

    public static boolean isEmail(String email) {
        // At least one dot part must follow the domain, so a bare "name@host" fails.
        return email != null && email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    }

    /**
     * 列出转发失败（isSendSuccess 为 false）的联系人
     */
    public static void showForwardFailDialog(Activity activity, List<ImContactsEntity> list) {
        StringBuilder names = new StringBuilder();
        for (ImContactsEntity entity : list) {
            if (!entity.isSendSuccess()) {
                // Names are joined with "、"; if every send succeeded, the message is empty but the
                // dialog is still shown.
                if (names.length() > 0) {
                    names.append("、");
                }
                names.append(entity.getName());
            }
        }
        // A null listener on the positive button just dismisses the dialog.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.forward_fail_title)
                .setMessage(names.toString())
                .setPositiveButton(R.string.ensure, null)
                .show();
    }
}
