/*
 * Fragment screen that loads the stored profile from preferences into editable fields, lets the
 * user shoot or pick a profile photo, and sends the profile and the photo to the server through
 * background tasks. initView fills the form and the state spinner from the cached "stateList",
 * while StatesAsync fetches the states again and fills the spinner itself only when nothing was
 * cached. A photo goes from the camera or gallery into mFileTemp, through the CropImage activity,
 * then into CameraRotateAsynTask, which shrinks and rotates it, Base64-encodes it into
 * encodedImage and starts PushProfilePicAsync to upload it. Saving runs isValidated and then
 * updateProfile, which on a "Y" response writes the merged profile back to preferences and pops
 * the back stack. The photo tasks share the spinningDialog field and create a new dialog only
 * while it is null.
 */
package com.bravano.itzswipe;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.util.ExceptionUtils;

import com.bravano.itzswipe.Api.APIParser;
import com.bravano.itzswipe.Api.APIRequests;
import com.bravano.itzswipe.Utils.ItzUtilities;
import com.bravano.itzswipe.Utils.SettingPreferences;
import com.bravano.itzswipe.Utils.SimpleAsyncReplacement;
import com.bravano.itzswipe.Utils.UtilLogs;
import com.bravano.itzswipe.View.CustomProgressDialog;
import com.bravano.itzswipe.base.MasterFragment;
import com.bravano.itzswipe.object.ObjProfileDetails;
import com.bravano.itzswipe.object.ObjProfilePicture;
import com.bravano.itzswipe.object.ObjStates;
import com.bravano.itzswipe.simplecroplib.CropImage;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import org.apache.http.message.BasicNameValuePair;

public class EditNew extends MasterFragment {
    public static final int MEDIA_TYPE_IMAGE = 1;
    public static final String TAG = "MainActivity";
    public static final String TEMP_PHOTO_FILE_NAME = "temp_photo.jpg";
    /**
     * Request codes that onActivityResult switches on: the gallery result is copied into mFileTemp
     * and cropped, the camera result is cropped straight away, and the crop result is handed to
     * CameraRotateAsynTask.
     */
    public static final int REQUEST_CODE_GALLERY = 0x1;
    public static final int REQUEST_CODE_TAKE_PICTURE = 0x2;
    public static final int REQUEST_CODE_CROP_IMAGE = 0x3;
    // directory name to store captured images
    private static final String IMAGE_DIRECTORY_NAME = "Hello Camera";
    /**
     * Replaced in initView by the profile stored under "profile" in preferences; the date-of-birth
     * click handler and StatesAsync read it later to decide whether a date may be picked and which
     * state to preselect.
     */
    ObjProfileDetails profileDetails;
    Fragment fragment1;
    View rootView;
    ImageView imgProfile, imgbackprofile, imgedtaddress1, imgedtaddress2, imgedtcity, imgedtDOB,
            imgedtMotherMaidenNm, imgedtPincode, imgaadharno, imgEdtFName, imgedtLName;
    Spinner spinnerState;
    LinearLayout layout_2;
    TextView txtTakePhoto, txtChoosePic, txtReload, txtRedeem, txtFirsttName, txtLastName,
            txtMobNo, txtDOB, txtAddressLine2, txtAddressLisne1, txtCity, txtState, txtPinCode,
            txtMotherMaidenName, txtadharcardno, txtCancel, txtSave;
    EditText edtFirsttName, edtLastName, edtMobNo, edtAddressLine1, edtAddressLine2, edtCity,
            edtPinCode, edtMotherMaidenName, edtgender, edtadharcardno, edtemailid;
    TextView edtDOB;
    TextView txtemailid, txtgender;
    CheckBox chkSMSNotify;
    Button btnUpdateProfile;
    Date date;
    /**
     * Built in initView; year, month and dayDate split today's date into the strings that seed the
     * date picker, and dateFormatShow renders it as MM-dd-yyyy into curDateShow.
     */
    SimpleDateFormat month, year, dayDate, dateFormat, dateFormatShow;
    public String imgName;
    MyOnclickListener myOnclickListener;
    Context myContext;
    private Dialog spinningDialog;
    ObjProfilePicture objProfilePicture;
    /**
     * Holds the bitmap last produced by convertImageToBase, after getCameraPhotoOrientation has
     * replaced the sampled decode with its rotated one.
     */
    Bitmap bm;
    APIRequests apiRequests;
    /**
     * File size in whole kilobytes of the last compressed photo, set in
     * CameraRotateAsynTask.onPostExecute by dividing the byte length by 1024.
     */
    private long imageSize = 0;
    private String imageEndcoder = null;
    String username = "";
    /**
     * Receives the Base64 text returned by convertImageToBase when decodeFile runs.
     */
    String imgPath = "";
    Calendar calendar;
    String strmiddlename;
    /**
     * Today's year, month and day as zero-padded strings from initView; the DOB click handler
     * parses them to open the picker on today.
     */
    String curYear = "", curMonth = "", curDay = "", curDate = "", startDate = "", endDate = "",
            curDateShow = "";
    /**
     * The three lists are filled together from the same ObjStates entries, but arrStateNames is
     * then sorted and gets the "State" placeholder at index 0, so its positions do not match
     * arrStateId or arrStates; lookups go through the name instead of the index.
     */
    ArrayList<String> arrStateNames = null;
    ArrayList<String> arrStateId = null;
    ArrayList<ObjStates> arrStates = null;
    String sysUserName = "";

    // Activity request codes
    private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 0;
    // file url to store image/video
    private Uri fileUri;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ADJUST_RESIZE shrinks the window when the keyboard opens, so the lower address and
        // pincode fields can still scroll into view.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Inflated with no parent, so the root layout's own layout parameters are not applied
        // against a container.
        rootView = inflater.inflate(R.layout.editprofile_fragment, null);

