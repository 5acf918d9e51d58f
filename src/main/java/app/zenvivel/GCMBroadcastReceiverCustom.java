/*
 * Receives push broadcasts. Pushes whose origin extra is "helpshift" go to Core.handlePush and are
 * marked RESULT_OK. Other pushes that carry a non-empty nm extra and a wzrk_pn key make the device
 * vibrate. They are then saved as a NotificationResponseObject in the local notification database.
 * A static timestamp limits that second branch to one broadcast every 15 seconds.
 */
package app.zenvivel;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.common.response.NotificationResponseObject;
import app.countrywise.AppTypeController;
import app.db.NotificationResponseObjectDB;
import app.util.StringUtil;
import app.zenvivel.util.UIUtilities;

import com.helpshift.Core;

/**
 * Handle push notification related popups.
 */
public class GCMBroadcastReceiverCustom extends BroadcastReceiver {

    private boolean mReceiverSet = false;

    /**
     * Static, so the 15-second window is shared by every instance; it starts at 0, so the first
     * non-helpshift broadcast passes.
     */
    private static long mReceiverTimer;

    public GCMBroadcastReceiverCustom() {
    }

    public final void onReceive(Context context, Intent intent) {
        // The helpshift check runs before the throttle, so helpshift pushes are never dropped by
        // the window.
        if (intent.getExtras() != null && intent.getExtras().containsKey("origin") && intent.getExtras().getString("origin").equals("helpshift")) {
            Core.handlePush(context, intent);
            setResult(Activity.RESULT_OK, null, null);
        }else if (System.currentTimeMillis() - mReceiverTimer > 15000) {
            // Throw away any broadcasts within 15 seconds
            mReceiverTimer = System.currentTimeMillis();
            if (intent.getExtras() != null && intent.getExtras().containsKey("nm") && !StringUtil.isNullOrEmpty(intent.getStringExtra("nm")) && intent.getExtras() != null && intent.getExtras().containsKey("wzrk_pn")) {
                UIUtilities.vibrate(context);
                setNotificationToLocalDB(context, intent.getStringExtra("nt"), intent.getStringExtra("nm"),intent.getStringExtra("wzrk_dl"),intent.getStringExtra("wzrk_bp"), intent.getStringExtra("expInHours"), intent.getStringExtra("tags"), intent.getStringExtra("storeLocally"));
            }
        }
    }

    private void setNotificationToLocalDB(Context context, String title, String text,String deeplink,String itemId,String expInHours, String tags,String storeLocally) {
        // Replace missing values with defaults
        text = StringUtil.isNullOrEmpty(text)?"":text;
        title = StringUtil.isNullOrEmpty(title)?"":title;
        deeplink = StringUtil.isNullOrEmpty(deeplink)?"":deeplink;
        itemId = StringUtil.isNullOrEmpty(itemId)?"":itemId;
        // A missing expiry becomes "24" hours for B2B apps and "2" otherwise; the nested ternary
        // reads cond ? (b2b ? "24" : "2") : expInHours.
        expInHours = StringUtil.isNullOrEmpty(expInHours)?AppTypeController.isB2BApp(context) ? "24":"2":expInHours;
        tags = StringUtil.isNullOrEmpty(tags)?"":tags;
        NotificationResponseObject notificationResponseObject = new NotificationResponseObject(title,text,deeplink,itemId,expInHours,tags);
        NotificationResponseObjectDB.add(context, notificationResponseObject,null);


    }
}
