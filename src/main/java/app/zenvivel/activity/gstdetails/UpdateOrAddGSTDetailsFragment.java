/*
 * Form for adding one GST detail, with the city chosen from a searchable dialog backed by a remote
 * autocomplete. Each change to the dialog's search box sends a request with this fragment as the
 * response listener, and onEndParsingResponse refills the list the user picks a city from. On
 * submit the fields are validated, then the detail is built, passed to
 * GSTDetailsActivity.setGstDetails, and the form closes. closeFragment also restores the details
 * panel that the activity hid when it opened this form.
 */
package app.zenvivel.activity.gstdetails;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.common.HttpLinks;
import app.util.ListUtil;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.ViaOkHttpClient;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.base.ResponseParserListener;

import com.pelvevan.uapi.common.gst.UserGstDetail;
import com.pelvevan.uapi.v3.hotels.autofill.request.HotelRegionAutoFillRequest;
import com.pelvevan.uapi.v3.hotels.autofill.response.DisplayTypeResponse;
import com.pelvevan.uapi.v3.hotels.autofill.response.HotelRegionAutoFillResponse;

import java.util.ArrayList;
import java.util.List;

public class UpdateOrAddGSTDetailsFragment extends Fragment implements ResponseParserListener<HotelRegionAutoFillResponse> {

