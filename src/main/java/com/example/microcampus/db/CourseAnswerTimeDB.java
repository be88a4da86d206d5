/*
 * Holds a single integer time value per course activity and current user in
 * course_answer_time_tbl. addAnswerTime writes the first value and ignores later calls, and
 * updateAnswerTime changes it. getAnswerTime reads it, defaulting to 0, and delete removes it.
 * Updates only take effect after addAnswerTime has seeded a row.
 */
package com.example.microcampus.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.example.microcampus.config.Constants;

public class CourseAnswerTimeDB {
	public final static String TBL_NAME = "course_answer_time_tbl";
	public final static String CREATE_TBL = "create table " + TBL_NAME
			+ " ( _id integer primary key autoincrement,"
			+ "activity_id text,"
			+ "datetime integer,"
			+ "uid text"
			+ ")";
	
	private SQLDBHlper mDBHelper;
	private static CourseAnswerTimeDB _CourseAnswerTimeDB;
	private Context context;
	private SQLiteDatabase db;

	public CourseAnswerTimeDB(Context context) {
		super();
		this.context = context;
		mDBHelper = SQLDBHlper.getSQLDBHlper(context);
	}

	/**
	 * Returns one lazily built instance; the context of the first call is the one retained.
	 */
	public static CourseAnswerTimeDB getCourseAnswerTimeDB(Context context) {

		if (null == _CourseAnswerTimeDB) {

			_CourseAnswerTimeDB = new CourseAnswerTimeDB(context);

		}

		return _CourseAnswerTimeDB;
	}
	
	/**
	 * 初始化答题时间
	 * 
	 * @param activity_id
	 * @param datetime
	 */
	public void addAnswerTime(String activity_id, int datetime) {
		db = mDBHelper.getReadableDatabase();
		Cursor cursor = db.query(TBL_NAME, null,
				"activity_id=? and uid=?",
				new String[] { activity_id,Constants.USER_ID }, null, null, null);
		// A row is added only when none exists for this activity and user, so calling with 600 and
		// then with 45 keeps 600.
		if (!(cursor.moveToFirst())) {
			cursor.close();
			ContentValues values = new ContentValues();
			values.put("activity_id", activity_id);
			values.put("uid", Constants.USER_ID);
			values.put("datetime", datetime);
			
			insert(values);
		} else {
			cursor.close();
		}
	}
	/**
	 * 获取答题时间
	 * @param activity_id
	 * @return
	 */
	public int getAnswerTime(String activity_id){
		db = mDBHelper.getReadableDatabase();
		Cursor cursor = db.query(TBL_NAME, null,
				"activity_id=? and uid=?",
				new String[] { activity_id,Constants.USER_ID }, null, null, null);
		if (cursor.moveToFirst()) {
			// The column is read as an int; with no row the method falls back to 0, which is also
			// what a stored 0 returns.
			int datetime = cursor.getInt(cursor.getColumnIndex("datetime"));
			cursor.close();
			return datetime;
		} else {
			cursor.close();
			return 0;
		}
	}
	/**
	 * 更新答题时间
	 * 
	 * @param activity_id
	 * @param datetime
	 */
	public void updateAnswerTime(String activity_id, int datetime) {
		db = mDBHelper.getReadableDatabase();
		ContentValues values = new ContentValues();
		values.put("datetime", datetime);
		try {
			// When no row matches, zero rows change and no exception is raised.
			db.update(TBL_NAME, values, "activity_id=? and uid=?", new String[] { activity_id,Constants.USER_ID });
		} catch (SQLException e) {
			Log.i("error", "update failed");
		}
	}
	
	/**
	 * 添加答题时间数据
	 * 
	 * @param values
	 */
	private void insert(ContentValues values) {
		db = mDBHelper.getWritableDatabase();
		try {
			db.insert(TBL_NAME, null, values);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	//清空数据
	public void delete(String activity_id) {
		db = mDBHelper.getWritableDatabase();
		// Deletes the time row for this activity and the current user, after which addAnswerTime
		// can seed a new value.
		db.delete(TBL_NAME, "activity_id=? and uid=?",new String[]{activity_id,Constants.USER_ID});

	}
}
