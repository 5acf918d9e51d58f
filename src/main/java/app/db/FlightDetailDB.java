/*
 * Persists FlightDetail rows through the shared DatabaseHelper and reads them back. add turns one
 * object into a row, either on its own connection or inside a transaction passed in by addAll,
 * which stores a whole list on a background thread. The all methods run a query, put the cursor on
 * the first row and let getObjectList turn each row back into an object, closing the cursor
 * afterwards. getFirstObject builds on all to return a single match.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import app.flight.searchboxdiscounted.response.FlightDetail;
import app.util.CommonUtil;
import app.util.ListUtil;
import app.zenvivel.activity.base.DatabaseHelper;
import app.zenvivel.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Class for getting flight details from DB.
 *
 */

public class FlightDetailDB {

    /**
     * A non-null db lets addAll run every row inside its own transaction; null opens the shared
     * writable database. The id column is not written, so the table supplies it. The method
     * returns true whatever happens, and failures show only in the log.
     */
    public static boolean add(Context cxt, FlightDetail fd, SQLiteDatabase db){
        if(db == null){
            db = DatabaseHelper.getInstance(cxt).getWritableDatabase();
        }

        ContentValues mContentValues = new ContentValues();
        mContentValues.put(FlightDetail.COLUMN_flightKey, fd.flightKey);
        mContentValues.put(FlightDetail.COLUMN_carrierCode, fd.getCarrierCode());
        mContentValues.put(FlightDetail.COLUMN_isCombination, fd.isCombination);
        mContentValues.put(FlightDetail.COLUMN_isReturn, fd.isReturn);
        mContentValues.put(FlightDetail.COLUMN_fare, fd.getFare());
        mContentValues.put(FlightDetail.COLUMN_cacheKey, fd.getCacheKey());
        // Starts at 0 so that an insert which throws, rather than returning -1, skips the fallback
        // step below.
        long returnValue = 0;
        try {
            returnValue = db.insert(FlightDetail.TABLE_NAME, null, mContentValues);
        } catch (Exception e) {
            Log.e(FlightDetail.TABLE_NAME , "Flight detail insert fail");
        } finally {
            // insert rejected, fall back to update
            if (returnValue == -1) {
                try {
                    db.update(FlightDetail.TABLE_NAME, mContentValues,
                            null, null);
                } catch (Exception e) {
                    Log.e(FlightDetail.TABLE_NAME , "Flight detail update fail");
                }
            }
        }

        return true;
    }
    /**
     * Returns true as soon as the task is queued, before any row is written, and a null list
     * queues nothing. The rows are stored on the thread pool, so a read made right after this call
     * may not see them yet.
     */
    public static boolean addAll(final Context ctx,List<FlightDetail> list){
        if(list != null){

            new AsyncTask<List<FlightDetail>, Integer, Long>() {
                // Assigned when the task object is built, so the database is opened on the calling
                // thread rather than the worker.
                SQLiteDatabase db = DatabaseHelper.getInstance(ctx).getWritableDatabase();
                @Override
                protected Long doInBackground(List<FlightDetail>... list1) {
                    try{
                        // One transaction covers the whole list. add catches its own database
                        // errors, so one rejected row does not stop the rest; an exception that
                        // escapes add skips setTransactionSuccessful and rolls back every row.
                        db.beginTransaction();

                        for(FlightDetail fd : list1[0]){
                            add(ctx, fd, db);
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

            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, list);
        }
        return true;
    }

    /**
     * A null fd deletes every row in the table; otherwise only the row whose id equals fd.getId().
     * Returns the number of rows deleted, for example 0 when no row has that id.
     */
    public static Integer remove(Context cxt, FlightDetail fd){
        SQLiteDatabase db = DatabaseHelper.getInstance(cxt).getWritableDatabase();
        if( fd == null){
            return db.delete(FlightDetail.TABLE_NAME,
                    null,
                    null);

        } else {
            return db.delete(FlightDetail.TABLE_NAME,
                    FlightDetail.COLUMN_id + "=" + fd.getId(),
                    null);

        }

    }

    public static List<FlightDetail> all(Context cxt){
        Cursor cur = null;
        try{
            cur = DatabaseHelper.getInstance(cxt).getReadableDatabase().
                    rawQuery("select * from " + FlightDetail.TABLE_NAME, null);
            // On an empty table moveToFirst leaves the cursor past the last row, so getObjectList
            // returns an empty list.
            cur.moveToFirst();
            return getObjectList(cur);
        }finally {
            if(cur!=null) {
                cur.close();
            }
        }
    }

    /**
     * selectQuery runs with no bound arguments and must return every column getObjectList reads,
     * id included, under the names defined in FlightDetail.
     */
    public static List<FlightDetail> all(Context cxt, String selectQuery) {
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
     * Reads from the cursor's current row to the end, so the caller must position the cursor
     * first. id is read as an int and fare as a double. The cursor is left open for the caller to
     * close.
     */
    private static List<FlightDetail> getObjectList(Cursor cur){
        List<FlightDetail> all = new ArrayList<FlightDetail>();
        while (!cur.isAfterLast()) {
            FlightDetail fd  = new FlightDetail();
            fd.setId(cur.getInt(cur.getColumnIndex(FlightDetail.COLUMN_id)));
            fd.setFlightKey(cur.getString(cur.getColumnIndex(FlightDetail.COLUMN_flightKey)));
            fd.setCarrierCode(cur.getString(cur.getColumnIndex(FlightDetail.COLUMN_carrierCode)));
            fd.setIsCombination(cur.getString(cur.getColumnIndex(FlightDetail.COLUMN_isCombination)));
            fd.setIsReturn(cur.getString(cur.getColumnIndex(FlightDetail.COLUMN_isReturn)));
            fd.setFare(cur.getDouble(cur.getColumnIndex(FlightDetail.COLUMN_fare)));
            fd.setCacheKey(cur.getString(cur.getColumnIndex(FlightDetail.COLUMN_cacheKey)));
            all.add(fd);
            cur.moveToNext();
        }
        return all;
    }

    /**
     * Loads every row the query matches and keeps only the first; returns null when there are
     * none. Which row is first depends on the ordering in selectQuery.
     */
    public static FlightDetail getFirstObject(Context cxt, String selectQuery){
        List<FlightDetail> list = all(cxt, selectQuery);
        if(!ListUtil.isEmpty(list)){
            return list.get(0);
        }
        return null;
    }
}
