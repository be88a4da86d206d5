/*
 * Tracks @mentions typed into an EditText by keeping parallel name and id lists aligned with the
 * "@name\b" spans in the text. resolveAtResult records a contact and inserts its span at the
 * cursor. After any edit, the text watcher prunes entries whose span no longer appears.
 * resolveEditTextClickResult keeps the cursor from landing inside a span. Index i of one list
 * always belongs with index i of the other, and both lists are the objects passed to the
 * constructor, read back through the getters.
 */
package com.example.microcampus.utils;

import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;

import com.example.microcampus.entity.AtContactsEntity;

import java.util.List;

/**
 * 输入框里的 @联系人：插入的文字为 "@名字\b"（\b 标记结尾），名字和 id 按顺序记在两个列表里。
 * 某个 @名字 被改动或删掉后，它的名字和 id 从列表中去掉。
 */
public class EditTextAtUtils {
    private static final String END = "\b";

    private EditText editText;
    private List<String> contactNameList;
    private List<String> contactIdList;

    public EditTextAtUtils(EditText editText, List<String> contactNameList, List<String> contactIdList) {
        this.editText = editText;
        this.contactNameList = contactNameList;
        this.contactIdList = contactIdList;
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // Walking backwards lets remove(i) run without shifting entries not yet checked. A
                // name whose span appears anywhere in the text is kept, so two entries with the
                // same name both survive while one span remains.
                for (int i = EditTextAtUtils.this.contactNameList.size() - 1; i >= 0; i--) {
                    if (!text.contains("@" + EditTextAtUtils.this.contactNameList.get(i) + END)) {
                        EditTextAtUtils.this.contactNameList.remove(i);
                        EditTextAtUtils.this.contactIdList.remove(i);
                    }
                }
            }
        });
    }

    public List<String> getContactNameList() {
        return contactNameList;
    }

    public List<String> getContactIdList() {
        return contactIdList;
    }

    /**
     * 在光标处插入 "@名字\b"，文字颜色为 color（如 "#6a8cb3"）；已 @ 过的人不再插入
     */
    public static void resolveAtResult(EditTextAtUtils utils, String color, AtContactsEntity entity) {
        // A null entity or name is ignored, and a contact id already in the list is not inserted
        // twice.
        if (entity == null || entity.getName() == null || utils.contactIdList.contains(entity.getId())) {
            return;
        }
        SpannableString at = new SpannableString("@" + entity.getName() + END);
        at.setSpan(new ForegroundColorSpan(Color.parseColor(color)), 0, at.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 先记下名字和 id，插入文字时的 afterTextChanged 才不会把它们去掉
        utils.contactNameList.add(entity.getName());
        utils.contactIdList.add(entity.getId());
        // getSelectionStart returns -1 when the field has no selection, so the insert then falls
        // back to position 0.
        int cursor = Math.max(utils.editText.getSelectionStart(), 0);
        utils.editText.getText().insert(cursor, at);
    }

    /**
     * 光标落在某个 @名字 中间时移到它的末尾，@名字 只能整体编辑
     */
    public static void resolveEditTextClickResult(EditTextAtUtils utils) {
        String text = utils.editText.getText().toString();
        int cursor = utils.editText.getSelectionStart();
        for (String name : utils.contactNameList) {
            String at = "@" + name + END;
            for (int start = text.indexOf(at); start != -1; start = text.indexOf(at, start + 1)) {
                int end = start + at.length();
                // The bounds are strict: a cursor just before the @ or just after the end marker
                // is left where it is. Every occurrence of every name is checked, and the first
                // span that contains the cursor wins.
                if (cursor > start && cursor < end) {
                    utils.editText.setSelection(end);
                    return;
                }
            }
        }
    }
}
