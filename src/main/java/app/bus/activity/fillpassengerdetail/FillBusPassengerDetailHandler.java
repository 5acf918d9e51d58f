/*
 * Binds the form views, fills the title spinner and prefills the form from the passenger detail
 * passed to the activity. On Done, checkPassengerDetail checks the title, first name, last name
 * and age in that order and stops at the first failure with a message on that field. Each check
 * that passes writes into the activity's SetBusPassengerDetailHandler.selectedPassenger. When all
 * pass, that object is saved to PassengerDetailDB and returned to the caller as JSON together with
 * the activity's key, and the activity finishes.
 */
package app.bus.activity.fillpassengerdetail;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import app.bus.activity.passengerdetail.BusPassengerTitleAdapter;
import app.common.PassengerDetail;
import app.db.PassengerDetailDB;
import app.util.Constants;
import app.util.ListUtil;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.util.UIUtilities;

import com.pelvevan.uapi.common.ProductType;

import java.util.Arrays;
import java.util.List;

/**
 * Business logic implementation for the FillBusPassengerDetailActivity
 */

public class FillBusPassengerDetailHandler {
    // Bind views on XML
    EditText passengerName, passengerLastName, passengerAge;
    Button done;
    Spinner passengerTitle;
    /**
     * Kept as a field because prefilling looks up the title's position through it.
     */
    private BusPassengerTitleAdapter adapter;
    // titles shown in the title spinner
    private List<String> titleList;

    private FillBusPassengerDetailActivity activity;

