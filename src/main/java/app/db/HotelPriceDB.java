/*
 * Keeps a hotel-price table in its own SQLite helper, one row per hotel id holding the lowest
 * price and a text field of price details. getInstance hands out a single helper built on the
 * application context. onCreate and onUpgrade define the schema, and each insert, update, count
 * and delete method opens the database through that helper.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Class for storing price of hotel in db
 */

public class HotelPriceDB extends SQLiteOpenHelper{

    public static final String DATABASE_NAME = "appInfo.db";
    private static final int DATABASE_VERSION = 1;
    public static final String TABLE_NAME = "hotelprice";
    public static final String HOTEL_ID = "id";
    public static final String LOWEST_PRICE = "lowestprice";
    public static final String PRICE_DETAILS = "pricedetails";

    private Context mCxt;

    private static HotelPriceDB mInstance = null;

    /**
     * Creates the instance lazily. Using the application context keeps the helper from holding on
     * to whichever Activity called first.
     */
    public static HotelPriceDB getInstance(Context cxt) {
        if (mInstance == null) {
            mInstance = new HotelPriceDB(cxt.getApplicationContext());
        }
        return mInstance;
    }

    private HotelPriceDB(Context cxt){
        super(cxt, DATABASE_NAME, null, DATABASE_VERSION);
        mCxt = cxt;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(
                "create table " + TABLE_NAME +
                        "( " + HOTEL_ID + " integer primary key, " + LOWEST_PRICE + " double, " + PRICE_DETAILS +" text)"
        );
    }

    /**
     * Empties the table by dropping it and rebuilding it from the schema in onCreate.
     */
    public void deleteTable(){
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    /**
     * A version change drops the table and recreates it empty, so stored prices do not survive an
     * upgrade.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldversion, int newversion) {
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(sqLiteDatabase);
    }

    /**
     *
     * @param id : hotel Id
     * @param lowestPrice : lowest price of hotel
     * @param priceDetails : list of price details
     * @return success or failure
     */
    public boolean insertData(int id, Double lowestPrice, String priceDetails){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(HOTEL_ID, id);
        contentValues.put(LOWEST_PRICE, lowestPrice);
        contentValues.put(PRICE_DETAILS, priceDetails);
        db.insert(TABLE_NAME, null, contentValues);
        return true;
    }

    public int numberOfRows(){
        SQLiteDatabase db = this.getReadableDatabase();
        // queryNumEntries returns a long, which is narrowed to int here.
        return (int) DatabaseUtils.queryNumEntries(db, TABLE_NAME);
    }

    public boolean updatePrice(int id, Double lowestPrice, String priceDetails){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(HOTEL_ID, id);
        contentValues.put(LOWEST_PRICE, lowestPrice);
        contentValues.put(PRICE_DETAILS, priceDetails);
        db.update(TABLE_NAME, contentValues, HOTEL_ID + " = ? ",
                new String[]{Integer.toString(id)});
        return true;
    }

    /**
     * id is unboxed by Integer.toString, so it must not be null. Returns the number of rows
     * deleted, which is 0 or 1 because id is the primary key.
     */
    public Integer deleteHotel(Integer id){
        SQLiteDatabase db = this.getWritableDatabase();
        return db.delete(TABLE_NAME,
                HOTEL_ID + " = ? ",
                new String[]{ Integer.toString(id)});
    }

}
