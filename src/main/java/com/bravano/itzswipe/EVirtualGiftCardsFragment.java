/*
 * Shows the digital gift screen, built around a read-only brand field whose tap opens
 * FragmentSelectBrand. onCreateView inflates the layout and calls init, which starts
 * getAllUtilityAsync and wires the brand field. It then calls initAndSetFont, which needs the
 * views that init has just looked up. The task posts an "about=Utilities" request in the
 * background and stores the parsed list in arrayListObjUtilities, the state shared with the click
 * listener. A click passes the providers and utilityId of the entry at index 5 of that list.
 */
package com.bravano.itzswipe;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import app.util.ExceptionUtils;

import com.bravano.itzswipe.Adapter.UtilityOperatorAdapter;
import com.bravano.itzswipe.Api.APIParser;
import com.bravano.itzswipe.Api.APIRequests;
import com.bravano.itzswipe.Utils.Constants;
import com.bravano.itzswipe.Utils.SimpleAsyncReplacement;
import com.bravano.itzswipe.base.MasterFragment;
import com.bravano.itzswipe.object.ObjUtility;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

public class EVirtualGiftCardsFragment extends MasterFragment {

    private APIRequests apiRequests;
    private View rootView;
    private FragmentActivity mContext;
    private EditText edtselectBrand;
    private TextInputLayout inputLayoutSelectBrand;
    /**
     * Starts empty, so a tap before the task finishes calls get(5) on an empty list; the exception
     * is caught and logged, and no screen opens. The task may replace the list with null, which
     * both the click listener and onPostExecute check.
     */
    ArrayList<ObjUtility> arrayListObjUtilities = new ArrayList<ObjUtility>();
    ArrayList<BasicNameValuePair> arrPostParams = null;
    private UtilityOperatorAdapter utilityOperatorAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container,
                             Bundle savedInstanceState) {

        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        rootView = inflater.inflate(R.layout.fragment_egift_branded_voucher, null);
        // mContext is assigned before init because the task's background step builds APIRequests
        // and parses with it.
        mContext = getActivity();
        init();
        // Runs after init because edtselectBrand and inputLayoutSelectBrand stay null until init
        // looks them up.
        initAndSetFont();
        return rootView;
    }

    private void initAndSetFont() {
        Typeface scr_regular = Typeface.createFromAsset(
                getActivity().getAssets(), "fonts/Roboto-Regular.ttf");
        Typeface scr_light = Typeface.createFromAsset(
                getActivity().getAssets(), "fonts/Roboto-Light.ttf");
        edtselectBrand.setTypeface(scr_light);
        inputLayoutSelectBrand.setTypeface(scr_light);
    }

    private void init() {
        try {
            new getAllUtilityAsync().execute(EVirtualGiftCardsFragment.this);
        } catch (Exception e) {
            String strError1 = e.getLocalizedMessage();
        }
        setToolBarTitle("Digital Gift", true);
        Constants.isWebViewVisible = false;
        edtselectBrand = (EditText) rootView.findViewById(R.id.edt_select_brand);
        inputLayoutSelectBrand =  (TextInputLayout) rootView.findViewById(R.id.input_layout_select_brand);
        // Not focusable, so a tap never brings up the keyboard for typing; staying clickable lets
        // the listener below still fire.
        edtselectBrand.setFocusable(false);
        edtselectBrand.setClickable(true);

        edtselectBrand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (arrayListObjUtilities != null) {
                        FragmentSelectBrand fragment = null;
                        FragmentTransaction trans = getActivity()
                                .getSupportFragmentManager().beginTransaction();
                        // Store the Fragment in stack
                        trans.addToBackStack("utility");
                        // The entry at index 5 supplies both the provider list and the id. With
                        // fewer than six entries get(5) throws, and the catch below logs it.
                        fragment = new FragmentSelectBrand(arrayListObjUtilities.get(5).arrayUtilityProviders, arrayListObjUtilities.get(5).utilityId);
                        trans.replace(R.id.contentFrame, fragment);
                        // Commit !
                        trans.commit();
                        hideSoftKeyboard();
                    }
                } catch (Exception e) {
                    ExceptionUtils.logException(e);
                }
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    /**
     * If no view has focus, getCurrentFocus returns null; the resulting exception is caught and
     * logged rather than thrown.
     */
    private void hideSoftKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) getActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus()
                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }catch (Exception e){
            ExceptionUtils.logException(e);
        }
    }
    /**
     * Loads the list of utilities from the server
     */
    public class getAllUtilityAsync extends SimpleAsyncReplacement<String, Void> {
        /**
         * Holds the raw server reply and starts as an empty string; doInBackground also returns it
         * to onPostExecute.
         */
        private String responseLinkResp = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... params) {
            // A new parameter list holding the single pair about=Utilities is built on each run
            // and stored in the fragment field.
            arrPostParams = new ArrayList<BasicNameValuePair>();
            arrPostParams.add(new BasicNameValuePair("about","Utilities"));
            apiRequests = new APIRequests(mContext);
            responseLinkResp = apiRequests.createUtilityReq(arrPostParams);
            // Written here on the background thread and read later on the main thread by the click
            // listener and onPostExecute.
            arrayListObjUtilities = APIParser.parseUtility(responseLinkResp,mContext);
            return responseLinkResp;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // A reply that contains an HTML doctype or the Tomcat server name is treated as a
            // server error page rather than utility data, and an alert is shown.
            if (result.contains("DOCTYPE HTML PUBLIC") || result.contains("Apache Tomcat")) {
                alertMessage(mContext, "Pocket Pay", "Error Connecting to Server");
            } else {
                // The adapter is built only when parsing returned a list.
                if (arrayListObjUtilities != null) {
                    utilityOperatorAdapter = new UtilityOperatorAdapter(mContext, arrayListObjUtilities);
                }
            }
        }
    }
}
