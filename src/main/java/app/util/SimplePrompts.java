/*
 * Static shortcuts for a long toast and a two-button confirmation dialog.
 */
package app.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

public class SimplePrompts {
    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * The title, message and both button labels are string resource IDs; a null click listener
     * leaves that button simply dismissing the dialog.
     */
    public static void showConfirmationAlert(Context activity, int title, int message,
                                             int positiveButton,
                                             final DialogInterface.OnClickListener positiveButtonClickListener,
                                             int negativeButton,
                                             final DialogInterface.OnClickListener negativeButtonClickListener,
                                             boolean isCancelable) {
        // Any exception from building or showing the dialog, such as when the context can no
        // longer host a window, is dropped and no dialog appears.
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(title);
            builder.setMessage(message);
            builder.setCancelable(isCancelable);
            builder.setPositiveButton(positiveButton, positiveButtonClickListener);
            builder.setNegativeButton(negativeButton, negativeButtonClickListener);
            AlertDialog alert11 = builder.create();
            alert11.show();
        } catch (Exception ignore) {
        }
    }
}
