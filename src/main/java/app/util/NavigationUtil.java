package app.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Lets the wallet module go back to the travel app's home screen, which it only knows by name.
 */
public class NavigationUtil {

    private static final String HOME_ACTIVITY = "app.zenvivel.categories.CategoryActivity";

    /**
     * Opens the home screen on top of the existing one (clearing the screens above it). The
     * bundle may carry "drawer_action", the drawer item the home screen then opens.
     */
    public static void goToRoot(Context context, Bundle bundle) throws ClassNotFoundException {
        Intent intent = new Intent(context, Class.forName(HOME_ACTIVITY));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    /**
     * The home screen with its bill payments item (drawer action VAS) opened.
     */
    public static void goToBillPayments(Context context, Bundle bundle) throws ClassNotFoundException {
        Bundle extras = bundle == null ? new Bundle() : new Bundle(bundle);
        extras.putString(Constants.DRAWER_ACTION, "VAS");
        goToRoot(context, extras);
    }
}
