/*
 * Builds an input form for the chosen utility operator, checks what the user enters and, when the
 * server accepts it, opens UtilityPaymentFragment. On start, initView hides the submit button and
 * runs utilityInputAsync, which requests and parses the field definitions into
 * arrayListUtilityInformations and then shows them in listView through UtilityAdapter. Pressing
 * submit runs saveDetails, which walks every row, checks mandatory and regex rules, records values
 * in utilityMap and the shared Constants.utilityHashMap, and after the last row starts
 * utilityInfoAsync. That task sends the values and, on a "Y" response code, replaces the content
 * frame with the payment screen; both parsed responses are kept in public static lists.
 */
package com.bravano.itzswipe;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.util.ExceptionUtils;

import com.bravano.itzswipe.Adapter.UtilityAdapter;
import com.bravano.itzswipe.Api.APIParser;
import com.bravano.itzswipe.Api.APIRequests;
import com.bravano.itzswipe.Utils.Constants;
import com.bravano.itzswipe.Utils.SimpleAsyncReplacement;
import com.bravano.itzswipe.base.MasterFragment;
import com.bravano.itzswipe.object.ObjInfo;
import com.bravano.itzswipe.object.ObjUtilityInformation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Pattern;

public class UtilityTypeFragment extends MasterFragment implements View.OnClickListener {

    /**
     * Parsed field-definition response; the form fields are the arrayListObjInfos of its first
     * element's first response's first utility, and saveDetails indexes that list by row number.
     */
    public static ArrayList<ObjUtilityInformation> arrayListUtilityInformations;
    /**
     * Parsed response to the submitted values, checked by utilityInfoAsync before the payment
     * screen is opened.
     */
    public static ArrayList<ObjUtilityInformation> arrayListUtilityInfoForPayment;
    public static ListView listView;
    UtilityAdapter utilityAdapter;
    /**
     * Maps a field label to its definition, with the entered value set on it, for the submit
     * request. It is not cleared between submits; a later put under the same label replaces the
     * earlier entry.
     */
    HashMap<String, ObjInfo> utilityMap = new HashMap<>();
    View rootView;
    Context myContext;
    EditText editText;
    Button btnSubmit;
    int position;
    private String test = "<utilityInputResponse>\n" +
            "    <sessionId>D2F5BDA017D5ECDE8EA7847FC1AF953D95442492FAA040C21752C100A6B2</sessionId>\n" +
            "    <deviceId>00000000-71b9-36f4-ffff-ffffc9df1810</deviceId>\n" +
            "    <username>9000000001</username>\n" +
            "    <requestType>600</requestType>\n" +
            "    <responseCode>Y</responseCode>\n" +
            "    <responseDesc>SUCCESS</responseDesc>\n" +
            "    <utilities>\n" +
            "        <utilityId>5000</utilityId>\n" +
            "        <serviceId>5003</serviceId>\n" +
            "        <information>\n" +
            "            <info type=\"text\" dataValue=\"\" note=\"\" mode=\"in\" regex=\"%5E%5B0-9%5D*%24\" length=\"15\" mandatory=\"yes\" datatype=\"\" seqno=\"1\" name=\"auth1\" label=\"Policy Number\"/>\n" +
            "            <info type=\"calendar\" dataValue=\"\" note=\"\" mode=\"in\" regex=\"\" length=\"15\" mandatory=\"yes\" datatype=\"calendar\" seqno=\"2\" name=\"auth2\" label=\"Date of Birth\">\n" +
            "                <item enddate=\"\" startdate=\"01/01/1910\"/>\n" +
            "            </info>\n" +
            "        </information>\n" +
            "    </utilities>\n" +
            "</utilityInputResponse>";

