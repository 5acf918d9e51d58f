/*
 * Receives Helpshift SDK callbacks and records them in app preferences or analytics. sessionBegan
 * sets the HELPSHIFT_DELEGATE_SET flag and a completed satisfaction survey clears it.
 * didReceiveNotification stores the unread message count, and displayAttachmentFile treats an
 * attachment's text as a deep link. The remaining callbacks do nothing.
 */
package app.zenvivel.util;

import android.app.Activity;

import app.common.PreferenceKey;
import app.common.eventtracker.TrackHelpShiftFeedBackSurvey;
import app.util.HelpshiftUtil;
import app.zenvivel.tracker.TrackingEventHandler;

import com.helpshift.support.Support;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

public class HelpshiftDelegates implements Support.Delegate {
    private Activity activity;

    public HelpshiftDelegates(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void userRepliedToConversation(String conversationId) {
    }

    @Override
    public void newConversationStarted(String newIssueId) {
    }

    @Override
    public void conversationEnded() {
    }

    @Override
    public void sessionBegan() {
        PreferenceManagerHelper.putBoolean(activity, PreferenceKey.HELPSHIFT_DELEGATE_SET, true);
    }

    @Override
    public void sessionEnded() {
    }

    @Override
    public void userCompletedCustomerSatisfactionSurvey(int rating, String feedback) {
        // Clears the flag set in sessionBegan once the survey is done. The rating is sent as text,
        // so 4 becomes "4".
        PreferenceManagerHelper.putBoolean(activity, PreferenceKey.HELPSHIFT_DELEGATE_SET, false);
        TrackHelpShiftFeedBackSurvey trackHelpShiftFeedBackSurvey = new TrackHelpShiftFeedBackSurvey(rating + "", feedback);
        TrackingEventHandler.trackEvent(activity, trackHelpShiftFeedBackSurvey.getEvent_primary_tracker(), trackHelpShiftFeedBackSurvey.getEventMap());
    }

    @Override
    public void displayAttachmentFile(File attachmentFile) {
        BufferedReader br = null;
        try {
            // Reads the whole file one char at a time with the platform default charset and passes
            // the text to the deep-link handler. If opening or reading fails, the handler is not
            // called.
            br = new BufferedReader(new FileReader(attachmentFile.getPath()));
            StringBuilder sb = new StringBuilder();
            int c;
            while ((c = br.read()) != -1) {
                sb.append((char) c);
            }
            HelpshiftUtil.notificationDeepLinkClickHandler(activity, sb.toString());
        } catch (FileNotFoundException e) {
        } catch (IOException e) {
        } finally {
            // The reader is closed in finally whether or not reading worked. br stays null when
            // opening failed, which is why it is checked.
            try {
                if (br != null)
                    br.close();
            } catch (IOException e) {
            }
        }
    }

    @Override
    public void didReceiveNotification(int countOfNewMessages) {
        // Overwrites the stored value with the latest count rather than adding to it.
        PreferenceManagerHelper.putInt(activity, PreferenceKey.HELPSHIFT_DELEGATE_COUNT, countOfNewMessages);
    }
}
