/*
 * A TextView that highlights the parts of its text that match a regular expression. Settings come
 * from styled attributes or from setters, and are only stored. Nothing is drawn until show() runs:
 * it asks Utils for the match ranges of mText against mRegularExp, then rebuilds the displayed
 * text with color spans over those ranges. Setters must be called before show(), and any later
 * change needs another show() call.
 */
package com.example.microcampus.widget.lightnumtextview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.utils.Utils;

import java.util.List;

public class LightNumTextView extends TextView {
	private int mForeColor,mBackColor;
	/**
	 * The one-argument constructor reads no attributes, so mIsMatch stays false and show() does
	 * nothing until setIsMatchOrNot(true) is called; XML inflation defaults it to true instead.
	 */
	private boolean mIsMatch=false,mDecForeground = false,mDecbackground=false;
	private String mText="";
	private String mRegularExp="";
	/**
	 * Filled by calMatch(); each entry's getStart() and getEnd() bound one highlighted range in
	 * mText.
	 */
	private List<SubMatchModel> matchedText = null;
	
	
	public LightNumTextView(Context context) {
		super(context);
		
	}
	
	public LightNumTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.LightNumTextView);   
		init(t);
		
	}

	public LightNumTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.LightNumTextView);   
		init(t);
	}
	
	/**
	 * 从样式属性读取文本、匹配开关与颜色
	 */
	private void init(TypedArray t){
		mText=t.getString(R.styleable.LightNumTextView_text);
		mIsMatch=t.getBoolean(R.styleable.LightNumTextView_isMatch, true);
		mDecForeground=t.getBoolean(R.styleable.LightNumTextView_decorForeground, false);
		mDecbackground=t.getBoolean(R.styleable.LightNumTextView_decorateBackground, false);
		mForeColor = t.getColor(R.styleable.LightNumTextView_foreColor, Color.BLACK);
		mBackColor = t.getColor(R.styleable.LightNumTextView_backColor, Color.WHITE);
	}
	
	/**
	 * 设置文本信息
	 */
	public void setText(String text){
		// Only stores the text; the view keeps showing its old content until show() is called.
		mText=text;
	}
	
	/**
	 * 设置正则表达式
	 */
	public void setRegularExp(String regularExp){
		mRegularExp=regularExp;
	}
	
	/**
	 * 设置文本区域是否可以匹配
	 */
	public void setIsMatchOrNot(boolean isMatchOrNot){
		mIsMatch=isMatchOrNot;	
	}
	
	/**
	 * 设置文本前景是否可以匹配
	 */
	public void setDecForeground(boolean decForeground){
		mDecForeground=decForeground;	
	}
	
	/**
	 * 设置文本背景是否可以匹配
	 */
	public void setDecbackground(boolean decbackground){
		mDecbackground=decbackground;
	}
	
	
	/**
	 * 获得匹配的结果
	 */
	private void calMatch(){
		matchedText=Utils.getMatchString(mText, mRegularExp);
	}
	
	/**
	 * 设置背景颜色
	 */
	public void setBackColor(int backColor){
		mBackColor=backColor;
	}
	
	/**
	 * 设置前景颜色
	 */
	public void setForeColor(int foreColor){
		mForeColor=foreColor;
	}
	

	private void showBackground(){
		Spannable span = new SpannableStringBuilder(mText);
		for(int i=0;i<matchedText.size();i++){
			span.setSpan(new BackgroundColorSpan(mBackColor), matchedText.get(i).getStart(), matchedText.get(i).getEnd(), 
				      Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		setText(span);
	} 
	

	private void showForeground(){
		Spannable span = new SpannableStringBuilder(mText);
		for(int i=0;i<matchedText.size();i++){
			span.setSpan(new ForegroundColorSpan(mForeColor), matchedText.get(i).getStart(), matchedText.get(i).getEnd(), 
				      Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		setText(span);
	}
	
	private void showForeBackground(){
		Spannable span = new SpannableStringBuilder(mText);
		// Both flags may be set, giving a range a background and a foreground color; if neither is
		// set, the plain text is still shown.
		if(mDecbackground){
			for(int i=0;i<matchedText.size();i++){
				span.setSpan(new BackgroundColorSpan(mBackColor), matchedText.get(i).getStart(), matchedText.get(i).getEnd(), 
					      Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		if(mDecForeground){
			for(int i=0;i<matchedText.size();i++){
				// EXCLUSIVE_EXCLUSIVE keeps a span from growing over text inserted at its edges.
				span.setSpan(new ForegroundColorSpan(mForeColor), matchedText.get(i).getStart(), matchedText.get(i).getEnd(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		// span is a Spannable, not a String, so this resolves to TextView's setText(CharSequence)
		// rather than the overload above, and actually displays the styled text.
		setText(span);
	}
	
	public void show(){
		// Returning here leaves the displayed text as it was rather than clearing it.
		if(!mIsMatch){
			return;
		}
		calMatch();
		showForeBackground();
	}
	
}