    private String textNew = "<utilityInputResponse>\n" +
            "                                                                        <sessionId>3E9FBA7633ED49761934C98ABA6CF2ABE5CA433C25508CC79E8562A4910C</sessionId>\n" +
            "                                                                        <deviceId>00000000-71bc-f34f-925d-a4210033c587</deviceId>\n" +
            "                                                                        <username>919000000001</username>\n" +
            "                                                                        <requestType>600</requestType>\n" +
            "                                                                        <responseCode>Y</responseCode>\n" +
            "                                                                        <responseDesc>SUCCESS</responseDesc>\n" +
            "                                                                        <utilities>\n" +
            "                                                                            <utilityId>2000</utilityId>\n" +
            "                                                                            <serviceId>2001</serviceId>\n" +
            "                                                                            <information>\n" +
            "                                                                                <info type=\"text\" note=\"\" mode=\"in\" regex=\"%5E%5B0-9%5D*%24\" length=\"15\" mandatory=\"yes\" datatype=\"number\" seqno=\"1\" name=\"kno\" label=\"KNO\"></info>\n" +
            "\n" +
            "<info type=\"dropdown\" note=\"\" mode=\"in\" regex=\"\" length=\"\" mandatory=\"yes\" datatype=\"dropdown\" seqno=\"10\" name=\"customerRefNo\" label=\"Customer Ref No\"> listValue=[{\"option\": \"MUM\",\"value\": \"Mumbai\"}, {\"option\": \"DEL\",\"value\": \"DELHI\"}, {\"option\": \"BEN\",\"value\": \"Bangalore\"}]>\n" +
            "</info>\n" +
            "                                                                            </information>\n" +
            "                                                                        </utilities>\n" +
            "                                                                    </utilityInputResponse>\n";

    public UtilityTypeFragment(int position) {
        this.position = position;
    }

    /**
     * The framework recreates fragments through a public no-argument constructor; position is then
     * 0.
     */
    public UtilityTypeFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Inflated without a parent; the view is kept in rootView for initView and the key
        // listener.
        View view = rootView = inflater.inflate(R.layout.utilitytype_fragment, null);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        myContext = getActivity();

        initView();

