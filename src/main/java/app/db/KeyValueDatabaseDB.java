/*
 * Stores GKeyValueDatabase entries through the shared DatabaseHelper and reads them back. add
 * writes one entry with replace, so a row that conflicts with a unique constraint, such as an id
 * already present, overwrites the old one. addAll runs add for a list inside one transaction on
 * the calling thread. Reads go through all or find, which put the cursor on the first row and let
 * getObjectList map each row back into an entry.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.common.response.GKeyValueDatabase;
import app.util.CommonUtil;
import app.zenvivel.activity.base.DatabaseHelper;
import app.zenvivel.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Class for storing and getting key-value entries in DB.
 *
 */

public class KeyValueDatabaseDB {

    public static boolean add(Context cxt, GKeyValueDatabase md, SQLiteDatabase db){

        if(db == null){
            db = DatabaseHelper.getInstance(cxt).getWritableDatabase();
        }

        ContentValues mContentValues = new ContentValues();
        // An id of -1 marks an entry that has not been stored yet, so the column is left out and
        // the table supplies it. Any other id is written, which lets replace overwrite that row.
        if(md.getId() != -1) {
            mContentValues.put(GKeyValueDatabase.COLUMN_id, md.getId());
        }
        mContentValues.put(GKeyValueDatabase.COLUMN_keytype, md.getKeytype());
        mContentValues.put(GKeyValueDatabase.COLUMN_key, md.getKey());
        mContentValues.put(GKeyValueDatabase.COLUMN_value, md.getValue());
        mContentValues.put(GKeyValueDatabase.COLUMN_savedTime, md.getSavedTime());

        long returnValue = 0;
        try {
            // replace returns the new row id, or -1 on failure, so the result is true only when a
            // row was written. An exception leaves returnValue at 0, which also gives false.
            returnValue = db.replace(GKeyValueDatabase.TABLE_NAME, null, mContentValues);
            Log.e("inserted",  md.getKey()  +" value database inserted successfully.");
        } catch (Exception e) {
        }
        return returnValue > 0;
    }
    /**
     * Unlike the list writers in the sibling classes, this runs synchronously, so the rows are
     * present when it returns. It still returns true even if the transaction rolled back.
     */
    public static boolean addAll(final Context ctx,List<GKeyValueDatabase> list){
        if(list != null){
            SQLiteDatabase db = DatabaseHelper.getInstance(ctx).getWritableDatabase();
                try{
                    db.beginTransaction();

                    for (GKeyValueDatabase anAll : list) {
                         add(ctx, anAll, db);
                    }
                    db.setTransactionSuccessful();
                }catch(Exception e){
                    CommonUtil.logExceptionInGA(e);
                }finally {
                    db.endTransaction();
                }

        }
        return true;
    }

    public static Integer remove(Context cxt, GKeyValueDatabase md){
        SQLiteDatabase db = DatabaseHelper.getInstance(cxt).getWritableDatabase();
        if( md == null){
            return db.delete(GKeyValueDatabase.TABLE_NAME,
                    null,
                    null);

        } else {
            return db.delete(GKeyValueDatabase.TABLE_NAME,
                    GKeyValueDatabase.COLUMN_id + "=" + md.getId(),
                    null);

        }

    }



    /**
     * whereClause is used as given, with no bound arguments; null deletes every row.
     */
    public static Integer remove(Context cxt, String whereClause){
        SQLiteDatabase db = DatabaseHelper.getInstance(cxt).getWritableDatabase();
        return db.delete(GKeyValueDatabase.TABLE_NAME, whereClause,
                null);
    }

    public static List<GKeyValueDatabase> all(Context cxt){
        Cursor cur = null;
        try{
            cur = DatabaseHelper.getInstance(cxt).getReadableDatabase().
                    rawQuery("select * from " + GKeyValueDatabase.TABLE_NAME, null);
            cur.moveToFirst();
            return getObjectList(cur);
        }finally {
            if(cur!=null) {
                cur.close();
            }
        }
    }

    /**
     * params fill the ? placeholders in selectQuery in order. The query must return all five
     * columns that getObjectList reads.
     */
    public static List<GKeyValueDatabase> find(Context ctx, String selectQuery, String[] params) {
        Cursor cur = null;

        try {
            cur = DatabaseHelper.getInstance(ctx).getReadableDatabase().
                    rawQuery(selectQuery, params);
            cur.moveToFirst();
            return getObjectList(cur);
        } finally {
            if (cur != null) {
                cur.close();
            }
        }
    }



    /**
     * Maps rows from the current position to the end, reading id as an int and savedTime as a
     * long. On an empty result the loop does not run and the list comes back empty.
     */
    private static List<GKeyValueDatabase> getObjectList(Cursor cur){
        List<GKeyValueDatabase> all = new ArrayList<GKeyValueDatabase>();
        while (!cur.isAfterLast()) {
            GKeyValueDatabase aMd = new GKeyValueDatabase();
            aMd.setId(cur.getInt(cur.getColumnIndex(GKeyValueDatabase.COLUMN_id)));
            aMd.setKeytype(cur.getString(cur.getColumnIndex(GKeyValueDatabase.COLUMN_keytype)));
            aMd.setKey(cur.getString(cur.getColumnIndex(GKeyValueDatabase.COLUMN_key)));
            aMd.setValue(cur.getString(cur.getColumnIndex(GKeyValueDatabase.COLUMN_value)));
            aMd.setSavedTime(cur.getLong(cur.getColumnIndex(GKeyValueDatabase.COLUMN_savedTime)));
            all.add(aMd);
            cur.moveToNext();
        }
        return all;
    }
}
