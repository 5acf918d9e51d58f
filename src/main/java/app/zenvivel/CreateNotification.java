/*
 * Keeps a context, a notification payload and a drawer action, and builds the Intent a
 * notification opens. When the payload's openPlay flag is set, it builds a view intent for the
 * app's store page with a notification referrer; otherwise it opens CategoryActivity with the
 * drawer action as a string extra.
 */
package app.zenvivel;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.common.response.NotificationResponseObject;
import app.zenvivel.categories.CategoryActivity;
import app.zenvivel.categories.NavDrawerItem;
import app.zenvivel.util.UIUtilities;

public class CreateNotification {
    private Context context;
    private NotificationResponseObject nro;
    private NavDrawerItem.DRAWER_ACTON drawerAction;

    public CreateNotification(Context context, NotificationResponseObject nro, NavDrawerItem.DRAWER_ACTON drawerAction) {
        this.context = context;
        this.nro = nro;
        this.drawerAction = drawerAction;
    }

    private Intent getIntent() {
        Intent intent;
        if (nro.openPlay) {
            intent = new Intent(Intent.ACTION_VIEW);
            // The referrer parameter is passed URL-encoded, so "utm_source%3Dnotification" reaches
            // the store as utm_source=notification.
            intent.setData(Uri.parse(UIUtilities.getAppUrl(context, "&referrer=utm_source%3Dnotification")));
        } else {
            intent = new Intent(context, CategoryActivity.class);
            // The enum value is passed as its string form under the "drawer_action" key.
            intent.putExtra("drawer_action", drawerAction.toString());
            intent.setAction(Intent.ACTION_MAIN);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static void chatSupportNotification(final Context context) {
    }
}
