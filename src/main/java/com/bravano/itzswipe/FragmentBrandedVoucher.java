/*
 * Shows a details form for a chosen brand voucher, with the brand name filled in and fields for
 * mobile number, email and customer name. onCreateView inflates the layout, then init finds the
 * views, fills in the brand and wires the touch and click handlers before fonts are applied. The
 * brand comes from the constructor or, after a rebuild, from the arguments. Touching the icon at
 * the right end of the mobile field checks the contacts permission and opens a phone-number
 * picker. onActivityResult reads the picked number, cuts it to ten digits and writes it into the
 * mobile field.
 */
package com.bravano.itzswipe;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;
import androidx.fragment.app.FragmentActivity;

import app.util.ExceptionUtils;

import com.bravano.itzswipe.base.MasterFragment;
import com.google.android.material.textfield.TextInputLayout;

public class FragmentBrandedVoucher extends MasterFragment implements View.OnClickListener {
	private ImageView backButton;
	private LinearLayout detailLayout;
	private EditText edtSelectBrand;
	private EditText edtMobileNo;
	private EditText edtEmailId;
	private EditText edtCustomerName;
	private MaterialSpinner spWalletNameSelectPrice;
	private MaterialSpinner spWalletNameWallet;
	private TextInputLayout inputLayoutSelectBrand;
	private TextInputLayout inputLayoutMobileNo;
	private TextInputLayout inputLayoutEmailId;
	private TextInputLayout inputLayoutCustomerName;
	private Button btnBuyNow;
	private View rootView;
	private Typeface OpenSans;
	private Typeface OpenSansLight;
	private Typeface OpenSansBold;
	private FragmentActivity mContext;
	/**
	 * Request code for the contact picker; onActivityResult acts only on results that carry this
	 * same value.
	 */
	private int PICK_CONTACT_REQUEST=100;
	private int brandPosition;
	private String brandName;

	/**
	 * Used by the system to rebuild the fragment after a rotation or a process restore; the brand
	 * is then read back from the arguments in init().
	 */
	public FragmentBrandedVoucher() {
	}

	/**
	 * brandName is shown in the brand field, which is set in init(). The name is kept in the
	 * arguments too, so the rebuilt fragment shows the same brand.
	 */
	public FragmentBrandedVoucher(int pos, String name) {
		this.brandPosition = pos;
		this.brandName = name;
		Bundle args = new Bundle();
		args.putString("brandName", name);
		setArguments(args);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// ADJUST_RESIZE makes the window resize when the soft keyboard opens instead of leaving
		// the form partly covered.
		getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		rootView = inflater.inflate(R.layout.fragment_details_branded_voucher, null);
		mContext = getActivity();
		init();
		// Fonts are applied after init because init assigns the fields that initAndSetFont sets
		// typefaces on.
		initAndSetFont();
		return rootView;
	}

	private void initAndSetFont() {
		OpenSans = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Regular.ttf");
		OpenSansLight = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Light.ttf");
		OpenSansBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Bold.ttf");

		edtSelectBrand.setTypeface(OpenSansLight);
		edtEmailId.setTypeface(OpenSansLight);
		edtMobileNo.setTypeface(OpenSansLight);
		edtCustomerName.setTypeface(OpenSansLight);

		inputLayoutSelectBrand.setTypeface(OpenSansLight);
		inputLayoutMobileNo.setTypeface(OpenSansLight);
		inputLayoutEmailId.setTypeface(OpenSansLight);
		inputLayoutCustomerName.setTypeface(OpenSansLight);

		btnBuyNow.setTypeface(OpenSansBold);
	}

