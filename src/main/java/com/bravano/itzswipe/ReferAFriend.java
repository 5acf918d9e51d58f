/*
 * Shows a refer-a-friend form that pre-fills the user's name from the stored profile, takes a
 * friend's mobile number typed or picked from contacts, and posts a referral. The send button runs
 * isValidated, then ReferFriendAsync. That task reads the form and profile on the UI thread in
 * onPreExecute, calls the referral API in the background and reports the outcome in onPostExecute.
 * The phone-book icon first checks READ_CONTACTS; onRequestPermissionsResult opens the contact
 * picker once access is granted, and onActivityResult normalises the picked number into the mobile
 * field. initView must run before initAndSetFont and before any click, since both use the views
 * and profile it loads.
 */
package com.bravano.itzswipe;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.util.CommonIntents;
import app.util.ExceptionUtils;
import app.util.SimplePrompts;
import app.zenvivel.views.IconTextView;

import com.bravano.itzswipe.Api.APIParser;
import com.bravano.itzswipe.Api.APIRequests;
import com.bravano.itzswipe.Utils.SettingPreferences;
import com.bravano.itzswipe.Utils.SimpleAsyncReplacement;
import com.bravano.itzswipe.base.MasterFragment;
import com.bravano.itzswipe.object.ObjProfileDetails;
import com.bravano.itzswipe.object.ObjReferAFriend;
import com.google.android.material.textfield.TextInputLayout;

import java.util.regex.Pattern;

public class ReferAFriend extends MasterFragment {

    /**
     * Inflated layout, kept so onActivityCreated and initView can find views and attach the
     * back-key listener to it.
     */
    View rootView;
    IconTextView imgPhBook;
    EditText edtName, edtMobno, edtDes;
    Button btnrSendRequest;
    Context myContext;
    private TextInputLayout nameReferFriendHint;
    private TextInputLayout mobileReferFriendHint;
    private TextInputLayout descReferFriendHint;
    /**
     * Stored login profile loaded in initView; both the name field and the referral request read
     * their name parts from it.
     */
    ObjProfileDetails profileDetails;
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private static final int CONTACTS_PERMISSION_REQUEST = 1000;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Resize mode lets the form shrink above the soft keyboard instead of being covered by it.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Inflated without a parent, so layout params from the container are not applied to the
        // root.
        rootView = inflater.inflate(R.layout.refera_friend, null);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        myContext = getActivity();

