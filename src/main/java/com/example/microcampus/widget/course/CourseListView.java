/*
 * Lays a seven-column grid of tappable cells over this layout and reports which cell was chosen
 * for adding. setNumChild builds the grid with num rows, the shared visibilities array (one flag
 * per cell) and the adapter that draws each cell's highlight from it. A first tap highlights only
 * that cell, and a second consecutive tap on the same cell clears the highlight and passes the
 * cell index to the listener. setNumChild must run before clearVisibility, because it creates the
 * array and the adapter.
 */
package com.example.microcampus.widget.course;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.example.microcampus.config.Constants;

/**
 * 
 * 类描述： 加号提示所在的GridView所在的view
 *
 */
public class CourseListView extends RelativeLayout {
	private Context context;
	private int markerHeight;
	private int markerWidth;
	private GridView addCourseGV;
	private AddCourseGvAdapter addGridAdapter;
	private int clickNums = 0;
	private int lastPosition;
	private boolean[] visibilities;
	private int numTotal=0;
	
	public CourseListView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
	}
	
	public CourseListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}
	
	public CourseListView(Context context) {
		super(context);
		this.context = context;
	}
	//创建的时候调用，确定加号的显示隐藏
	public void setNumChild(int num ,int width,int height){
		this.numTotal=num;
		// Cells are indexed row by row, so index = row*7 + column; for example, num 12 gives 84
		// flags.
		visibilities = new boolean[num*7];
		for (int i = 0; i < num*7; i++) {
			visibilities[i] = false;
		}
		LayoutParams pa = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		addCourseGV = new GridView(context);
		addCourseGV.setGravity(Gravity.CENTER);
		addCourseGV.setNumColumns(7);
		addView(addCourseGV, pa);
		addCourseGV.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				//仅当身份标识为0时响应点击；同一格连续点击两次才触发添加
				if (Constants.IDENTITY==0) {
					// Leaves exactly one flag true, the tapped cell's, so moving to another cell
					// moves the highlight.
					for (int i = 0; i < num*7; i++) {
						if (i != position) {
							visibilities[i] = false;
						} else {
							visibilities[position] = true;
						}
					}
					addGridAdapter.setBgVisibale(visibilities);
					// Tap sequence 5, 9, 9: the first tap stores 5, the second is a different cell
					// and becomes a new first tap on 9, and the third matches and fires for 9.
					clickNums++;
					if (clickNums == 1) {
						lastPosition = position;
					} else if (clickNums == 2) {
						if (lastPosition == position) {
							clickNums = 0;
							visibilities[position] = false;
							addGridAdapter.setBgVisibale(visibilities);
							goActivity(position);
						} else {
							clickNums = 1;
							lastPosition = position;
						}
					}
				}
				
			}
		});
		// Runs before any tap can arrive, so addGridAdapter exists when the click listener uses
		// it.
		updateGridViewLayout(visibilities,num,width,height);
	}
	/**
	 * 更新状态或者点击某一个阴影后，所有阴影消失
	 */
	public void clearVisibility(){
		// Uses the row count stored by setNumChild, which matches the array length.
		for (int i = 0; i < numTotal*7; i++) {
			visibilities[i] = false;
		}
		addGridAdapter.setBgVisibale(visibilities);
	}
	/**
	 * 点击加号的跳转和逻辑
	 */
	private void goActivity(final int index){
    	mListener.onItemAddClick(index);
	}
		
	/**
	 * 加号的gridview
	 */
	private void updateGridViewLayout(boolean[] flags,int num,int width,int height) {
		// Integer division sizes each cell; width 700, height 1200 and num 12 give 100 by 100
		// pixel cells.
		AbsListView.LayoutParams pa = new AbsListView.LayoutParams(width/7,height/num);
		addGridAdapter = new AddCourseGvAdapter(context, flags, pa);
		addCourseGV.setAdapter(addGridAdapter);
	}
	
	public interface onItemAddListener{
		void onItemAddClick(int index);
	}
	private onItemAddListener mListener;
	public void setOnItemAddListener(onItemAddListener listener){
		this.mListener = listener;
	}
	
}
