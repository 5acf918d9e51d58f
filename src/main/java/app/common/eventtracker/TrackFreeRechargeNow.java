/*
 * Builds a free recharge event under the TRACK primary tracker. It puts the FREE_RECHARGE
 * constant's name as the ST value, together with the phone number, mobile operator and operator
 * circle as the caller passes them.
 */
package app.common.eventtracker;

import app.util.TrackingKeys.EVENT_PRIMARY_TRACKER;
import app.util.TrackingKeys.EVENT_SECONDARY_TRACKER;
import app.util.TrackingKeys.EVENT_TRACKER_VALUES;

public class TrackFreeRechargeNow extends EventTrackingManager {



    public TrackFreeRechargeNow(String phone,String mobileoperator,String operatorcircle) {
        event_primary_tracker = EVENT_PRIMARY_TRACKER.TRACK;
        eventMap.clear();
          eventMap.put(EVENT_SECONDARY_TRACKER.ST, EVENT_TRACKER_VALUES.FREE_RECHARGE.name());
          eventMap.put(EVENT_SECONDARY_TRACKER.PHONE,phone);
        eventMap.put(EVENT_SECONDARY_TRACKER.MOBILE_OPERATOR,mobileoperator);
        eventMap.put(EVENT_SECONDARY_TRACKER.OPERATOR_CIRCLE,operatorcircle);

    }
}
