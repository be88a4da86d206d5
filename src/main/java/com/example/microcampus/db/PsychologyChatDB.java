/*
 * Keeps lists of chat strings in SQLite grouped under a did value. addChatList writes one row per
 * string, getChatList reads every row for a did back into a list, and delete removes them all.
 * Both the add and get methods close the database when they finish, and the shared helper reopens
 * it on the next request.
 */
package com.example.microcampus.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class PsychologyChatDB {
	public static final String TBL_NAME = "psychology_chat_tbl";
	public static final String CREATE_TBL = "create table " + TBL_NAME + " ( "
			+ "_id integer primary key autoincrement," + "content text," + "did text" + ")";
	private static PsychologyChatDB _PsychologyChatDB;

	private SQLDBHlper mDBHelper;

	private SQLiteDatabase db;

	private Context context;

	public PsychologyChatDB(Context context) {
		this.context = context;
		this.mDBHelper = SQLDBHlper.getSQLDBHlper(context);
	}

	public static PsychologyChatDB getPsychologyChatDB(Context context) {
		if (_PsychologyChatDB == null) {
			_PsychologyChatDB = new PsychologyChatDB(context);
		}
		return _PsychologyChatDB;
	}

	public void addChatList(String did, List<String> list) {
		db = mDBHelper.getReadableDatabase();
		// An empty did or null list writes nothing; an empty list opens no insert but still closes
		// the database.
		if (!TextUtils.isEmpty(did) && list != null) {
			for (int i = 0; i < list.size(); i++) {
				ContentValues cv = new ContentValues();
				cv.put("did", did);
				cv.put("content", list.get(i));
				try {
					db.insert(TBL_NAME, null, cv);
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
			db.close();
		}
	}

	public List<String> getChatList(String did) {
		db = mDBHelper.getReadableDatabase();
		List<String> list = new ArrayList<String>();
		// No ordering clause is given, so the returned order is whatever SQLite yields for the
		// query.
		Cursor cursor = db.query(TBL_NAME,null,"did=?",new String[]{did},null,null,null);
		while(cursor.moveToNext()){
			list.add(cursor.getString(cursor.getColumnIndex("content")));
		}
		cursor.close();
		db.close();
		return list;
	}

	public void delete(String did) {
		db = mDBHelper.getWritableDatabase();
		// Removes every row for this did and leaves other conversations untouched.
		db.delete(TBL_NAME,"did=?",new String[]{did});
	}

}