        return rootView;
    }

    /**
     * Shared scratch file for the photo flow: the gallery result is copied into it, the camera
     * writes into it when external storage is mounted, and startCropImage passes its path to the
     * crop screen.
     */
    private File mFileTemp;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        myContext = getActivity();
        initView();

        // Uses external storage when it is mounted and the app's private files directory
        // otherwise; takePicture makes the same check to pick the camera's output target.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            mFileTemp = new File(Environment.getExternalStorageDirectory(), TEMP_PHOTO_FILE_NAME);
        } else {
            mFileTemp = new File(myContext.getFilesDir(), TEMP_PHOTO_FILE_NAME);
        }
        // A single listener handles every clickable view and dispatches on the view id; the views
        // must already be bound by initView, which is why it runs first.
        myOnclickListener = new MyOnclickListener();
        txtTakePhoto.setOnClickListener(myOnclickListener);
        txtChoosePic.setOnClickListener(myOnclickListener);
        btnUpdateProfile.setOnClickListener(myOnclickListener);
        imgedtaddress1.setOnClickListener(myOnclickListener);
        imgedtaddress2.setOnClickListener(myOnclickListener);
        imgedtcity.setOnClickListener(myOnclickListener);
        imgedtDOB.setOnClickListener(myOnclickListener);
        imgaadharno.setOnClickListener(myOnclickListener);
        imgedtMotherMaidenNm.setOnClickListener(myOnclickListener);
        imgedtPincode.setOnClickListener(myOnclickListener);
        txtCancel.setOnClickListener(myOnclickListener);
        txtSave.setOnClickListener(myOnclickListener);
        // Runs after initView because the spinner field is only assigned there.
        setClickListeners();
    }

    /**
     * Binds the views, loads the stored profile and state list from preferences into the form, and
     * prepares today's date strings; it also starts StatesAsync to refresh the state list from the
     * server. The back-key listener pops the stack to the "editprofile" entry when this fragment
     * is the one shown in contentFrame, and returns false so the key event still reaches other
     * handlers.
     */
    void initView() {
        fragment1 = new EditNew();
        StatesAsync objStates = new StatesAsync();
        objStates.execute(EditNew.this);
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    Fragment f = getActivity().getSupportFragmentManager().findFragmentById(R.id.contentFrame);
                    if (f instanceof EditNew) {
                        getActivity().getSupportFragmentManager().popBackStackImmediate("editprofile", 0);
                    }
                }
                return false;
            }
        });
        imgProfile = (ImageView) rootView.findViewById(R.id.imgProfile);
        imgbackprofile = (ImageView) rootView.findViewById(R.id.imgback_editProfile);
        txtChoosePic = (TextView) rootView.findViewById(R.id.txtchoosePic);
        txtTakePhoto = (TextView) rootView.findViewById(R.id.txttakephoto);
        imgedtaddress1 = (ImageView) rootView.findViewById(R.id.iv_Edit_AddrLine1);
        layout_2 = (LinearLayout) rootView.findViewById(R.id.parentprofile);
        imgedtaddress2 = (ImageView) rootView.findViewById(R.id.iv_Edit_AddrLine2);
        imgedtcity = (ImageView) rootView.findViewById(R.id.iv_Edit_City);
        imgedtDOB = (ImageView) rootView.findViewById(R.id.iv_Edit_DOB);
        imgedtMotherMaidenNm = (ImageView) rootView.findViewById(R.id.iv_Edit_MaidenName);
        imgedtPincode = (ImageView) rootView.findViewById(R.id.iv_Edit_Pincode);
        imgaadharno = (ImageView) rootView.findViewById(R.id.iv_Edit_Adhar);
        edtFirsttName = (EditText) rootView.findViewById(R.id.edtFirstName_profile);
        edtLastName = (EditText) rootView.findViewById(R.id.edtLastName_profile);
        edtMobNo = (EditText) rootView.findViewById(R.id.edtMobNo);
        // Limits the mobile number field to 15 characters of input.
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(15);
        edtMobNo.setFilters(FilterArray);
        edtDOB = (TextView) rootView.findViewById(R.id.edtDOB);
        edtAddressLine1 = (EditText) rootView.findViewById(R.id.edtAddrLine1);
        edtAddressLine2 = (EditText) rootView.findViewById(R.id.edtAddrLine2);
        edtMotherMaidenName = (EditText) rootView.findViewById(R.id.edtMaidenName);
        edtCity = (EditText) rootView.findViewById(R.id.edtCity);
        edtPinCode = (EditText) rootView.findViewById(R.id.edtPincode);
        // Numeric input type so the pincode keyboard shows only digits.
        edtPinCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        spinnerState = (Spinner) rootView.findViewById(R.id.spinnerStates);
        chkSMSNotify = (CheckBox) rootView.findViewById(R.id.chkSMSNotify_profile);
        txtFirsttName = (TextView) rootView.findViewById(R.id.txtfirstname);
        txtLastName = (TextView) rootView.findViewById(R.id.txtlastname);
        txtMobNo = (TextView) rootView.findViewById(R.id.txtmobno);
        txtDOB = (TextView) rootView.findViewById(R.id.txtDOB);
        txtAddressLisne1 = (TextView) rootView.findViewById(R.id.txtAddressline1);
        txtAddressLine2 = (TextView) rootView.findViewById(R.id.txtaddressline2);
        txtCity = (TextView) rootView.findViewById(R.id.txtcity);
        txtState = (TextView) rootView.findViewById(R.id.txtstate);
        txtPinCode = (TextView) rootView.findViewById(R.id.txtpincode);
        txtMotherMaidenName = (TextView) rootView.findViewById(R.id.txtMotherMaidenName);
        btnUpdateProfile = (Button) rootView.findViewById(R.id.btnUpdateProfile);
        edtgender = (EditText) rootView.findViewById(R.id.edtgender_profile);
        edtadharcardno = (EditText) rootView.findViewById(R.id.edtadharcardno_profile);
        edtemailid = (EditText) rootView.findViewById(R.id.edtemailadd_profile);
        txtgender = (TextView) rootView.findViewById(R.id.txtgender_profile);
        txtemailid = (TextView) rootView.findViewById(R.id.txtemailid_profile);
        txtadharcardno = (TextView) rootView.findViewById(R.id.txtAdhar_no_profile);
        txtCancel = (TextView) rootView.findViewById(R.id.txtCancel_top);
        txtSave = (TextView) rootView.findViewById(R.id.txtsave_edittop);
        ItzUtilities.setItzProfilePic(myContext, imgProfile, null, profileDetails);
        arrStates = new ArrayList<>();
        arrStateNames = new ArrayList<>();
        arrStateId = new ArrayList<>();
        sysUserName = SettingPreferences.getValueFromPref(myContext, "sysUsername", null);
        // Returns null when no list has been cached yet; then arrStateNames holds only the
        // placeholder and the spinner stays empty until StatesAsync fills it.
        arrStates = SettingPreferences.getStateListValueFromPref(myContext, "stateList", null);

        if (arrStates != null) {
            for (ObjStates objState : arrStates) {
                arrStateNames.add(objState.name);
                arrStateId.add(objState.stateId);
            }
        }
        // Sorting happens before the placeholder is inserted, so "State" always stays at position
        // 0, which isValidated treats as no choice made.
        Collections.sort(arrStateNames);
        arrStateNames.add(0, "State");
        ArrayAdapter<String> arrAdapterState = new ArrayAdapter<>(myContext, R.layout.spinner_item, arrStateNames);
        arrAdapterState.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerState.setAdapter(arrAdapterState);
        profileDetails = new ObjProfileDetails();
        profileDetails = SettingPreferences.getProfileLoginValueFromPref(myContext, "profile", null);
        strmiddlename = profileDetails.middleName;
        // Stored fields are compared against the text "null" and left blank in that case; a field
        // that is an actual null throws, the exception is logged, and every later field in this
        // block stays unfilled.
        try {
            if (!profileDetails.firstName.equalsIgnoreCase("null"))
                edtFirsttName.setText(profileDetails.firstName);
            if (!profileDetails.lastName.equalsIgnoreCase("null"))
                edtLastName.setText(profileDetails.lastName);
            if (!profileDetails.emailId.equalsIgnoreCase("null"))
                edtemailid.setText(profileDetails.emailId);
            if (!profileDetails.dateOfBirth.equalsIgnoreCase("null"))
                edtDOB.setText(profileDetails.dateOfBirth);
            if (!profileDetails.address1.equalsIgnoreCase("null"))
                edtAddressLine1.setText(profileDetails.address1);
            if (!profileDetails.address2.equalsIgnoreCase("null"))
                edtAddressLine2.setText(profileDetails.address2);
            if (!profileDetails.city.equalsIgnoreCase("null"))
                edtCity.setText(profileDetails.city);
            if (!profileDetails.pincode.equalsIgnoreCase("null"))
                edtPinCode.setText(profileDetails.pincode);
            if (!profileDetails.motherMaidenName.equalsIgnoreCase("null"))
                edtMotherMaidenName.setText(profileDetails.motherMaidenName);
            if (!profileDetails.aadhar.equalsIgnoreCase("null"))
                edtadharcardno.setText(profileDetails.aadhar);
            if (!profileDetails.mobileNo.equalsIgnoreCase("null"))
                edtMobNo.setText(profileDetails.mobileNo);
            if (arrStates != null) {
                for (int count = 0; count < arrStates.size(); count++) {
                    // The stored state may be either an id or a name, so both are compared; the
                    // inner loop then finds the matching name's position in the sorted list, for
                    // example stored id matching "Goa" selects Goa's index after sorting, which is
                    // one higher than its sorted position because of the placeholder.
                    if (arrStates.get(count).stateId.equalsIgnoreCase(profileDetails.state) || arrStates.get(count).name.equalsIgnoreCase(profileDetails.state)) {
                        for (int statNameCount = 0; statNameCount < arrStateNames.size(); statNameCount++) {
                            if (arrStates.get(count).name.equalsIgnoreCase(arrStateNames.get(statNameCount))) {
                                spinnerState.setSelection(statNameCount);
                            }
                        }
                    }
                }
            }
            // Both the one-letter code and the full word map to the displayed word; any other
            // value leaves the gender field empty.
            if (profileDetails.gender.equalsIgnoreCase("M") || profileDetails.gender.equalsIgnoreCase("Male"))
                edtgender.setText("Male");
            if (profileDetails.gender.equalsIgnoreCase("F") || profileDetails.gender.equalsIgnoreCase("Female"))
                edtgender.setText("Female");

            if (profileDetails.smsNotification.equalsIgnoreCase("Y"))
                chkSMSNotify.setChecked(true);

            // The DOB edit icon is shown only when no date is filled in, matching the click
            // handler, which opens the picker only when the stored date is empty or "null".
            if (TextUtils.isEmpty(edtDOB.getText().toString()))
                imgedtDOB.setVisibility(View.VISIBLE);
            else imgedtDOB.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
            ExceptionUtils.logException(e);
        }

        // Today's date is split into year, month and day strings; the DOB handler turns curMonth
        // back into a number and subtracts one because DatePickerDialog counts months from zero.
        calendar = Calendar.getInstance();
        date = calendar.getTime();
        year = new SimpleDateFormat("yyyy");
        month = new SimpleDateFormat("MM");
        dayDate = new SimpleDateFormat("dd");
        curYear = year.format(date);
        curMonth = month.format(date);
        curDay = dayDate.format(date);
        String currentDate = "MM-dd-yyyy";
        UtilLogs.v("curYear curMonth curDay " + curYear + " " + curMonth + " " + curDay);
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        dateFormat.format(date);
        dateFormatShow = new SimpleDateFormat(currentDate);
        curDateShow = dateFormatShow.format(date);
    }

    /**
     * Colors the spinner's shown label black once a real state is picked; at position 0 the
     * placeholder keeps the layout's own text color. getChildAt(0) is the spinner's currently
     * shown item view, and any failure reading it is only logged.
     */
    void setClickListeners() {
        spinnerState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                try {
                    TextView lblTitle = (TextView) parent.getChildAt(0);
                    if (position > 0) {
                        lblTitle.setTextColor(Color.BLACK);
                    }
                } catch (Exception e) {
                    ExceptionUtils.logException(e);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Edit icons enable their field, show the keyboard and move focus to it; the top Save and
     * Cancel texts save or pop the back stack, and the photo texts start the gallery or camera
     * flow. Any exception is logged so a failed click never crashes the screen.
     */
    class MyOnclickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            try {
                int vId = v.getId();
                if (vId == R.id.txtsave_edittop) {
                    // The update task starts only when every validation rule passes; otherwise
                    // isValidated has already shown the error alert.
                    if (isValidated()) {
                        updateProfile objupdateProfile = new updateProfile();
                        objupdateProfile.execute(EditNew.this);
                    }
                } else if (vId == R.id.iv_Edit_AddrLine1) {
                    edtAddressLine1.setEnabled(true);
                    showKeyboard(edtAddressLine1);
                    edtAddressLine1.requestFocus();
                } else if (vId == R.id.iv_Edit_AddrLine2) {
                    edtAddressLine2.setEnabled(true);
                    showKeyboard(edtAddressLine2);
                    edtAddressLine2.requestFocus();
                } else if (vId == R.id.iv_Edit_City) {
                    edtCity.setEnabled(true);
                    showKeyboard(edtCity);
                    edtCity.requestFocus();
                } else if (vId == R.id.iv_Edit_DOB) {
                    // A date can be picked only while no date of birth is stored, so once saved
                    // the date stays fixed on this screen.
                    if (TextUtils.isEmpty(profileDetails.dateOfBirth) || profileDetails.dateOfBirth.equalsIgnoreCase("null")) {
                        edtDOB.setEnabled(true);
                        DatePickerDialog objDatePicker = new DatePickerDialog(myContext, new DateListener(), Integer.parseInt(curYear), Integer.parseInt(curMonth) - 1, Integer.parseInt(curDay));
                        DatePicker dp = objDatePicker.getDatePicker();
                        Calendar calendar = Calendar.getInstance();
                        // Caps the picker at today so a future birth date cannot be chosen; Cancel
                        // is the only way out because the dialog is not cancelable, and it clears
                        // the shown date.
                        dp.setMaxDate(calendar.getTimeInMillis());
                        objDatePicker.setCancelable(false);
                        objDatePicker.setButton(DatePickerDialog.BUTTON_NEGATIVE, "Cancel",
                                new DialogInterface.OnClickListener() {

                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        edtDOB.setText("");
                                    }
                                });

                        objDatePicker.show();
                    }

                } else if (vId == R.id.iv_Edit_MaidenName) {
                    edtMotherMaidenName.setEnabled(true);
                    showKeyboard(edtMotherMaidenName);
                    edtMotherMaidenName.requestFocus();
                } else if (vId == R.id.iv_Edit_Adhar) {
                    edtadharcardno.setEnabled(true);
                    showKeyboard(edtadharcardno);
                    edtadharcardno.requestFocus();
                } else if (vId == R.id.iv_Edit_Pincode) {
                    edtPinCode.setEnabled(true);
                    showKeyboard(edtPinCode);
                    edtPinCode.requestFocus();
                } else if (vId == R.id.txtCancel_top) {
                    // Cancel discards unsaved edits by leaving the screen; nothing is written to
                    // preferences.
                    getActivity().getSupportFragmentManager().popBackStackImmediate();
                } else if (vId == R.id.txtchoosePic) {
                    openGallery();
                } else if (vId == R.id.txttakephoto) {
                    takePicture();
                }
            } catch (Exception e) {
                ExceptionUtils.logException(e);
            }
        }
    }

    boolean isValidated() {
        boolean isFieldComplete = true;
        String message = "";
        try {
            if (TextUtils.isEmpty(edtDOB.getText().toString())) {
                message = getResources().getString(R.string.profile_dob_validation);
                isFieldComplete = false;
            } else if (TextUtils.isEmpty(edtAddressLine1.getText().toString())) {
                message = getResources().getString(R.string.profile_address_one_validation);
                isFieldComplete = false;
            } else if (!TextUtils.isEmpty(edtAddressLine1.getText().toString()) && edtAddressLine1.getText().length() < 10) {
                message = getResources().getString(R.string.profile_valid_address_one_validation);
                isFieldComplete = false;
            } else if (!TextUtils.isEmpty(edtAddressLine2.getText().toString()) && edtAddressLine2.getText().length() < 10) {
                message = getResources().getString(R.string.profile_valid_address_two_validation);
                isFieldComplete = false;
            } else if (TextUtils.isEmpty(edtCity.getText().toString())) {
                message = getResources().getString(R.string.profile_city_validation);
                isFieldComplete = false;
            } else if (!TextUtils.isEmpty(edtCity.getText().toString()) && edtCity.getText().length() < 2) {
                message = getResources().getString(R.string.profile_valid_city_validation);
                isFieldComplete = false;
            } else if (TextUtils.isEmpty(edtPinCode.getText().toString())) {
                message = getResources().getString(R.string.profile_pincode_validation);
                isFieldComplete = false;
            } else if (!TextUtils.isEmpty(edtPinCode.getText().toString()) && edtPinCode.getText().length() < 5) {
                message = getResources().getString(R.string.profile_valid_pincode_validation);
                isFieldComplete = false;
            } else if (spinnerState.getSelectedItemPosition() == 0) {
                message = getResources().getString(R.string.profile_state_validation);
                isFieldComplete = false;
            } else if (!TextUtils.isEmpty(edtadharcardno.getText().toString()) && edtadharcardno.getText().length() < 12) {
                message = getResources().getString(R.string.profile_valid_aadhar_cardno_validation);
                isFieldComplete = false;
            }

            if (!isFieldComplete) {
                alertMessage(myContext, getResources().getString(R.string.alert_error), message);
            }
            return isFieldComplete;

        } catch (Exception e) {
            return false;
        }
    }

    /**
     * toggleSoftInputFromWindow flips the keyboard's current state, using the field's window token
     * so the keyboard opens for the window holding that field.
     */
    void showKeyboard(EditText edtTxt) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) myContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInputFromWindow(
                edtTxt.getApplicationWindowToken(),
                InputMethodManager.SHOW_FORCED, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        boolean isEditNew = getActivity().getSupportFragmentManager().findFragmentById(R.id.contentFrame) instanceof EditNew;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != Activity.RESULT_OK) return;

        switch (requestCode) {
            case REQUEST_CODE_GALLERY:
                try {
                    // Streams the picked image into mFileTemp before cropping; if the copy fails
                    // the error is logged and the crop screen is not opened.
                    InputStream inputStream = myContext.getContentResolver().openInputStream(data.getData());
                    FileOutputStream fileOutputStream = new FileOutputStream(mFileTemp);
                    copyStream(inputStream, fileOutputStream);
                    fileOutputStream.close();
                    inputStream.close();
                    startCropImage();
                } catch (Exception e) {
                    Log.e(TAG, "Error while creating temp file", e);
                }

                break;
            case REQUEST_CODE_TAKE_PICTURE:
                startCropImage();
                break;
            case REQUEST_CODE_CROP_IMAGE:
                // CropImage returns the path of the cropped file in the "image-path" extra, which
                // CameraRotateAsynTask then compresses and uploads.
                String path = data.getStringExtra("image-path");
                CameraRotateAsynTask objCameraRotateAsynTask = new CameraRotateAsynTask(imgProfile);
                objCameraRotateAsynTask.execute(EditNew.this, path);
                break;
        }

        // For the crop result a second CameraRotateAsynTask is also started with the result's data
        // URI; when the result carries no URI, getData() is null and the exception is only logged.
        if (requestCode == REQUEST_CODE_CROP_IMAGE) {
            try {
                CameraRotateAsynTask objCameraRotateAsynTask = new CameraRotateAsynTask(imgProfile);
                objCameraRotateAsynTask.execute(EditNew.this, data.getData().toString());
            } catch (Exception e) {
                ExceptionUtils.logException(e);
            }

        }
    }

    /**
     * Downloads the image behind imgUri into a file named uniqueId, placed in ".OCFL311" on
     * external storage or in the cache directory otherwise, and returns what decodeFile gives
     * back. Content URIs of the gallery provider are opened through the content resolver, while
     * every other URI is opened as a URL stream. Any failure logs the message and returns null.
     */
    private Bitmap getBitmap(String uniqueId, Uri imgUri) {

        File f;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            f = new File(Environment.getExternalStorageDirectory(), ".OCFL311");
        } else {
            f = getActivity().getCacheDir();
        }
        if (!f.exists())
            f.mkdirs();
        f = new File(f, uniqueId);

        Bitmap bitmap = null;

        try {
            InputStream is = null;
            if (imgUri.toString().startsWith("content://com.google.android.gallery3d")) {
                is = getActivity().getContentResolver().openInputStream(imgUri);
            } else {
                is = new URL(imgUri.toString()).openStream();
            }
            OutputStream os = new FileOutputStream(f);
            CopyStream(is, os);
            os.close();

            bitmap = decodeFile(f);
        } catch (Exception ex) {
            Log.d("", "Exception: " + ex.getMessage());
            return null;
        }

        return bitmap;
    }

    /**
     * With inJustDecodeBounds set, BitmapFactory only fills the size fields of o and loads no
     * pixels. The call to convertImageToBase is the real work: it encodes the file to Base64 and
     * starts the profile picture upload.
     */
    public Bitmap decodeFile(File f) {

        //Decode image size
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;

        imgPath = convertImageToBase(f.getAbsolutePath());

        return BitmapFactory.decodeFile(f.getAbsolutePath(), o);
    }

    /**
     * Decodes the image at a reduced size, rotates it by its EXIF orientation, encodes it as PNG
     * and then as Base64, stores the text in encodedImage and starts PushProfilePicAsync. The
     * first decode only reads the dimensions into options so the sample size can be chosen before
     * any pixels are loaded.
     */
    public String convertImageToBase(String selectedImagePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();

        //This tells bitmap not to load to memmory but simplly open the file

        options.inJustDecodeBounds = true;

        Bitmap unscaledBitmap = BitmapFactory.decodeFile(selectedImagePath, options);


        int actualHeight = options.outHeight;

        int actualWidth = options.outWidth;

        // halve the size until both sides are below 1024
        int sampleSize = 1;
        // Halves both sides together until neither reaches 1024, doubling the sample size each
        // time. For a 3000x2000 photo: 1500x1000 still has a side of at least 1024, so it halves
        // again to 750x500 and sampleSize ends at 4.
        while (actualWidth >= 1024 || actualHeight >= 1024) {
            actualWidth /= 2;
            actualHeight /= 2;
            sampleSize *= 2;
        }


        //This actually does the scaling based on the sampling size set above.
        BitmapFactory.Options sampledOptions = new BitmapFactory.Options();
        sampledOptions.inSampleSize = sampleSize;
        bm = BitmapFactory.decodeFile(selectedImagePath, sampledOptions);

        // getCameraPhotoOrientation decodes the file again with its own sample size and rotation,
        // so the bitmap decoded just above is used only when that method fails and hands its input
        // back.
        bm = getCameraPhotoOrientation(bm, selectedImagePath);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] byteArrayImage = baos.toByteArray();

        //After converting it to string we're going to send it up the server as a string.

        String encodedImage = Base64.encodeToString(byteArrayImage, Base64.DEFAULT);

        this.encodedImage = encodedImage;
        try {
            PushProfilePicAsync objPushProfilePicAsync = new PushProfilePicAsync();
            objPushProfilePicAsync.execute(EditNew.this);
        } catch (Exception e) {
            ExceptionUtils.logException(e);
        }

        return encodedImage;
    }

    /**
     * Copies the app's database file from the data directory to the root of external storage,
     * since the empty path makes myDir the storage root, keeping the same file name. createNewFile
     * makes sure the target exists before copying; an IOException from either step returns false.
     */
    public static boolean copyDatabase() {
        File data = Environment.getDataDirectory();

        String currentDBPath = "/data/" + "com.bravano.itzswipe"
                + "/databases/" + "ItzcashImageDemo.db";

        File currentDB = new File(data, currentDBPath);

        String path = "";

        File myDir = new File(Environment.getExternalStorageDirectory(),
                path);
        // mkdirs() function will create dir if path is n't exist!
        if (myDir.exists() == false) {
            myDir.mkdirs();
        }

        File backupDB = new File(myDir, currentDB.getName());

        try {

            backupDB.createNewFile();

            copyFile(currentDB, backupDB);

        } catch (IOException e) {
            return false;
        }

        return true;
    }

    /**
     * Copies the whole source file through NIO channels in one transferTo call; both channels are
     * closed in the finally block even when the transfer throws.
     */
    static void copyFile(File src, File dst) throws IOException {
        FileChannel inChannel = new FileInputStream(src).getChannel();
        FileChannel outChannel = new FileOutputStream(dst).getChannel();
        try {
            inChannel.transferTo(0, inChannel.size(), outChannel);
        } finally {
            if (inChannel != null)
                inChannel.close();
            if (outChannel != null)
                outChannel.close();
        }
    }

    /**
     * Launches the camera with fileUri as the output target so the full-size photo is written to a
     * timestamped file under the pictures directory; the result comes back with request code 0.
     */
    private void captureImage() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        fileUri = getOutputMediaFileUri(MEDIA_TYPE_IMAGE);

        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);

        // start the image capture Intent
        startActivityForResult(intent, CAMERA_CAPTURE_IMAGE_REQUEST_CODE);
    }

    /**
     * Wraps the file from getOutputMediaFile in a file URI for the camera intent's EXTRA_OUTPUT.
     */
    public Uri getOutputMediaFileUri(int type) {
        return Uri.fromFile(getOutputMediaFile(type));
    }

    /**
     * returning image / video
     */
    private static File getOutputMediaFile(int type) {

        // External sdcard location
        File mediaStorageDir = new File(
                Environment
                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                IMAGE_DIRECTORY_NAME);

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                Log.d(IMAGE_DIRECTORY_NAME, "Oops! Failed create "
                        + IMAGE_DIRECTORY_NAME + " directory");
                return null;
            }
        }

        // Create a media file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss",
                Locale.getDefault()).format(new Date());
        File mediaFile;
        // Only MEDIA_TYPE_IMAGE produces a file, named IMG_ plus a yyyyMMdd_HHmmss timestamp and
        // .jpg; other types, or a folder that cannot be created, return null.
        if (type == MEDIA_TYPE_IMAGE) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator
                    + "IMG_" + timeStamp + ".jpg");
        } else {
            return null;
        }

        return mediaFile;
    }

    /**
     * Resolves the real file path, scales the image to fit 612 wide by 816 high while keeping its
     * aspect ratio, rotates it by its EXIF orientation and writes it as JPEG at quality 80 to a
     * new file from getFilename, returning that file's path. The first decode only reads the
     * dimensions into options.
     */
    public String compressImage(String imageUri) {

        String filePath = getRealPathFromURI(imageUri);
        Bitmap scaledBitmap = null;

        BitmapFactory.Options options = new BitmapFactory.Options();

//      by setting this field as true, the actual bitmap pixels are not loaded in the memory. Just the bounds are loaded. If
//      you try the use the bitmap here, you will get null.
        options.inJustDecodeBounds = true;
        Bitmap bmp = BitmapFactory.decodeFile(filePath, options);

        int actualHeight = options.outHeight;
        int actualWidth = options.outWidth;

//      max Height and width values of the compressed image is taken as 816x612

        float maxHeight = 816.0f;
        float maxWidth = 612.0f;
        // Both operands are ints, so the quotient is truncated before it becomes a float. Trace
        // for a 1200x1600 portrait photo: imgRatio is 0, below maxRatio 0.75, so imgRatio becomes
        // 816/1600 = 0.51, width becomes 612 and height 816.
        float imgRatio = actualWidth / actualHeight;
        float maxRatio = maxWidth / maxHeight;

//      width and height values are set maintaining the aspect ratio of the image

        if (actualHeight > maxHeight || actualWidth > maxWidth) {
            if (imgRatio < maxRatio) {
                imgRatio = maxHeight / actualHeight;
                actualWidth = (int) (imgRatio * actualWidth);
                actualHeight = (int) maxHeight;
            } else if (imgRatio > maxRatio) {
                imgRatio = maxWidth / actualWidth;
                actualHeight = (int) (imgRatio * actualHeight);
                actualWidth = (int) maxWidth;
            } else {
                actualHeight = (int) maxHeight;
                actualWidth = (int) maxWidth;

            }
        }

//      setting inSampleSize value allows to load a scaled down version of the original image

        options.inSampleSize = calculateInSampleSize(options, actualWidth, actualHeight);

//      inJustDecodeBounds set to false to load the actual bitmap
        options.inJustDecodeBounds = false;

//      this options allow android to claim the bitmap memory if it runs low on memory
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inTempStorage = new byte[16 * 1024];

        try {
//          load the bitmap from its path
            bmp = BitmapFactory.decodeFile(filePath, options);
        } catch (OutOfMemoryError exception) {
        }
        try {
            // Empty target canvas at the exact fitted size; the sampled decode is drawn into it
            // and stretched to fill it.
            scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError exception) {
        }

        // After the real decode, options.outWidth and outHeight hold the decoded bitmap's size, so
        // for the 600x800 decode ratioX and ratioY are both 612/600 = 1.02 and the scale pivots on
        // the canvas center.
        float ratioX = actualWidth / (float) options.outWidth;
        float ratioY = actualHeight / (float) options.outHeight;
        float middleX = actualWidth / 2.0f;
        float middleY = actualHeight / 2.0f;

        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

        Canvas canvas = new Canvas(scaledBitmap);
        canvas.setMatrix(scaleMatrix);
        // The bitmap is drawn centered on the canvas, and the scale matrix around the same center
        // stretches it to the canvas edges; the bitmap filter flag smooths the scaling.
        canvas.drawBitmap(bmp, middleX - bmp.getWidth() / 2, middleY - bmp.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));


