/*
 * Builds a feedback survey event under the HELPSHIFT primary tracker, storing the rating and
 * comment strings as given.
 */
package app.common.eventtracker;

import app.util.TrackingKeys.EVENT_PRIMARY_TRACKER;
import app.util.TrackingKeys.EVENT_SECONDARY_TRACKER;
import app.util.TrackingKeys.EVENT_TRACKER_VALUES;

public class TrackHelpShiftFeedBackSurvey extends EventTrackingManager {
     public TrackHelpShiftFeedBackSurvey(String rating, String feedbackComments) {
         event_primary_tracker = EVENT_PRIMARY_TRACKER.HELPSHIFT;
         eventMap.clear();
         // Uses the constant's evintName field rather than name(), which some of the other
         // trackers use for ST.
         eventMap.put(EVENT_SECONDARY_TRACKER.ST, EVENT_TRACKER_VALUES.HELPSHIFT_FEED_BACK_SURVEY.evintName);
         eventMap.put(EVENT_SECONDARY_TRACKER.RATING,rating);
         eventMap.put(EVENT_SECONDARY_TRACKER.FEEDBACK,feedbackComments);

     }
}
