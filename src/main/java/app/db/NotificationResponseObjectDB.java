/*
 * Saves NotificationResponseObject rows through the shared DatabaseHelper, reads them back and
 * counts them. add inserts one notification; when the insert is rejected, it deletes the rows that
 * share its alert and inserts again. addAll runs add for a list in one transaction on a background
 * thread. The all methods put the cursor on the first row and let getObjectList rebuild each
 * object, while getNotificationCount asks SQLite for the row count directly.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import app.common.response.NotificationResponseObject;
import app.util.CommonUtil;
import app.zenvivel.activity.base.DatabaseHelper;
import app.zenvivel.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Class for storing and getting notifications in DB.
 *
 */

public class NotificationResponseObjectDB {


    /**
     * A null db opens the shared writable database; addAll passes its own so that every row joins
     * its transaction. The id is not written, so the table assigns it. The method always returns
     * true, and failures reach only the log.
     */
    public static boolean add(Context cxt, NotificationResponseObject fd, SQLiteDatabase db){

        if(db == null){
            db = DatabaseHelper.getInstance(cxt).getWritableDatabase();
        }

        ContentValues mContentValues = new ContentValues();


        mContentValues.put(NotificationResponseObject.COLUMN_openplay, fd.isOpenPlay());
        mContentValues.put(NotificationResponseObject.COLUMN_like_dislike, fd.getLike_DisLike());
        mContentValues.put(NotificationResponseObject.COLUMN_product, fd.getProduct());
        mContentValues.put(NotificationResponseObject.COLUMN_icon, fd.getIcon());
        mContentValues.put(NotificationResponseObject.COLUMN_tags, fd.getTags());
        mContentValues.put(NotificationResponseObject.COLUMN_expInHours, fd.getExpInHours());
        mContentValues.put(NotificationResponseObject.COLUMN_faqId, fd.getFaqId());
        mContentValues.put(NotificationResponseObject.COLUMN_imageUrl, fd.getImgUrl());
        mContentValues.put(NotificationResponseObject.COLUMN_deepLink, fd.getDeepLink());
        mContentValues.put(NotificationResponseObject.COLUMN_title, fd.getTitle());
        mContentValues.put(NotificationResponseObject.COLUMN_alert, fd.getAlert());
        mContentValues.put(NotificationResponseObject.COLUMN_genTime, fd.getGenTime());


        // Starts at 0 so that an insert which throws, instead of returning -1, skips the replace
        // step below.
        long returnValue = 0;
        try {
            returnValue = db.insert(NotificationResponseObject.TABLE_NAME, null, mContentValues);
        } catch (Exception e) {
            Log.e(NotificationResponseObject.TABLE_NAME , "Notification insert failed");
        } finally {
            // insert rejected: replace the row with the same alert
            if (returnValue == -1) {
                try {
                    // When a db is passed in by addAll, this delete and the re-insert after it
                    // commit or roll back together with the rest of the list.
                    db.delete(NotificationResponseObject.TABLE_NAME,
                            NotificationResponseObject.COLUMN_alert + " = ?",
                            new String[]{String.valueOf(fd.getAlert())});
                    db.insert(NotificationResponseObject.TABLE_NAME, null, mContentValues);
                } catch (Exception e) {
                    Log.e(NotificationResponseObject.TABLE_NAME , "Notification update fail");
                    Log.e("Notification update fail", e.toString());
                }
            }
        }
        return true;
    }
    /**
     * Returns true once the task is queued, before any row is stored, and a null list does
     * nothing. The work runs on the thread pool, so a read made right after this call may not see
     * the new rows.
     */
    public static boolean addAll(final Context ctx,List<NotificationResponseObject> list){
        if(list != null){

            new AsyncTask<List<NotificationResponseObject>, Integer, Long>() {
                // Assigned when the task object is built, so the database is opened on the
                // caller's thread.
                SQLiteDatabase db = DatabaseHelper.getInstance(ctx).getWritableDatabase();
                @Override
                protected Long doInBackground(List<NotificationResponseObject>... list1) {
                    try{
                        // add catches its own database errors, so one rejected row does not stop
                        // the batch. Only an exception that escapes add skips
                        // setTransactionSuccessful and rolls back the whole list.
                        db.beginTransaction();

                        for(NotificationResponseObject fd : list1[0]){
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
     * A null fd deletes every notification; otherwise only the row with fd's id. Returns the
     * number of rows deleted.
     */
    public static Integer remove(Context cxt, NotificationResponseObject fd){
        SQLiteDatabase db = DatabaseHelper.getInstance(cxt).getWritableDatabase();
        if( fd == null){
            return db.delete(NotificationResponseObject.TABLE_NAME,
                    null,
                    null);

        } else {
            return db.delete(NotificationResponseObject.TABLE_NAME,
                    NotificationResponseObject.COLUMN_id + " = " + fd.getId(),
                    null);

        }

    }

    public static List<NotificationResponseObject> all(Context cxt){
        Cursor cur = null;
        try{
            cur = DatabaseHelper.getInstance(cxt).getReadableDatabase().
                    rawQuery("select * from " + NotificationResponseObject.TABLE_NAME, null);
            cur.moveToFirst();
            return getObjectList(cur);
        }finally {
            if(cur!=null) {
                cur.close();
            }
        }
    }

    /**
     * selectQuery runs with no bound arguments and must return every column that getObjectList
     * reads, id included.
     */
    public static List<NotificationResponseObject> all(Context cxt, String selectQuery) {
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
     * COUNT(*) yields one row even for an empty table, so the result is normally that row's value,
     * for example 0. The getCount guard keeps cnt at 0 if no row comes back.
     */
    public static int getNotificationCount(Context cxt) {
        Cursor cur = null;
        int cnt = 0;
        try {
            cur = DatabaseHelper.getInstance(cxt).getReadableDatabase().
                    rawQuery("SELECT COUNT (*) FROM "+NotificationResponseObject.TABLE_NAME, null);
            if(cur != null && cur.getCount() > 0) {
                cur.moveToFirst();
                cnt = cur.getInt(0);
            }
        } finally {
            if (cur != null) {
                cur.close();
            }
        }
        return cnt;
    }

    /**
     * Starts at whatever row the caller put the cursor on. After moveToFirst on an empty result
     * the cursor is already past the end, so the list comes back empty.
     */
    private static List<NotificationResponseObject> getObjectList(Cursor cur){
        List<NotificationResponseObject> all = new ArrayList<NotificationResponseObject>();
        while (!cur.isAfterLast()) {
            NotificationResponseObject nd  = new NotificationResponseObject();
            nd.setTitle(cur.getString(cur.getColumnIndex(NotificationResponseObject.COLUMN_title)));
            nd.setId(cur.getInt(cur.getColumnIndex(NotificationResponseObject.COLUMN_id)));
            // The flag is stored as an integer. Any non-zero value gives true; 0 or null gives
            // false.
            nd.setOpenPlay(cur.getInt(cur.getColumnIndex(NotificationResponseObject.COLUMN_openplay)) != 0);
            nd.setLike_DisLike(cur.getString(cur.getColumnIndex(NotificationResponseObject.COLUMN_like_dislike)));
            nd.setProduct(cur.getString(cur.getColumnIndex(NotificationResponseObject.COLUMN_product)));
            nd.setIcon(cur.getString(cur.getColumnIndex(NotificationResponseObject.COLUMN_icon)));
            nd.setTags(cur.getString(cur.getColumnIndex(NotificationResponseObject.COLUMN_tags)));
            nd.setExpInHours(cur.getString(cur.getColumnIndex(NotificationResponseObject.COLUMN_expInHours)));
            nd.setFaqId(cur.getString(cur.getColumnIndex(NotificationResponseObject.COLUMN_faqId)));
            nd.setImgUrl(cur.getString(cur.getColumnIndex(NotificationResponseObject.COLUMN_imageUrl)));
            nd.setDeepLink(cur.getString(cur.getColumnIndex(NotificationResponseObject.COLUMN_deepLink)));

            nd.setAlert(cur.getString(cur.getColumnIndex(NotificationResponseObject.COLUMN_alert)));
            // genTime is read back as a long; id is read as an int.
            nd.setGenTime(cur.getLong(cur.getColumnIndex(NotificationResponseObject.COLUMN_genTime)));
            all.add(nd);
            cur.moveToNext();
        }
        return all;
    }



}