	private void init() {
		backButton = (ImageView) rootView.findViewById(R.id.back_button);
		detailLayout = (LinearLayout) rootView.findViewById(R.id.detail_layout);

		inputLayoutSelectBrand = (TextInputLayout) rootView.findViewById(R.id.input_layout_select_brand);
		edtSelectBrand = (EditText) rootView.findViewById(R.id.edt_select_brand);

		inputLayoutMobileNo = (TextInputLayout) rootView.findViewById(R.id.input_layout_MobileNo);
		edtMobileNo = (EditText) rootView.findViewById(R.id.edtMobileNo);

		inputLayoutEmailId = (TextInputLayout) rootView.findViewById(R.id.input_layout_EmailId);
		edtEmailId = (EditText) rootView.findViewById(R.id.edtEmailId);

		inputLayoutCustomerName = (TextInputLayout) rootView.findViewById(R.id.input_layout_CustomerName);
		edtCustomerName = (EditText) rootView.findViewById(R.id.edtCustomerName);

		spWalletNameSelectPrice = (MaterialSpinner) rootView.findViewById(R.id.sp_WalletName_select_price);
		spWalletNameWallet = (MaterialSpinner) rootView.findViewById(R.id.sp_WalletName_wallet);

		btnBuyNow = (Button) rootView.findViewById(R.id.btnSubmit);

		// brandName is null here only when the no-argument constructor built the fragment, and the
		// stored argument covers that case.
		if (brandName == null && getArguments() != null) {
			brandName = getArguments().getString("brandName");
		}
		edtSelectBrand.setText(brandName);
		handleEvent();

		// onClick below sends a tap on this field to the activity's back action, so the brand is
		// shown but not edited on this screen.
		edtSelectBrand.setOnClickListener(this);
	}

	private void handleEvent() {
		edtMobileNo.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Only the release of the touch counts, so one tap fires once. Touches elsewhere
				// in the field return false and the EditText handles them as usual, for example by
				// placing the cursor.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					// Touch released on the right compound drawable (index 2)
					if (event.getRawX() >= edtMobileNo.getRight() - edtMobileNo.getCompoundDrawables()[2].getBounds().width()) {
						checkPermission();
						return true;
					}
				}
				return false;
			}
		});
	}

	private void checkPermission() {
		// Both checks must report PERMISSION_GRANTED before the picker opens. Otherwise the
		// permission is requested through the activity with request code 1000, and the method
		// returns without opening the picker.
		if (PermissionChecker.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
				&& ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
			// Permission is already granted, pick a contact
			selectContact();
		} else {
			// Permission is missing and must be requested.
			ActivityCompat.requestPermissions(getActivity(), new String[]{
					Manifest.permission.READ_CONTACTS}, 1000);
		}
	}

	private void selectContact() {
		try {
			// Setting the type to phone items makes the picker return a URI for a single
			// phone-number row, which is why onActivityResult can read the NUMBER column from it.
			// An exception from starting the picker is logged, not thrown.
			Intent i = new Intent(Intent.ACTION_PICK, Uri.parse("content://contacts"));
			i.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
			startActivityForResult(i, PICK_CONTACT_REQUEST);
		} catch (Exception e) {
			ExceptionUtils.logException(e);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.edt_select_brand:
				getActivity().onBackPressed();
				break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == PICK_CONTACT_REQUEST) {
			if (resultCode == Activity.RESULT_OK) {
				try {
					// The picked row is queried for the NUMBER column alone. If data is null or
					// the cursor has no row, the exception is caught and logged and the mobile
					// field keeps its value.
					Uri contactData = data.getData();
					String[] projections = new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER};
					Cursor cursor = getActivity().getContentResolver().query(contactData, projections, null, null, null);
					cursor.moveToFirst();
					String number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

					// Removes all whitespace, hyphens and brackets. For example "+91 98765 43210" or
					// "+91 98765-43210" becomes "+919876543210" (13 characters).
					number = number.replaceAll("[\\s()-]+","");

					// Accepts 10 to 13 characters after that removal.
					if (number.length() > 13 || number.length() < 10) {
						// The alert is shown with an empty title, and the mobile field keeps its
						// previous text.
						alertMessage(mContext, "", "Please Select Valid Mobile Number");
					} else {
						// Strip the country code and leading digits down to a 10-digit number
						if(number.contains("+91")){
							number = number.replace("+91","");
						}
						if (number.length() == 12) {
							number = number.substring(2);
						}
						if (number.length() == 11) {
							number = number.substring(1);
						}
						edtMobileNo.setText(number);
					}
				}catch (Exception e){
					ExceptionUtils.logException(e);
				}
			}
		}
	}
}
