/*
 * Static access layer for configuration strings and cached objects kept as key/value rows. Reads
 * go through getValueFor, which tries the tag manager container, then the local key/value table,
 * then an Android string resource. The list, flag, payment and gift helpers all build on that
 * lookup. Objects are held twice: as an in-memory instance on the KEY enum and as JSON rows
 * written through KeyValueDatabaseDB. getObject prefers the in-memory copy outside debug builds.
 * The holidays map is cached in static fields and rebuilt when the country preference changes.
 */
package app.zenvivel.activity.base;

import android.content.Context;
import android.os.AsyncTask;

import app.common.PreferenceKey;
import app.common.response.BaseRObject;
import app.common.response.GKeyValueDatabase;
import app.db.KeyValueDatabaseDB;
import app.renvirix.GiftListObject;
import app.renvirix.GiftObject;
import app.util.CommonUtil;
import app.util.EnumFactory;
import app.util.ListUtil;
import app.util.StringUtil;
import app.util.Util;
import app.zenvivel.ContainerHolderSingleton;
import app.zenvivel.util.PreferenceManagerHelper;

import com.google.android.gms.tagmanager.Container;
import com.pelvevan.uapi.base.BaseRequest;
import com.pelvevan.uapi.base.BaseResponse;
import com.pelvevan.uapi.order.OrderDetail;
import com.pelvevan.uapi.payment.PaymentConfigurationResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KeyValueDatabase {

    /**
     * Pipe placed between list items in stored values. The split calls below use the regex "\\|"
     * because a bare | is regex alternation and would split between every character.
     */
    public static final String SEPERATOR = "|";

    public static String getValueFor(Context context, GKeyValueDatabase.KEY key) {
        return getValueFor(context, key.name());
    }

    /**
     * Returns the first row whose key equals either the lowercase form or the exact given form, so
     * rows stored as "FOO" or "foo" both answer a lookup for "FOO". Returns null when no row
     * matches.
     */
    public static GKeyValueDatabase getKVB(Context context, String key) {

        String query = "select * from " + GKeyValueDatabase.TABLE_NAME + " where " + GKeyValueDatabase.COLUMN_key + " = ? or "
                + GKeyValueDatabase.COLUMN_key + " = ?";
        List<GKeyValueDatabase> values = KeyValueDatabaseDB.find(context, query, new
                String[]{key.toLowerCase(), key});
        if (!ListUtil.isEmpty(values)) {
            return values.get(0);
        }
        return null;

    }

    /**
     * Looks the key up in the tag manager container, then the local database,
     * then the string resources.
     */
    public static String getValueFor(Context context, String key) {
        // A null context is the only case that yields null. A key found in none of the three
        // sources yields an empty string.
        if (context == null) {
            return null;
        }
        Container mContainer = ContainerHolderSingleton.getContainer();
        // The container is queried with the lowercase key, and an empty container value counts as
        // absent, so the lookup falls through to the table.
        if (mContainer != null && !StringUtil.isNullOrEmpty(mContainer.getString(key.toLowerCase()))) {
            return mContainer.getString(key.toLowerCase());
        } else {
            GKeyValueDatabase keyValueDatabase = getKVB(context, key);
            if (keyValueDatabase != null) {
                return keyValueDatabase.value;
            }
            // Resource names are matched in lowercase. getIdentifier returns 0 when no such string
            // resource exists.
            int id = context.getResources().getIdentifier(key.toLowerCase(), "string", context.getPackageName());
            if (id > 0) {
                return context.getResources().getString(id);
            }
        }
        return "";
    }

    /**
     * Reads the container only, skipping the table and resources. Like getValueFor, it returns
     * null for a null context and an empty string when the value is absent.
     */
    public static String getValueFormGTM(Context context, String key) {
        if (context == null) {
            return null;
        }
        Container mContainer = ContainerHolderSingleton.getContainer();
        if (mContainer != null && !StringUtil.isNullOrEmpty(mContainer.getString(key.toLowerCase()))) {
            return mContainer.getString(key.toLowerCase());
        } else {
            return "";
        }
    }

    /**
     * @return values seperated by pipe character
     */
    public static String[] getValuesWithNullEmptyCheck(Context context, GKeyValueDatabase.KEY key) {
        // Example: "a|b" gives {"a","b"}. Null or empty becomes null here, so an absent key never
        // produces a one-element array.
        String value = getValueFor(context, key);
        if (!StringUtil.isNullOrEmpty(value)) {
            return value.split("\\|");
        } else {
            return null;
        }
    }

    /**
     * Unlike the method above, an empty value is still split, and "".split gives a one-element
     * array holding an empty string. Only a null context gives null.
     */
    public static String[] getValues(Context context, GKeyValueDatabase.KEY key) {
        String value = getValueFor(context, key);
        return value != null ? value.split("\\|") : null;
    }

    public static String[] getValuesGTM(Context context, GKeyValueDatabase.KEY key) {
        String value = getValueFormGTM(context, key.name());
        return value != null ? value.split("\\|") : null;
    }

    /**
     * Never returns null. An absent or empty value gives an empty list, and the copy into
     * ArrayList keeps the result modifiable.
     */
    public static List<String> getValuesList(Context context, GKeyValueDatabase.KEY key) {
        String[] array = getValuesWithNullEmptyCheck(context, key);
        if (array != null) {
            return new ArrayList<String>(Arrays.asList(array));
        } else {
            return new ArrayList<String>();
        }
    }

    /**
     * Built on getValuesGTM, so a value missing from the container gives a one-element list
     * holding an empty string rather than an empty list.
     */
    public static List<String> getValuesListFromGTM(Context context, GKeyValueDatabase.KEY key) {
        String[] array = getValuesGTM(context, key);
        if (array != null) {
            return new ArrayList<String>(Arrays.asList(array));
        } else {
            return new ArrayList<String>();
        }
    }

    /**
     * Only an exception from the first lookup switches to the flight key. A null result is
     * returned as it is, which is why the product getters below add their own null fallback.
     */
    public static PaymentConfigurationResponse getPaymentConfiguration(Context context, GKeyValueDatabase.KEY key) {
        PaymentConfigurationResponse configurationResponse;
        try {
            configurationResponse = getObject(PaymentConfigurationResponse.class, context, key);
        } catch (Exception e) {
            return getObject(PaymentConfigurationResponse.class, context, GKeyValueDatabase.KEY.PAYMENT_FLIGHT_ATTR);
        }
        return configurationResponse;
    }

    /**
     * Uses the bus settings when present, else the flight settings. The money transfer and holiday
     * getters below follow the same two-step pattern.
     */
    public static PaymentConfigurationResponse getBusPaymentConfigurationResponse(Context context) {
        PaymentConfigurationResponse result = getPaymentConfiguration(context,
                GKeyValueDatabase.KEY.PAYMENT_BUS_ATTR);

        if (result == null) {
            result = getPaymentConfiguration(context, GKeyValueDatabase.KEY.PAYMENT_FLIGHT_ATTR);
        }

        return result;
    }

    public static PaymentConfigurationResponse getMoneyTransferPaymentConfigurationResponse(Context context) {
        PaymentConfigurationResponse result = getPaymentConfiguration(context,
                GKeyValueDatabase.KEY.PAYMENT_MONEY_TRANSFER_ATTR);

        if (result == null) {
            result = getPaymentConfiguration(context, GKeyValueDatabase.KEY.PAYMENT_FLIGHT_ATTR);
        }

        return result;
    }

    public static PaymentConfigurationResponse getHolidayPaymentConfigurationResponse(Context context) {
        PaymentConfigurationResponse result = getPaymentConfiguration(context,
                GKeyValueDatabase.KEY.PAYMENT_HOLIDAY_ATTR);

        if (result == null) {
            result = getPaymentConfiguration(context, GKeyValueDatabase.KEY.PAYMENT_FLIGHT_ATTR);
        }

        return result;
    }

    public static PaymentConfigurationResponse getFlightPaymentConfigurationResponse(Context context) {
        return getPaymentConfiguration(context, GKeyValueDatabase.KEY.PAYMENT_FLIGHT_ATTR);
    }

    public static PaymentConfigurationResponse getPaymentConfigurationResponse(
            Context context, GKeyValueDatabase.KEY key) {

        return getPaymentConfiguration(context, key);
    }

    /**
     * Falls back to the hotel key, not the flight key, when the caller's key gives nothing.
     */
    public static PaymentConfigurationResponse getHotelPaymentConfigurationResponse(
            Context context, GKeyValueDatabase.KEY key) {

        PaymentConfigurationResponse result = getPaymentConfiguration(context, key);
        if (result == null) {
            result = getPaymentConfiguration(context, GKeyValueDatabase.KEY.PAYMENT_HOTEL_ATTR);
        }

        return result;
    }

    /**
     * Outside debug builds, a saved in-memory instance wins and storage is not read. Debug builds
     * always re-read and re-parse the stored string. The cast is unchecked, so whatever was saved
     * under this key must be of the requested type.
     */
    public static <T> T getObject(Class<T> responseType, Context context, GKeyValueDatabase.KEY key) {
        if (key.getSavedInstance() != null && !Util.isDebugable()) {
            return (T) key.getSavedInstance();
        }
        return getObject(responseType, context, key.name(), key.requestType);
    }

    /**
     * The string may come from the container, the table or a resource. Only JSON request types are
     * parsed; any other type, and any parse failure, returns null.
     */
    public static <T> T getObject(Class<T> responseType, Context context, String key, EnumFactory.REQUEST_TYPE requestType) {

        String string = getValueFor(context, key);

        try {
            T keyValue = null;
            switch (requestType) {
                case JSON:
                    keyValue = Util.parseGson(responseType, string);
                    break;
                default:
            }
            return keyValue;
        } catch (Exception e) {
        }
        return null;

    }

    /**
     * Clears both the in-memory instance and the stored value after reading, so later reads no
     * longer see the saved object from memory or the table.
     */
    public static <T> T getObjectAndReset(Class<T> responseType, Context context,
                                          GKeyValueDatabase.KEY key) {
        T responseObj = getObject(responseType, context, key);
        saveObject(context, key, null);
        return responseObj;
    }

    public static void saveObject(final Context context, GKeyValueDatabase.KEY key, Object object) {
        // The instance is set before serialising, so it stays set even if JSON conversion fails
        // and nothing is written. Non-JSON request types write a row built from a null string, and
        // so does a null object.
        key.setSavedInstance(object);
        if (object != null) {
            try {
                String stringObject = null;
                switch (key.getRequestType()) {
                    case JSON:
                        stringObject = Util.getJSON(object);
                        break;
                    default:
                }
                GKeyValueDatabase data = key.getKeyValue(stringObject);
                saveKeyValue(context, data);
            } catch (Exception e) {

            }
        } else {
            saveKeyValue(context, key.getKeyValue(null));
        }
    }

    /**
     * Same flow as saveObject, but it always serialises to JSON, whatever request type the key
     * declares. The overload below differs only in its parameter type.
     */
    public static void saveObjectWithoutAsync(final Context context, GKeyValueDatabase.KEY key, BaseResponse object) {
        key.setSavedInstance(object);
        if (object != null) {
            try {
                GKeyValueDatabase data = key.getKeyValue(Util.getJSON(object));
                saveKeyValue(context, data);
            } catch (Exception e) {

            }
        } else {
            saveKeyValue(context, key.getKeyValue(null));
        }
    }

    public static void saveObjectWithoutAsync(final Context context, GKeyValueDatabase.KEY key, BaseRequest object) {
        key.setSavedInstance(object);
        if (object != null) {
            try {
                GKeyValueDatabase data = key.getKeyValue(Util.getJSON(object));
                saveKeyValue(context, data);
            } catch (Exception e) {

            }
        } else {
            saveKeyValue(context, key.getKeyValue(null));
        }
    }

    /**
     * Writes the given row as it is, with no in-memory copy on any KEY.
     */
    public static void saveOrderDetails(final Context context, GKeyValueDatabase key) {
        KeyValueDatabaseDB.add(context, key, null);
    }

    public static String getOrderDetails(final Context context, String key) {
        // Matches the exact key only, unlike getKVB. Returns an empty string when no row exists.
        String query = "select * from " + GKeyValueDatabase.TABLE_NAME + " where " + GKeyValueDatabase.COLUMN_key + " = ?";
        List<GKeyValueDatabase> values = KeyValueDatabaseDB.find(context, query, new String[]{key});
        return ListUtil.isEmpty(values) ? "" : values.get(0).value;
    }

    public static OrderDetail getOrderDetailsObject(final Context context, String key) {
        try {
            // A parse failure gives null instead of an exception.
            return Util.parseGson(OrderDetail.class, getOrderDetails(context, key));
        } catch (Exception e) {
            return null;
        }
    }

    public static long getRepricingTimeOut(Context context) {
        // Long.parseLong throws NumberFormatException when the value is empty, non-numeric, or
        // null (null context), so callers get an exception rather than a default.
        return Long.parseLong(getValueFor(context, GKeyValueDatabase.KEY.REPRICING_TIME_OUT));
    }

    /**
     * Deletes every row whose key-type column equals the enum name.
     */
    public static void removeAllForKey(Context context, GKeyValueDatabase.KEY_TYPE key_type) {
        KeyValueDatabaseDB.remove(context, GKeyValueDatabase.COLUMN_keytype + " = '" + key_type.name() + "'");
    }

    /**
     * Removes stored rows only. A saved instance on the KEY still answers getObject outside debug
     * builds.
     */
    public static void removeAllForKey(Context context, GKeyValueDatabase.KEY key) {
        KeyValueDatabaseDB.remove(context, GKeyValueDatabase.COLUMN_key + " = '" + key.name() + "'");
    }

    public static void saveValueFor(final Context context, String key, BaseRObject bro) {
        saveValueFor(context, key, bro.getJSON());
    }

    public static void saveValueFor(final Context context, final String key, final String value) {

        AsyncTask<Void, Void, Void> aTask = new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                KeyValueDatabaseDB.add(context, new GKeyValueDatabase(key, value), null);
                return null;
            }
        };

        // The insert runs on AsyncTask's shared parallel pool, so this returns before the write
        // completes. A read right after may still see the old value, and two saves can finish in
        // either order.
        aTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    public static void saveValueForWithoutAsync(final Context context, final String key2, final String value) {
        // Writes on the calling thread, so the value is readable as soon as this returns.
        KeyValueDatabaseDB.add(context, new GKeyValueDatabase(key2, value), null);

    }

    public static void saveKeyValue(Context context, GKeyValueDatabase data) {
        KeyValueDatabaseDB.add(context, data, null);
    }

    public static boolean isSaveCardEnable(Context context) {
        return StringUtil.parseBoolean(getValueFor(context, GKeyValueDatabase.KEY.SAVE_CARD_ENABLE), true);
    }

    public static boolean isPasswordDisplayEnable(Context context) {
        return StringUtil.parseBoolean(getValueFor(context, GKeyValueDatabase.KEY.PASSWORD_DISPLAY), true);
    }

    public static boolean isMoEnagageEnable(Context context) {
        return StringUtil.parseBoolean(getValueFor(context, GKeyValueDatabase.KEY.MOENGAGE_OPEN), true);
    }

    public static boolean isCleverTapEnable(Context context) {
        return StringUtil.parseBoolean(
                getValueFor(context, GKeyValueDatabase.KEY.CLEVERTAP_OPEN), true);
    }

    public static boolean isReverseSectorDialogEnable(Context context) {
        return StringUtil.parseBoolean(
                getValueFor(context, GKeyValueDatabase.KEY.REVERSE_SECTOR_DIALOG), true);
    }

    public static boolean isHelpshiftLeaveBreadCrumbEnable(Context context) {
        return StringUtil.parseBoolean(
                getValueFor(context, GKeyValueDatabase.KEY.HELPSHIFT_LEAVE_BREAD_CRUMB), true);
    }


    /**
     * Generic form of the flag getters above. Each reads the key through getValueFor and passes
     * the text to StringUtil.parseBoolean with true as the second argument.
     */
    public static boolean isEnabled(Context context, GKeyValueDatabase.KEY key) {
        return StringUtil.parseBoolean(
                getValueFor(context, key), true);
    }

    /**
     * Country code bit that the cached holidaysMap was built for.
     */
    private static int countryBit;
    /**
     * Cached holiday map, null until the first getHolidaysMap call.
     */
    private static Map<String, String> holidaysMap;

    // The cached map is rebuilt whenever the selected country changes.
    public static Map<String, String> getHolidaysMap(Context context) {
        if (holidaysMap != null && countryBit == PreferenceManagerHelper.getInt(context, PreferenceKey.COUNTRY_CODE_BIT, 1)) {
            return holidaysMap;
        }

        // The bit is recorded before parsing, so even a partly parsed map stays cached for this
        // country.
        countryBit = PreferenceManagerHelper.getInt(context, PreferenceKey.COUNTRY_CODE_BIT, 1);
        holidaysMap = new HashMap<String, String>();
        try {
            String values = getValueFor(context, GKeyValueDatabase.KEY.HOLIDAYS_CAL);
            // Expected format is key,value pairs joined by pipes: "a,x|b,y" gives {a=x, b=y}. A
            // repeated key keeps its last value, and text after a second comma is dropped.
            String[] split = values.split("\\|");

            for (String val : split) {
                String[] keyValue = val.split(",");
                // An entry without a comma throws here. The catch below keeps the entries parsed
                // before it, and an empty setting yields an empty map this way.
                String value = keyValue[1];
                holidaysMap.put(keyValue[0], value);
            }
        } catch (Exception e) {

        }
        return holidaysMap;
    }

    public static GiftObject getTestGiftObject(Context context) {
        // Parsed from the stored string on every call, with no caching.
        String value = getValueFor(context, GKeyValueDatabase.KEY.TEST_GIFT_ITEM);
        return Util.parseGson(value, GiftObject.class);
    }

    public static GiftObject getDefaultGift(Context context) {
        // Asks for coupon type 11, subject to the debug override in getCurrentCouponType.
        return getCurrentCouponType(context, 11);
    }

    public static GiftObject getCurrentCouponType(Context context, int couponTypeID) {
        GiftListObject gList = Util.parseGson(getValueFor(context, GKeyValueDatabase.KEY.GIFTS_ITEM), GiftListObject.class);
        // Debug builds ignore the requested ID and always look up coupon type 51. The gift list is
        // re-parsed from GIFTS_ITEM on each call.
        if (Util.isDebugable()) {
            couponTypeID = 51;
        }
        return getCouponWithID(couponTypeID, gList.gifts);
    }

    /**
     * Linear scan that returns the first gift whose ID parses to the given number, or null.
     */
    private static GiftObject getCouponWithID(int couponTypeID, ArrayList<GiftObject> gifts) {
        for (GiftObject gift : gifts) {
            if (couponTypeID == CommonUtil.parseInt(gift.getGiftId())) {
                return gift;
            }
        }
        return null;
    }

    public static GiftObject getDefaultGiftObject(Context context) {
        String value = getValueFor(context, GKeyValueDatabase.KEY.DEFAULT_GIFT_ITEM);
        return Util.parseGson(value, GiftObject.class);
    }

}
