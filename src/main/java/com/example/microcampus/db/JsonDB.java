/*
 * Caches JSON strings in SQLite keyed by an aid and a page number. add writes only when no row
 * exists yet for that pair, so the first stored value stays until deleteJsonDB clears every page
 * of that aid or delete rebuilds the table. Reads go through haveJson or getJSONString, which
 * share the same selection.
 */
package com.example.microcampus.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

public class JsonDB {
	public static final String TBL_NAME = "json_tbl";
	public static final String CREATE_TBL = "create table " + TBL_NAME + " ( "
			+ "_id integer primary key autoincrement," + "aid text," + "json text," + "page integer" + ")";
	private static JsonDB _JsonDB;

	private SQLDBHlper mDBHlper;

	private SQLiteDatabase db;

	private Context context;

	public JsonDB(Context context) {
		this.context = context;
		this.mDBHlper = SQLDBHlper.getSQLDBHlper(context);
	}

	public static JsonDB getJsonDB(Context context) {
		if (_JsonDB == null) {
			_JsonDB = new JsonDB(context);
		}
		return _JsonDB;
	}

	public void add(String aid,String json,int page) {
		// An existing row blocks the insert, so fresh JSON for the same aid and page is ignored
		// unless the old rows are deleted first.
		if(!haveJson(aid,page)){
			ContentValues values = new ContentValues();
			values.put("aid", aid);
			values.put("json", json);
			values.put("page", page);
			insert(values);
		}
	}

	// 插入数据
	private void insert(ContentValues values) {
		db = mDBHlper.getWritableDatabase();
		try {
			db.insert(TBL_NAME, null, values);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public Boolean haveJson(String id,int page){
		db = mDBHlper.getReadableDatabase();
		Boolean haveJson = false;
		// page is bound as text; SQLite applies the integer column's affinity, so the comparison
		// is numeric.
		Cursor cursor = db.query(TBL_NAME,null,"aid=? and page=?",new String[]{id,page+""},null,null,null);
		haveJson = cursor.moveToFirst();
		cursor.close();
		return haveJson;
	}

	public String getJSONString(String id,int page) {
		db = mDBHlper.getReadableDatabase();
		Cursor cursor = db.query(TBL_NAME,null,"aid=? and page=?",new String[]{id,page+""},null,null,null);
		String model = null;
		// Only the first matching row is read, and null is returned when the pair is missing.
		while (cursor.moveToNext()) {
			model = getJSON(cursor);
			break;
		}
		cursor.close();
		return model;
	}


	public String getJSON(Cursor cursor) {
		return cursor.getString(cursor.getColumnIndex("json"));
	}
	public void delete() {
		db = mDBHlper.getWritableDatabase();
		try {
			// Drop and create run in this order so the table comes back empty with the same
			// schema.
			db.execSQL("drop table if exists " + TBL_NAME);
			db.execSQL(CREATE_TBL);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public void deleteJsonDB(String aid){
		db = mDBHlper.getWritableDatabase();
		db.delete(TBL_NAME,"aid=?",new String[]{aid});
	}

}
