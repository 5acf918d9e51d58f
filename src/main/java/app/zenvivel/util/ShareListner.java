package app.zenvivel.util;

import android.app.Activity;

/**
 * Shares a booking, itinerary or search result as text through the app's share dialog.
 */
public class ShareListner {

    private final Activity activity;
    private final String shareData;
    private final String subject;

    public ShareListner(Activity activity, String shareData, String subject) {
        this.activity = activity;
        this.shareData = shareData;
        this.subject = subject;
    }

    public void share() {
        UIUtilities.showShareDialog(activity, shareData, subject, "", "");
    }
}