        initAndSetFont();
        setToolBarTitle(utilityName);
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        // On back, both down and up events pop the stack to the "utilityprovider" entry added by
        // UtilityProviderFragment; flag 0 keeps that entry, so the operator list shows again.
        // Returning false lets the event reach other handlers as well.
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    Fragment contentfragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.contentFrame);
                    if (contentfragment instanceof UtilityTypeFragment) {
                        getActivity().getSupportFragmentManager().popBackStackImmediate("utilityprovider", 0);
                    }
                }
                return false;
            }
        });

        setStatusBarColor(R.color.pink_ebix);
        btnSubmit.setOnClickListener(this);
    }

    void initView() {

        Constants.isUtilityPaymentOpen = false;
        Constants.isUtilityType = true;
        listView = (ListView) rootView.findViewById(R.id.listview1);
        btnSubmit = (Button) rootView.findViewById(R.id.btnSaveSample);

        // Stays hidden until the field definitions load; utilityInputAsync shows it only on a "Y"
        // response.
        btnSubmit.setVisibility(View.GONE);

        new utilityInputAsync().execute(this);

    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnSaveSample)
            saveDetails();
    }

    public void saveDetails() {

        // this will save detail into the utilty hashmap......
        Constants.utilityHashMap.clear();
        // Without an adapter, meaning the field definitions never loaded, nothing is checked or
        // sent.
        if (utilityAdapter != null) {

            // Row i corresponds to element i of arrayListObjInfos, the list the adapter was built
            // from, so count and order must match.
            for (int i = 0; i < listView.getAdapter().getCount(); i++) {

                // Only the rows on screen have views, the first visible one as child 0; a row off
                // screen is built as the adapter shows it.
                View rowView = listView.getChildAt(i - listView.getFirstVisiblePosition());
                if (rowView == null)
                    rowView = listView.getAdapter().getView(i, null, listView);
                // Each row holds either an EditText or a MaterialSpinner; which one is found
                // decides the branch below.
                TextView txtLabel = (TextView) rowView.findViewById(R.id.txtlableUtility_singleview);
                editText = (EditText) rowView.findViewById(R.id.edtutility_singleview);
                MaterialSpinner editSpinner = (MaterialSpinner) rowView.findViewById(R.id.spinnerdynamic);


                try {

                    // Throws if any list along this chain is empty or null; the outer catch then
                    // skips this row without a message.
                    ObjInfo objInfo = arrayListUtilityInformations.get(0).arrayListObjUtilityInfoResponses.get(0)
                            .arrayListUtilityInfo.get(0).arrayListObjInfos.get(i);

                    String strMandatory = objInfo.mandatory;

                    try {
                        if (editText != null) {
                            // check mandatory
                            if (strMandatory.equalsIgnoreCase("Yes")) {
                                // An empty mandatory text field stops the whole save with an alert
                                // naming the label, so no request is sent and later rows are not
                                // read.
                                if (editText.getText().toString().equals("")) {
                                    // show alert here
                                    alertMessage(myContext, "Acme Pay", "Please Enter " + txtLabel.getText().toString());
                                    return;
                                }
                            }


                            // An empty regex skips the check; otherwise the pattern is passed
                            // through the inherited decodeRegex, and Pattern.matches requires the
                            // whole input to match, not just part of it.
                            if (!objInfo.regex.equals("")) {
                                //check regex
                                String strSposeRegexPattern = decodeRegex(objInfo.regex);
                                if (!Pattern.matches(strSposeRegexPattern, editText.getText().toString())) {
                                    // show alert here
                                    alertMessage(myContext, "Acme Pay", "Invalid " + txtLabel.getText().toString());
                                    return;
                                }
                            }
                            // The value is stored on the definition itself, so the ObjInfo put
                            // into utilityMap carries what the user typed.
                            objInfo.setStrInputValue(editText.getText().toString());
                            utilityMap.put(txtLabel.getText().toString(), objInfo);

                            Constants.utilityHashMap.put(txtLabel.getText().toString(), editText.getText().toString());

                            // The request starts only after the last row is handled; with three
                            // rows it fires when i is 2. An earlier return means no request, and
                            // if the last row itself is skipped by the outer catch, none is sent
                            // either.
                            if (i == (listView.getAdapter().getCount() - 1)) {
                                try {
                                    new utilityInfoAsync().execute(this);
                                } catch (Exception e) {
                                    ExceptionUtils.logException(e);
                                }
                            }

                        } else if (editSpinner != null) {
                            // Spinner rows get no mandatory or regex check; the selected item's
                            // text is used, keyed by the spinner's floating label.
                            objInfo.setStrInputValue(editSpinner.getSelectedItem().toString());
                            utilityMap.put(editSpinner.getFloatingLabelText().toString(), objInfo);

                            Constants.utilityHashMap.put(editSpinner.getFloatingLabelText().toString(), editSpinner.getSelectedItem().toString());

                            if (i == (listView.getAdapter().getCount() - 1)) {
                                try {
                                    new utilityInfoAsync().execute(this);
                                } catch (Exception e) {
                                    ExceptionUtils.logException(e);
                                }
                            }

                        }
                    } catch (Exception e) {
                        ((Activity) myContext).runOnUiThread(new Runnable() {
                            public void run() {
                                alertMessage(myContext, "Acme Pay", "Something Went Wrong!");
                            }
                        });
                        ExceptionUtils.logException(e);
                        ExceptionUtils.logException(e);
                    }


                } catch (Exception e) {
                    // rows that cannot be read are skipped
                }
            }
        }
    }

    private void initAndSetFont() {
        Typeface buttonTypeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Bold.ttf");
        btnSubmit.setTypeface(buttonTypeface);
    }

    /**
     * Loads the field definitions: the progress dialog is shown in onPreExecute, the request and
     * parsing happen in doInBackground, and onPostExecute hides the dialog and fills the list.
     */
    public class utilityInputAsync extends SimpleAsyncReplacement<Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgressDialog(myContext, true);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {

                APIRequests apiRequests = new APIRequests(myContext);
                // Uses the inherited utilityId and serviceId set by UtilityProviderFragment.
                String strResponseXMl = apiRequests.createUtilityInputRequest(utilityId, serviceId);

                arrayListUtilityInformations = new ArrayList<>();
                // If the request or parser throws, the list is left empty, so get(0) in
                // onPostExecute throws, is logged, and the button stays hidden.
                arrayListUtilityInformations = APIParser.parseUtilityInputRequest(strResponseXMl, myContext);
            } catch (Exception e) {
                ExceptionUtils.logException(e);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            showProgressDialog(myContext, false);
            try {
                // Hidden first, so any response other than "Y" leaves the form without a submit
                // button.
                btnSubmit.setVisibility(View.GONE);
                if (arrayListUtilityInformations.get(0).responseCode.equalsIgnoreCase("Y")) {
                    btnSubmit.setVisibility(View.VISIBLE);
                    if (arrayListUtilityInformations.get(0).arrayListObjUtilityInfoResponses.get(0).arrayListUtilityInfo.get(0).arrayListObjInfos != null) {
                        utilityAdapter = new UtilityAdapter(myContext, arrayListUtilityInformations.get(0).arrayListObjUtilityInfoResponses.get(0).arrayListUtilityInfo.get(0).arrayListObjInfos);
                        listView.setAdapter(utilityAdapter);
                    } else {
                        listView.setAdapter(null);
                    }
                } else if (arrayListUtilityInformations.get(0).responseCode.equalsIgnoreCase("N")) {
                    btnSubmit.setVisibility(View.GONE);
                    alertMessage(myContext, getResources().getString(R.string.alert_error), arrayListUtilityInformations.get(0).responseDesc);
                }

            } catch (Exception e) {
                ExceptionUtils.logException(e);
            }

        }
    }

    /**
     * Sends the collected values and, on success, moves on to the payment screen; the progress
     * dialog covers the request.
     */
    private class utilityInfoAsync extends SimpleAsyncReplacement<Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgressDialog(myContext, true);
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // With no collected values no request is sent, and arrayListUtilityInfoForPayment
                // keeps whatever it held before, possibly null.
                if (utilityMap.size() > 0) {
                    APIRequests apiRequests = new APIRequests(myContext);
                    String strResponseXMl = apiRequests.createUtilityInfoRequest(utilityId, serviceId, utilityMap);
                    arrayListUtilityInfoForPayment = new ArrayList<ObjUtilityInformation>();
                    arrayListUtilityInfoForPayment = APIParser.parseUtilityInfoRequest(strResponseXMl, myContext);
                }
            } catch (Exception e) {
                ExceptionUtils.logException(e);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void param) {
            super.onPostExecute(param);
            showProgressDialog(myContext, false);
            try {
                try {
                    // On "Y" the payment screen replaces this one under the back-stack entry
                    // "utilitytype"; on "N" the server's description is shown; any other code does
                    // nothing.
                    if (arrayListUtilityInfoForPayment.get(0).responseCode.equalsIgnoreCase("Y")) {
                        if (arrayListUtilityInfoForPayment != null) {
                            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                            ft.addToBackStack("utilitytype");
                            ft.replace(R.id.contentFrame, new UtilityPaymentFragment());
                            ft.commit();
                        }
                    } else if (arrayListUtilityInfoForPayment.get(0).responseCode.equalsIgnoreCase("N")) {
                        alertMessage(myContext, getResources().getString(R.string.alert_error), arrayListUtilityInfoForPayment.get(0).responseDesc);
                    }
                } catch (Exception e) {
                    ExceptionUtils.logException(e);
                }
            } catch (Resources.NotFoundException e) {
                ExceptionUtils.logException(e);
            } catch (IndexOutOfBoundsException i) {

            }
        }
    }


}
