/*
 * Caps an EditText at a character limit. beforeTextChanged records the old length and
 * onTextChanged records where the edit started. afterTextChanged uses both to cut the excess off
 * the end of the newly inserted run and writes the trimmed text back. It then places the cursor,
 * hides the keyboard and shows a dialog.
 */
package com.example.microcampus.utils;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.example.microcampus.R;

public class MyTextWatcher implements TextWatcher {
	private int limit;
	private EditText text;
	int before_length;
	int cursor = 0;
	private Activity context;

	public MyTextWatcher(EditText editText, int _limit, Activity context) {
		limit = _limit;
		text = editText;
		this.context = context;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		before_length = s.length();
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		cursor = start;
	}

	@Override
	public void afterTextChanged(Editable s) {
		int length = s.length();
		if (length > limit) {
			// 已输入文字 = 当前输入总字符 - 修改前字符
			// 输入文字末尾需要删除字符位置 = 输入位置 + 已输入文字
			// 删除开始位置 = 输入文字末尾需要删除字符位置 - 超出字符数量
			int inputLength = length - before_length;
			int end = cursor + inputLength;
			// Example: limit 10, old length 8, and 5 chars pasted at cursor 3 give length 13 and
			// inputLength 5. Then end is 8 and begin is 5-3+3=5, so chars 5..8 are removed and
			// only the first 2 pasted chars remain.
			int begin = inputLength - (length - limit) + cursor;
			s = s.delete(begin, end);
			// After trimming, the length equals the limit, so the callbacks this setText triggers
			// do not enter the branch again.
			text.setText(s.toString());
			// 设置光标
			text.setSelection(begin);
			BaseTools.closeKeyBord(context);
			new AlertDialog.Builder(context).setView(
					R.layout.view_card_wall).show();
		}
	}
}
