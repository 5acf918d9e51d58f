/*
 * Shows a single-choice dialog for picking how the flight results are grouped, and applies the
 * choice. The selection lives in activity.filterBy, and the dialog preselects the matching row. On
 * OK it writes the new label back, rebuilds the result handler's tag layout and shows all tags.
 * Domestic round trips get an extra return-departure option.
 */
package app.zenvivel.activity.flightsearchresult;

import android.app.AlertDialog;
import android.content.DialogInterface;

import app.via.library.R;
import app.zenvivel.util.UIUtilities;

public class FlightFilterDialogHandler {

    private FlightSearchResultActivity activity;
    /**
     * The labels are also the values stored in filterBy. They must match the cases in the
     * positive-button switch and in getIndexOfItem.
     */
    private String[] returnItems = {"Airlines", "Fare Type", "Onward Departure Time", "Return Departure Time"};
    private String[] items = {"Airlines", "Fare Type", "Onward Departure Time"};

    public FlightFilterDialogHandler(FlightSearchResultActivity activity) {
        this.activity = activity;
    }

    public void showFlightFilterDialog() {

        // Without the result handler there is nothing to refresh after a choice, so no dialog is
        // shown.
        if (activity == null || activity.flightSearchResultHandler.mHandler == null)
            return;

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        dialogBuilder.setCancelable(true);
        dialogBuilder
                .setCustomTitle(UIUtilities.setCustomDialogTitle(activity, activity.getString(R.string.filter_by)));
        dialogBuilder.setNegativeButton(activity.getString(R.string.dialog_button_Cancel), null);
        int position;

        position = getIndexOfItem(activity.filterBy);

        if (activity.isDomesticRoundTrip) {
            // The choice listener is null, so tapping a row only marks it. The choice is read back
            // from the list view when OK is pressed.
            dialogBuilder.setSingleChoiceItems(returnItems, position, null);
        } else {
            dialogBuilder.setSingleChoiceItems(items, position, null);
        }
        dialogBuilder.setPositiveButton(R.string.dialog_button_Ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                // Picking the option already in filterBy closes the dialog without a refresh. Any
                // other option updates filterBy and reaches the refresh below. A position outside
                // 0 to 3 leaves filterBy unchanged but still refreshes.
                int which = ((AlertDialog) dialog).getListView().getCheckedItemPosition();

                switch (which) {
                    case 0:
                        if (activity.filterBy == "Airlines") {
                            dialog.dismiss();
                            return;
                        }

                        activity.filterBy = "Airlines";
                        break;
                    case 1:
                        if (activity.filterBy == "Fare Type") {
                            dialog.dismiss();
                            return;
                        }
                        activity.filterBy = "Fare Type";
                        break;
                    case 2:
                        if (activity.filterBy == "Onward Departure Time") {
                            dialog.dismiss();
                            return;
                        }
                        activity.filterBy = "Onward Departure Time";
                        break;
                    case 3:
                        if (activity.filterBy == "Return Departure Time") {
                            dialog.dismiss();
                            return;
                        }
                        activity.filterBy = "Return Departure Time";
                        break;
                }

                activity.flightSearchResultHandler.mHandler.setFlightTagLayout();
                activity.flightSearchResultHandler.mHandler.showTagOrders("ALL");
            }
        });

        AlertDialog alert1 = dialogBuilder.create();
        UIUtilities.showDialogWithGreenDivider(activity.getBaseContext(), alert1);
    }

    /**
     * Maps a label to its row in the dialog. Any unrecognised label selects row 0, Airlines.
     */
    private int getIndexOfItem(String type) {
        switch (type) {
            case "Airlines":
                return 0;
            case "Fare Type":
                return 1;
            case "Onward Departure Time":
                return 2;
            case "Return Departure Time":
                return 3;
            default:
                return 0;
        }
    }
}
