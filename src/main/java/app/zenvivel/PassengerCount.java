/*
 * Saves and reads passenger counts for each PaxType as one JSON map under PASSENGER_COUNT_OBJECT
 * in the key-value store. Util.getJSON writes the map, and GsonWrapper.buildGson reads it back
 * with a HashMap TypeToken. Each count getter reads the store again and takes one entry.
 */
package app.zenvivel;

import android.content.Context;

import app.common.request.BaseRequestObject;
import app.common.response.GKeyValueDatabase;
import app.util.Util;
import app.zenvivel.activity.base.KeyValueDatabase;

import com.google.gson.reflect.TypeToken;
import com.pelvevan.uapi.common.PaxType;
import com.pelvevan.uapi.helper.gson.GsonWrapper;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class PassengerCount extends BaseRequestObject {
    public static void savePassengersCount( Context context, Map<PaxType, Integer> map) {
        KeyValueDatabase.saveValueFor(context, GKeyValueDatabase.KEY.PASSENGER_COUNT_OBJECT.name(), Util.getJSON(map));
    }

    public static Map<PaxType, Integer> getPassengerCount( Context context) {
        Map<PaxType, Integer> passengerCountObject = new HashMap<>();
        try {
            String s = KeyValueDatabase.getValueFor(context, GKeyValueDatabase.KEY.PASSENGER_COUNT_OBJECT);
            Type type = new TypeToken<HashMap<PaxType, Integer>>() {
            }.getType();
            // A parse exception gives an empty map, but Gson returns null for a null or empty
            // string, and the getters then fall into their own catch.
            passengerCountObject = GsonWrapper.buildGson().fromJson(s, type);
        } catch (Exception ex) {
            passengerCountObject = new HashMap<>();
        }
        return passengerCountObject;
    }

    public static int getAdultCount( Context context) {
        try {
            // Unboxing a missing entry or a null map throws, and the catch returns 0. For example,
            // a map holding only ADULT=2 gives 2 here and 0 for children.
            return getPassengerCount(context).get(PaxType.ADULT);
        } catch (Exception ex) {
            return 0;
        }
    }

    public static int getChildCount( Context context) {
        try {
            return getPassengerCount(context).get(PaxType.CHILD);
        } catch (Exception ex) {
            return 0;
        }
    }

    public static int getInfantCount( Context context) {
        try {
            return getPassengerCount(context).get(PaxType.INFANT);
        } catch (Exception ex) {
            return 0;
        }
    }

    public static int getTotalPaxCount( Context context) {
        try {
            // Adds the three getters, so the store is parsed three times; 2 adults, 1 child and no
            // infant entry give 3.
            return getAdultCount(context) + getChildCount(context) + getInfantCount(context);
        } catch (Exception ex) {
            return 0;
        }
    }
}