    public FillBusPassengerDetailHandler(FillBusPassengerDetailActivity activity) {
        this.activity = activity;
        bindViews();
    }
    private void bindViews(){
        passengerName = (EditText) activity.findViewById(R.id.etBusPassengerName);
        passengerLastName = (EditText) activity.findViewById(R.id.etBusPassengerLastName);
        passengerAge = (EditText) activity.findViewById(R.id.etBusPassengerAge);
        done = (Button) activity.findViewById(R.id.btAddPassenger);
        passengerTitle = (Spinner) activity.findViewById(R.id.spBusPassengerTitle);
    }
    public void initializeUIElements() {

        if (ListUtil.isEmpty(activity.titles)) {
            // Used when the caller passed no titles or an empty list.
            titleList = Arrays.asList(activity.getResources().getStringArray(R.array.bus_passenger_title));
        } else
            titleList = activity.titles;

        adapter = new BusPassengerTitleAdapter(activity, R.layout.payment_spinner_item, titleList);
        passengerTitle.setAdapter(adapter);

        // Prefill the views from the passed passenger detail
        if (activity.passengerDetail != null) {
            passengerName.setText(activity.passengerDetail.getPassengerFirstName());
            passengerLastName.setText(activity.passengerDetail.getPassengerLastName());
            passengerAge.setText(activity.passengerDetail.getPassengerAge());
            // The passed title is matched by adapter position, so it must be one of the strings in
            // titleList.
            passengerTitle.setSelection(adapter.getPosition(activity.passengerDetail.getPassengerTitle()));
        }

        // onClick listener to check user entered passenger detail
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPassengerDetail();
            }
        });
    }

    public void checkPassengerDetail() {
        // Either a fresh PassengerDetail or the saved passenger last picked in the dialog; the
        // checks below overwrite its fields in place.
        final PassengerDetail passengerDetailObject = activity.setBusPassengerDetailHandler.selectedPassenger;
        // check if the title is selected if not than show error
        if (passengerTitle.getSelectedItem().toString().equalsIgnoreCase("title")) {
            if (activity.productType.equals(ProductType.HOTEL.name()))
                UIUtilities.showSnackBar(activity, activity.getString(R.string.please_select_title_of_guest));
            else
                UIUtilities.showSnackBar(activity, activity.getString(R.string.bus_title_error));
            // Scrolls to the top so the spinner is in view, then opens its drop-down after a short
            // delay.
            scrollToTheView();
            preformSpinnerClick(passengerTitle);
            return;
        } else {
            // store the passenger detail
            passengerDetailObject.setPassengerTitle(passengerTitle.getSelectedItem().toString());
        }
        //check if first name is not entered
        if (StringUtil.isNullOrEmpty(passengerName.getText().toString())) {
            if (activity.productType.equals(ProductType.HOTEL.name())) {
                UIUtilities.setDefaultEditTextError(activity, R.string.please_enter_the_first_name_of_guest, passengerName);
            } else
                UIUtilities.setDefaultEditTextError(activity, R.string.bus_first_name_errror, passengerName);
            passengerName.requestFocus();
            return;
        } else if (StringUtil.isContainSpecialCharacterOrDigit(passengerName.getText().toString())) {
            UIUtilities.setDefaultEditTextError(activity, R.string.alphabets_and_spaces_only, passengerName);
            passengerName.requestFocus();
            return;
        } else
            // store the first name
            passengerDetailObject.setPassengerFirstName(passengerName.getText().toString());

        // Besides setting the error, this offers an Apply dialog. Apply puts the title into the
        // first-name field, moves the stored first name into the last name and the title into the
        // first name. Example: title "Mr" and first name "Asha" become first name "Mr" and last
        // name "Asha". The user must press Done again, since this method has already returned.
        if (activity.lastNameRequired && StringUtil.isNullOrEmpty(passengerLastName.getText().toString())) {//if last name not entered
            UIUtilities.showConfirmationAlert(activity, activity.getString(R.string.help),
                    activity.getString(R.string.last_name_hint) + "<b>" + passengerDetailObject.getPassengerTitle() + " " + passengerDetailObject.getPassengerTitle() + " " +
                            passengerDetailObject.getPassengerFirstName() + " : </b>", activity.getString(R.string.apply),
                    activity.getString(R.string.dialog_button_Cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            passengerName.setText(passengerDetailObject.getPassengerTitle());
                            passengerDetailObject.setPassengerLastName(passengerDetailObject.getPassengerFirstName());
                            passengerDetailObject.setPassengerFirstName(passengerDetailObject.getPassengerTitle());
                            passengerLastName.setText(passengerDetailObject.getPassengerLastName());
                            passengerLastName.setError(null);
                        }
                    }, null, true);

            if (activity.productType.equals(ProductType.HOTEL.name())) {
                UIUtilities.setDefaultEditTextError(activity, R.string.please_enter_the_last_name_of_guest, passengerLastName);
            } else
                UIUtilities.setDefaultEditTextError(activity, R.string.bus_second_name_error, passengerLastName);
            passengerLastName.requestFocus();
            return;
        } else if (StringUtil.isContainSpecialCharacterOrDigit(passengerLastName.getText().toString())) {
            UIUtilities.setDefaultEditTextError(activity, R.string.contain_last_name_contain_special_character, passengerLastName);
            passengerLastName.requestFocus();
            return;
        } else // store the last name
            passengerDetailObject.setPassengerLastName(passengerLastName.getText().toString());

        // When age is required, empty text and zero are rejected; when it is not, whatever text is
        // present, even empty, is stored.
        if (activity.ageRequired && StringUtil.isNullOrEmptyOrZero(passengerAge.getText().toString())) {
            UIUtilities.setDefaultEditTextError(activity, R.string.bus_age_error, passengerAge);
            passengerAge.requestFocus();
            return;
        } else
            // store the age
            passengerDetailObject.setPassengerAge(passengerAge.getText().toString());

        // set segment tracking for UI
        activity.addToUITracker(passengerDetailObject.getPassengerFirstName() + " " + passengerDetailObject.getPassengerLastName());
        // save passenger detail in db for future
        PassengerDetailDB.add(activity, passengerDetailObject, null);

        Intent intent = new Intent();
        // The caller reads the passenger as JSON under "bus_passenger_result" and matches its
        // field through "EditTextTag".
        intent.putExtra("bus_passenger_result", Util.getJSON(passengerDetailObject));// convert passenger detail to json
        intent.putExtra("EditTextTag", activity.key); // key for EditTextView
        // send the passenger detail back to the calling activity
        activity.setResult(Constants.RESULT_OK, intent);
        activity.finish();
    }

    private void scrollToTheView() {
        ScrollView scrollView = (ScrollView) activity.findViewById(R.id.svBusPassengerDetail);
        if (scrollView != null)
            scrollView.fullScroll(ScrollView.FOCUS_UP);
    }

    /**
     * The Handler is created on the calling thread, so although a new thread posts the click,
     * performClick runs on that thread's looper about 200 ms later.
     */
    private void preformSpinnerClick(final Spinner sp) {
        final Handler h = new Handler();
        final Runnable r = new Runnable() {
            @Override
            public void run() {

                h.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sp.performClick();
                    }
                }, 200);
            }
        };
        new Thread(r).start();
    }
}
