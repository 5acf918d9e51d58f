/*
 * Builds TRACK events for user actions in two ways: from a plain data string, which fills
 * eventMap, or from a JSON order object whose entries are spread into eventMapString under
 * upper-cased keys. Both forms cap long text at 99 characters.
 */
package app.common.eventtracker;

import app.util.StringUtil;
import app.util.TrackingKeys.EVENT_PRIMARY_TRACKER;
import app.util.TrackingKeys.EVENT_SECONDARY_TRACKER;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrackEbixUserAction extends EventTrackingManager {
    public TrackEbixUserAction(String productFlow, String status, String data) {
        this.event_primary_tracker = EVENT_PRIMARY_TRACKER.TRACK;
        eventMap.clear();
        eventMap.put(EVENT_SECONDARY_TRACKER.PRODUCT_FLOW, productFlow);
        eventMap.put(EVENT_SECONDARY_TRACKER.STATUS, status);
        // Only strings over 100 characters are cut: 150 characters keep the first 99, while
        // exactly 100 are kept whole.
        if (!StringUtil.isNullOrEmpty(data) && data.length() > 100) {
            data = data.substring(0, 99);
        }
        eventMap.put(EVENT_SECONDARY_TRACKER.DATA, data);
    }

    /**
     * This form fills eventMapString and neither clears nor touches eventMap; the caller's JSON
     * object is changed.
     */
    public TrackEbixUserAction(String productFlow, String status, JSONObject orderDict) {
        this.event_primary_tracker = EVENT_PRIMARY_TRACKER.TRACK;
        eventMapString.clear();
        eventMapString.put(EVENT_SECONDARY_TRACKER.PRODUCT_FLOW, productFlow);
        eventMapString.put(EVENT_SECONDARY_TRACKER.STATUS, status);
        try {
            // org.json's names() gives null for an empty object, so keyArray.length() throws and
            // the outer catch leaves only the flow and status.
            JSONArray keyArray = orderDict.names();
            int j = keyArray.length();
            String key = "";
            String value = "";
            // Copy each value under its upper-cased key, capped in length; copied keys leave the object
            for (int i = 0; i < j; i++) {
                try {
                    key = (String) keyArray.get(i);
                    // A non-string value throws ClassCastException, which the inner catch does not
                    // take; the outer catch then ends the loop, keeping the keys copied so far.
                    value = (String) orderDict.get(key);
                    // The cap here starts at 100: a 100-character value keeps 99, while 99
                    // characters are kept whole.
                    eventMapString.put(key.toUpperCase(), value.length() >= 100 ? value.substring(0, 99) : value);
                    orderDict.remove(key);
                } catch (JSONException e) {
                }
            }

            // Whatever stays after the loop is attached whole under DATA, but only if its JSON
            // text is under 50 characters.
            if (orderDict != null && orderDict.length() > 0) {
                if (orderDict.toString().length() < 50) {
                    eventMapString.put(EVENT_SECONDARY_TRACKER.DATA, orderDict);
                }
            }
        } catch (Exception e) {

        }
    }
}
