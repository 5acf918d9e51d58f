/*
 * Fills the passenger form from passengers saved in PassengerDetailDB. A click on the view it
 * listens to logs a tracking event, chosen by the activity type, and then calls showPassengers.
 * That call re-reads all saved passengers and shows a dialog listing them, or a single "none
 * saved" row. Choosing a row copies its title, names and age into the form through
 * setPassengerDetail and replaces selectedPassenger. FillBusPassengerDetailHandler later fills in
 * that object and returns it.
 */
package app.bus.activity.fillpassengerdetail;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import app.bus.activity.passengerdetail.BusPassengerDetailAdapter;
import app.common.PassengerDetail;
import app.db.PassengerDetailDB;
import app.hotel.activity.guestdetail.GuestDetailActivity;
import app.util.CommonUtil;
import app.util.EnumFactory;
import app.util.ListUtil;
import app.via.library.R;
import app.zenvivel.util.Tracker;
import app.zenvivel.util.UIUtilities;

import java.util.List;

public class SetBusPassengerDetailHandler implements View.OnClickListener {
    //list of stored passenger detail
    private List<PassengerDetail> passengerList = null;
    private AlertDialog.Builder dialog;
    private BusPassengerDetailAdapter adapter;
    // bind views on XML
    EditText etBusPassengerAge;
    AutoCompleteTextView etBusPassengerLastName, etBusPassengerName;
    Spinner busPassengerTitle;

    private Activity activity;
    /**
     * Starts as an empty PassengerDetail and is replaced by the picked object, so validation then
     * edits that saved passenger's instance.
     */
    public PassengerDetail selectedPassenger = new PassengerDetail(); // to store one selected passenger detail when user chooses passenger from dialogOptions

    public SetBusPassengerDetailHandler(Activity activity) {
        // bind views on XML
        this.activity = activity;
        bindViews();
    }
    private void bindViews(){
        etBusPassengerAge = (EditText) activity.findViewById(R.id.etBusPassengerAge);
        etBusPassengerLastName = (AutoCompleteTextView) activity.findViewById(R.id.etBusPassengerLastName);
        etBusPassengerName = (AutoCompleteTextView) activity.findViewById(R.id.etBusPassengerName);
        busPassengerTitle = (Spinner) activity.findViewById(R.id.spBusPassengerTitle);
    }

    @Override
    public void onClick(View v) {
        // Hotel guest screens are logged under the hotel flow; every other activity is logged
        // under the bus order flow.
        if (activity instanceof GuestDetailActivity)
            Tracker.send(activity, Tracker.PRIMARY.HOTEL_FLOW, Tracker.SECONDORY.HOTEL_CHOOSE_FROM_EXISTING_GUEST, EnumFactory.UTM_TRACK.FALSE);
        else
            Tracker.send(activity, Tracker.PRIMARY.BUSORDER, Tracker.SECONDORY.BUS_CHOOSE_FROM_EXISTING_TRAVELLER, EnumFactory.UTM_TRACK.FALSE);
        showPassengers();
    }

    public void showPassengers() {
        dialog = new AlertDialog.Builder(activity).setCustomTitle(setCustomDialogTitle());
        dialog.setCancelable(true);

        // Read again on every call, so the list reflects passengers added or deleted since the
        // dialog was last shown.
        passengerList = PassengerDetailDB.all(activity);

        if (ListUtil.isEmpty(passengerList)) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Reuses the list-row layout for the empty message and hides its delete icon, since
            // there is nothing to delete.
            View itemView = inflater.inflate(R.layout.passenger_detail_item, null);
            TextView tvPassengerName = (TextView) itemView.findViewById(R.id.tvPassengerName);
            tvPassengerName.setText(activity.getString(R.string.no_passenger_saved_yet));

            ImageView ivDeletePassenger = (ImageView) itemView.findViewById(R.id.ivDeletePassengerDetail);
            ivDeletePassenger.setVisibility(View.GONE);

            dialog.setView(itemView);
        } else {
            adapter = new BusPassengerDetailAdapter(activity, R.layout.passenger_detail_item, passengerList);
            dialog.setAdapter(adapter, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Fills the form first, then makes this object the one that validation will
                    // edit and return.
                    PassengerDetail passengerDetail = (PassengerDetail) adapter.getItem(which);
                    setPassengerDetail(passengerDetail);
                    selectedPassenger = passengerDetail;

                }
            });
        }
        dialog.setNegativeButton(activity.getString(R.string.close), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        UIUtilities.showDialogWithGreenDivider(activity, dialog);
    }

    /**
     * @param passengerDetail modify UI to show the detail of the selected passegerDetail
     *                        call this method from the dialogOptions that displays all the stored traveller detail
     */
    public void setPassengerDetail(PassengerDetail passengerDetail) {
        int selectedItem;
        String selectedTitle = passengerDetail.getPassengerTitle();
        ArrayAdapter selectedAdapter = (ArrayAdapter) busPassengerTitle.getAdapter();
        try {
            // Finds the title by exact match in the spinner. If it is missing, the stored title is
            // read as an index, with 0 when it does not parse and 0 for any value above 2.
            // Examples: "Mrs" in the list selects its row, "1" selects row 1, "5" and "Dr" select
            // row 0.
            selectedItem = selectedAdapter.getPosition(selectedTitle);
            if (selectedItem < 0) {
                selectedItem = CommonUtil.parseInt(selectedTitle, 0);
                if (selectedItem > 2) {
                    selectedItem = 0;
                }
            }
            busPassengerTitle.setSelection(selectedItem);
        } catch (Exception e) {
        }

        // raise the threshold while setting text so the suggestion dropdown does not pop up
        etBusPassengerName.setThreshold(Integer.MAX_VALUE);
        etBusPassengerName.setText(passengerDetail.getPassengerFirstName());
        // Restored to 1 so that typing by the user shows suggestions after one character.
        etBusPassengerName.setThreshold(1);
        etBusPassengerLastName.setThreshold(Integer.MAX_VALUE);
        etBusPassengerLastName.setText(passengerDetail.getPassengerLastName());
        etBusPassengerLastName.setThreshold(1);
        // A plain EditText with no suggestion drop-down, so no threshold change is needed.
        etBusPassengerAge.setText(passengerDetail.getPassengerAge());
    }

    /**
     * Inflated with no parent, because the dialog builder attaches it as the custom title.
     */
    private View setCustomDialogTitle() {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return inflater.inflate(R.layout.select_saved_passenger_dialog_title, null);
    }
}