        // The root view must be focusable and hold focus to receive key events for the back-key
        // listener below.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // handle back button's click listener
                    if (getActivity().getSupportFragmentManager().findFragmentById(R.id.contentFrame) instanceof ReferAFriend) {
                        // Pops entries off the back stack down to the one named "drawer", leaving
                        // that entry in place because the flag is 0.
                        getActivity().getSupportFragmentManager().popBackStackImmediate("drawer", 0);
                    }
                }
                // Returning false leaves the key event unconsumed, so it is still passed on for
                // normal back handling.
                return false;
            }
        });
        initView();
        initAndSetFont();

        btnrSendRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request runs only when the mobile number passes isValidated; the name and
                // description fields are not checked.
                if (isValidated()) {
                    new ReferFriendAsync().execute(ReferAFriend.this);
                }
            }
        });

        imgPhBook.setOnClickListener(view -> {
            try {
                // Without READ_CONTACTS the picker is deferred until onRequestPermissionsResult
                // reports a grant.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS)
                        != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.READ_CONTACTS},
                            CONTACTS_PERMISSION_REQUEST);
                } else {
                    CommonIntents.pickContact(ReferAFriend.this);
                }
            } catch (Exception e) {
                ExceptionUtils.logException(e);
            }
        });
    }

    boolean isValidated() {
        boolean flag = false;
        String alertMessage = "";

        if (TextUtils.isEmpty(edtMobno.getText().toString())) {
            flag = false;
            alertMessage = "Please Enter Your Friend's Mobile Number";
        } else if (!Pattern.matches("^(?:0091|\\+91|0|91)[7-9][0-9]{9}$|[7-9][0-9]{9}$", edtMobno.getText().toString())) {
            flag = false;
            alertMessage = "Please Enter Valid Mobile Number";
        } else {
            flag = true;
            alertMessage = "";
        }
        // Only a failure raises an alert, titled "Pocket Wallet" and carrying the message chosen
        // above.
        if (flag == false)
            alertMessage(myContext, "Pocket Wallet", alertMessage);

        return flag;
    }

    void initView() {
        setToolBarTitle("Refer A Friend");
        edtName = (EditText) rootView.findViewById(R.id.name_referFriend);
        edtMobno = (EditText) rootView.findViewById(R.id.mobile_referFriend);
        edtDes = (EditText) rootView.findViewById(R.id.desc_referFriend);
        btnrSendRequest = (Button) rootView.findViewById(R.id.sendrequesr_referfriend);
        imgPhBook = (IconTextView) rootView.findViewById(R.id.img_address_referFrd);
        nameReferFriendHint = (TextInputLayout) rootView.findViewById(R.id.name_referFriend_hint);
        mobileReferFriendHint = (TextInputLayout) rootView.findViewById(R.id.mobile_referFriend_hint);
        descReferFriendHint = (TextInputLayout) rootView.findViewById(R.id.desc_referFriend_hint);
        profileDetails = new ObjProfileDetails();
        // Replaces the blank object created on the line above; the profile stored under "profile"
        // is what the name field and the request use.
        profileDetails = SettingPreferences.getProfileLoginValueFromPref(myContext, "profile", null);
        // Pre-fills the name with the first and last name separated by one space.
        edtName.setText(profileDetails.firstName + " " + profileDetails.lastName);

        ((HomeActivity) myContext).bottomNavigationView.setVisibility(View.GONE);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Check if the request code is the same we used for the select contact operation
        if (requestCode == 12 && resultCode == Activity.RESULT_OK) {
            try {
                // Only a successful result with request code 12 reaches here; the returned contact
                // URI is queried for its phone number column alone.
                Uri contactUri = data.getData();
                String[] projection = {ContactsContract.CommonDataKinds.Phone.NUMBER};
                Cursor cursor = getActivity().getContentResolver().query(contactUri, projection,
                        null, null, null);
                // Only the first row of the query result is read.
                cursor.moveToFirst();
                int column = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                String number = cursor.getString(column);
                // Strips spaces, hyphens and parentheses, so "+91 (98765) 43-210" becomes
                // "+919876543210".
                number = number.replaceAll("\\s+", "");
                number = number.replaceAll("\\-", "");
                number = number.replaceAll("\\(", "");
                number = number.replaceAll("\\)", "");

                // After stripping, only 10 to 13 characters are accepted; anything else shows an
                // alert and leaves the mobile field unchanged.
                if (number.length() > 13 || number.length() < 10) {
                    alertMessage(myContext, "", "Please Select Valid Mobile Number");
                    return;
                }
                // Removes every "+91", so "+919876543210" becomes "9876543210".
                if (number.contains("+91")) {
                    number = number.replace("+91", "");
                }
                // Twelve characters are taken as a two-character prefix plus ten digits, so
                // "919876543210" gives "9876543210".
                if (number.length() == 12) {
                    number = number.substring(2);
                }
                // Eleven characters drop one leading character, so "09876543210" gives
                // "9876543210"; the result is written without re-running isValidated.
                if (number.length() == 11) {
                    number = number.substring(1);
                }
                edtMobno.setText(number);
            } catch (Exception e) {
                ExceptionUtils.logException(e);
            }
        }
    }

    /*
    *
    * Set Font
    * */
    private void initAndSetFont() {
        // Both fonts are loaded from assets on each call; the light face goes to the fields and
        // hints, and the bold one goes to the send button.
        final Typeface OpenSansLight = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Light.ttf");
        final Typeface OpenSansBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Bold.ttf");

        edtName.setTypeface(OpenSansLight);
        edtMobno.setTypeface(OpenSansLight);
        edtDes.setTypeface(OpenSansLight);
        nameReferFriendHint.setTypeface(OpenSansLight);
        mobileReferFriendHint.setTypeface(OpenSansLight);
        descReferFriendHint.setTypeface(OpenSansLight);
        btnrSendRequest.setTypeface(OpenSansBold);
    }

    /**
     * One referral request cycle; the form and profile are read only in onPreExecute on the UI
     * thread, before the background call.
     */
    class ReferFriendAsync extends SimpleAsyncReplacement<Void, Void> {
        ObjReferAFriend objReferAFriendReq = null;
        ObjReferAFriend objReferAFriendRes = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                showProgressDialog(myContext, true);
                objReferAFriendReq = new ObjReferAFriend();
                objReferAFriendReq.friendMobileNo = edtMobno.getText().toString();
                // Name parts holding the text "null", in any case, are left out of the request.
                if (!profileDetails.firstName.equalsIgnoreCase("null")) {
                    objReferAFriendReq.firstName = profileDetails.firstName;
                }
                if (!profileDetails.middleName.equalsIgnoreCase("null")) {
                    objReferAFriendReq.middleName = profileDetails.middleName;
                }
                if (!profileDetails.lastName.equalsIgnoreCase("null")) {
                    objReferAFriendReq.lastName = profileDetails.lastName;
                }
            } catch (Exception e) {
                ExceptionUtils.logException(e);
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                objReferAFriendRes = new ObjReferAFriend();
                // Sends the request and parses the reply into objReferAFriendRes; an exception is
                // logged and leaves the blank response created above.
                String response = new APIRequests(myContext).createReferAFriendReq(objReferAFriendReq);
                objReferAFriendRes = APIParser.parseReferAFrndData(response, (FragmentActivity) myContext);
                showProgressDialog(myContext, false);
            } catch (Exception e) {
                ExceptionUtils.logException(e);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            try {
                super.onPostExecute(aVoid);
                showProgressDialog(myContext, false);
                // "Y" clears the mobile and description fields but keeps the name; "N" shows the
                // server's description; any other code only dismisses the progress dialog.
                if (objReferAFriendRes.responseCode.equalsIgnoreCase("Y")) {
                    alertMessage(myContext, "Pocket Wallet", "Friend Referred Successfully!");
                    edtMobno.setText("");
                    edtDes.setText("");
                } else if (objReferAFriendRes.responseCode.equalsIgnoreCase("N")) {
                    alertMessage(myContext, "Pocket Wallet", objReferAFriendRes.responseDesc);
                }
            } catch (Exception e) {
                ExceptionUtils.logException(e);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CONTACTS_PERMISSION_REQUEST) {
            // An empty grantResults, as after an interrupted request, is treated as a denial and
            // shows the permission toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                CommonIntents.pickContact(ReferAFriend.this);
            } else {
                SimplePrompts.showToast(myContext, myContext.getResources().getString(R.string.permission_needed));
            }
        }
    }
}
