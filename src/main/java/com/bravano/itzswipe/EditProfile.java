/*
 * Loads the stored user profile into an edit form, lets the user change address, state, date of
 * birth, gender and profile photo, and sends the changes to the server in a background task.
 * onCreateView inflates the layout, and onActivityCreated then creates the image helper, binds and
 * fills the views in initView, applies fonts and attaches one shared click listener. The state
 * lists built in initView are read again when the request is built. A successful reply, merged
 * with form values, replaces the stored profile, so the next time the form is opened it shows the
 * saved data.
 */
package com.bravano.itzswipe;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;

import app.customviews.CircularImageView;
import app.util.ExceptionUtils;
import app.util.SimplePrompts;

import com.bravano.itzswipe.Api.APIParser;
import com.bravano.itzswipe.Api.APIRequests;
import com.bravano.itzswipe.Utils.ImageRetriever;
import com.bravano.itzswipe.Utils.ItzUtilities;
import com.bravano.itzswipe.Utils.SettingPreferences;
import com.bravano.itzswipe.Utils.SimpleAsyncReplacement;
import com.bravano.itzswipe.base.MasterFragment;
import com.bravano.itzswipe.object.ObjProfileDetails;
import com.bravano.itzswipe.object.ObjStates;
import com.google.android.material.textfield.TextInputLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

public class EditProfile extends MasterFragment {
	View rootView ;
	MyOnclickListener myOnclickListener;
	ImageRetriever ir ;
	ImageView imgedtaddress1,imgedtaddress2,imgedtcity,imgedtDOB,imgedtMotherMaidenNm,
	imgedtPincode,imgbackprofile,imgaadharno;
	CircularImageView imgProfile ;
	LinearLayout layout_2;
	EditText edtFirsttName,edtLastName,edtMobNo,edtAddressLine1,edtAddressLine2,edtMotherMaidenName,edtCity,edtPinCode,edtadharcardno,edtDOB,
			edtemailid,edtgender;
	TextView txtFirsttName,txtLastName,txtMobNo,txtChoosePic,txtTakePhoto,txtVerify,txtCancel,txtSave,txtDOB
			,txtAddressLisne1,txtAddressLine2,txtMotherMaidenName,txtCity,txtState,txtPinCode,txtgender,txtemailid,txtadharcardno;
	Typeface OpenSans, OpenSansLight, OpenSansBold;
	Button btnUpdateProfile;
	/**
	 * Request code used by both camera permission requests and matched again in
	 * onRequestPermissionsResult.
	 */
	private static final int CAMERA_PERMISSION_REQUEST=1002;
	String encodedImage;
	DisplayImageOptions options,optionnew;
	Calendar calendar;
	Date date;
	SimpleDateFormat year;
	SimpleDateFormat month;
	SimpleDateFormat dayDate;
	SimpleDateFormat dateFormat;
	SimpleDateFormat dateFormatShow;
	Context myContext;
	String username="",mUsertype = "";
	
	/**
	 * curYear, curMonth and curDay are set at the end of initView from today's date and seed the
	 * date picker; startDate is written only by DateListener.
	 */
	String curYear="", curMonth ="",curDay="",curDate="",startDate="",endDate ="", curDateShow = "";
	RadioGroup rgGender;
	RadioButton rbMale,rbFemale;

	String strmiddlename;
	TextInputLayout edit_layout_DOB;

