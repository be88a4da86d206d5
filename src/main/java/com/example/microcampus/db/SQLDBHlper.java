/*
 * Owns the single SQLite file for the app and defines how its tables are created and rebuilt.
 * Every DB class obtains this helper through getSQLDBHlper, so they all share one connection
 * source. onCreate creates eight tables in a single try block, and onUpgrade drops the same eight
 * and calls onCreate again.
 */
package com.example.microcampus.db;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class SQLDBHlper extends SQLiteOpenHelper {

	private Context context;
	private static SQLDBHlper sqldbHlper;
	private static final String DBNAME = "super_school.db";
	/**
	 * Raising this number makes onUpgrade run on the next open, which erases all stored rows.
	 */
	private static final int DBVERSION = 5;

	/**
	 * The method is already synchronized, so the inner block and second null check are redundant
	 * but harmless; the first caller's context is the one kept.
	 */
	public static synchronized SQLDBHlper getSQLDBHlper(Context context) {
		if (sqldbHlper == null) {
			synchronized (SQLDBHlper.class) {
				if (sqldbHlper == null) {
					sqldbHlper = new SQLDBHlper(context);
				}
			}
		}
		return sqldbHlper;
	}

	private SQLDBHlper(Context context) {
		super(context, DBNAME, null, DBVERSION);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// All statements share one try, so if one create fails the tables after it are not created
		// and only a log line records it.
		try {
			db.execSQL(HierarchyDB.CREATE_TBL);
			db.execSQL(JsonDB.CREATE_TBL);
			db.execSQL("create table clickads_tbl ( _id integer primary key autoincrement,uid text,type text,aid text,date text)");
			db.execSQL("create table answer_tbl ( _id integer primary key autoincrement,uid text,activity_id text,subject_id text,option_id text)");
			db.execSQL("create table answer_time_tbl ( _id integer primary key autoincrement,activity_id text,datetime integer,uid text)");
			db.execSQL("create table course_answer_tbl ( _id integer primary key autoincrement,uid text,activity_id text,subject_id text,option_id text)");
			db.execSQL("create table course_answer_time_tbl ( _id integer primary key autoincrement,activity_id text,datetime integer,uid text)");
			db.execSQL(PsychologyChatDB.CREATE_TBL);
		} catch (SQLException e) {
			Log.i("error", "create table failed");
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		try{
			// Every table is dropped regardless of oldVersion and newVersion, so an upgrade always
			// starts from empty tables.
			db.execSQL("drop table if exists " + HierarchyDB.TBL_NAME);
			db.execSQL("drop table if exists " + JsonDB.TBL_NAME);
			db.execSQL("drop table if exists clickads_tbl");
			db.execSQL("drop table if exists answer_tbl");
			db.execSQL("drop table if exists answer_time_tbl");
			db.execSQL("drop table if exists course_answer_tbl");
			db.execSQL("drop table if exists course_answer_time_tbl");
			db.execSQL("drop table if exists " + PsychologyChatDB.TBL_NAME);
		} catch (SQLException e) {
			Log.i("error", "drop table failed");
		}
		// Called outside the try, so tables are recreated even if one drop failed.
		onCreate(db);
	}
}
