package app.zenvivel.util;

import android.content.Context;

import app.common.PreferenceKey;
import app.util.EnumFactory;

/**
 * The app's analytics events (category, action, label, timings). Nothing is sent anywhere: each
 * event is written to the log under the tag "Tracker".
 */
public class Tracker {

    private static final String TAG = "Tracker";

    /**
     * Event categories.
     */
    public enum PRIMARY {
        APP_INSTALL,
        BUSORDER,
        COUNTRY_CODE_CHANGE,
        EXCEPTION,
        FLIGHT_FLOW,
        HOTEL_FLOW,
        OTP_SMS,
        REFER_AND_EARN,
        UI,
        UTM
    }

    /**
     * Event actions.
     */
    public enum SECONDORY {
        BOOK_DONE,
        BOOK_DONE_MANUAL,
        BOOK_NOT_DONE,
        BUS_APPLY_FILTER_BUTTON,
        BUS_CHOOSE_FROM_EXISTING_TRAVELLER,
        BUS_COUNTRY_CODE_CHANGED,
        BUS_GET_TRAVELER_DETAIL_SUBMIT_BUTTON,
        BUS_PAY_SECURELY_BUTTON,
        BUS_REVIEW_HANDLER,
        BUS_SEARCH_BUTTON,
        BUS_SEAT_CONTINUE_BUTTON,
        FLIGHT_APPLY_FILTER_BUTTON,
        FLIGHT_CHOOSE_FROM_EXISTING_TRAVELLER,
        FLIGHT_CHOOSE_FROM_EXISTING_TRAVELLER_SHOW,
        FLIGHT_CITY_SEARCH_1,
        FLIGHT_CITY_SEARCH_2,
        FLIGHT_COUNTRY_CODE_CHANGED,
        FLIGHT_END_REPRICING,
        FLIGHT_END_REPRICING_GREATER_THAN_100,
        FLIGHT_FIRST_REPRICING_GREATER_THAN_100,
        FLIGHT_PAY_SECURELY_BUTTON,
        FLIGHT_REPRICING_AFTER_PAY_BUTTON_PRESS,
        FLIGHT_REVIEW_ITINERARY_CONFIRMATION_BUTTON,
        FLIGHT_SEARCH_BUTTON,
        HOTEL_APPLY_FILTER_BUTTON,
        HOTEL_AVAILABLE_ROOM_BOOK_BUTTON,
        HOTEL_CANCELLATION_POLICY_BUTTON_PRESSED,
        HOTEL_CHOOSE_FROM_EXISTING_GUEST,
        HOTEL_FETCH_HOTEL_DETAIL_BUTTON,
        HOTEL_GUEST_DETAIL_CONTINUE_TO_PAYMENT_BUTTON,
        HOTEL_MY_LOCATION_SEARCH,
        HOTEL_PAY_SECURELY_BUTTON,
        HOTEL_REVIEW_HANDLER,
        HOTEL_SEARCH_BUTTON,
        HOTEL_SELECT_ROOM_BUTTON,
        INSTALL,
        LOGOUT,
        OTP_SMS,
        REFERRER,
        REFER_AND_EARN_SHARED_URL,
        SEARCH_DIRECT_FLIGHTS,
        SEND_ENQURIY,
        SIGN_IN_THROUGH_REFER_AND_EARN,
        SINGLE_OTP_DETECT,
        UI_CHAT_WITH_US
    }

    /**
     * With UTM_TRACK.TRUE the action is also recorded against the install's UTM source.
     */
    public static void send(Context context, PRIMARY category, SECONDORY action, EnumFactory.UTM_TRACK utmTrack) {
        Log.d(TAG, category.name() + " / " + action.name());
        if (utmTrack == EnumFactory.UTM_TRACK.TRUE) {
            sendUTM(context, action.name());
        }
    }

    public static void send(Context context, PRIMARY category, String label) {
        Log.d(TAG, category.name() + " / " + label);
    }

    /**
     * Records an action against the UTM source saved from the install referrer ("play_direct"
     * when there is none).
     */
    public static void sendUTM(Context context, String action) {
        String utmSource = PreferenceManagerHelper.getString(context, PreferenceKey.UTM_SOURCE, "");
        if (utmSource == null || utmSource.length() == 0) {
            utmSource = "play_direct";
        }
        Log.d(TAG, PRIMARY.UTM.name() + " / " + utmSource + " / " + action);
    }

    /**
     * Records how long something took, from start to end in milliseconds.
     */
    public static void sendTiming(Context context, String category, String label, String status, long startTime, long endTime) {
        Log.d(TAG, "timing " + category + " / " + label + " / " + status + " : " + (endTime - startTime) + " ms");
    }
}