//      check the rotation of the image and display it properly
        ExifInterface exif;
        try {
            exif = new ExifInterface(filePath);

            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
            Log.d("EXIF", "Exif: " + orientation);
            Matrix matrix = new Matrix();
            // EXIF orientation values 6, 3 and 8 mean the camera stored the picture turned, so the
            // bitmap is rotated 90, 180 or 270 degrees; any other value leaves the identity matrix
            // and the bitmap unrotated.
            if (orientation == 6) {
                matrix.postRotate(90);
                Log.d("EXIF", "Exif: " + orientation);
            } else if (orientation == 3) {
                matrix.postRotate(180);
                Log.d("EXIF", "Exif: " + orientation);
            } else if (orientation == 8) {
                matrix.postRotate(270);
                Log.d("EXIF", "Exif: " + orientation);
            }
            scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0,
                    scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix,
                    true);
        } catch (IOException e) {
            ExceptionUtils.logException(e);
        }

        FileOutputStream out = null;
        String filename = getFilename();
        try {
            out = new FileOutputStream(filename);

//          write the compressed bitmap at the destination specified by filename.
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);

        } catch (FileNotFoundException e) {
            ExceptionUtils.logException(e);
        }

        return filename;

    }

    /**
     * Looks up the file path behind a content URI through the MediaStore DATA column of the first
     * row; when the resolver returns no cursor, as for a file URI, the URI's own path is used.
     */
    private String getRealPathFromURI(String contentURI) {
        Uri contentUri = Uri.parse(contentURI);
        ContentResolver contentResolver = myContext.getContentResolver();
        Cursor cursor = contentResolver.query(contentUri, null, null, null, null);
        if (cursor == null) {
            return contentUri.getPath();
        } else {
            cursor.moveToFirst();
            int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
            return cursor.getString(index);
        }


    }

    /**
     * Creates MyFolder/Images under external storage if needed and names each file after the
     * current time in milliseconds, so calls made in different milliseconds get distinct files.
     */
    public String getFilename() {
        File file = new File(Environment.getExternalStorageDirectory().getPath(), "MyFolder/Images");
        if (!file.exists()) {
            file.mkdirs();
        }
        String uriSting = (file.getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg");
        return uriSting;

    }


    /**
     * Reads the EXIF orientation of the file at imagePath and returns a new bitmap decoded from
     * that file at inSampleSize 5 and rotated to upright; the pixels of bitmap1 are not used.
     * Orientations other than 90, 180 and 270 give a zero rotation. On an IOException or an
     * OutOfMemoryError a warning is logged and bitmap1 is returned unchanged, which in
     * CameraRotateAsynTask is null.
     */
    public Bitmap getCameraPhotoOrientation(Bitmap bitmap1, String imagePath) {
        try {
            File imageFile = new File(imagePath);
            ExifInterface exif = new ExifInterface(
                    imageFile.getPath());
            int orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);

            int rotationAngle = 0;
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotationAngle = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotationAngle = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotationAngle = 270;
                    break;
            }

            Matrix matrix = new Matrix();
            matrix.postRotate(rotationAngle);

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 5;
            Bitmap bitmap = BitmapFactory.decodeStream(new FileInputStream(imageFile), null, options);
            bitmap1 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap1.compress(Bitmap.CompressFormat.PNG, 100, stream);
        } catch (IOException e) {
            Log.w("TAG", "-- Error in setting image");
        } catch (OutOfMemoryError oom) {
            Log.w("TAG", "-- OOM Error in setting image");
        }

        return bitmap1;

    }

    /**
     * Picks the smaller of the height and width ratios, rounded, as the first guess, then raises
     * it until the sampled pixel count is at most twice the requested area. For 1200x1600 against
     * 612x816: both ratios round to 2, the total of 1,920,000 pixels divided by 4 is 480,000,
     * below the cap of 998,784, so 2 is returned. An image already within the request keeps 1.
     */
    public int calculateInSampleSize(

            BitmapFactory.Options options, int reqWidth, int reqHeight) {
//      raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);

//          inSampleSize decides the final image width and height according to the ration you selected

            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        final float totalPixels = width * height;

//      total pixels of the ne image
        final float totalReqPixelsCap = reqWidth * reqHeight * 2;

        while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
            inSampleSize++;
        }

        return inSampleSize;
    }


    /**
     * Decodes the stream fully and re-encodes it as PNG; PNG is lossless, so the quality value of
     * 70 has no effect and the bytes can be larger than the source JPEG.
     */
    public byte[] getBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
        bitmap.compress(Bitmap.CompressFormat.PNG, 70, byteBuffer);

        return byteBuffer.toByteArray();
    }

    /**
     * Inserts the bitmap into the device's MediaStore images with the title "Title" and returns
     * the URI of the new entry.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Turns a gallery content URI into a File. The cursor is queried with the URI as given, and
     * only afterwards is the old gallery authority rewritten to the Google one, which decides the
     * branch below and is what getBitmap downloads. A local image returns its DATA path and is
     * also run through decodeFile, which encodes and uploads it; a remote Google gallery image is
     * downloaded, recompressed as JPEG and saved in the cache as "image_file_name.PNG". With no
     * cursor, or no display-name column on the remote branch, null is returned.
     */
    public File getFileFromPicasso(Uri uri) {
        File imgFile = null;
        String[] filePathColumn = {MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DISPLAY_NAME};
        Cursor cursor = getActivity().getContentResolver()
                .query(uri, filePathColumn, null, null, null);
        if (uri.toString().startsWith("content://com.android.gallery3d.provider")) {
            uri = Uri.parse(uri.toString().replace("com.android.gallery3d", "com.google.android.gallery3d"));
        }
        if (cursor != null) {
            cursor.moveToFirst();

            int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);

            if (!uri.toString().startsWith("content://com.google.android.gallery3d")) {
                String filePath = cursor.getString(columnIndex);
                cursor.close();
                imgFile = new File(filePath);
                decodeFile(new File(filePath));

                return imgFile;
            } else if (cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME) != -1) {


                Bitmap bmp = getBitmap("image_file_name.jpg", uri);
                cursor.close();
                File file = new File(myContext.getCacheDir(), "image_file_name.PNG");
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    ExceptionUtils.logException(e);
                }
