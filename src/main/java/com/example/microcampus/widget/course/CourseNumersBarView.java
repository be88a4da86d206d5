/*
 * Draws the left-hand column of class-period numbers with a vertical divider to its right. The
 * constructor reads text size, cell width, cell height and text color from XML attributes. setNum
 * then fills an inner vertical layout with one centred label per period. Each call appends labels
 * and a divider, and nothing is removed.
 */
package com.example.microcampus.widget.course;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.microcampus.R;

/**
 * 
 * 类描述：实现左侧上下课时刻的绘制
 *
 */
public class CourseNumersBarView extends LinearLayout {
	private LinearLayout ll;
	private int textViewWitdh;
	private int textViewHeight;
	private float textSzie;
	private int textColor;
	private Context context;
	private int colorGray;
	

	public CourseNumersBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(LinearLayout.HORIZONTAL);
		this.context = context;
		ll = new LinearLayout(context);
		LayoutParams paLL = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ll.setOrientation(LinearLayout.VERTICAL);
		addView(ll, paLL);

		// Missing values fall back to 0.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CourseNumbersBarView);
		textSzie = a.getDimension(R.styleable.CourseNumbersBarView_numTextSize, 0);
		textViewWitdh = (int) a.getDimension(R.styleable.CourseNumbersBarView_numWidth, 0);
		textViewHeight = (int) a.getDimension(R.styleable.CourseNumbersBarView_numHeight, 0);
		textColor = a.getColor(R.styleable.CourseNumbersBarView_numColor, 0);
		colorGray = getResources().getColor(R.color.main_gray_D6D6D6);

	}
	/**
	 * 设置上下课的序号
	 */
	public void setNum(int num) {
		// A count of zero or below falls back to twelve periods.
		if (num<=0) {
			num=12;
		}
		LayoutParams pa = new LayoutParams(textViewWitdh,textViewHeight);
		LayoutParams paView = new LayoutParams(textViewWitdh,2);
		for (int i = 0;i < num; i++) {
            TextView tv = new TextView(context);
            // getDimension already returns pixels, so the size is applied in pixels to avoid
            // scaling it a second time.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSzie);
            tv.setTextColor(textColor);   
            tv.setGravity(Gravity.CENTER);
            // Labels are 1-based, so i = 0 shows "1".
            tv.setText(i+1+"");
            // All labels share one LayoutParams, so every row has the same width and height from
            // the attributes.
            ll.addView(tv, pa);
		}
		View view = new View(context);
		view.setBackgroundColor(colorGray);
		// Added to the outer horizontal layout after the number column, so the 3-pixel gray line
		// sits to its right and spans the full height.
		addView(view, new LayoutParams(3, LayoutParams.MATCH_PARENT));
       
	
    }


}
