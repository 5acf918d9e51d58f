/*
 * Fills the inherited event fields for a profile event in one of two shapes: trackB2CProfile
 * records only a PROFILE marker and the device id, while trackB2BProfile copies AccountResponse
 * data into ACCOUNT_DETAILS fields. These are plain methods, not constructors, so one of them must
 * be called before the instance holds any event data. Each call clears eventMap first, so a later
 * call replaces what an earlier one stored.
 */
package app.common.eventtracker;

import app.util.BooleanUtil;
import app.util.StringUtil;
import app.util.TrackingKeys;

import com.pelvevan.uapi.profile.AccountResponse;

public class TrackProfile extends EventTrackingManager {
    public void trackB2CProfile(String deviceId) {
        this.event_primary_tracker = TrackingKeys.EVENT_PRIMARY_TRACKER.TRACK;

        eventMap.clear();
        // ST takes the enum constant's name() here, not its evintName as most sibling trackers
        // use.
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.ST, TrackingKeys.EVENT_TRACKER_VALUES.PROFILE.name());
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.DEVICE_ID, deviceId);
    }

    public void trackB2BProfile(AccountResponse accountResponse, String deviceId) {
        this.event_primary_tracker = TrackingKeys.EVENT_PRIMARY_TRACKER.ACCOUNT_DETAILS;

        eventMap.clear();
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.DEVICE_ID, deviceId);
        // Each null check guards one level of the response, and a missing level drops only its own
        // keys: a response with no profile still yields DEVICE_ID and DEPOSIT_BALANCE, and a null
        // response yields DEVICE_ID alone.
        if (null != accountResponse) {
            eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.DEPOSIT_BALANCE, StringUtil.emptyIfBlank(accountResponse.getDepositBalance()));
            if (null != accountResponse.getProfile()) {
                eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.NAME, StringUtil.emptyIfBlank(accountResponse.getProfile().getName()));
                eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.EMAIL_ID, StringUtil.emptyIfBlank(accountResponse.getProfile().getEmailId()));
                if (null != accountResponse.getProfile().getUserDetails()) {
                    eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.CITY, StringUtil.emptyIfBlank(accountResponse.getProfile().getUserDetails().getCity()));
                    eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.COUNTRY, StringUtil.emptyIfBlank(accountResponse.getProfile().getUserDetails().getCountry()));
                    eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.DISTRIBUTER_CREDIT, StringUtil.emptyIfBlank(accountResponse.getProfile().getUserDetails().getDistributorCredit()));
                    eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.DESK_USERNAME, StringUtil.emptyIfBlank(accountResponse.getProfile().getUserDetails().getDeskUsername()));
                    // IS_DESK_USER is stored as the result of BooleanUtil.isTrue, not as the raw
                    // getter value.
                    eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.IS_DESK_USER, BooleanUtil.isTrue(accountResponse.getProfile().getUserDetails().getIsDeskUser()));
                }
            }
        }
    }
}