//Convert bitmap to byte array
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                // JPEG quality 0 gives the smallest file at the lowest image quality; the file
                // name ends in .PNG although the bytes are JPEG.
                bmp.compress(Bitmap.CompressFormat.JPEG, 0, bos);
                byte[] bitmapdata = bos.toByteArray();

//write the bytes in file

                try {
                    FileOutputStream fos = new FileOutputStream(file);
                    fos.write(bitmapdata);
                    fos.flush();

                } catch (FileNotFoundException e) {
                    ExceptionUtils.logException(e);
                } catch (IOException e) {
                    ExceptionUtils.logException(e);
                }

                return file;
            }

        }

        return null;
    }

    /**
     * Asks the system crop action for a 1:1 crop scaled to 256x256 with the result returned as
     * data under the crop request code. The returned URI is the one set on the intent, which is
     * capturedImageUri itself.
     */
    public Uri cropCapturedImage(Uri capturedImageUri) {
        //call the standard crop action intent (the user device may not support it)
        Intent cropIntent = new Intent("com.android.camera.action.CROP");
        //indicate image type and Uri
        cropIntent.setDataAndType(capturedImageUri, "image/*");
        //set crop properties
        cropIntent.putExtra("crop", "true");
        //indicate aspect of desired crop
        cropIntent.putExtra("aspectX", 1);
        cropIntent.putExtra("aspectY", 1);
        //indicate output X and Y
        cropIntent.putExtra("outputX", 256);
        cropIntent.putExtra("outputY", 256);
        //retrieve data on return
        cropIntent.putExtra("return-data", true);
        //start the activity - we handle returning in onActivityResult
        startActivityForResult(cropIntent, REQUEST_CODE_CROP_IMAGE);
        return cropIntent.getData();
    }

    /**
     * Lets the user pick any image; the result arrives in onActivityResult under
     * REQUEST_CODE_GALLERY with the picked image's URI.
     */
    private void openGallery() {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
        photoPickerIntent.setType("image/*");
        startActivityForResult(photoPickerIntent, REQUEST_CODE_GALLERY);
    }

    /**
     * Opens the CropImage activity on mFileTemp with scaling on and a 3:2 aspect ratio; it reports
     * the cropped file's path in the "image-path" extra under REQUEST_CODE_CROP_IMAGE.
     */
    private void startCropImage() {

        Intent intent = new Intent(myContext, CropImage.class);
        intent.putExtra("image-path", mFileTemp.getPath());
        intent.putExtra("scale", true);

        intent.putExtra("aspectX", 3);
        intent.putExtra("aspectY", 2);

        startActivityForResult(intent, REQUEST_CODE_CROP_IMAGE);
    }

    /**
     * Copies in 1 KB chunks until read returns -1; neither stream is closed here, so callers close
     * them.
     */
    public static void copyStream(InputStream input, OutputStream output)
            throws IOException {

        byte[] buffer = new byte[1024];
        int bytesRead;
        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
    }

    /**
     * Background task that turns a chosen photo into an upload. doInBackground either resolves a
     * gallery content URI to a file or compresses and rotates a local path; onPostExecute then
     * reads the resulting file, Base64-encodes it, starts PushProfilePicAsync and deletes the
     * file. imagePath and file carry the state between the two steps.
     */
    private class CameraRotateAsynTask extends SimpleAsyncReplacement<Bitmap, String> {

        private Bitmap bitmap;
        private ImageView imageProfile;
        private String imagePath;
        File file = null;

        public CameraRotateAsynTask(ImageView imageProfile) {
            this.imageProfile = imageProfile;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A dialog already held in spinningDialog is reused rather than shown twice;
            // PushProfilePicAsync clears the field once its upload finishes.
            if (spinningDialog == null) {
                spinningDialog = CustomProgressDialog.showProgressDialog(myContext);
                spinningDialog.show();
            }

        }

        @Override
        protected Bitmap doInBackground(String... params) {
            try {
                if (params[0] != null) {
                    imagePath = params[0];
                    // Google gallery URIs go through getFileFromPicasso, which leaves bitmap null;
                    // every other path is compressed to a new JPEG and imagePath then points at
                    // that compressed file, whose rotated decode becomes the result.
                    if (imagePath.contains("content://com.google.android.gallery3d")) {
                        file = getFileFromPicasso(Uri.parse(imagePath));
                    } else {
                        imagePath = compressImage(params[0]);
                        bitmap = getCameraPhotoOrientation(bitmap, imagePath);
                    }
                }
            } catch (Exception e) {
                ExceptionUtils.logException(e);
            }


            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            try {
                // For the local branch imagePath now names the compressed JPEG, so its size is
                // recorded; for example 150,000 bytes gives 146 KB after integer division. A
                // failure here is ignored and file stays whatever doInBackground left.
                if (!imagePath.contains("content://com.google.android.gallery3d")) {
                    file = new File(imagePath);
                    long size = file.length() / 1024; // Size in KB
                    imageSize = size;

                }
            } catch (Exception e) {

            }

            try {
                if (file != null) {
                    // The file is decoded and re-encoded as PNG before the Base64 step; NO_WRAP
                    // keeps the text on one line for the upload request.
                    FileInputStream streamIn = new FileInputStream(file);
                    byte[] imageByteArray = getBytes(streamIn);
                    encodedImage = Base64.encodeToString(imageByteArray, Base64.NO_WRAP);
                    try {
                        PushProfilePicAsync objPushProfilePicAsync = new PushProfilePicAsync();
                        objPushProfilePicAsync.execute(EditNew.this);

                        // The upload reads encodedImage, not the file, so the temporary file is
                        // deleted right after the task starts; if it still exists the canonical
                        // path is tried, then deleteFile on the app's private storage by name.
                        File file1 = new File(file.getPath());
                        if (file1.exists()) {
                            file1.delete();
                            if (file1.exists()) {
                                file1.getCanonicalFile().delete();
                                if (file1.exists()) {
                                    getActivity().deleteFile(file1.getName());
                                }
                            }
                        }

                    } catch (Exception e) {
                        ExceptionUtils.logException(e);
                    }
                }

            } catch (FileNotFoundException e) {
                if (spinningDialog != null && spinningDialog.isShowing()) {
                    spinningDialog.dismiss();
                }
            } catch (IOException e) {
                if (spinningDialog != null && spinningDialog.isShowing()) {
                    spinningDialog.dismiss();
                }
            } finally {
                // The dialog is dismissed on every path, but the field is left set, so
                // PushProfilePicAsync.onPreExecute sees it non-null and does not create another
                // one.
                if (spinningDialog != null && spinningDialog.isShowing()) {
                    spinningDialog.dismiss();
                }
            }
        }
    }

    /**
     * Asks the camera app to write the full-size photo straight into mFileTemp, or into the URI of
     * InternalStorageContentProvider when external storage is not mounted, so onActivityResult can
     * go directly to cropping. With no camera app installed the ActivityNotFoundException is
     * logged and nothing happens.
     */
    private void takePicture() {

        Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);

        try {
            Uri mImageCaptureUri = null;
            String state = Environment.getExternalStorageState();
            if (Environment.MEDIA_MOUNTED.equals(state)) {
                mImageCaptureUri = Uri.fromFile(mFileTemp);
            } else {
                // without external storage the camera writes through the internal content provider
                mImageCaptureUri = InternalStorageContentProvider.CONTENT_URI;
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
            intent.putExtra("return-data", true);

            startActivityForResult(intent, REQUEST_CODE_TAKE_PICTURE);
        } catch (ActivityNotFoundException e) {
            Log.d(TAG, "cannot take picture", e);
        }
    }

    /**
     * Shows the chosen date as dd-MM-yyyy. DatePicker months start at zero, hence the +1, and days
     * and months below 10 get a leading zero: day 7 in month index 2 becomes "07-03-" followed by
     * the year.
     */
    class DateListener implements DatePickerDialog.OnDateSetListener {
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {

            monthOfYear = monthOfYear + 1;
            try {
                if (monthOfYear >= 1 && monthOfYear <= 9) {
                    if (dayOfMonth >= 1 && dayOfMonth <= 9) {
                        edtDOB.setText("0" + dayOfMonth + "-" + "0" + monthOfYear + "-" + year);
                    } else {
                        edtDOB.setText(dayOfMonth + "-" + "0" + monthOfYear + "-" + year);
                    }
                } else {
                    if (dayOfMonth >= 1 && dayOfMonth <= 9) {
                        edtDOB.setText("0" + dayOfMonth + "-" + monthOfYear + "-" + year);
                    } else {
                        edtDOB.setText(dayOfMonth + "-" + monthOfYear + "-" + year);
                        startDate = year + "-" + dayOfMonth + "-" + monthOfYear;
                    }
                }
            } catch (Exception e) {
                ExceptionUtils.logException(e);
            }
        }
    }

    /**
     * Uploads encodedImage under a name built from the stored user name and a timestamp. On a "Y"
     * response the returned image URL is saved to preferences and loaded into imgProfile with
     * Glide; on "N" the server's description is shown as an error. Afterwards the dialog is
     * dismissed and the field set back to null so the next photo task creates a fresh one.
     */
    class PushProfilePicAsync extends SimpleAsyncReplacement<Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (spinningDialog == null) {
                spinningDialog = CustomProgressDialog.showProgressDialog(myContext);
                spinningDialog.setCancelable(false);
                spinningDialog.show();
            }

            username = SettingPreferences.getValueFromPref(myContext, "userName", null);
            // Timestamp pattern ddMMyyyyhhmmss uses hh, the 12-hour clock, appended to the user
            // name after an underscore.
            String timeStamp = new SimpleDateFormat("ddMMyyyyhhmmss").format(new Date());
            imgName = username + "_" + timeStamp;

        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                objProfilePicture = new ObjProfilePicture();

                APIRequests apiRequests = new APIRequests(myContext);
                String response = apiRequests.createPushprofilePicRequest(encodedImage, imgName);
                // A thrown exception is only logged, leaving the freshly created ObjProfilePicture
                // for onPostExecute to read.
                objProfilePicture = APIParser.parsePushProfilePic(response, getActivity());
            } catch (Exception e) {
                ExceptionUtils.logException(e);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (objProfilePicture.responseCode.equalsIgnoreCase("Y")) {
                SettingPreferences.setValueInPref(myContext, "imageUrl", objProfilePicture.imageUrl);
                Glide.with(myContext).load(objProfilePicture.imageUrl).thumbnail(0.5f).crossFade().
                        diskCacheStrategy(DiskCacheStrategy.ALL).into(imgProfile);

            } else if (objProfilePicture.responseCode.equalsIgnoreCase("N")) {
                alertMessage(myContext, getResources().getString(R.string.alert_error), objProfilePicture.responseDesc);
            }
            try {
                if (spinningDialog.isShowing()) {
                    spinningDialog.dismiss();
                }
                spinningDialog = null;
            } catch (Exception e) {
                ExceptionUtils.logException(e);
            }
        }
    }

    /**
     * Saves the editable address, state, Aadhar, date of birth, maiden name and SMS setting to the
     * server. onPreExecute copies the fields into the request on the main thread, doInBackground
     * sends it and parses the reply, and onPostExecute merges the fields the request did not carry
     * into the response before storing it as the new "profile".
     */
    class updateProfile extends SimpleAsyncReplacement<Void, Void> {
        ObjProfileDetails objProfileReq = null;
        ObjProfileDetails objProfileRes = null;
        String profileState = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgressDialog(myContext, true);
            objProfileReq = new ObjProfileDetails();
            SettingPreferences.getValueFromPref(myContext, "sysUsername", null);
            objProfileReq.sysUsername = sysUserName;
            objProfileReq.address1 = edtAddressLine1.getText().toString();
            objProfileReq.address2 = edtAddressLine2.getText().toString();
            objProfileReq.city = edtCity.getText().toString();
            objProfileReq.pincode = edtPinCode.getText().toString();
            if (arrStates != null) {
                // Finds the ObjStates whose name equals the spinner's selected text, then copies
                // the matching id out of arrStateId; for example selecting "Kerala" sets state to
                // Kerala's stateId. The placeholder matches no state, so state keeps its default,
                // but isValidated already blocks that case.
                for (int stateCount = 0; stateCount < arrStates.size(); stateCount++) {
                    if (arrStates.get(stateCount).name.equalsIgnoreCase(spinnerState.getSelectedItem().toString())) {
                        for (int stateIdCount = 0; stateIdCount < arrStateId.size(); stateIdCount++) {
                            if (arrStates.get(stateCount).stateId.equalsIgnoreCase(arrStateId.get(stateIdCount))) {
                                objProfileReq.state = arrStateId.get(stateIdCount).toString();
                            }
                        }
                    }
                }
            }
            profileState = objProfileReq.state;
            objProfileReq.aadhar = edtadharcardno.getText().toString();
            objProfileReq.dateOfBirth = edtDOB.getText().toString();
            objProfileReq.motherMaidenName = edtMotherMaidenName.getText().toString();
            try {
                if (chkSMSNotify.isChecked()) {
                    // The request sends the SMS setting as "1" or "0", while the copy saved after
                    // success uses "Y" or "N", the form that initView checks.
                    objProfileReq.smsNotification = "1";
                } else {
                    objProfileReq.smsNotification = "0";
                }
            } catch (Exception e) {
                ExceptionUtils.logException(e);
            }


        }

        @Override
        protected Void doInBackground(Void... params) {
            objProfileRes = new ObjProfileDetails();
            apiRequests = new APIRequests(myContext);
            APIRequests apiRequests = new APIRequests(myContext);
            String response = apiRequests.createProfileRequest(objProfileReq);
            // The response is parsed on the background thread; onPostExecute reads its
            // responseCode, and any exception there is logged.
            objProfileRes = APIParser.parseProfileData(response, getActivity());
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            showProgressDialog(myContext, true);
            try {
                // On success the name, gender, email, mobile and middle name are copied into the
                // response from the form and the loaded profile so the stored profile stays
                // complete for the next initView. The success text is shown under the error title
                // string, and the screen is popped.
                if (objProfileRes.responseCode.equalsIgnoreCase("Y")) {
                    objProfileRes.firstName = edtFirsttName.getText().toString();
                    objProfileRes.middleName = strmiddlename;
                    objProfileRes.lastName = edtLastName.getText().toString();
                    objProfileRes.gender = edtgender.getText().toString();
                    objProfileRes.emailId = edtemailid.getText().toString();
                    objProfileRes.mobileNo = edtMobNo.getText().toString();
                    if (chkSMSNotify.isChecked()) {
                        objProfileRes.smsNotification = "Y";
                    } else {
                        objProfileRes.smsNotification = "N";
                    }
                    // The state kept from onPreExecute replaces the response's state only when a
                    // real state is selected.
                    if (spinnerState.getSelectedItemPosition() != 0) {
                        objProfileRes.state = profileState;
                    }
                    objProfileRes.motherMaidenName = edtMotherMaidenName.getText().toString();
                    SettingPreferences.setProfileLoginValueInPref(myContext, "profile", objProfileRes);
                    alertMessage(myContext, getResources().getString(R.string.alert_error), getResources().getString(R.string.profile_api_success));
                    getActivity().getSupportFragmentManager().popBackStackImmediate();

                    imgedtDOB.setVisibility(View.INVISIBLE);
                } else if (objProfileRes.responseCode.equalsIgnoreCase("N")) {
                    alertMessage(myContext, getResources().getString(R.string.alert_error), objProfileRes.responseDesc);
                }
            } catch (Exception e) {
                ExceptionUtils.logException(e);
            }
        }

    }

    /**
     * Fetches states with about=state and saves them under "stateList". Its own arrStates hides
     * the fragment's field. When no list was saved before, onPostExecute fills the spinner.
     */
    class StatesAsync extends SimpleAsyncReplacement<Void, Void> {
        ArrayList<BasicNameValuePair> arrPostParams = null;
        ArrayList<ObjStates> arrStates = null;


        @Override
        protected Void doInBackground(Void... params) {
            // Assigns the fragment's own apiRequests field rather than a local variable.
            apiRequests = new APIRequests(myContext);
            arrPostParams = new ArrayList<BasicNameValuePair>();
            arrPostParams.add(new BasicNameValuePair("about", "state"));
            arrStates = new ArrayList<ObjStates>();
            // The parsed list is written to preferences even when the fragment already had a
            // cached list, so the next initView starts from the fresh one.
            arrStates = APIParser.parseStates(apiRequests.createStatesReq(arrPostParams), myContext);
            try {
                SettingPreferences.setStateListValueInPref(myContext, "stateList", arrStates);
            } catch (Exception e) {
                ExceptionUtils.logException(e);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Fills the spinner only when initView found no cached list. The placeholder is
            // removed first so the new names can be sorted without it and then reinserted at
            // position 0; the adapter was built over arrStateNames itself, so notifyDataSetChanged
            // shows the new items. indexOf then finds the stored state's position in the sorted
            // list.
            if (EditNew.this.arrStates == null && arrStates != null) {
                EditNew.this.arrStates = arrStates;
                arrStateNames.remove(0);
                for (ObjStates objState : arrStates) {
                    arrStateNames.add(objState.name);
                    arrStateId.add(objState.stateId);
                }
                Collections.sort(arrStateNames);
                arrStateNames.add(0, "State");
                ((ArrayAdapter<?>) spinnerState.getAdapter()).notifyDataSetChanged();
                for (ObjStates objState : arrStates) {
                    if (profileDetails != null && (objState.stateId.equalsIgnoreCase(profileDetails.state) || objState.name.equalsIgnoreCase(profileDetails.state))) {
                        spinnerState.setSelection(arrStateNames.indexOf(objState.name));
                    }
                }
            }
        }


    }
}
