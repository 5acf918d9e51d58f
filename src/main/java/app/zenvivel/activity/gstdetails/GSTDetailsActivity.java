/*
 * Shows a user's saved GST details with a spinner for choosing among GST numbers, and returns the
 * chosen one to the caller. Saved details and the preselected entry arrive as JSON intent extras;
 * when there are none, the add form opens straight away. While the add form fragment is open it
 * hides the details panel, and it hands a new entry back through setGstDetails, which merges the
 * entry and repopulates the panel. Spinner selections reach populate through GstNoSpinnerAdapter,
 * and Proceed sends the selected entry back as JSON.
 */
package app.zenvivel.activity.gstdetails;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.util.Util;
import app.via.library.R;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.util.UIUtilities;
import app.zenvivel.views.fab.FloatingActionButton;

import com.pelvevan.uapi.common.gst.UserGstDataResponse;
import com.pelvevan.uapi.common.gst.UserGstDetail;

import java.util.ArrayList;
import java.util.List;

public class GSTDetailsActivity extends BaseDefaultActivity {

    private TextView tvGstNo, tvName, tvEmail, tvMobileNo, tvAddress;
    private ViaSpinner gstNoSpinner;
    private Button proceedButton;
    private GstNoSpinnerAdapter gstNoSpinnerAdapter;
    private FloatingActionButton fabAddGstDetails;
    private UserGstDataResponse userGstDataResponse;
    private UserGstDetail selectedUserGstDetail;
    private List<String> gstNos;
    private Fragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gst_details);
        UIUtilities.setToolBar(this);
        UIUtilities.setActionBarTitle(this, getString(R.string.enter_gst_details));
        bindViews();

        // Listeners must be set before getDataFromIntent, because with no saved data that method
        // fires the add button's click to open the form.
        setOnClickListeners();

        getDataFromIntent();
    }

    @Override
    public void onBackPressed() {
        // The details panel is GONE only while the add form is showing, since the add listener
        // hides it; back then closes the form instead of leaving the activity.
        View view = findViewById(R.id.gst_details);
        if (view.getVisibility() == View.GONE) {
            ((UpdateOrAddGSTDetailsFragment) fragment).closeFragment();
        } else {
            super.onBackPressed();

        }
    }

    private void getDataFromIntent() {
        userGstDataResponse = (UserGstDataResponse) Util.parseGson(UserGstDataResponse.class, getIntent().getExtras().getString("usergstdetails"));
        selectedUserGstDetail = Util.parseGson(UserGstDetail.class, getIntent().getExtras().getString("usergstdetail"));
        // Null or empty data gives an empty list and opens the add form at once, so the user has
        // to add a GST number first.
        if (userGstDataResponse==null || (!userGstDataResponse.isGstDataPresent())) {
            gstNos = new ArrayList<>();
            fabAddGstDetails.callOnClick();
        } else {
            gstNos = new ArrayList<>(userGstDataResponse.getGstNosListForDisplay());
        }
        // The adapter keeps this same list instance, which setGstDetails later refills in place so
        // the spinner shows the new numbers.
        gstNoSpinnerAdapter = new GstNoSpinnerAdapter(this, R.layout.payment_spinner_item, gstNos);
        gstNoSpinner.setAdapter(gstNoSpinnerAdapter);
        if (userGstDataResponse!=null && userGstDataResponse.isGstDataPresent()) {
            populate(selectedUserGstDetail.getGstNumber());
        }
    }

    public void setGstDetails(UserGstDetail gstDetail) {
        if (gstDetail != null) {
            // When the intent held no data, the first added entry creates the response object, so
            // later lookups in populate have a map to read.
            if (userGstDataResponse == null) {
                userGstDataResponse = new UserGstDataResponse();
            }
            userGstDataResponse.putGstnumberToDetail(gstDetail.getGstNumber(), gstDetail);
            selectedUserGstDetail = gstDetail;

            // Clearing and refilling the existing list, rather than replacing it, keeps the
            // adapter bound to it before notifying.
            gstNos.clear();
            gstNos.addAll(userGstDataResponse.getGstNosListForDisplay());
            gstNoSpinnerAdapter.notifyDataSetChanged();
            populate(gstDetail.getGstNumber());
        }
    }

    private void setOnClickListeners() {
        fabAddGstDetails.setOnClickListener(addOnClickListener);
        proceedButton.setOnClickListener(proceedOnClickListener);
    }

    private void bindViews() {
        tvGstNo = findViewById(R.id.tvGstNo);

        tvName = findViewById(R.id.tvName);

        tvEmail = findViewById(R.id.tvEmail);

        tvMobileNo = findViewById(R.id.tvMobileNo);

        tvAddress = findViewById(R.id.tvAddress);

        gstNoSpinner = findViewById(R.id.gstNoSpinner);

        proceedButton = findViewById(R.id.btProceed);

        fabAddGstDetails = findViewById(R.id.fabAddGstDetails);
    }

    /**
     * Replaces frame_layout with a fresh form fragment on each click and keeps a reference so
     * onBackPressed can close it.
     */
    private View.OnClickListener addOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            findViewById(R.id.gst_details).setVisibility(View.GONE);
            fragment = new UpdateOrAddGSTDetailsFragment();
            fragmentTransaction.replace(R.id.frame_layout, fragment, "GST Details");
            fragmentTransaction.commit();
        }
    };

    private View.OnClickListener proceedOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            // Returns the selected detail under the same key it was read from, with result code
            // 200.
            intent.putExtra("usergstdetail", Util.getJSON(selectedUserGstDetail));
            setResult(200, intent);
            GSTDetailsActivity.this.finish();
        }
    };

    public void populate(String gstNumber) {
        // Looks the number up in the response map; an unknown number leaves the fields and spinner
        // unchanged, though selectedUserGstDetail becomes null.
        selectedUserGstDetail = userGstDataResponse.getGstNoToState().get(gstNumber);
        if (selectedUserGstDetail != null) {
            gstNoSpinner.setSelection(getItemPosition(gstNumber));
            // Closes the open drop-down after a row is picked.
            gstNoSpinner.onDetachedFromWindow();
            tvGstNo.setText(selectedUserGstDetail.getGstNumber());
            tvName.setText(selectedUserGstDetail.getName());
            tvMobileNo.setText(selectedUserGstDetail.getMobile());
            tvEmail.setText(selectedUserGstDetail.getEmail());
            tvAddress.setText(selectedUserGstDetail.getAddress());
        }
    }

    /**
     * Counts the map's keys in iteration order and returns the index of the match, or -1 when
     * absent; the index points at the right spinner row only if getGstNosListForDisplay lists
     * numbers in that same order.
     */
    public int getItemPosition(String gstNo) {
        int i = 0;
        for (String gstnumber : userGstDataResponse.getGstNoToState().keySet()) {
            if (gstnumber.equals(gstNo)) return i;
            i++;
        }
        if (i >= userGstDataResponse.getGstNoToState().size()) return -1;
        return i;
    }
}
