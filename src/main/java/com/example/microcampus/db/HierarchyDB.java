/*
 * Stores a tree of hierarchy nodes in one SQLite table and reads it back, where each row points to
 * its parent through pre_id and is found by self_id. Every method asks the shared SQLDBHlper for a
 * database, runs one insert, query or update, and maps rows to Hierarchy objects through
 * getHierarchy. The is_check column marks selection, and the value 2 is what the checked-row
 * queries filter on. The last two methods only transform lists already loaded and do not touch the
 * database.
 */
package com.example.microcampus.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.example.microcampus.entity.Hierarchy;
import com.example.microcampus.entity.LevelData;
import com.example.microcampus.utils.TextUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class HierarchyDB {
	public static final String TBL_NAME = "hierarchy_tbl";
	public static final String CREATE_TBL = "create table " + TBL_NAME + " ( "
			+ "_id integer primary key autoincrement," + "uid text," + "pre_id text," + "self_id text," + "level integer," + "avatar text,"
			+ "name text," + "info text," + "t_kbn integer," + "s_kbn integer," + "sel_level text," + "label text," + "is_check integer" + ")";
	/**
	 * Created on first call to getHierarchyDB and reused afterwards, so the context of that first
	 * call is the one kept.
	 */
	private static HierarchyDB _HierarchyDB;

	private SQLDBHlper mDBHlper;

	/**
	 * Reassigned at the start of every database method; no method relies on a value left by an
	 * earlier call.
	 */
	private SQLiteDatabase db;

	private Context context;

	public HierarchyDB(Context context) {
		this.context = context;
		this.mDBHlper = SQLDBHlper.getSQLDBHlper(context);
	}

	public static HierarchyDB getHierarchyDB(Context context) {
		if (_HierarchyDB == null) {
			_HierarchyDB = new HierarchyDB(context);
		}
		return _HierarchyDB;
	}

	/**
	 * self_id is taken from TextUtil.getSelf_ID rather than from the object's own self_id, so a
	 * row read back may differ from the object that was stored.
	 */
	public void add(Hierarchy hierarchy) {
		ContentValues values = new ContentValues();
		values.put("pre_id", hierarchy.getPre_id());
		values.put("self_id", TextUtil.getSelf_ID(hierarchy));
		values.put("uid", hierarchy.getId());
		values.put("level", hierarchy.getLevel());
		values.put("avatar", hierarchy.getAvatar());
		values.put("name", hierarchy.getName());
		values.put("info", hierarchy.getInfo());
		values.put("t_kbn", hierarchy.getT_kbn());
		values.put("s_kbn", hierarchy.getS_kbn());
		values.put("sel_level", hierarchy.getSel_level());
		values.put("label", hierarchy.getLabel());
		values.put("is_check", hierarchy.getCheck());
		insert(values);
	}

	// 插入数据
	private void insert(ContentValues values) {
		// Insert errors are printed and swallowed, so the caller gets no signal that the row was
		// not written.
		db = mDBHlper.getWritableDatabase();
		try {
			db.insert(TBL_NAME, null, values);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 
	 * @param uid
	 *          SELF_ID 获取父辈
	 */
	public Hierarchy getParentHierarchy(String uid) {
		// Looks up the row whose self_id equals the argument and returns the first match, or null
		// when none exists.
		db = mDBHlper.getReadableDatabase();
		Cursor cursor = db.rawQuery("select * from " + TBL_NAME + " where self_id = ? ;", new String[]{uid});
		Hierarchy model = null;
		while (cursor.moveToNext()) {
			model = getHierarchy(cursor);
			break;
		}
		cursor.close();
		return model;
	}

	public Boolean haveHierarchy(String id){
		db = mDBHlper.getReadableDatabase();
		Boolean haveHierarchy = false;
		Cursor cursor = db.query(TBL_NAME,null,"self_id=?",new String[]{id},null,null,null);
		// moveToFirst is true only when at least one row matched, so this answers existence
		// without reading any column.
		haveHierarchy = cursor.moveToFirst();
		cursor.close();
		return haveHierarchy;
	}


	/**
	 * Columns are found by name, which works because every query in this class selects all
	 * columns.
	 */
	private Hierarchy getHierarchy(Cursor cursor) {
		Hierarchy h = new Hierarchy();
		h.setId(cursor.getString(cursor.getColumnIndex("uid")));
		h.setPre_id(cursor.getString(cursor.getColumnIndex("pre_id")));
		h.setSelf_id(cursor.getString(cursor.getColumnIndex("self_id")));
		h.setAvatar(cursor.getString(cursor.getColumnIndex("avatar")));
		h.setName(cursor.getString(cursor.getColumnIndex("name")));
		h.setInfo(cursor.getString(cursor.getColumnIndex("info")));
		h.setLabel(cursor.getString(cursor.getColumnIndex("label")));
		h.setS_kbn(cursor.getInt(cursor.getColumnIndex("s_kbn")));
		h.setT_kbn(cursor.getInt(cursor.getColumnIndex("t_kbn")));
		h.setSel_level(cursor.getString(cursor.getColumnIndex("sel_level")));
		h.setCheck(cursor.getInt(cursor.getColumnIndex("is_check")));
		h.setLevel(cursor.getInt(cursor.getColumnIndex("level")));
		return h;
	}

	/**
	 * 获取选择班级
	 */
	public List<Hierarchy> getHierarchyAllCheck() {
		List<Hierarchy> checklists = new ArrayList<Hierarchy>();
		db = mDBHlper.getReadableDatabase();
		// Keeps rows whose is_check is 2 and that have a non-empty uid.
		Cursor cursor = db.rawQuery("select * from " + TBL_NAME + " where is_check= ?", new String[]{"2"});
		while (cursor.moveToNext()) {
			Hierarchy item = getHierarchy(cursor);
			if(item != null && !TextUtils.isEmpty(item.getId())){
				checklists.add(item);
			}
		}
		return checklists;

	}


	public String getHierarchyCheckText(){
		db = mDBHlper.getReadableDatabase();
		// Rows are sorted newest first by _id and the loop returns on its first pass, so the
		// result is the name of the most recently inserted checked row, or "" when there is none.
		Cursor cursor = db.rawQuery("select * from " + TBL_NAME + " where is_check=? order by _id desc limit 10", new String[]{"2"});
		while(cursor.moveToNext()){
			return cursor.getString(cursor.getColumnIndex("name"));
		}
		return "";
	}

	public List<Hierarchy> getHierarchyList(String uid) {
		List<Hierarchy> checklists = new ArrayList<Hierarchy>();
		db = mDBHlper.getReadableDatabase();
		// Children of a node are the rows whose pre_id equals that node's id; rows without a uid
		// are dropped.
		Cursor cursor = db.rawQuery("select * from " + TBL_NAME + " where pre_id=?", new String[]{uid});
		while (cursor.moveToNext()) {
			Hierarchy item = getHierarchy(cursor);
			if(item != null && !TextUtils.isEmpty(item.getId())){
				checklists.add(item);
			}
		}
		return checklists;

	}

	/**
	 * @param uid
	 *          SELF_ID
	 */
	public void setHierarchyState(String uid, int isCheck) {
		db = mDBHlper.getReadableDatabase();
		ContentValues cv = new ContentValues();
		cv.put("is_check", isCheck);
		try {
			// Every row sharing this self_id is updated; update errors are logged and not
			// rethrown.
			db.update(TBL_NAME, cv, "self_id=?", new String[]{uid});
		} catch (SQLException e) {
			Log.i("error", "update failed");
		}
	}

	public void setHierarchyPreState(String self_Id, int is_Check) {
		db = mDBHlper.getReadableDatabase();
		ContentValues cv = new ContentValues();
		cv.put("is_check", is_Check);
		try {
			db.update(TBL_NAME, cv, "self_id = ?", new String[]{self_Id});
		} catch (SQLException e) {
			Log.i("error", "update failed");
		}
	}

	/**
	 * Drops and recreates only this table, which clears all hierarchy rows while the other tables
	 * stay intact.
	 */
	public void delete() {
		db = mDBHlper.getWritableDatabase();
		try {
			db.execSQL("drop table if exists " + TBL_NAME);
			db.execSQL(CREATE_TBL);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 去掉父辈也在列表中的项，返回剩下的项
	 */
	public List<Hierarchy> getHierarchyCheck(List<Hierarchy> listall) {
		List<Hierarchy> lastlist = new ArrayList<Hierarchy>();
		Set<Hierarchy> set = new HashSet<Hierarchy>();

		// For example, A (self_id a), B (pre_id a, self_id b) and C (pre_id b): B is a child of A
		// and C a child of B, so both are collected, removed, and only A is returned.
		for (int i = 0; i < listall.size(); i++) {    //从Listall里面找出父辈子辈
			for (int j = 0; j < listall.size(); j++) {
				if ((listall.get(i).getSelf_id()).equals(listall.get(j).getPre_id())) {
					// The set stops a node that matches several times from being added twice; how
					// matches are detected depends on Hierarchy's equality.
					if (set.add(listall.get(j))) {   //去重处理
						lastlist.add(listall.get(j));
					}
				}
			}
		}
		// The argument list itself is modified and returned, so the caller's list loses the child
		// entries too.
		listall.removeAll(lastlist);   //从listall里面把lastlist全部剔除
		lastlist = listall;
		return lastlist;
	}


	/**
	 * Copies id, sel_level, s_kbn, avatar and name into a new LevelData for each entry, keeping
	 * the input order.
	 */
	public List<LevelData> getLevelData(List<Hierarchy> list) {
		List<LevelData> levelDatas = new ArrayList<LevelData>();
		for (int i = 0; i < list.size(); i++) {
			LevelData levelData = new LevelData();
			levelData.setId(list.get(i).getId());
			levelData.setSel_level(list.get(i).getSel_level());
			levelData.setS_kbn(list.get(i).getS_kbn());
			levelData.setAvatar(list.get(i).getAvatar());
			levelData.setName(list.get(i).getName());
			levelDatas.add(levelData);
		}
		return levelDatas;
	}

}
