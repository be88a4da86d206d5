/*
 * Logs ad clicks as rows of user id, type, ad id and date text in clickads_tbl and returns them as
 * ClickADDBEntity lists. Rows whose uid is an empty string form a separate group:
 * queryClickAdDBData and deleteData skip them, and updateClickAdDBData assigns them a uid and
 * type. queryClickAdDBAllData and delete cover every row. For example, a click added with uid ""
 * is not returned by queryClickAdDBData until updateClickAdDBData("u1", "2") sets its uid. Errors
 * are caught and printed or logged rather than thrown.
 */
package com.example.microcampus.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.example.microcampus.entity.ClickADDBEntity;
import com.example.microcampus.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class ClickAdsDB {

    public final static String TBL_NAME = "clickads_tbl";
    public final static String CREATE_TBL = "create table " + TBL_NAME
            + " ( _id integer primary key autoincrement," + "uid text,"
            + "type text," + "aid text," + "date text" +")";
    private SQLDBHlper mDBHlper;
    private SQLiteDatabase db;
    private Context mContext;

    private static ClickAdsDB clickAdsDB = null;

    public ClickAdsDB(Context mContext){
        this.mContext = mContext;
        mDBHlper = SQLDBHlper.getSQLDBHlper(mContext);
    }
    //双重锁单例模式
    public static synchronized ClickAdsDB getClickAdsDB(Context mContext){
        if (clickAdsDB == null){
            synchronized (ClickAdsDB.class){
                if (clickAdsDB == null){
                    clickAdsDB = new ClickAdsDB(mContext);
                }
            }
        }
        return clickAdsDB;
    }

    /**
     * Each call adds a new row; the table has no unique key, so repeated identical clicks are
     * stored as separate rows.
     */
    public void addClickAdData(String uid, String type, String aid, String date){
        db = mDBHlper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("uid", uid);
        values.put("type", type);
        values.put("aid", aid);
        values.put("date", date);
        try {
            db.insert(TBL_NAME, null, values);
        } catch (SQLException e){
            e.printStackTrace();
        }
    }

    public List<ClickADDBEntity> queryClickAdDBData(){
        List<ClickADDBEntity> list = new ArrayList<ClickADDBEntity>();
        try{
            db = mDBHlper.getWritableDatabase();
            //生成动态数组，并且转载数据
            Cursor cursor = db.query(TBL_NAME, null, "uid<>?", new String[]{""},null, null, null);
            while (cursor.moveToNext()){
                ClickADDBEntity model = new ClickADDBEntity();
                model.setUid(cursor.getString(cursor.getColumnIndex("uid")));
                model.setType(cursor.getString(cursor.getColumnIndex("type")));
                model.setAid(cursor.getString(cursor.getColumnIndex("aid")));
                model.setDate(cursor.getString(cursor.getColumnIndex("date")));

                list.add(model);
                //获取数据表对应字段值
            }
            cursor.close();
        }catch (Exception e){
            LogUtil.e("Exception", e.toString());
        }
        return list;
    }

    public List<ClickADDBEntity> queryClickAdDBAllData(){
        List<ClickADDBEntity> list = new ArrayList<ClickADDBEntity>();
        try{
            db = mDBHlper.getWritableDatabase();
            //生成动态数组，并且转载数据
            Cursor cursor = db.query(TBL_NAME, null, null, null,null, null, null);
            while (cursor.moveToNext()){
                ClickADDBEntity model = new ClickADDBEntity();
                model.setUid(cursor.getString(cursor.getColumnIndex("uid")));
                model.setType(cursor.getString(cursor.getColumnIndex("type")));
                model.setAid(cursor.getString(cursor.getColumnIndex("aid")));
                model.setDate(cursor.getString(cursor.getColumnIndex("date")));

                list.add(model);
                //获取数据表对应字段值
            }
            cursor.close();
        }catch (Exception e){
            LogUtil.e("Exception", e.toString());
        }
        return list;
    }

    public void updateClickAdDBData(String uid, String type){
        db = mDBHlper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("uid", uid);
        values.put("type", type);
        try {
            //第一个参数String：表名
            //第二个参数ContentValues：要更新的列值
            //第三个参数String：条件字句，相当于where
            //第四个参数String：条件字句参数数组
            db.update(TBL_NAME, values, "uid=?", new String[]{""});
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public void delete(){
        db = mDBHlper.getWritableDatabase();
        try {
            // Drops and recreates the table from CREATE_TBL, wiping every row, including those
            // with an empty uid.
            db.execSQL("drop table if exists " + TBL_NAME);
            db.execSQL(CREATE_TBL);
        } catch (SQLException e){
            e.printStackTrace();
        }
    }

    public void deleteData(){
        db = mDBHlper.getWritableDatabase();
        try {
            // Unlike delete, this keeps rows whose uid is empty or null, so they remain available
            // for updateClickAdDBData.
            db.delete(TBL_NAME, "uid<>?",new String[]{""});
        } catch (SQLException e){
            e.printStackTrace();
        }
    }
}