    private View fragmentView;
    private TextView tvGstNo, tvName, tvEmail, tvMobileNo, tvAddress, tvCity, tvPinCode;
    private Button updateOrAddButton, cityButton;
    private DisplayTypeResponse selectedCity = null;
    private UserGstDetail userGstDetail;
    private ListView listView;
    private EditText searchBox;
    private ArrayAdapter<DisplayTypeResponse> adapter;
    private AlertDialog alertDialog;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.add_update_gst_details, null);
        if (getArguments() != null) {
            // Arguments are optional; the activity's add button creates this fragment without any,
            // so this branch is skipped there.
            userGstDetail = Util.parseGson(UserGstDetail.class, getArguments().getString("usergstdetails"));

        }
        bindViews();
        setListeners();
        return fragmentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void setListeners() {
        updateOrAddButton.setOnClickListener(updateOrAddOnClickListener);
        cityButton.setOnClickListener(cityOnClickListener);
        // Each watched field clears its own error as soon as its text changes, so an error set by
        // setError lasts until the user edits that field; the city field is not watched.
        tvGstNo.addTextChangedListener(new MyTextWatcher(tvGstNo));
        tvName.addTextChangedListener(new MyTextWatcher(tvName));
        tvEmail.addTextChangedListener(new MyTextWatcher(tvEmail));
        tvMobileNo.addTextChangedListener(new MyTextWatcher(tvMobileNo));
        tvAddress.addTextChangedListener(new MyTextWatcher(tvAddress));
        tvPinCode.addTextChangedListener(new MyTextWatcher(tvPinCode));
    }

    View.OnClickListener cityOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            showSpinnerDialog();

        }
    };

    View.OnClickListener updateOrAddOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Checks run in this order and only the first failure is flagged: GST number format,
            // name, email presence then format, mobile presence then format, and a picked city.
            if (!Util.isGSTNumberValid(tvGstNo.getText().toString())) {
                setError(tvGstNo, getActivity().getString(R.string.enter_valid_gst_no));

            } else if (StringUtil.isNullOrEmpty(tvName.getText().toString())) {
                setError(tvName, getActivity().getString(R.string.enter_name_error));

            } else if (StringUtil.isNullOrEmpty(tvEmail.getText().toString())) {
                setError(tvEmail, getActivity().getString(R.string.enter_email_error));

            } else if (!Util.isEmailValid(tvEmail.getText().toString())) {
                setError(tvEmail, getActivity().getString(R.string.enter_valid_email));

            } else if (StringUtil.isNullOrEmpty(tvMobileNo.getText().toString())) {
                setError(tvMobileNo, getActivity().getString(R.string.enter_mobile_number_error));

            } else if (!Util.isMobileNumberValid(tvMobileNo.getText().toString())) {
                setError(tvMobileNo, getActivity().getString(R.string.enter_valid_mobile_no));

            } else if (selectedCity == null || StringUtil.isNullOrEmpty(selectedCity.getSuggestion().getName())) {
                setError(tvCity, getActivity().getString(R.string.enter_city_error));

            } else {
                // Address and pin code are checked only after all the others pass, returning early
                // on the first blank one.
                if (StringUtil.isNullOrEmpty(tvAddress.getText().toString())) {
                    setError(tvAddress, getActivity().getString(R.string.enter_address_error));
                    return;

                }
                if (StringUtil.isNullOrEmpty(tvPinCode.getText().toString())) {
                    setError(tvPinCode, getActivity().getString(R.string.enter_pincode_error));
                    return;

                }
                // Builds a new detail from the field texts as typed; the city fields are filled
                // separately below.
                UserGstDetail userGstDetail = new UserGstDetail(tvGstNo.getText().toString(),
                        tvEmail.getText().toString(), tvMobileNo.getText().toString(),
                        tvName.getText().toString(), tvAddress.getText().toString(),
                        tvPinCode.getText().toString(), 0L);
                // location ids carry a two-character prefix before the numeric city id
                Long cityId = null;
                // With the two-character prefix dropped, an id like "xx123" gives city 123; a
                // non-numeric remainder leaves the city id null while the city name is still
                // stored.
                try {
                    cityId = Long.valueOf(selectedCity.getSuggestion().getLocationId().substring(2));
                } catch (NumberFormatException e) {
                    cityId = null;
                }
                userGstDetail.setCity(cityId);
                userGstDetail.setCityName(selectedCity.getSuggestion().getName());
                // The host must be GSTDetailsActivity; it merges the detail, selects it and
                // repopulates its panel before this form closes.
                GSTDetailsActivity activity = (GSTDetailsActivity) getActivity();
                activity.setGstDetails(userGstDetail);
                closeFragment();
            }
        }

    };

    private void bindViews() {
        tvGstNo = fragmentView.findViewById(R.id.tvGstNo);

        tvName = fragmentView.findViewById(R.id.tvName);

        tvEmail = fragmentView.findViewById(R.id.tvEmail);

        tvMobileNo = fragmentView.findViewById(R.id.tvMobileNo);

        tvCity = fragmentView.findViewById(R.id.tvCity);

        tvPinCode = fragmentView.findViewById(R.id.tvPinCode);

        tvAddress = fragmentView.findViewById(R.id.tvAddress);

        updateOrAddButton = fragmentView.findViewById(R.id.btUpdateOrAdd);

        cityButton = fragmentView.findViewById(R.id.cityButton);
    }

    /**
     * Builds a new dialog, list and adapter on each call and stores them in fields, so responses
     * always fill the list of the most recently opened dialog.
     */
    public void showSpinnerDialog() {
        final Activity activity = getActivity();
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(activity);
        final LayoutInflater inflater = activity.getLayoutInflater();
        View convertView = inflater.inflate(R.layout.searchable_spinner_dialog, null);
        Button crossButton = convertView.findViewById(R.id.close);
        listView = (ListView) convertView.findViewById(R.id.list);
        searchBox = (EditText) convertView.findViewById(R.id.searchBox);
        // The list starts empty and fills only after the user types and a response arrives.
        adapter = new ArrayAdapter<DisplayTypeResponse>(activity, R.layout.list_item, new ArrayList<DisplayTypeResponse>());

        listView.setAdapter(adapter);

        builderSingle.setView(convertView);
        alertDialog = builderSingle.create();
        // Not cancelable, so the dialog closes only through the cross button or by picking a city.
        alertDialog.setCancelable(false);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TextView textView = (TextView) view.findViewById(R.id.text1);
                // The selected object comes from the adapter, while the label shown in the form is
                // copied from the row's text1 view.
                selectedCity = (DisplayTypeResponse) listView.getItemAtPosition(position);
                tvCity.setText(textView.getText().toString());
                alertDialog.dismiss();

            }
        });
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Every edit sends the whole current text as a new query; the integer list is
                // empty, and the 6 is only its initial capacity.
                HotelRegionAutoFillRequest request = new HotelRegionAutoFillRequest(s.toString(), new ArrayList<Integer>(6));
                ViaOkHttpClient<HotelRegionAutoFillResponse> client = new ViaOkHttpClient<>((BaseDefaultActivity) getActivity(), HttpLinks.LINK.HOTEL_AUTOCOMPLETE, null, UpdateOrAddGSTDetailsFragment.this, "", Util.getJSON(request), "");
                client.execute(true);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
        crossButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();

            }
        });
        alertDialog.show();
    }

    @Override
    public void onEndParsingResponse(HotelRegionAutoFillResponse responseObject) {
        // Clearing first means a null or empty response leaves the list empty rather than still
        // showing the previous query's suggestions.
        adapter.clear();
        if (responseObject != null && !ListUtil.isEmpty(responseObject.getSuggestions())) {
            List<DisplayTypeResponse> response = responseObject.getSuggestions();
            adapter.addAll(response);
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private class MyTextWatcher implements TextWatcher {

        TextView textView;

        public MyTextWatcher(TextView textView) {
            this.textView = textView;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            textView.setError(null);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }


    /**
     * Shows the message on the field and moves focus there, so the user lands on the first invalid
     * input.
     */
    private void setError(TextView editText, String error) {
        editText.setError(error);
        editText.requestFocus();
    }

    public void closeFragment() {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        // Restoring the panel's visibility matters for GSTDetailsActivity.onBackPressed, which
        // treats a hidden panel as an open form.
        getActivity().findViewById(R.id.gst_details).setVisibility(View.VISIBLE);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.remove(this);
        fragmentTransaction.commit();
    }

}
