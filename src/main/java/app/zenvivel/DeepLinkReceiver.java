package app.zenvivel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.zenvivel.categories.CategoryActivity;

/**
 * This is a Receiver that handles our deeplinks that are fired.
 */
public class DeepLinkReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, final Intent intent) {
        // false by default. Returns true if the deep link worked correctly
        // this can be false if an error occurred, or if we couldn't find the deep link URL.
        boolean success = intent.getBooleanExtra("com.airbnb.deeplinkdispatch.EXTRA_SUCCESSFUL", false);
        // Only failed dispatches are handled here. On success the target screen is already open.
        if (!success) {
            // information about why something failed
            String error = intent.getStringExtra("com.airbnb.deeplinkdispatch.EXTRA_ERROR_MESSAGE");

            // Fall back to the category screen
            Intent categoryIntent = new Intent(context, CategoryActivity.class);
            // The context of a receiver is not an activity, so starting a screen from it needs a
            // new task.
            categoryIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(categoryIntent);
        }
    }
}
