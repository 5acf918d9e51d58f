/*
 * Stores passenger details through the shared DatabaseHelper and reads them back. add writes one
 * passenger with replace, either on its own or inside a transaction passed in by addAll, which
 * stores a whole list on a background thread. remove deletes by first name or clears the table,
 * and the all methods query rows that getObjectList turns back into PassengerDetail objects.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import app.common.PassengerDetail;
import app.util.CommonUtil;
import app.zenvivel.activity.base.DatabaseHelper;
import app.zenvivel.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Class for getting passenger details from DB.
 *
 */

public class PassengerDetailDB {



    /**
     * Returns true only when replace returns a row id. replace returns -1 on failure, and an
     * exception leaves the value at 0, so both cases give false. No id is written, so replace can
     * overwrite an existing row only through a unique constraint on the columns written here, if
     * the table has one.
     */
    public static boolean add(Context cxt, PassengerDetail pd, SQLiteDatabase db){

        if(db == null){
            db = DatabaseHelper.getInstance(cxt).getWritableDatabase();
        }

        long returnVal = 0;
        ContentValues mContentValues = new ContentValues();
        mContentValues.put(PassengerDetail.COLUMN_title, pd.getPassengerTitle());
        mContentValues.put(PassengerDetail.COLUMN_age, pd.getPassengerAge());
        mContentValues.put(PassengerDetail.COLUMN_dob, pd.getDob());
        mContentValues.put(PassengerDetail.COLUMN_expDate, pd.getExpDate());
        mContentValues.put(PassengerDetail.COLUMN_firstName, pd.getPassengerFirstName());
        mContentValues.put(PassengerDetail.COLUMN_lastName, pd.getPassengerLastName());
        mContentValues.put(PassengerDetail.COLUMN_nationality, pd.getNationality());
        mContentValues.put(PassengerDetail.COLUMN_passport, pd.getPassport());
        mContentValues.put(PassengerDetail.COLUMN_paxtype, pd.getType());


        try {
            returnVal = db.replace(PassengerDetail.TABLE_NAME, null, mContentValues);
        } catch (Exception e) {
            Log.e(PassengerDetail.TABLE_NAME , "passenger insert failed");
        }
        return returnVal > 0;
    }
    /**
     * Returns true as soon as the task is queued; a null list queues nothing. The return value
     * never reports whether any rows were stored.
     */
    public static boolean addAll(final Context ctx, List<PassengerDetail> pdList) {
        if(pdList != null){
            new AsyncTask<List<PassengerDetail>, Integer, Long>() {
                // Assigned when the task object is built, so the database is opened on the calling
                // thread, not the worker.
                SQLiteDatabase db = DatabaseHelper.getInstance(ctx).getWritableDatabase();
                @Override
                protected Long doInBackground(List<PassengerDetail>... list1) {
                    try{
                        // One transaction covers all rows. add catches its own database errors, so
                        // a failed row does not stop the rest; an exception that escapes add rolls
                        // back every row written so far.
                        db.beginTransaction();

                        // Reads the captured pdList, which is the same object passed to execute,
                        // so the task sees the list as it is when the task runs, not as it was
                        // when addAll was called.
                        for(PassengerDetail pd : pdList){
                            add(ctx, pd, db);
                        }
                        db.setTransactionSuccessful();
                        return 1L;
                    }catch(Exception e){
                        CommonUtil.logExceptionInGA(e);
                    }finally {
                        db.endTransaction();
                    }
                    return 0L;
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, pdList);
        }
        return true;
    }
    /**
     * A non-null pd deletes every row with the same first name, which can be more than one
     * passenger; null empties the table. Returns the number of rows deleted.
     */
    public static Integer remove(Context cxt, PassengerDetail pd){
        SQLiteDatabase db = DatabaseHelper.getInstance(cxt).getWritableDatabase();
        if( pd == null){
            return db.delete(PassengerDetail.TABLE_NAME,
                    null,
                    null);

        } else {
            return db.delete(PassengerDetail.TABLE_NAME,
                    PassengerDetail.COLUMN_firstName + " = ? " ,
                    new String[] { pd.getPassengerFirstName() })
                    ;

        }

    }

    public static List<PassengerDetail> all(Context cxt){
        Cursor cur = null;
        try{
            cur = DatabaseHelper.getInstance(cxt).getReadableDatabase().
                    rawQuery("select * from " + PassengerDetail.TABLE_NAME, null);
            cur.moveToFirst();
            return getObjectList(cur);
        }finally {
            if(cur!=null) {
                cur.close();
            }
        }
    }

    /**
     * selectQuery runs without bound arguments and must return all nine columns that getObjectList
     * reads.
     */
    public static List<PassengerDetail> all(Context cxt, String selectQuery) {
        Cursor cur = null;
        try {
            cur = DatabaseHelper.getInstance(cxt).getReadableDatabase().
                    rawQuery(selectQuery, null);
            cur.moveToFirst();
            return getObjectList(cur);
        } finally {
            if (cur != null) {
                cur.close();
            }
        }
    }

    /**
     * Walks from the cursor's current row to the end. The id column is not read, so the returned
     * objects carry no row id. Age is read as a string.
     */
    private static List<PassengerDetail> getObjectList(Cursor cur){
        List<PassengerDetail> all = new ArrayList<PassengerDetail>();
        while (!cur.isAfterLast()) {
            PassengerDetail pd  = new PassengerDetail();
            pd.setDob(cur.getString(cur.getColumnIndex(PassengerDetail.COLUMN_dob)));
            pd.setExpDate(cur.getString(cur.getColumnIndex(PassengerDetail.COLUMN_expDate)));
            pd.setNationality(cur.getString(cur.getColumnIndex(PassengerDetail.COLUMN_nationality)));
            pd.setPassengerAge(cur.getString(cur.getColumnIndex(PassengerDetail.COLUMN_age)));
            pd.setPassengerFirstName(cur.getString(cur.getColumnIndex(PassengerDetail.COLUMN_firstName)));
            pd.setPassengerLastName(cur.getString(cur.getColumnIndex(PassengerDetail.COLUMN_lastName)));
            pd.setPassengerTitle(cur.getString(cur.getColumnIndex(PassengerDetail.COLUMN_title)));
            pd.setPassport(cur.getString(cur.getColumnIndex(PassengerDetail.COLUMN_passport)));
            pd.setType(cur.getString(cur.getColumnIndex(PassengerDetail.COLUMN_paxtype)));

            all.add(pd);
            cur.moveToNext();
        }
        return all;
    }
}
