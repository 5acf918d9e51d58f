package app.zenvivel.activity.base;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.common.PassengerDetail;
import app.common.payment.ExpressCheckOutDetailsResponseObject;
import app.common.response.GKeyValueDatabase;
import app.common.response.NotificationResponseObject;
import app.common.response.WebViewBankConfigurationResponseObject;
import app.flight.searchboxdiscounted.response.FlightDetail;
import app.via.library.R;

/**
 * The app's database: key-value settings, notifications, saved passengers, discounted flights,
 * bank web-view settings and saved express-checkout cards, one table each. Name and version come
 * from the DATABASE_NAME and DATABASE_VERSION strings.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * One shared helper for the process. It is created lazily on the first getInstance call.
     */
    private static DatabaseHelper mInstance = null;

    public static synchronized DatabaseHelper getInstance(Context cxt) {
        if (mInstance == null) {
            // The application context is stored, so the helper does not hold on to the caller's
            // Activity.
            mInstance = new DatabaseHelper(cxt.getApplicationContext());
        }
        return mInstance;
    }

    private DatabaseHelper(Context cxt) {
        super(cxt, cxt.getString(R.string.DATABASE_NAME), null,
                Integer.parseInt(cxt.getString(R.string.DATABASE_VERSION)));
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(GKeyValueDatabase.getCreateQuery());
        db.execSQL(NotificationResponseObject.getCreateQuery());
        db.execSQL(PassengerDetail.getCreateQuery());
        db.execSQL(FlightDetail.getCreateQuery());
        db.execSQL(WebViewBankConfigurationResponseObject.getCreateQuery());
        db.execSQL(ExpressCheckOutDetailsResponseObject.getCreateQuery());
    }

    /**
     * Any version change drops every table and creates them again; stored rows are not migrated.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + GKeyValueDatabase.TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + NotificationResponseObject.TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + PassengerDetail.TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + FlightDetail.TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + WebViewBankConfigurationResponseObject.TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + ExpressCheckOutDetailsResponseObject.TABLE_NAME);
        onCreate(db);
    }
}
