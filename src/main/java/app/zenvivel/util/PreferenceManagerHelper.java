/*
 * Wraps the app's default SharedPreferences in static typed read and write helpers, keyed either
 * by a PreferenceKey's name or by a raw string. The preferences and one shared Editor are created
 * lazily by init from the first Context passed, then reused for every later call whatever context
 * is given. Writes go through that editor and mostly commit synchronously; reads fall back to the
 * caller's default. Most failures are reported as tracking events instead of being thrown. Objects
 * are kept as JSON strings under the key name followed by the class's full name, so readers must
 * pass the same class.
 */
package app.zenvivel.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.PreferenceManager;

import app.common.PreferenceKey;
import app.common.eventtracker.TrackPreferenceException;
import app.common.response.BaseObject;
import app.util.ExceptionUtils;
import app.util.TrackingKeys;
import app.util.Util;
import app.zenvivel.tracker.TrackingEventHandler;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Android preference base controller
 */
public class PreferenceManagerHelper {

    /**
     * Created once from the first context seen; if that lookup throws it stays null, and each
     * later access fails inside the caller's catch, where there is one.
     */
    private static SharedPreferences preferences;
    /**
     * Single editor reused by every writer once created.
     */
    private static Editor editor;

    /**
     * Only writers pass true, so a read never creates the editor. Exceptions are swallowed,
     * leaving both fields as they were.
     */
    private static void init(Context context, boolean isToEdit) {
        try {
            if (null == preferences) {
                preferences = PreferenceManager.getDefaultSharedPreferences(context);
            }
            if (isToEdit && null != preferences && null == editor) {
                editor = preferences.edit();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Stored under the enum constant's name, e.g. PreferenceKey.USER_ID becomes key "USER_ID";
     * failures, including a null editor, are tracked, not thrown.
     */
    public synchronized static void putString(Context context, PreferenceKey preferenceTag, String value) {
        try {
            init(context, true);
            editor.putString(preferenceTag.name(), value);
            editor.commit();
        } catch (Exception e) {
            trackPreferencePutException(context, preferenceTag.name(), e.getMessage());
        }
    }


    /**
     * The key is the tag name followed by the class's full name, e.g. tag X and class a.b.C give
     * "Xa.b.C", the same key getObject and the class-taking removeValue use.
     */
    public synchronized static <T> void putObjectAsString(Context context, PreferenceKey preferenceTag, String value, Class<T> objectClass) {
        try {
            init(context, true);
            editor.putString(preferenceTag.name() + objectClass.getName(), value);
            editor.commit();
        } catch (Exception e) {
            trackPreferencePutException(context, preferenceTag.name(), e.getMessage());
        }
    }

    /**
     * Removes the class-suffixed entry written by putObject or putObjectAsString for that class.
     */
    public synchronized static void removeValue(Context context, PreferenceKey preferenceTag, Class objectClass) {
        removeValue(context, preferenceTag.name() + objectClass.getName());
    }

    public synchronized static void removeValue(Context context, PreferenceKey preferenceTag) {
        removeValue(context, preferenceTag.name());
    }

    /**
     * An absent key leaves the preferences unchanged; failures here are silently ignored, unlike
     * in the put methods.
     */
    public synchronized static void removeValue(Context context, String preferenceTag) {
        try {
            init(context, true);
            editor.remove(preferenceTag);
            editor.commit();
        } catch (Exception e) {
        }
    }

    /**
     * Replaces the whole stored set in one commit; with Android, a null set amounts to removing
     * the key.
     */
    public synchronized static void putSet(Context context, String preferenceTag, Set<String> value) {
        try {
            init(context, true);
            editor.remove(preferenceTag);
            editor.putStringSet(preferenceTag, value);
            editor.commit();
        } catch (Exception e) {
            trackPreferencePutException(context, preferenceTag, e.getMessage());
        }
    }

    /**
     * Returns the preferences' own set instance, which the SharedPreferences contract forbids
     * modifying; copy it before adding entries, as putStringToSet does.
     */
    public synchronized static Set<String> getSet(Context context, String preferenceTag, Set<String> defaultValue) {
        Set<String> setValue = defaultValue;
        try {
            init(context, false);
            setValue = preferences.getStringSet(preferenceTag, defaultValue);
        } catch (Exception e) {
            trackPreferenceGetException(context, preferenceTag, e.getMessage(), "");
        }
        return setValue;
    }

    /**
     * A null value fails when unboxed, and that NullPointerException is caught and tracked like
     * any other write failure; the same holds for putFloat, putBoolean and putInt.
     */
    public synchronized static void putLong(Context context, PreferenceKey preferenceTag, Long value) {
        try {
            init(context, true);
            editor.putLong(preferenceTag.name(), value);
            editor.commit();
        } catch (Exception e) {
            trackPreferencePutException(context, preferenceTag.name(), e.getMessage());
        }
    }

    public synchronized static void putFloat(Context context, String preferenceTag, Float value) {
        try {
            init(context, true);
            editor.putFloat(preferenceTag, value);
            editor.commit();
        } catch (Exception e) {
            trackPreferencePutException(context, preferenceTag, e.getMessage());
        }
    }

    public synchronized static void putBoolean(Context context, PreferenceKey preferenceTag, Boolean value) {
        try {
            init(context, true);
            editor.putBoolean(preferenceTag.name(), value);
            editor.commit();
        } catch (Exception e) {
            trackPreferencePutException(context, preferenceTag.name(), e.getMessage());
        }
    }

    public synchronized static void putBoolean(Context context, String preferenceTag, Boolean value) {
        try {
            init(context, true);
            editor.putBoolean(preferenceTag, value);
            editor.commit();
        } catch (Exception e) {
            trackPreferencePutException(context, preferenceTag, e.getMessage());
        }
    }

    public synchronized static void putInt(Context context, PreferenceKey preferenceTag, Integer value) {
        try {
            init(context, true);
            editor.putInt(preferenceTag.name(), value);
            editor.commit();
        } catch (Exception e) {
            trackPreferencePutException(context, preferenceTag.name(), e.getMessage());
        }
    }

    /**
     * Reads are not synchronized. If the key holds a non-string value Android throws
     * ClassCastException, caught here so the default is returned and the failure tracked together
     * with that default.
     */
    public static String getString(Context context, PreferenceKey preferenceTag, String defaultValue) {
        String strValue = null;
        init(context, false);
        try {
            strValue = preferences.getString(preferenceTag.name(), defaultValue);
        } catch (Exception e) {
            trackPreferenceGetException(context, preferenceTag.name(), e.getMessage(), "" + defaultValue);
            strValue = defaultValue;
        }

        return strValue;
    }

    /**
     * A null default fails when unboxed inside the try, so null is returned after tracking; a
     * stored value of another type likewise yields the default.
     */
    public static Integer getInt(Context context, PreferenceKey preferenceTag, Integer defaultValue) {
        Integer intValue;
        init(context, false);
        try {
            intValue = preferences.getInt(preferenceTag.name(), defaultValue);
        } catch (Exception e) {
            trackPreferenceGetException(context, preferenceTag.name(), e.getMessage(), "" + defaultValue);
            intValue = defaultValue;
        }

        return intValue;
    }

    public static Float getFloat(Context context, PreferenceKey preferenceTag, Float defaultValue) {
        Float floatValue;
        init(context, false);
        try {
            floatValue = preferences.getFloat(preferenceTag.name(), defaultValue);
        } catch (Exception e) {
            trackPreferenceGetException(context, preferenceTag.name(), e.getMessage(), "" + defaultValue);
            floatValue = defaultValue;
        }

        return floatValue;
    }

    /**
     * Delegates with the enum's name, so both overloads read the same entry.
     */
    public static Boolean getBoolean(Context context, PreferenceKey preferenceTag, Boolean defaultValue) {
        return getBoolean(context, preferenceTag.name(), defaultValue);
    }

    public static Boolean getBoolean(Context context, String preferenceTag, Boolean defaultValue) {
        Boolean value;
        init(context, false);
        try {
            value = preferences.getBoolean(preferenceTag, defaultValue);
        } catch (Exception e) {
            trackPreferenceGetException(context, preferenceTag, e.getMessage(), "" + defaultValue);
            value = defaultValue;
        }

        return value;
    }


    public static Long getLong(Context context, PreferenceKey preferenceTag, Long defaultValue) {
        Long longValue;
        init(context, false);
        try {
            longValue = preferences.getLong(preferenceTag.name(), defaultValue);
        } catch (Exception e) {
            trackPreferenceGetException(context, preferenceTag.name(), e.getMessage(), "" + defaultValue);
            longValue = defaultValue;
        }

        return longValue;
    }

    /**
     * A null calendar is ignored, keeping any earlier value; otherwise it is stored as epoch
     * milliseconds through putLong, whose synchronized call re-enters the class lock already held.
     */
    public synchronized static void putCalendar(Context context, PreferenceKey preferenceTag, Calendar value) {
        try {
            if (value == null) {
                return;
            }
            putLong(context, preferenceTag, value.getTimeInMillis());
        } catch (Exception e) {
            trackPreferencePutException(context, preferenceTag.name(), e.getMessage());
        }
    }

    /**
     * defaultValue must be non-null: its millis are computed before the lookup, so null throws and
     * null is returned even when a value is stored. Example: a stored 1000 yields a Calendar in
     * the default time zone set to 1000 ms after the epoch.
     */
    public static Calendar getCalendar(Context context, PreferenceKey preferenceTag, Calendar defaultValue) {
        long longValue = -1;
        Calendar cal = null;
        try {
            init(context, false);
            cal = Calendar.getInstance();
            longValue = preferences.getLong(preferenceTag.name(), defaultValue.getTimeInMillis());
            cal.setTimeInMillis(longValue);
        } catch (Exception e) {
            trackPreferenceGetException(context, preferenceTag.name(), e.getMessage(), "" + defaultValue);
            return defaultValue;
        }
        return cal;
    }

    /**
     * The outer catch only sees failures outside putString, which already tracks its own.
     */
    public synchronized static void putSearchQuery(Context context, String value) {
        try {
            init(context, true);
            putString(context, PreferenceKey.PARAM_SEARCH_QUERY, value);
        } catch (Exception e) {
            trackPreferencePutException(context, PreferenceKey.PARAM_SEARCH_QUERY.name(), e.getMessage());
        }
    }

    /**
     * Returns an empty string when nothing was saved.
     */
    public static String getSearchQuery(Context context) {
        String searchQuery = "";
        init(context, false);
        searchQuery = getString(context, PreferenceKey.PARAM_SEARCH_QUERY, "");
        return searchQuery;
    }

    public synchronized static void putSearchQueryForDiscountedFare(Context context, String value) {
        try {
            init(context, true);
            putString(context, PreferenceKey.PARAM_SEARCH_QUERY_DISCOUNTED, value);
        } catch (Exception e) {
            trackPreferencePutException(context, PreferenceKey.PARAM_SEARCH_QUERY_DISCOUNTED.name(), e.getMessage());
        }
    }

    public static String getSearchQueryForDiscountedFare(Context context) {
        String searchQuery = "";
        init(context, false);
        searchQuery = getString(context, PreferenceKey.PARAM_SEARCH_QUERY_DISCOUNTED, "");
        return searchQuery;
    }

    public synchronized static void putBusSearchQuery(Context context, String value) {
        try {
            init(context, true);
            putString(context, PreferenceKey.BUS_SEARCH_QUERY, value);
        } catch (Exception e) {
            trackPreferencePutException(context, PreferenceKey.BUS_SEARCH_QUERY.name(), e.getMessage());
        }
    }

    public static String getBusSearchQuery(Context context) {
        String searchQuery = "";
        init(context, false);
        searchQuery = getString(context, PreferenceKey.BUS_SEARCH_QUERY, "");
        return searchQuery;
    }

    public synchronized static void putBusInformation(Context context, String value) {
        try {
            init(context, true);
            putString(context, PreferenceKey.BUS_INFORMATION, value);
        } catch (Exception e) {
        }
    }

    public static String getBusInformation(Context context) {
        String information = "";
        init(context, false);
        information = getString(context, PreferenceKey.BUS_INFORMATION, "");
        return information;
    }

    /**
     * Adds the value's JSON to a string set keyed by the tag plus the value's runtime class name,
     * so getObjetList must be given that exact class to find it; identical JSON strings collapse
     * into one entry. With no try block, failures reach the caller.
     */
    public synchronized static <T> void putObjetToSet(Context context, String preferenceTag, T value, int size) {
        init(context, true);

        Set<String> savedSet = preferences.getStringSet(preferenceTag + value.getClass().getName(), null);
        // copy, as the set returned by the preferences must not be modified
        Set<String> setValue = savedSet == null ? new HashSet<String>() : new HashSet<String>(savedSet);
        setValue.add(Util.getJSON(value));
        editor.putStringSet(preferenceTag + value.getClass().getName(), setValue);
        editor.commit();
    }

    /**
     * A null value is ignored, and a string already present leaves the set unchanged. Errors are
     * swallowed without tracking.
     */
    public synchronized static void putStringToSet(Context context, String preferenceTag, String value) {
        try {
            if (value == null) {
                return;
            }

            init(context, true);

            Set<String> savedSet = preferences.getStringSet(preferenceTag, null);
            // copy, as the set returned by the preferences must not be modified
            Set<String> setValue = savedSet == null ? new HashSet<String>() : new HashSet<String>(savedSet);
            setValue.add(value);
            editor.putStringSet(preferenceTag, setValue);
            editor.commit();
        } catch (Exception e) { }
    }

    /**
     * Returns null only when classType is null, otherwise a list that is empty if nothing is
     * stored. Entries that parse to null are skipped, and if parsing throws midway the items read
     * so far are kept; order follows the set's iteration, not insertion.
     */
    public synchronized static <T> List<T> getObjetList(Context context, String preferenceTag, Class<T> classType) {
        List<T> objectList = null;

        if (classType == null) {
            return objectList;
        }

        init(context, false);
        objectList = new ArrayList<T>();


        Set<String> savedResultsSet = preferences.getStringSet(preferenceTag + classType.getName(), null);
        Iterator<String> iterator = null;
        try {
            if (savedResultsSet != null) {
                iterator = savedResultsSet.iterator();
                T item = null;
                while (iterator.hasNext()) {
                    item = Util.parseGson(classType, iterator.next());
                    if (item != null) {
                        objectList.add(item);
                    }
                }
            }
        } catch (Exception e) {
            trackPreferenceGetException(context, preferenceTag, e.getMessage(), "");
        }
        return objectList;
    }

    /**
     * Reads JSON written by putSet(Context, PreferenceKey, Object) under the bare key name, not a
     * class-suffixed one; TypeToken builds HashSet<classType> so Gson creates elements of that
     * class. A missing key hands null to parseGson.
     */
    public synchronized static <T> HashSet<T> getSet(Context context, PreferenceKey preferenceTag, Class<T> classType) {

        final Type SetType = TypeToken.getParameterized(HashSet.class, classType).getType();

        return (HashSet<T>) Util.parseGson(getString(context, preferenceTag, null), SetType);
    }

    /**
     * Serialises the whole object to one JSON string, unlike the string-keyed putSet that stores a
     * preference string set.
     */
    public synchronized static void putSet(Context context, PreferenceKey preferenceTag, Object value) {
        putString(context, preferenceTag, Util.getJSON(value));
    }

    /**
     * Returns null, not an empty array, when the key is absent; element order is the set's
     * iteration order.
     */
    public static String[] getArray(Context context, String preferenceTag) {
        init(context, false);
        Set<String> stringSet = preferences.getStringSet(preferenceTag, null);
        String[] strArr = null;
        if (stringSet != null) {
            strArr = stringSet.toArray(new String[stringSet.size()]);
        }
        return strArr;
    }

    /**
     * Same storage as the Object overload, which Java picks over it for BaseObject arguments. Null
     * is ignored, so an existing entry is kept.
     */
    public synchronized static <T extends BaseObject> void putObject(Context context, PreferenceKey prKey, T var) {
        try {
            if (var == null) {
                return;
            }

            init(context, true);
            String jsonStr = Util.getJSON(var);
            editor.putString(prKey.name() + var.getClass().getName(), jsonStr);
            editor.commit();
        } catch (Exception e) {
            trackPreferencePutException(context, prKey.name(), e.getMessage());
        }
    }


    public synchronized static void putObject(Context context, PreferenceKey prKey, Object var) {
        try {
            if (var == null) {
                return;
            }

            init(context, true);
            String jsonStr = Util.getJSON(var);
            editor.putString(prKey.name() + var.getClass().getName(), jsonStr);
            editor.commit();
        } catch (Exception e) {
            trackPreferencePutException(context, prKey.name(), e.getMessage());
        }
    }

    /**
     * Reads the key putObject writes for exactly this class; a missing entry hands null to
     * parseGson, and any exception yields null after tracking.
     */
    public static <T> T getObject(Context context, PreferenceKey prKey, Class<T> classType) {
        String jsonStr = null;

        if (classType == null) {
            return null;
        }

        init(context, false);
        try {
            jsonStr = preferences.getString(prKey.name() + classType.getName(), null);
            return Util.parseGson(classType, jsonStr);
        } catch (Exception e) {
            trackPreferenceGetException(context, prKey.name(), e.getMessage(), "");
        }
        return null;
    }

    /**
     * When IS_RT is true the query saved for discounted fares is returned, otherwise the regular
     * one; both default to an empty string.
     */
    public static String getFlightSearchQuery(Context context) {
        boolean isRT = PreferenceManagerHelper.getBoolean(context, PreferenceKey.IS_RT, false);

        if (isRT) {
            return PreferenceManagerHelper.getSearchQueryForDiscountedFare(context);
        }
        return PreferenceManagerHelper.getSearchQuery(context);
    }


    /**
     * -1 is returned when no user id has been stored.
     */
    public static long getUserId(Context context) {
        return PreferenceManagerHelper.getLong(context, PreferenceKey.USER_ID, -1L);
    }

    /**
     * Needs preferences set up by an earlier call, else a NullPointerException escapes; it uses a
     * fresh editor and clears every entry of the default file, not only keys written here.
     */
    public static void clearSharedPreferences() {
        preferences.edit().clear().commit();
    }

    /**
     * Any exception while reporting is swallowed, so tracking a failed write never throws to the
     * caller.
     */
    private static void trackPreferencePutException(Context context, String preference, String message) {
        try {
            TrackPreferenceException preferenceExceptionEvent = new TrackPreferenceException(preference, message,
                    TrackingKeys.EVENT_SECONDARY_TRACKER.PREFERENCE_PUT_EXCEPTION, TrackingKeys.EVENT_TRACKER_VALUES.PREFERENCE_PUT_EXCEPTION);

            TrackingEventHandler.trackEvent(context, preferenceExceptionEvent.getEvent_primary_tracker(), preferenceExceptionEvent.getEventMap());
        } catch (Exception e) {

        }
    }

    /**
     * The default is folded into the reported name, e.g. key USER_ID with default -1 is reported
     * as "USER_ID Default Value= -1".
     */
    private static void trackPreferenceGetException(Context context, String preference, String message, String defaultValue) {
        try {
            TrackPreferenceException preferenceExceptionEvent = new TrackPreferenceException(preference + " Default Value= " + defaultValue, message,
                    TrackingKeys.EVENT_SECONDARY_TRACKER.PREFERENCE_GET_EXCEPTION, TrackingKeys.EVENT_TRACKER_VALUES.PREFERENCE_GET_EXCEPTION);
            TrackingEventHandler.trackEvent(context, preferenceExceptionEvent.getEvent_primary_tracker(), preferenceExceptionEvent.getEventMap());
        } catch (Exception e) {

        }
    }

    /**
     * Puts all entries in one edit; apply writes to disk asynchronously and this method is not
     * synchronized, unlike the single-value setters. Failures are logged through ExceptionUtils
     * instead of tracked.
     */
    public static void putMultipleStringsInDefaultPref(Context context, HashMap<PreferenceKey, String> map) {
        try {
            init(context, true);
            for (Map.Entry<PreferenceKey, String> entry : map.entrySet()) {
                editor.putString(entry.getKey().name(), entry.getValue());
            }
            editor.apply();
        } catch (Exception e) {
            ExceptionUtils.logException(e);
        }
    }

    /**
     * No try block here or in getSecretKey, so failures propagate to the caller instead of being
     * tracked.
     */
    public static void setSecretKey(Context context, PreferenceKey pref, String key) {
        init(context, true);
        editor.putString(pref.name(), key);
        editor.commit();
    }

    public static String getSecretKey(Context context, PreferenceKey pref, String defValue) {
        init(context, false);
        return preferences.getString(pref.name(), defValue);
    }
}
