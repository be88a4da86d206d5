/*
 * Keeps the option a user chose for each question of an activity in the SQLite table answer_tbl,
 * keyed by Constants.USER_ID, activity id and subject id. addAnswer saves or clears one choice,
 * and getAnswer reads it back. getAnswer uses getJSON to turn the stored comma-separated option
 * string into a QuestionsEntity with one Specs per option. delete drops every answer of one
 * activity for the current user. Each method fetches its database from the shared SQLDBHlper into
 * the db field before use.
 */
package com.example.microcampus.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.QuestionsEntity;
import com.example.microcampus.entity.QuestionsEntity.Specs;

import java.util.ArrayList;
import java.util.List;

public class AnswerDB {
	public final static String TBL_NAME = "answer_tbl";
	/**
	 * The table has no unique key, so keeping a single row per user, activity and subject depends
	 * on addAnswer checking for a row before it inserts.
	 */
	public final static String CREATE_TBL = "create table " + TBL_NAME
			+ " ( _id integer primary key autoincrement," + "uid text,"
			+ "activity_id text," + "subject_id text,"
			+ "option_id text)";
	
	private SQLDBHlper mDBHelper;
	private static AnswerDB _AnswerDB;
	private Context context;
	private SQLiteDatabase db;

	public AnswerDB(Context context) {
		super();
		this.context = context;
		mDBHelper = SQLDBHlper.getSQLDBHlper(context);
	}

	/**
	 * Returns the cached instance, creating it on the first call; the context passed then is kept
	 * and later contexts are ignored.
	 */
	public static AnswerDB getAnswerDB(Context context) {

		if (null == _AnswerDB) {

			_AnswerDB = new AnswerDB(context);

		}

		return _AnswerDB;
	}
	
	/**
	 * 添加答案数据
	 * 
	 * @param activity_id
	 * @param subject_id
	 * @param option_id
	 */
	public void addAnswer(String activity_id, String subject_id,
			String option_id) {
		db = mDBHelper.getReadableDatabase();
		// A null or empty option means the choice was cleared, so the row is deleted instead of
		// stored; this keeps option_id non-empty for getJSON.
		if (TextUtils.isEmpty(option_id)) {
			String sql = "delete from " + TBL_NAME + " where uid=? and activity_id=? and subject_id=?";
			db.execSQL(sql, new Object[] {
					Constants.USER_ID, activity_id, subject_id});
		} else {
			Cursor cursor = db.query(TBL_NAME, null,
					"uid=? and activity_id=? and subject_id=?",
					new String[] {Constants.USER_ID, activity_id,
							subject_id}, null, null, null);
			if (cursor.moveToFirst()) {// 存在,更新
				ContentValues values = new ContentValues();
				values.put("option_id", option_id);
				try {
					// Only option_id is replaced; the uid, activity and subject columns of the
					// matching row keep their values.
					db.update(TBL_NAME, values,
							"uid=? and activity_id=? and subject_id=?",
							new String[] {Constants.USER_ID,
									activity_id, subject_id });
				} catch (SQLException e) {
					Log.i("error", "update failed");
				}
				cursor.close();
			} else {// 不存在,添加
				cursor.close();
				ContentValues values = new ContentValues();
				values.put("uid", Constants.USER_ID);
				values.put("activity_id", activity_id);
				values.put("subject_id", subject_id);
				values.put("option_id", option_id);
				insert(values);
			}
		}

	}
	
	/**
	 * 获取答案数据
	 * 
	 * @param activity_id
	 * @param subject_id
	 * @return
	 */
	public QuestionsEntity getAnswer(String activity_id, String subject_id) {
		db = mDBHelper.getReadableDatabase();
		Cursor cursor = db.query(TBL_NAME, null,
				"uid=? and activity_id=? and subject_id=?",
				new String[] {Constants.USER_ID, activity_id, subject_id },
				null, null, null);
		QuestionsEntity entity = null;
		// Only the first matching row is read; with no row the method returns null, so callers
		// must handle an unanswered question.
		if (cursor.moveToNext()) {
			entity = getJSON(cursor);
		}
		cursor.close();
		return entity;
	}
	
	public QuestionsEntity getJSON(Cursor cursor) {
		QuestionsEntity entity = new QuestionsEntity();
		entity.setId(cursor.getString(cursor.getColumnIndex("subject_id")));
		String option_id = cursor.getString(cursor.getColumnIndex("option_id"));
		List<Specs> specs_list = new ArrayList<Specs>();
        // Both the ASCII comma and the full-width comma act as separators, so "A,B，C" gives three
        // Specs: A, B and C.
        String regx =  ",|，";
    	String[] string = option_id.split(regx);
    	// String.split drops trailing empty pieces, so "A," yields one piece and falls to the else
    	// branch, which keeps the whole string "A," as the single Specs.
    	if(string.length>1){
    		for (int i = 0;i < string.length; i++) {
    			specs_list.add(new Specs(string[i]));
    		}
    	}else{
    		specs_list.add(new Specs(option_id));
    	}
		entity.setSpecs(specs_list);
		return entity;
	}
	
	/**
	 * 添加答案数据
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
		// Removes every answer of the activity for the current user only; rows stored under other
		// uid values stay.
		db.delete(TBL_NAME, "activity_id=? and uid=?",new String[]{activity_id,Constants.USER_ID});

	}
}
