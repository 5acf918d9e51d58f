/*
 * Lets the user pick a saved traveller and copies that traveller's data into the host activity's
 * form. A click records a tracking event and opens a dialog that lists passengers read fresh from
 * PassengerDetailDB. Choosing a row calls setPassengerDetail, which finds the title, name and
 * date-of-birth views by id in the activity's own layout, plus the passport views only when the
 * trip is international. The title and nationality spinners are matched against lists held by
 * TravelerInformationActivity or PassengerDetailsActivity, so for any other host they stay on
 * their first entry.
 */
package app.zenvivel.activity.passengerdetails;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import app.common.PassengerDetail;
import app.db.PassengerDetailDB;
import app.util.DateUtil;
import app.util.EnumFactory;
import app.util.ListUtil;
import app.util.StringUtil;
import app.via.library.R;
import app.zenvivel.activity.travelerinformation.TravelerInformationActivity;
import app.zenvivel.util.Tracker;
import app.zenvivel.util.UIUtilities;
import app.zenvivel.views.IconTextView;

import com.pelvevan.uapi.common.PaxType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SetPassengerDetailHandler implements View.OnClickListener {
    private Activity activity;
    /**
     * Set at construction; when false, setPassengerDetail leaves the passport, nationality and
     * expiry views untouched.
     */
    private boolean isInternational = false;
    private AlertDialog.Builder dialog;
    private List<PassengerDetail> passengerList = null;
    private PassengerDetailAdapter adapter;
    private PaxType paxType;

    public SetPassengerDetailHandler(Activity mComActivity, boolean isInternational, PaxType paxType) {
        activity = mComActivity;
        this.isInternational = isInternational;
        this.paxType = paxType;
    }

    @Override
    public void onClick(View v) {
        Tracker.send(activity, Tracker.PRIMARY.FLIGHT_FLOW, Tracker.SECONDORY.FLIGHT_CHOOSE_FROM_EXISTING_TRAVELLER,
                EnumFactory.UTM_TRACK.FALSE);
        showPassengers();
    }

    /**
     * Reads every stored passenger on each call, so the dialog reflects passengers added or
     * deleted since it was last opened.
     */
    public List<PassengerDetail> getPassengerList() {
        return PassengerDetailDB.all(activity);

    }

    public void showPassengers() {

        dialog = new AlertDialog.Builder(activity);
        dialog.setCustomTitle(setCustomDialogTitle());

        dialog.setCancelable(true);
        passengerList = getPassengerList();

        // With no saved passengers the dialog shows one row built from the item layout, holding a
        // notice instead of a name and with its delete icon hidden; that row has no click
        // handling.
        if (ListUtil.isEmpty(passengerList)) {
            LayoutInflater mInflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            View dialogView = mInflater.inflate(R.layout.passenger_detail_item, null);
            TextView tvPassengerName = (TextView) dialogView.findViewById(R.id.tvPassengerName);
            tvPassengerName.setText(activity.getString(R.string.no_passenger_saved_yet));

            ImageView ivDelete = (ImageView) dialogView.findViewById(R.id.ivDeletePassengerDetail);
            ivDelete.setVisibility(View.GONE);

            dialog.setView(dialogView);
        } else {
            adapter = new PassengerDetailAdapter(activity, R.layout.passenger_detail_item, passengerList);
            // The clicked position is resolved through the adapter field set just above, which is
            // the adapter backing this dialog.
            dialog.setAdapter(adapter, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    PassengerDetail pd = adapter.getItem(which);
                    setPassengerDetail(pd);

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
     * Every view is looked up by id in the activity's current layout, so that layout must contain
     * these ids. Null or empty saved values leave the matching field as it was, except the title
     * spinner, which is reset to position 0 first.
     */
    public void setPassengerDetail(PassengerDetail passengerDetail) {

        Spinner titleFilter = (Spinner) activity.findViewById(R.id.titleFilter);
        titleFilter.setSelection(0);

        try {
            if (!StringUtil.isNullOrEmpty(passengerDetail.getPassengerTitle())) {
                if (activity instanceof TravelerInformationActivity)
                    setPassengerTitle(titleFilter, passengerDetail.getPassengerTitle(), ((TravelerInformationActivity) activity).paxTitle);
                else if (activity instanceof PassengerDetailsActivity)
                    setPassengerTitle(titleFilter, passengerDetail.getPassengerTitle(), ((PassengerDetailsActivity) activity).paxTitle);
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            titleFilter.setSelection(0);
        } catch (Exception e) {
            titleFilter.setSelection(0);
        }
        AutoCompleteTextView etFristName = (AutoCompleteTextView) activity.findViewById(R.id.etFirstName);
        // Raising the threshold before setText keeps the suggestion dropdown from opening for this
        // programmatic text; setting it back to 1 brings suggestions back once the user types.
        etFristName.setThreshold(Integer.MAX_VALUE);
        etFristName.setText(passengerDetail.getPassengerFirstName());
        etFristName.setThreshold(1);

        AutoCompleteTextView etLastName = (AutoCompleteTextView) activity.findViewById(R.id.etLastName);
        etLastName.setThreshold(Integer.MAX_VALUE);
        etLastName.setText(passengerDetail.getPassengerLastName());
        etLastName.setThreshold(1);

        if (!StringUtil.isNullOrEmpty(passengerDetail.getDob())) {
            EditText etDOB = (EditText) activity.findViewById(R.id.etDOB);
            etDOB.setFocusableInTouchMode(false);
            etDOB.setText(passengerDetail.getDob());

            Calendar cal = Calendar.getInstance();
            cal.setTime(DateUtil.getPaxDobFromString(etDOB.getText().toString()));
        }

        if (isInternational) {
            EditText etPassport = (EditText) activity.findViewById(R.id.etPassport);

            if (!StringUtil.isNullOrEmpty(passengerDetail.getPassport()))
                etPassport.setText(passengerDetail.getPassport());

            Spinner NationalityFilter = (Spinner) activity.findViewById(R.id.spinnerNationality);
            NationalityFilter.setSelection(0);
            // An entry such as "Name(" splits into a single piece, so setCountry's index 1 throws
            // ArrayIndexOutOfBoundsException; these handlers then fall back to the first spinner
            // entry.
            try {
                if (!StringUtil.isNullOrEmpty(passengerDetail.getNationality())) {

                    if (activity instanceof TravelerInformationActivity)
                        setCountry(NationalityFilter, passengerDetail.getNationality(), ((TravelerInformationActivity) activity).countriesWithCode);

                    else if (activity instanceof PassengerDetailsActivity)
                        setCountry(NationalityFilter, passengerDetail.getNationality(), ((PassengerDetailsActivity) activity).countriesWithCode);
                }
            } catch (ArrayIndexOutOfBoundsException e) {
                NationalityFilter.setSelection(0);
            } catch (Exception e) {
                NationalityFilter.setSelection(0);
            }
            EditText etPassportDate = (EditText) activity.findViewById(R.id.etPassportDate);
            if (!StringUtil.isNullOrEmpty(passengerDetail.getExpDate()))
                etPassportDate.setText(passengerDetail.getExpDate());

            // The passport section is expanded and its arrow switched to the up icon when at least
            // one of passport, nationality or expiry date is non-empty; if all three are empty,
            // the section is left as it was.
            if (!(StringUtil.isNullOrEmpty(passengerDetail.getPassport()) && StringUtil.isNullOrEmpty(passengerDetail.getNationality()) && StringUtil.isNullOrEmpty(passengerDetail.getExpDate()))) {
                activity.findViewById(R.id.ll_passport_details_content).setVisibility(View.VISIBLE);
                ((IconTextView)activity.findViewById(R.id.tvArrow)).setIconText(R.string.icon_up_arrow);
            }
        }

    }

    /**
     * Compares without regard to case; the last match wins, and no match keeps position 0. For
     * example, titles [A, Mr, Mrs] with the saved title "MR" select 1.
     */
    private void setPassengerTitle(Spinner spinner, String fullPaxTitle, ArrayList<String> paxTitle) {
        int pos = 0;
        for (int j = 0; j < paxTitle.size(); j++) {
            if (fullPaxTitle.equalsIgnoreCase(paxTitle.get(j))) {
                pos = new Integer(j);
            }
        }
        spinner.setSelection(pos);
    }

    /**
     * For an entry "Name (AB)", splitting on "(" gives "AB)" as the second piece, and dropping its
     * last character leaves "AB", which is compared with nationalityCode without regard to case.
     * Entries without "(" are skipped, the last match wins, and no match keeps position 0.
     */
    private void setCountry(Spinner spinner, String nationalityCode, ArrayList<String> countries) {
        int pos = 0;
        for (int j = 0, len2 = countries.size(); j < len2; j++) {
            if (countries.get(j).indexOf("(") != -1) {
                String code = countries.get(j).split("\\(")[1];
                if (nationalityCode.equalsIgnoreCase(code.substring(0, code.length() - 1))) {
                    pos = new Integer(j);
                }
            }
        }
        spinner.setSelection(pos);
    }

    private View setCustomDialogTitle() {

        LayoutInflater mInflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        return mInflater.inflate(R.layout.select_saved_passenger_dialog_title, null);
    }
}