	private TextInputLayout editLayoutFirstname,editLayoutLastname,editLayoutEmail,editLayoutMobile;
	private TextInputLayout editLayoutDOB,editLayoutMothername;
	private TextInputLayout editLayoutAdhar,editLayoutAddress1,editLayoutAddress2,editLayoutCity,editLayoutPincode;
	CheckBox chkSMSNotify;
	MaterialSpinner spinnerState;
	/**
	 * arrStateNames is sorted and gets a "State" placeholder at index 0, so its positions do not
	 * line up with arrStates, while arrStateId keeps the same order as arrStates.
	 */
	ArrayList<String> arrStateNames = null;
	ArrayList<String> arrStateId = null;
	ArrayList<ObjStates> arrStates = null;
	/**
	 * Replaced in initView by the profile stored under the "profile" preference key; the
	 * date-of-birth click handler reads it again later.
	 */
	ObjProfileDetails profileDetails;
	/**
	 * Read from preferences in initView and copied into every update request.
	 */
	String sysUserName = "";
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Makes the window resize when the soft keyboard opens, so the lower form fields can still
		// be reached.
		getActivity().getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		
		rootView = inflater.inflate(R.layout.edit_profile_newui, null);
		return rootView;
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Binds the image helper to the profile image view; camera, gallery and onActivityResult
		// all go through this instance.
		ir = new ImageRetriever(getActivity(), this,(ImageView) rootView.findViewById(R.id.imgProfile));
		myContext=getActivity();
		initView();
		// Must run after initView, because it sets typefaces on views that initView looks up.
		initAndSetFont();
		// One listener instance serves every clickable view and dispatches on the view id.
		MyOnclickListener myonclick = myOnclickListener = new MyOnclickListener();
		btnUpdateProfile.setOnClickListener(myonclick);
		imgProfile.setOnClickListener(myOnclickListener);
		txtVerify.setOnClickListener(myOnclickListener);
		// Making the date field non-focusable means a tap fires the click listener and opens the
		// date picker instead of the keyboard.
		edtDOB.setFocusable(false);
		edtDOB.setOnClickListener(myOnclickListener);
		// Needs spinnerState, so it has to run after initView.
		setClickListeners();
		
	}
	void initView(){
		setToolBarTitle("Edit Profile",true);
		// The root view must be focusable and focused, or it receives no key events and the
		// back-key listener below never fires.
		rootView.setFocusableInTouchMode(true);
	    rootView.requestFocus();
	    rootView.setOnKeyListener( new View.OnKeyListener()
	    {
	        @Override
	        public boolean onKey( View v, int keyCode, KeyEvent event )
	        {
	            // When this fragment is the one shown in contentFrame, pops every back-stack entry
	            // above the one named "editprofile" (flag 0 keeps that entry). Returning false
	            // lets the back key still reach the default handling.
	            if( keyCode == KeyEvent.KEYCODE_BACK )
	            {
	    			boolean isEditProfile = getActivity().getSupportFragmentManager()
	    					.findFragmentById(R.id.contentFrame) instanceof EditProfile;
	    			if(isEditProfile){
	    				Log.d("in back key press", "in back key press");
	    				getActivity().getSupportFragmentManager().popBackStackImmediate("editprofile", 0);
	    			}
	                
	            }
	            return false;
	        }
	    } );
		
		imgProfile= (CircularImageView)rootView.findViewById(R.id.imgProfile);
		imgbackprofile=(ImageView)rootView.findViewById(R.id.imgback_editProfile);
		txtChoosePic = (TextView)rootView.findViewById(R.id.txtchoosePic);
		txtTakePhoto = (TextView)rootView.findViewById(R.id.txttakephoto);
		imgedtaddress1 =(ImageView)rootView.findViewById(R.id.iv_Edit_AddrLine1);
		layout_2=(LinearLayout)rootView.findViewById(R.id.parentprofile);
		imgedtaddress2 =(ImageView)rootView.findViewById(R.id.iv_Edit_AddrLine2);
		imgedtcity=(ImageView)rootView.findViewById(R.id.iv_Edit_City);
		imgedtDOB=(ImageView)rootView.findViewById(R.id.iv_Edit_DOB);
		imgedtMotherMaidenNm=(ImageView)rootView.findViewById(R.id.iv_Edit_MaidenName);
		imgedtPincode= (ImageView)rootView.findViewById(R.id.iv_Edit_Pincode);
		imgaadharno=(ImageView)rootView.findViewById(R.id.iv_Edit_Adhar);
		
		edtFirsttName=(EditText)rootView.findViewById(R.id.edtFirstName_profile);
		edtLastName=(EditText)rootView.findViewById(R.id.edtLastName_profile);
		edtMobNo = (EditText)rootView.findViewById(R.id.edtMobNo);
		// Limits the mobile number to 15 characters; setFilters replaces any filters set in the
		// layout.
		InputFilter[] FilterArray = new InputFilter[1];
		FilterArray[0] = new InputFilter.LengthFilter(15);
		edtMobNo.setFilters(FilterArray);
		edtDOB=(EditText)rootView.findViewById(R.id.edtDOB_newUI);
		edtAddressLine1=(EditText)rootView.findViewById(R.id.edtAddrLine1);
		edtAddressLine2=(EditText)rootView.findViewById(R.id.edtAddrLine2);
		edtMotherMaidenName=(EditText)rootView.findViewById(R.id.edtMaidenName);
		edtCity=(EditText)rootView.findViewById(R.id.edtCity);
		
		edtPinCode=(EditText)rootView.findViewById(R.id.edtPincode);
		spinnerState=(MaterialSpinner)rootView.findViewById(R.id.spinnerStates1);
				
		chkSMSNotify = (CheckBox)rootView.findViewById(R.id.chkSMSNotify_profile);
		
		txtFirsttName =(TextView)rootView.findViewById(R.id.txtfirstname);
		txtLastName=(TextView)rootView.findViewById(R.id.txtlastname);
		txtMobNo =(TextView)rootView.findViewById(R.id.txtmobno);
		txtDOB=(TextView)rootView.findViewById(R.id.txtDOB);
		txtAddressLisne1=(TextView)rootView.findViewById(R.id.txtAddressline1);
		txtAddressLine2=(TextView)rootView.findViewById(R.id.txtaddressline2);
		txtCity=(TextView)rootView.findViewById(R.id.txtcity);
		txtState=(TextView) rootView.findViewById(R.id.txtstate);
		txtPinCode=(TextView)rootView.findViewById(R.id.txtpincode);
		txtMotherMaidenName=(TextView)rootView.findViewById(R.id.txtMotherMaidenName);
		btnUpdateProfile=(Button)rootView.findViewById(R.id.btnUpdateProfile);
		
		edtgender=(EditText)rootView.findViewById(R.id.edtgender_profile);
		edtadharcardno = (EditText)rootView.findViewById(R.id.edtadharcardno_profile);
		edtemailid=(EditText)rootView.findViewById(R.id.edtemailadd_profilenew);
		txtgender=(TextView)rootView.findViewById(R.id.txtgender_profile);
		txtemailid=(TextView)rootView.findViewById(R.id.txtemailid_profile);
		txtadharcardno=(TextView)rootView.findViewById(R.id.txtAdhar_no_profile);
		txtCancel=(TextView)rootView.findViewById(R.id.txtCancel_top);	
		txtSave=(TextView)rootView.findViewById(R.id.txtsave_edittop);
		rgGender = (RadioGroup)rootView.findViewById(R.id.rgGender_editprofile);
		
		rbMale = (RadioButton)rootView.findViewById(R.id.rbMale_editprofile);
		rbFemale = (RadioButton)rootView.findViewById(R.id.rbFemale_editprofile);
		
		txtVerify=(TextView)rootView.findViewById(R.id.txtverify);
		
		
		editLayoutFirstname = (TextInputLayout)rootView.findViewById(R.id.edit_layout_firstname);
		editLayoutLastname = (TextInputLayout)rootView.findViewById(R.id.edit_layout_lastname);
		editLayoutEmail = (TextInputLayout)rootView.findViewById(R.id.edit_layout_email);
		editLayoutMobile = (TextInputLayout)rootView.findViewById(R.id.edit_layout_mobile);
		
		editLayoutDOB = (TextInputLayout)rootView.findViewById(R.id.edit_layout_DOB);
		editLayoutAddress1 = (TextInputLayout)rootView.findViewById(R.id.edit_layout_address1);
		editLayoutAddress2 = (TextInputLayout)rootView.findViewById(R.id.edit_layout_address2);
		editLayoutCity = (TextInputLayout)rootView.findViewById(R.id.edit_layout_city);
		editLayoutPincode = (TextInputLayout)rootView.findViewById(R.id.edit_layout_pincode);
		
		editLayoutMothername = (TextInputLayout)rootView.findViewById(R.id.edit_layout_mothername);

		editLayoutAdhar = (TextInputLayout)rootView.findViewById(R.id.edit_layout_adhar);

		edit_layout_DOB = (TextInputLayout) rootView.findViewById(R.id.edit_layout_DOB);
		// The date-of-birth hint is set in code, not taken from the layout.
		edit_layout_DOB.setHint("Date of Birth");

		// Hides the bottom navigation while editing; the instanceof check guards the cast for
		// other host activities.
		if(myContext instanceof HomeActivity)
			((HomeActivity) getActivity()).bottomNavigationView.setVisibility(View.GONE);

		// Both option sets use the default person drawable for loading, empty and failed images,
		// and cache in memory and on disk; they differ only in the displayer, circle here and
		// rounded with radius 0 below.
		options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.personal)
		.showImageForEmptyUri(R.drawable.personal)
		.showImageOnFail(R.drawable.personal).cacheInMemory(true)
		.considerExifParams(true).cacheOnDisk(true)
		.displayer( new CircleBitmapDisplayer()).build();
		
		optionnew = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.personal)
		.showImageForEmptyUri(R.drawable.personal)
		.showImageOnFail(R.drawable.personal).cacheInMemory(true)
		.considerExifParams(true).cacheOnDisk(true)
		.displayer( new RoundedBitmapDisplayer(0)).build();
		
		// Picture-loading errors are logged so they cannot stop the rest of the form setup.
		try {
			ItzUtilities.setItzProfilePic(myContext, imgProfile, null,profileDetails);
		}catch (Exception e){
			ExceptionUtils.logException(e);
		}
		
		arrStates = new ArrayList<ObjStates>();
		arrStateNames = new ArrayList<String>();
		arrStateId = new ArrayList<String>();
		sysUserName =  SettingPreferences.getValueFromPref(myContext, "sysUsername", null);
		
		// Names and ids are added in pairs, so arrStateId stays index-aligned with arrStates; when
		// no list is stored, both stay empty.
		arrStates = SettingPreferences.getStateListValueFromPref(myContext, "stateList", null);
		if(arrStates!=null){
			for (ObjStates stateObj : arrStates) {
				arrStateNames.add(stateObj.name);
				arrStateId.add(stateObj.stateId);
			}
		}
		// Sorting comes before the placeholder is inserted. For example, stored states [Beta,
		// Alpha] give names [State, Alpha, Beta], while the ids stay in the order [Beta, Alpha].
		Collections.sort(arrStateNames);
		arrStateNames.add(0, "State");
		// The custom layout draws the selected item and the platform layout draws the drop-down
		// rows.
		ArrayAdapter<String> dropDownAdapter = new ArrayAdapter<String>(myContext, R.layout.material_spinner_lay, arrStateNames);
		dropDownAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// attaching data adapter to spinner
		spinnerState.setAdapter(dropDownAdapter);
		
		
		profileDetails = new ObjProfileDetails();
		// Expects a stored profile: middleName and userType are read below, outside the try block.
		profileDetails = SettingPreferences.getProfileLoginValueFromPref(myContext, "profile", null);
		strmiddlename=profileDetails.middleName;
		mUsertype = profileDetails.userType;
		try{
			// The literal text "null", in any case, marks an absent value and leaves that field
			// empty. A Java null field throws instead, and the catch at the end skips all later
			// steps in this block, including state, gender and the field locking.
			if(!profileDetails.firstName.equalsIgnoreCase("null"))
				edtFirsttName.setText(profileDetails.firstName);
			
			if(!profileDetails.lastName.equalsIgnoreCase("null"))
				edtLastName.setText(profileDetails.lastName);
			
			if(!profileDetails.emailId.equalsIgnoreCase("null"))
				edtemailid.setText(profileDetails.emailId);
			

			if(!profileDetails.dateOfBirth.equalsIgnoreCase("null"))
				edit_layout_DOB.getEditText().setText(profileDetails.dateOfBirth);
			
			if(!profileDetails.address1.equalsIgnoreCase("null"))
				edtAddressLine1.setText(profileDetails.address1);
			
			if(!profileDetails.address2.equalsIgnoreCase("null"))
				edtAddressLine2.setText(profileDetails.address2);
			
			if(!profileDetails.city.equalsIgnoreCase("null"))
				edtCity.setText(profileDetails.city);
			
			if(!profileDetails.pincode.equalsIgnoreCase("null"))
				edtPinCode.setText(profileDetails.pincode);
			
			if(!profileDetails.motherMaidenName.equalsIgnoreCase("null"))
				edtMotherMaidenName.setText(profileDetails.motherMaidenName);

			if(!profileDetails.aadhar.equalsIgnoreCase("null"))
				edtadharcardno.setText(profileDetails.aadhar);

			if(!profileDetails.mobileNo.equalsIgnoreCase("null"))
				edtMobNo.setText(profileDetails.mobileNo);
					
			// Matches the stored state by either id or name, then finds that name in the sorted
			// list to get the spinner position. For example, with names [State, Alpha, Beta], a
			// stored id belonging to Beta selects position 2, because the placeholder shifts every
			// index by one.
			if(arrStates!=null) {
				for (int i = 0; i < arrStates.size(); i++) {
					if (arrStates.get(i).stateId.equalsIgnoreCase(profileDetails.state) || arrStates.get(i).name.equalsIgnoreCase(profileDetails.state)) {
						for (int j = 0; j < arrStateNames.size(); j++) {
							if (arrStates.get(i).name.equalsIgnoreCase(arrStateNames.get(j))) {
								spinnerState.setSelection(j);
							}
						}
					}
				}
			}

			// Only "F" or "Female" selects female; any other value, including an empty one,
			// selects male.
			if(profileDetails.gender.equalsIgnoreCase("F") || profileDetails.gender.equalsIgnoreCase("Female"))
				rbFemale.setChecked(true);
			else
				rbMale.setChecked(true);
			
			// Once a date of birth is stored, the field is disabled so it cannot be changed; when
			// it is empty, it stays clickable and opens the picker.
			if (TextUtils.isEmpty(edit_layout_DOB.getEditText().getText().toString())){
				edtDOB.setClickable(true);
			}else{
				edtDOB.setEnabled(false);
				edtDOB.setClickable(false);
			}
			
			// The mother's maiden name and the Aadhaar number follow the same rule: they can be
			// edited only while empty.
			if (TextUtils.isEmpty(edtMotherMaidenName.getText().toString())){
				edtMotherMaidenName.setClickable(true);
				edtMotherMaidenName.setEnabled(true);
			}else{
				edtMotherMaidenName.setEnabled(false);
				edtMotherMaidenName.setClickable(false);
			}
			
			if(TextUtils.isEmpty(edtadharcardno.getText().toString()))
				edtadharcardno.setEnabled(true);
			else
				edtadharcardno.setEnabled(false);
			
		}catch (Exception e){
			ExceptionUtils.logException(e);
		}

		// Captures the current moment once; the "MM" part gives 01–12, which the picker code
		// converts to a zero-based month. SimpleDateFormat uses the default locale.
		date= (calendar = Calendar.getInstance()).getTime();
		year = new SimpleDateFormat("yyyy");
		month = new SimpleDateFormat("MM");
		dayDate = new SimpleDateFormat("dd");

		curYear = year.format(date);
		curMonth = month.format(date);
		curDay = dayDate.format(date);
		dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		dateFormatShow = new SimpleDateFormat("MM-dd-yyyy");
		curDateShow = dateFormatShow.format(date);
		
	}
	
	void setClickListeners(){
		// Child 0 of the spinner is the view of the selected item. It always gets the light font,
		// but only a real state (pos above 0) gets the text colour, so the "State" placeholder
		// keeps the colour from its layout.
		spinnerState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int pos,long id) {
				try{
					// Change the selected text color
					TextView myText = (TextView) parent.getChildAt(0);
					myText.setTypeface(OpenSansLight);
					if(pos>0)
						myText.setTextColor(getResources().getColor(R.color.transc_txt_color));
						
				}catch (Exception e){
					ExceptionUtils.logException(e);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
	}
	
	/**
	 * Any exception thrown while handling a click is caught at the end and ignored, so a failing
	 * branch does nothing visible.
	 */
	class MyOnclickListener implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			try{
				int clickedId=v.getId();
				if(clickedId==R.id.imgProfile){
					selectImage();
				}else if(clickedId==R.id.btnUpdateProfile){
					// The update task starts only after validation passes; validation itself shows
					// the error message.
					if(isValidated()){
						new updateProfile().execute(EditProfile.this);
					}
				}else if(clickedId==R.id.iv_Edit_AddrLine1){
					// The pencil icons enable their field, open the keyboard and move focus to it.
					edtAddressLine1.setEnabled(true);
					showKeyboard(edtAddressLine1);
					edtAddressLine1.requestFocus();
				}else if(clickedId==R.id.iv_Edit_AddrLine2){
					edtAddressLine2.setEnabled(true);
					showKeyboard(edtAddressLine2);
					edtAddressLine2.requestFocus();
				}else if(clickedId==R.id.iv_Edit_City){
					edtCity.setEnabled(true);
					showKeyboard(edtCity);
					edtCity.requestFocus();
				}
				else if(clickedId == R.id.edtDOB_newUI){
			// The picker opens only while the stored date of birth is empty or the literal "null".
			// It starts on today's date, and the month is reduced by one because the picker counts
			// months from 0 (for example, "03" becomes 2).
			if (TextUtils.isEmpty(profileDetails.dateOfBirth) || profileDetails.dateOfBirth.equalsIgnoreCase("null")) {
			DatePickerDialog dialog = new DatePickerDialog(myContext, new DateListener(),
					Integer.parseInt(curYear), Integer.parseInt(curMonth) - 1,
					Integer.parseInt(curDay));
			// Setting the maximum date to now stops a future birth date from being picked.
			dialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
			// Because the dialog cannot be cancelled, only its buttons close it; Cancel also
			// clears the date field.
			dialog.setCancelable(false);
			dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							edtDOB.setText("");
						}
					});
			dialog.show();
		}
				}else if(clickedId==R.id.iv_Edit_MaidenName){
					edtMotherMaidenName.setEnabled(true);
					showKeyboard(edtMotherMaidenName);
					edtMotherMaidenName.requestFocus();
				}else if(clickedId==R.id.iv_Edit_Adhar){
					edtadharcardno.setEnabled(true);
					showKeyboard(edtadharcardno);
					edtadharcardno.requestFocus();
				}else if(clickedId==R.id.iv_Edit_Pincode){
					edtPinCode.setEnabled(true);
					showKeyboard(edtPinCode);
					edtPinCode.requestFocus();
				}else if(clickedId==R.id.txtCancel_top){
					getActivity().getSupportFragmentManager().popBackStackImmediate();	
				}
				else if(clickedId==R.id.txtverify){
					alertMessage(myContext,getResources().getString(R.string.alert_error),"A link has been sent to you Email ID. Please click the link to verify.");	
				}
				else if(clickedId==R.id.txtchoosePic){
					// Request code 2 comes back through onActivityResult to the image helper; the
					// orientation is then locked to sensor portrait.
					Intent pickPhoto = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
					startActivityForResult(pickPhoto , 2);
					((Activity)myContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
				}
				else if(clickedId==R.id.txttakephoto){
					// Taking a photo requires the camera permission (checked through
					// PermissionChecker) and the storage-read permission (checked through
					// ContextCompat) both to be granted. Otherwise both are requested under
					// CAMERA_PERMISSION_REQUEST, and the capture continues in
					// onRequestPermissionsResult.
					if((PermissionChecker.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
							== PermissionChecker.PERMISSION_GRANTED)&&
							(ContextCompat.checkSelfPermission(getActivity(),
									Manifest.permission.CAMERA)
									== PackageManager.PERMISSION_GRANTED ||
									PermissionChecker.checkSelfPermission(getActivity(),
											Manifest.permission.READ_EXTERNAL_STORAGE)
									== PermissionChecker.PERMISSION_GRANTED)&& ContextCompat.checkSelfPermission(getActivity(),
									Manifest.permission.READ_EXTERNAL_STORAGE)== PackageManager.PERMISSION_GRANTED){
						captureImage();
					}else{
						requestPermissions(
								new String[]{Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE},
								CAMERA_PERMISSION_REQUEST);
					}
				}
				else if(clickedId==R.id.imgback){
					getActivity().onBackPressed();
				}
			}catch (Exception e){}
		}
	}
	/**
	 * Writes the picked date as dd-MM-yyyy with zero padding, adding 1 to the zero-based month.
	 * For example, year 1990, monthOfYear 2 and day 5 give "05-03-1990".
	 */
	class DateListener implements DatePickerDialog.OnDateSetListener {

		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
							  int dayOfMonth) {
			int min = monthOfYear;
			min += 1;
			try {
				if(min>=1 && min<=9) {
					if (dayOfMonth >= 1 && dayOfMonth <= 9)
						edtDOB.setText("0"+dayOfMonth + "-0" + min + "-" + year);
					else
					edtDOB.setText(dayOfMonth + "-0" + min + "-" + year);
				}else {
					if (dayOfMonth >= 1 && dayOfMonth <= 9)
						edtDOB.setText("0"+dayOfMonth + "-" + min + "-" + year);
					else{
						edtDOB.setText(dayOfMonth + "-" + min + "-" + year);
						// Set only when both day and month have two digits, and written in
						// year-day-month order; for example, 15 November 1990 gives "1990-15-11".
						startDate=year+"-"+dayOfMonth + "-" + min;
					}
				}
			}catch (Exception e){
				ExceptionUtils.logException(e);
			}
		}
	}

	/**
	 * This toggles the soft keyboard rather than only showing it, so calling it while the keyboard
	 * is already open hides it.
	 */
	void showKeyboard(EditText editText){
		InputMethodManager imm = (InputMethodManager) myContext.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.toggleSoftInputFromWindow(editText.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
	}
	
	boolean isValidated(){
		try {
		boolean isValidated = false;
		String MSG="";
		if (TextUtils.isEmpty(edtDOB.getText().toString())) {
			MSG=getResources().getString(R.string.profile_dob_validation);
		} else if (TextUtils.isEmpty(edtAddressLine1.getText().toString())) {
			MSG=getResources().getString(R.string.profile_address_one_validation);
		}
		else if (!TextUtils.isEmpty(edtAddressLine1.getText().toString()) && edtAddressLine1.getText().length()<10) {
			MSG=getResources().getString(R.string.profile_valid_address_one_validation);
		}
		else if (!TextUtils.isEmpty(edtAddressLine2.getText().toString()) && edtAddressLine2.getText().length()<10) {
			MSG=getResources().getString(R.string.profile_valid_address_two_validation);
		}
		else if (TextUtils.isEmpty(edtCity.getText().toString())) {
			MSG=getResources().getString(R.string.profile_city_validation);
		}
		else if (!TextUtils.isEmpty(edtCity.getText().toString()) && edtCity.getText().length()<2) {
			MSG=getResources().getString(R.string.profile_valid_city_validation);
		}
		else if (TextUtils.isEmpty(edtPinCode.getText().toString())) {
			MSG=getResources().getString(R.string.profile_pincode_validation);
		}
		else if (!TextUtils.isEmpty(edtPinCode.getText().toString()) && edtPinCode.getText().length()<5) {
			MSG=getResources().getString(R.string.profile_valid_pincode_validation);
		}
		else if (!TextUtils.isEmpty(edtadharcardno.getText().toString()) && edtadharcardno.getText().length()<12) {
			MSG=getResources().getString(R.string.profile_valid_aadhar_cardno_validation);
		}
		else
			isValidated = true;
		
		if(!isValidated){
			alertMessage(myContext, getResources()
					.getString(R.string.alert_error), MSG);
		}
		return isValidated;
		}catch (Exception e){
			return false;
		}
	}
	
	/**
	 * onPreExecute builds the request from the form on the UI thread, doInBackground sends it and
	 * parses the reply, and onPostExecute stores or reports the result, so the request object must
	 * be complete before the background step runs.
	 */
	class updateProfile extends SimpleAsyncReplacement<Void, Void> {
		ObjProfileDetails objProfileReq = null,objProfileRes = null;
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
			
			// Gender comes from the checked radio button id, so any state other than male checked
			// is sent as "F".
			if(rgGender.getCheckedRadioButtonId()==R.id.rbMale_editprofile){
				objProfileReq.gender = "M";
			}else {
				objProfileReq.gender = "F";
			}
			// Finds the state whose name equals the spinner text, then copies its id from
			// arrStateId. The "State" placeholder matches no entry, so state is not assigned here
			// in that case.
			if(arrStates!=null){
				for(int i=0;i<arrStates.size();i++){
					if(arrStates.get(i).name.equalsIgnoreCase(spinnerState.getSelectedItem().toString())) {
						for (int j = 0; j < arrStateId.size(); j++) {
							if (arrStates.get(i).stateId.equalsIgnoreCase(arrStateId.get(j))) {
								objProfileReq.state=arrStateId.get(j).toString();
							}
						}
					}
				}
			}
			// Kept so onPostExecute can put the chosen state id into the stored profile.
			profileState=objProfileReq.state;
			objProfileReq.aadhar = edtadharcardno.getText().toString();
			objProfileReq.dateOfBirth = edtDOB.getText().toString();
			objProfileReq.motherMaidenName = edtMotherMaidenName.getText().toString();
			// The request always sends "1", whatever the checkbox shows.
			objProfileReq.smsNotification = "1";
		}
		
		@Override
		protected Void doInBackground(Void... params) {
			objProfileRes = new ObjProfileDetails();
			// The request object is built and parsed in the background step, so the form views are
			// not touched here.
			objProfileRes = APIParser.parseProfileData(new APIRequests(
					myContext).createProfileRequest(objProfileReq),getActivity());
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			showProgressDialog(myContext, true);
			try{
				// On "Y", fills in the fields the reply may lack from the form and from the loaded
				// profile, stores the result as the profile, confirms and leaves the screen. On
				// "N", it shows the server's description. Any other code shows nothing.
				if (objProfileRes.responseCode.equalsIgnoreCase("Y")) {
					objProfileRes.firstName = edtFirsttName.getText().toString();
					objProfileRes.middleName = strmiddlename;
					objProfileRes.lastName = edtLastName.getText().toString();
					try {
						objProfileRes.emailId = edtemailid.getText().toString();
					}catch (Exception e){
						ExceptionUtils.logException(e);
					}
					objProfileRes.mobileNo = edtMobNo.getText().toString();
					objProfileRes.smsNotification = "Y";
					
					if(rbMale.isChecked()){
						objProfileRes.gender = "M";
					}else{
						objProfileRes.gender = "F";
					}
					// The state is overwritten only when a real state is selected; with the
					// placeholder selected, the reply's own value is kept.
					if(spinnerState.getSelectedItemPosition()!=0){
						objProfileRes.state= profileState;
					}

					// Carries the user type over from the loaded profile, so it survives the
					// profile being replaced.
					objProfileRes.userType = mUsertype; //appending user type
					
					objProfileRes.motherMaidenName = edtMotherMaidenName.getText().toString();
					SettingPreferences.setProfileLoginValueInPref(myContext, "profile", objProfileRes);
					alertMessage(myContext, getResources().getString(R.string.alert_error), getResources().getString(R.string.profile_api_success));
					getActivity().getSupportFragmentManager().popBackStackImmediate();	
				}else if(objProfileRes.responseCode.equalsIgnoreCase("N")) {
					alertMessage(myContext, getResources().getString(R.string.alert_error), objProfileRes.responseDesc);
				}
			}catch (Exception e){
				ExceptionUtils.logException(e);
			}
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		boolean isEditProfile = getActivity().getSupportFragmentManager()
				.findFragmentById(R.id.contentFrame) instanceof EditProfile;
	}
	
	/**
	 * Forwards every result, including gallery request code 2, to the image helper, which decides
	 * what to handle.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		 super.onActivityResult(requestCode, resultCode, data); 
		 ir.handleActivityResult(requestCode, resultCode, data);
	}
	
	private void captureImage() {
		ir.dispatchTakePictureIntent();
	}
	
	/**
	 * Offers camera or gallery, matching the choice by its label text. On API 21 and above, only
	 * the camera permission is checked before capture. Below that, capture runs directly.
	 */
	private void selectImage() {
		final CharSequence[] options = { "Take Photo", "Choose from Gallery" };
		final int currentApiVersion = android.os.Build.VERSION.SDK_INT;
		AlertDialog.Builder builder = new AlertDialog.Builder(myContext);
		// The title colour comes from an HTML font tag rendered by Html.fromHtml.
		builder.setTitle(Html.fromHtml("<font color='#0d4f8d'>Update Profile Picture</font>"));
		builder.setItems(options, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int item) {
				if (options[item].equals("Take Photo")) {
					if (currentApiVersion >= Build.VERSION_CODES.LOLLIPOP) {
						if (ContextCompat.checkSelfPermission(getActivity(),
								Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
							requestPermissions(
									new String[]{Manifest.permission.CAMERA},
									CAMERA_PERMISSION_REQUEST);
						} else {
							captureImage();
						}
					} else {
						captureImage();
					}
				} else if (options[item].equals("Choose from Gallery")) {
					ir.getImageFromGallery();
				}
			}
		});
		builder.show();
	}
	

	/**
	 * Loads the regular, light and bold Roboto faces from the bundled font assets; only the light
	 * face is applied to the form here, and the spinner listener uses it too.
	 */
	private void initAndSetFont() {
		OpenSans = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Regular.ttf");
		OpenSansLight = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Light.ttf");
		OpenSansBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Bold.ttf");

		editLayoutFirstname.setTypeface(OpenSansLight);
		editLayoutLastname.setTypeface(OpenSansLight);
		editLayoutEmail.setTypeface(OpenSansLight);
		editLayoutMobile.setTypeface(OpenSansLight);

		editLayoutDOB.setTypeface(OpenSansLight);

		editLayoutAddress1.setTypeface(OpenSansLight);
		editLayoutAddress2.setTypeface(OpenSansLight);
		editLayoutCity.setTypeface(OpenSansLight);
		editLayoutPincode.setTypeface(OpenSansLight);

		editLayoutMothername.setTypeface(OpenSansLight);

		editLayoutAdhar.setTypeface(OpenSansLight);

		edtFirsttName.setTypeface(OpenSansLight);
		edtLastName.setTypeface(OpenSansLight);
		edtMobNo.setTypeface(OpenSansLight);

		edtAddressLine1.setTypeface(OpenSansLight);
		edtAddressLine2.setTypeface(OpenSansLight);
		edtCity.setTypeface(OpenSansLight);
		edtPinCode.setTypeface(OpenSansLight);
		edtMotherMaidenName.setTypeface(OpenSansLight);
		edtemailid.setTypeface(OpenSansLight);
		edtadharcardno.setTypeface(OpenSansLight);
		btnUpdateProfile.setTypeface(OpenSansLight);
	}

	/**
	 * grantResults[0] is the camera result in both requests, because the camera is always asked
	 * for first; capture goes ahead when the camera is granted, even if storage is denied. A
	 * cancelled request gives an empty array and leads to the toast.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode) {
			case CAMERA_PERMISSION_REQUEST:
				// If request is cancelled, the result arrays are empty.
				if (grantResults.length > 0
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					captureImage();
				} else {
					SimplePrompts.showToast(getActivity(), "We need Permission to take photos.");
				}
				break;

		}
	}
}
