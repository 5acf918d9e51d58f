/*
 * Collects a user's occupation, marital status, annual income, disability, PEP and nominee details
 * and sends them, along with the address held in the stored profile, as one profile update
 * request. onCreate fills the spinners and attaches listeners, and each listener writes its choice
 * into a field of the activity and shows or hides the inputs that depend on it. Nothing is sent
 * until the agreement box is checked and the proceed button is pressed. updateProfile then reads
 * those fields and the edit texts, posts them through Retrofit with a Basic authorization header,
 * and on an "S" status opens a dialog whose button moves on to CategoryActivity.
 */
package app.zenvivel;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.util.Linkify;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.via.library.R;
import app.zenvivel.categories.CategoryActivity;

import com.bravano.itzswipe.GPRRetrofit.GPRAvailabilityRetrofit;
import com.bravano.itzswipe.Utils.SettingPreferences;
import com.bravano.itzswipe.model.ProfileUpdateRequest;
import com.bravano.itzswipe.model.ProfileUpdateResponse;
import com.bravano.itzswipe.object.ObjProfileDetails;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.Credentials;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateProfileActivity extends AppCompatActivity {
    private Button btnProceed;
    private ImageView imgback;
    private CheckBox checkBoxAgreement;
    private TextInputLayout txtNominee, txtNomineeDob, txtNomineeRelationship, txtNomineeAddressOne, txtNomineeAddressTwo, txtNomineeAddressThree,txtNomineeCity, txtNomineeState, txtNomineePincode, txtPepDetails;
    private EditText edtNominee, edtNomineeDob, edtNomineeAddressOne, edtNomineeAddressTwo,edtNomineeAddressThree,edtNomineeCity, edtNomineePincode, edtPepDetails;
    private Spinner spinnerState, spinnerAnnualIncome, spinnerNomineeRelationship, spinnerOccupation, spinnerMaritalStatus;
    private Spinner edtNomineeState;
    private TextView txtNomineeAddress, textAgreement;
    private TextView txtTitle;
    private Context context;
    /**
     * Holds the nominee date of birth being picked. It starts at the current moment, seeds the
     * picker each time it opens, and after a pick holds that date, so reopening the picker shows
     * the last chosen day.
     */
    final Calendar myCalendar = Calendar.getInstance();
    /**
     * Per-spinner call counters used to ignore the first selection callback, which comes from the
     * adapter's initial placeholder rather than from the user.
     */
    int checkAnnualIncome, checkNomineeRelationship;
    private RadioGroup rgNominee, rgDisability, rgPep, rgAddress;
    private RadioButton rbNomineeYes, rbNomineeNo ,rbDisabilityYes, rbDisabilityNo, rbPepYes, rbPepNo, rbAddressYes, rbAddressNo;
    /**
     * Boxed on purpose: each stays null until its radio group gets a checked button, and that null
     * is what updateProfile copies into the request when no choice was made.
     */
    private Boolean physicallyDisabled, nomineeAdded, nomineeAddressSameAsCorrespondence, isPep;
    /**
     * Values copied into the request. The spinner-backed ones stay null until a non-placeholder
     * item is chosen after the first callback; stateType holds a code from the state listener's
     * table, not the visible state name.
     */
    private String annualIncomeType, relationshipType,stateType,occupationType, maritalStatusType;
    int checkOccupation = 0, checkMaritalStatus = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_profile);
        // Must run right after setContentView, since findViewById only searches the inflated
        // layout, and before any listener below is attached, because every listener dereferences
        // these view fields.
        initialize();
        // The listeners and dialogs below use this field as their Context, so it has to be set
        // before any of them can run.
        context = this;
        txtTitle.setText("Personal Information");

        // Starts false so the request has a concrete value even if the address group is never
        // touched; the nominee and address listeners overwrite it later.
        nomineeAddressSameAsCorrespondence = false;
        // spinner data
        String[] occupation = {"Please select Occupation", "salaried", "self_employed", "Own Business"};
        String[] maritalStatus = {"Please select Marital Status", "married", "unmarried", "Others"};
        String[] annualIncome = {"Please select Annual Income", "0-2.5 Lacs", "2.5-5.0 Lacs", "5-10 Lacs", "Greater than 10 Lacs"};
        String[] relationship = {"Please select Relationship", "Husband", "Wife",
                "Father", "Mother", "Son", "Daughter", "Brother", "Sister", "Others"};

        // The order here is bound to the stateCode table in the state spinner's listener: both
        // hold 36 entries and the selected position indexes straight into that table, so inserting
        // or reordering a name here needs the same edit there.
        String[] stateName = {"Andaman and Nicobar Islands", "Andhra Pradesh", "Arunachal Pradesh", "Assam", "Bihar", "Chandigarh",
                "Chattisgarh", "Dadra and Nagar Haveli", "Daman and Diu", "Delhi", "Goa",
                "Gujarat", "Haryana", "Himachal Pradesh", "Jammu and Kashmir", "Jharkhand",
                "Karnataka", "Kerala", "Lakshadweep", "Madhya Pradesh", "Maharashtra", "Manipur",
                "Meghalaya", "Mizoram", "Nagaland", "Odisha", "Pondicherry", "Punjab",
                "Rajasthan", "Sikkim", "Tamil Nadu", "Telangana",
                "Tripura", "Uttar Pradesh", "Uttarakhand", "West Bengal"};


        // create the adapter from the array data
        ArrayAdapter<String> occupationAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, occupation);
        // attach the adapter to the spinner
        spinnerOccupation.setAdapter(occupationAdapter);
        // create the adapter from the array data
        ArrayAdapter<String> maritalStatusAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, maritalStatus);
        // attach the adapter to the spinner
        spinnerMaritalStatus.setAdapter(maritalStatusAdapter);
        // create the adapter from the array data
        ArrayAdapter<String> annualIncomeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, annualIncome);
        // attach the adapter to the spinner
        spinnerAnnualIncome.setAdapter(annualIncomeAdapter);
        // create the adapter from the array data
        ArrayAdapter<String> nomineeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, relationship);
        // attach the adapter to the spinner
        spinnerNomineeRelationship.setAdapter(nomineeAdapter);

        // Occupation listener: copies the chosen text into occupationType, or warns when the
        // placeholder is picked. The marital status, income and relationship listeners below
        // follow the same counter pattern, each with its own counter.
        spinnerOccupation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // the first call comes from the initial selection and is skipped
                checkOccupation++;
                // Trace: the initial callback raises the counter to 1 and is ignored; the user's
                // first real pick makes it 2 and is handled. If Android skips the initial
                // callback, the user's first pick is the one dropped.
                if(checkOccupation > 1){
                    // Matched against the placeholder text, not position 0, so this string has to
                    // stay identical (ignoring case) to the first entry of the occupation array.
                    // Choosing the placeholder after a real value only shows the toast and leaves
                    // the earlier occupationType in place.
                    if(spinnerOccupation.getSelectedItem().toString().equalsIgnoreCase("Please select Occupation")){
                        Toast.makeText(context, "Please select an occupation", Toast.LENGTH_SHORT).show();
                    } else{
                        occupationType = spinnerOccupation.getSelectedItem().toString();
                    }

                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        spinnerMaritalStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same skip-first-call rule as the occupation spinner, using its own counter so
                // the spinners don't affect each other.
                checkMaritalStatus++;
                if(checkMaritalStatus > 1){
                    // The placeholder text must match the first maritalStatus entry; picking it
                    // keeps any earlier maritalStatusType.
                    if(spinnerMaritalStatus.getSelectedItem().toString().equalsIgnoreCase("Please select Marital Status")){
                        Toast.makeText(context, "Please select marital status", Toast.LENGTH_SHORT).show();
                    } else{
                        maritalStatusType = spinnerMaritalStatus.getSelectedItem().toString();
                    }

                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        spinnerAnnualIncome.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // checkAnnualIncome is not explicitly initialised, so it starts at Java's default
                // 0, giving the same first-call skip as the other counters.
                checkAnnualIncome++;
                if(checkAnnualIncome > 1){
                    if(spinnerAnnualIncome.getSelectedItem().toString().equalsIgnoreCase("Please select Annual Income")){
                        Toast.makeText(context, "Please select annual income", Toast.LENGTH_SHORT).show();
                    }
                    else{
                        // The display label itself, for example "2.5-5.0 Lacs", is what is stored
                        // and sent; no separate code is mapped for income.
                        annualIncomeType = spinnerAnnualIncome.getSelectedItem().toString();
                    }

                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        spinnerNomineeRelationship.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Relationship is only meaningful when a nominee is added, but the value is
                // recorded whenever the spinner changes, visible or not.
                checkNomineeRelationship++;
                if(checkNomineeRelationship > 1){
                    if(spinnerNomineeRelationship.getSelectedItem().toString().equalsIgnoreCase("Please select Relationship")){
                        Toast.makeText(context, "Please select relationship", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        relationshipType = spinnerNomineeRelationship.getSelectedItem().toString();
                    }
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The state spinner uses separate layouts for the closed view and the dropdown rows,
        // unlike the other spinners, which use the dropdown row layout for both.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, stateName);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        edtNomineeState.setAdapter(dataAdapter);

        // There is no placeholder and no skip counter here, so every callback, including one for
        // the initial selection, sets stateType.
        edtNomineeState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // state codes in the same order as the state names
                String[] stateCode = {"S08","S03","S04","S05",
                        "S06","S09","S07","S10",
                        "S11","S12","S13","S02","S14",
                        "S15","S16","S17","S18","S19",
                        "S20","S21","S01","S22",
                        "S23","S24","S25",
                        "E01","S27","S28",
                        "S29","S30","S31","S36",
                        "S32","S33","EKYC45","S35"};

                // Position maps directly to a code: position 0 ("Andaman and Nicobar Islands")
                // gives "S08", and position 20 ("Maharashtra") gives "S01". The table is rebuilt
                // on every selection, but its contents never change.
                stateType = stateCode[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        imgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Handled the same way as the system back action, so whatever back handling the
                // activity has applies here too.
                onBackPressed();
            }
        });

        // Receives the picker's result. Calendar months are zero-based on both sides, so
        // monthOfYear 2 means March and is stored as is.
        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // Writes the new date into the text field right away, which is the only place
                // updateProfile reads the nominee date from.
                updateLabel();
            }
        };

        edtNomineeDob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Seeded from myCalendar, so the picker opens on today the first time and on the
                // previous pick afterwards.
                DatePickerDialog datePicker= new DatePickerDialog(UpdateProfileActivity.this, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));
                // Rejects future dates by capping the picker at the current moment.
                datePicker.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePicker.show();
            }
        });

        // Shows or hides the nominee section depending on the child index of the checked button.
        // Which index is Yes and which is No comes from the order of the buttons in the layout.
        rgNominee.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // This will get the radiobutton that has changed in its check state
                RadioButton checkedRadioButton = (RadioButton) rgNominee.findViewById(checkedId);
                // position of the checked button within the group
                int radioId = rgNominee.indexOfChild(checkedRadioButton);
                // show or hide the nominee fields depending on the checked button
                switch (radioId){
                    case 0:
                        // Index 0 hides the nominee name, date, relationship and address-choice
                        // widgets and marks no nominee. The field values are not cleared and are
                        // still read and sent by updateProfile.
                        txtNominee.setVisibility(View.GONE);
                        edtNominee.setVisibility(View.GONE);
                        txtNomineeDob.setVisibility(View.GONE);
                        edtNomineeDob.setVisibility(View.GONE);
                        txtNomineeRelationship.setVisibility(View.GONE);
                        spinnerNomineeRelationship.setVisibility(View.GONE);
                        txtNomineeAddress.setVisibility(View.GONE);
                        rgAddress.setVisibility(View.GONE);
                        rbAddressYes.setVisibility(View.GONE);
                        rbAddressNo.setVisibility(View.GONE);
                        rgAddress.setActivated(false);
                        nomineeAdded = false;
                        break;
                    case 1:
                        // Index 1 shows the full nominee section, including every address field,
                        // and resets the same-as-correspondence flag to false. The checked state
                        // of the address group is left as is.
                        txtNominee.setVisibility(View.VISIBLE);
                        edtNominee.setVisibility(View.VISIBLE);
                        txtNomineeDob.setVisibility(View.VISIBLE);
                        edtNomineeDob.setVisibility(View.VISIBLE);
                        txtNomineeRelationship.setVisibility(View.VISIBLE);
                        spinnerNomineeRelationship.setVisibility(View.VISIBLE);
                        txtNomineeAddress.setVisibility(View.VISIBLE);
                        rgAddress.setVisibility(View.VISIBLE);
                        rbAddressYes.setVisibility(View.VISIBLE);
                        rbAddressNo.setVisibility(View.VISIBLE);
                        nomineeAdded = true;
                        nomineeAddressSameAsCorrespondence = false;
                        txtNomineeAddressOne.setVisibility(View.VISIBLE);
                        edtNomineeAddressOne.setVisibility(View.VISIBLE);
                        txtNomineeAddressTwo.setVisibility(View.VISIBLE);
                        edtNomineeAddressTwo.setVisibility(View.VISIBLE);
                        txtNomineeAddressThree.setVisibility(View.VISIBLE);
                        edtNomineeAddressThree.setVisibility(View.VISIBLE);
                        txtNomineeCity.setVisibility(View.VISIBLE);
                        edtNomineeCity.setVisibility(View.VISIBLE);
                        txtNomineeState.setVisibility(View.VISIBLE);
                        edtNomineeState.setVisibility(View.VISIBLE);
                        txtNomineePincode.setVisibility(View.VISIBLE);
                        edtNomineePincode.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });



        // Only records the flag; no views depend on it. Index 0 gives false and index 1 gives
        // true, and until either is checked the field stays null.
        rgDisability.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // This will get the radiobutton that has changed in its check state
                RadioButton checkedRadioButton = (RadioButton) rgDisability.findViewById(checkedId);
                // position of the checked button within the group
                int radioId = rgDisability.indexOfChild(checkedRadioButton);
                switch (radioId){
                    case 0:
                        physicallyDisabled = false;
                        break;
                    case 1:
                        physicallyDisabled = true;
                        break;
                }
            }
        });


        // Index 0 means the nominee has a separate address and shows its fields; index 1 hides
        // them and sets the same-as-correspondence flag.
        rgAddress.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // This will get the radiobutton that has changed in its check state
                RadioButton checkedRadioButton = (RadioButton) rgAddress.findViewById(checkedId);
                // position of the checked button within the group
                int radioId = rgAddress.indexOfChild(checkedRadioButton);
                // show or hide the nominee address fields depending on the checked button
                switch (radioId){
                    case 0:
                        txtNomineeAddressOne.setVisibility(View.VISIBLE);
                        edtNomineeAddressOne.setVisibility(View.VISIBLE);
                        txtNomineeAddressTwo.setVisibility(View.VISIBLE);
                        edtNomineeAddressTwo.setVisibility(View.VISIBLE);
                        txtNomineeAddressThree.setVisibility(View.VISIBLE);
                        edtNomineeAddressThree.setVisibility(View.VISIBLE);
                        txtNomineeCity.setVisibility(View.VISIBLE);
                        edtNomineeCity.setVisibility(View.VISIBLE);
                        txtNomineeState.setVisibility(View.VISIBLE);
                        edtNomineeState.setVisibility(View.VISIBLE);
                        txtNomineePincode.setVisibility(View.VISIBLE);
                        edtNomineePincode.setVisibility(View.VISIBLE);
                        nomineeAddressSameAsCorrespondence = false;
                        break;
                    case 1:
                        // Only the views are hidden. Whatever was typed stays in the edit texts
                        // and is still copied into the request, next to the true flag.
                        txtNomineeAddressOne.setVisibility(View.GONE);
                        edtNomineeAddressOne.setVisibility(View.GONE);
                        txtNomineeAddressTwo.setVisibility(View.GONE);
                        edtNomineeAddressTwo.setVisibility(View.GONE);
                        txtNomineeAddressThree.setVisibility(View.GONE);
                        edtNomineeAddressThree.setVisibility(View.GONE);
                        txtNomineeCity.setVisibility(View.GONE);
                        edtNomineeCity.setVisibility(View.GONE);
                        txtNomineeState.setVisibility(View.GONE);
                        edtNomineeState.setVisibility(View.GONE);
                        txtNomineePincode.setVisibility(View.GONE);
                        edtNomineePincode.setVisibility(View.GONE);
                        nomineeAddressSameAsCorrespondence = true;
                        break;
                }
            }
        });

        // Index 1 reveals the PEP details field and marks the user as PEP; index 0 hides it again
        // without clearing its text.
        rgPep.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // This will get the radiobutton that has changed in its check state
                RadioButton checkedRadioButton = rgPep.findViewById(checkedId);
                // position of the checked button within the group
                int radioId = rgPep.indexOfChild(checkedRadioButton);
                // show or hide the PEP details field depending on the checked button
                switch (radioId){
                    case 0:
                        txtPepDetails.setVisibility(View.GONE);
                        edtPepDetails.setVisibility(View.GONE);
                        isPep = false;
                        break;
                    case 1:
                        txtPepDetails.setVisibility(View.VISIBLE);
                        edtPepDetails.setVisibility(View.VISIBLE);
                        isPep = true;
                        break;
                }
            }
        });

        // The agreement checkbox is the only thing checked before sending. Spinner choices, radio
        // answers and edit texts go out in whatever state they are in, including null or empty.
        btnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!checkBoxAgreement.isChecked()){
                    Toast.makeText(context, "Please agree to proceed!", Toast.LENGTH_SHORT).show();
                }else {
                   updateProfile();
                }
            }
        });

        // Makes the whole phrase clickable: the span runs from 0 to 14, which is exactly the
        // length of "Privacy Policy".
        SpannableString content = new SpannableString("Privacy Policy");
        content.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Clicking swaps the short link text for the full policy from the privacy_policy
                // string resource, parsed as HTML. Linkify then makes any plain URLs, emails or
                // phone numbers in it clickable too.
                textAgreement.setText(Html.fromHtml(getString(R.string.privacy_policy), Html.FROM_HTML_MODE_COMPACT));
                Linkify.addLinks(textAgreement, Linkify.ALL);
                // Set again after the text is replaced so links in the new HTML text respond to
                // taps.
                textAgreement.setMovementMethod(LinkMovementMethod.getInstance());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Keeps the span underlined so it reads as a link, on top of the default link
                // colour that the base class applies.
                ds.setUnderlineText(true);
            }
        }, 0, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textAgreement.setText(content);
        // Without a LinkMovementMethod the TextView passes no clicks to the ClickableSpan, and the
        // policy text would never appear.
        textAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        // Stops the span from showing the default tap highlight.
        textAgreement.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Looks up every view used by onCreate and updateProfile. The title and back button ids come
     * from the com.bravano.itzswipe resources, the rest from app.via.library.
     */
    public void initialize(){
        edtNomineeDob = findViewById(R.id.edtNomineeDob);
        txtTitle = findViewById(com.bravano.itzswipe.R.id.txttitle_header);


        rbNomineeNo = findViewById(R.id.nomineeNo);
        rbNomineeYes = findViewById(R.id.nomineeYes);

        rbAddressYes = findViewById(R.id.addressYes);
        rbAddressNo = findViewById(R.id.addressNo);

        rbPepYes = findViewById(R.id.pepYes);
        rbPepNo = findViewById(R.id.pepNo);

        imgback = findViewById(com.bravano.itzswipe.R.id.imgback);

        rbDisabilityYes = findViewById(R.id.disabilityYes);
        rbDisabilityNo = findViewById(R.id.disabilityNo);

        txtNominee = findViewById(R.id.txtNomineeName);
        txtNomineeDob = findViewById(R.id.txtNomineeDob);
        txtNomineeRelationship = findViewById(R.id.txtNomineeRelationship);
        txtNomineeAddressOne = findViewById(R.id.txtNomineeAddressOne);
        txtNomineeAddressTwo = findViewById(R.id.txtNomineeAddressTwo);
        txtNomineeAddressThree = findViewById(R.id.txtNomineeAddressThree);
        txtNomineeCity = findViewById(R.id.txtNomineeCity);
        txtNomineeState = findViewById(R.id.txtNomineeState);
        txtNomineePincode = findViewById(R.id.txtNomineePincode);
        txtPepDetails = findViewById(R.id.txtPepDetails);

        edtNominee = findViewById(R.id.edtNomineeName);
        spinnerNomineeRelationship = findViewById(R.id.spinnerRelationship);
        txtNomineeAddress = findViewById(R.id.txtNomineeAddress);
        edtNomineeAddressOne = findViewById(R.id.edtNomineeAddressOne);
        edtNomineeAddressTwo = findViewById(R.id.edtNomineeAddressTwo);
        edtNomineeAddressThree = findViewById(R.id.edtNomineeAddressThree);
        edtNomineeCity = findViewById(R.id.edtNomineeCity);
        edtNomineeState = findViewById(R.id.edtNomineeState);
        edtNomineePincode = findViewById(R.id.edtNomineePincode);
        edtPepDetails = findViewById(R.id.edtPepDetails);
        checkBoxAgreement = findViewById(R.id.checkbox_agreement);

        rgNominee = findViewById(R.id.toggleNominee);
        rgDisability = findViewById(R.id.toggleDisabiliity);
        rgPep = findViewById(R.id.togglePep);
        rgAddress = findViewById(R.id.toggleAddress);

        spinnerState = findViewById(R.id.spinnerState);
        spinnerAnnualIncome = findViewById(R.id.spinnerAnnualIncome);
        spinnerOccupation = findViewById(R.id.spinnerOccupation);
        spinnerMaritalStatus = findViewById(R.id.spinnerMaritalStatus);
        btnProceed = findViewById(R.id.btnUpdate);

        textAgreement = findViewById(R.id.text_agreement);
    }

    private void updateProfile() {

        // Loads the profile saved earlier under the key "profile". Its contact and address values
        // fill the non-nominee part of the request, so a profile must already have been saved
        // before this screen sends anything.
        ObjProfileDetails profileDetails = SettingPreferences.getProfileLoginValueFromPref(getApplicationContext(), "profile", "");

        ProfileUpdateRequest profileUpdateRequest = new ProfileUpdateRequest();
        // Drops the first two characters of the stored number: a 12-character value becomes its
        // last 10 characters. The same trimmed value is sent both as the mobile number and as the
        // username.
        profileUpdateRequest.setMobile_number(profileDetails.mobileNo.substring(2));
        profileUpdateRequest.setUsername(profileDetails.mobileNo.substring(2));
        profileUpdateRequest.setAddress1(profileDetails.getAddress1());
        profileUpdateRequest.setAddress2(profileDetails.address2);
        profileUpdateRequest.setCity(profileDetails.city);
        // The correspondence state here is whatever the stored profile holds, which is separate
        // from the code-mapped nominee state taken from stateType below.
        profileUpdateRequest.setStateId(profileDetails.state);
        profileUpdateRequest.setPincode(profileDetails.pincode);
        // These three come from the spinner listeners and are null when no real item was chosen.
        profileUpdateRequest.setAnnualIncome(annualIncomeType);
        profileUpdateRequest.setOccupation(occupationType);
        profileUpdateRequest.setMaritalStatus(maritalStatusType);
        // Null, false or true, as left by the radio listeners; they are passed as-is.
        profileUpdateRequest.setPhysicallyDisabled(physicallyDisabled);
        profileUpdateRequest.setNomineeAdded(nomineeAdded);
        // Edit texts are read whether or not they are visible. Values are trimmed, so input made
        // only of spaces is sent as an empty string.
        profileUpdateRequest.setNomineeName(edtNominee.getText().toString().trim());
        // Already formatted as yyyy-MM-dd by updateLabel, or empty if no date was picked.
        profileUpdateRequest.setNomineeDob(edtNomineeDob.getText().toString().trim());
        profileUpdateRequest.setNomineeRelationship(relationshipType);
        profileUpdateRequest.setNomineeAddressSameAsCorrespondence(nomineeAddressSameAsCorrespondence);
        profileUpdateRequest.setNomineeAddress1(edtNomineeAddressOne.getText().toString().trim());
        profileUpdateRequest.setNomineeAddress2(edtNomineeAddressTwo.getText().toString().trim());
        profileUpdateRequest.setNomineeAddress3(edtNomineeAddressThree.getText().toString().trim());
        profileUpdateRequest.setNomineeCity(edtNomineeCity.getText().toString().trim());
        // The code taken from the state listener's table for the selected position, not the state
        // name shown to the user.
        profileUpdateRequest.setNomineeStateId(stateType);
        profileUpdateRequest.setNomineePinCode(edtNomineePincode.getText().toString().trim());
        profileUpdateRequest.setPep(isPep);
        profileUpdateRequest.setPepValue(edtPepDetails.getText().toString().trim());

        String update = new Gson().toJson(profileUpdateRequest);

        Map<String, String> params = new HashMap<>();
        // Credentials.basic builds the header value "Basic " followed by the Base64 of
        // user:password. This value is passed directly as the authorization argument of the API
        // call.
        String authorization = Credentials.basic("apiuser", "<API_PASSWORD>");
        params.put("Authorization", authorization);

        // enqueue sends the request asynchronously and returns at once; on Android, Retrofit
        // delivers the callback on the main thread, which is why it can show toasts and dialogs
        // directly.
        GPRAvailabilityRetrofit.getInstance().getMyApi().updateProfile(profileUpdateRequest,authorization).enqueue(new Callback<ProfileUpdateResponse>() {
            @Override
            public void onResponse(Call<ProfileUpdateResponse> call, Response<ProfileUpdateResponse> response) {
                // An HTTP error, or a success with no body, falls through silently with no message
                // to the user.
                if (response.isSuccessful() && response.body() != null) {
                    // The outcome is carried in the body's status code: "S" leads to the
                    // confirmation dialog, "F" to a toast with the server's description, and any
                    // other code shows nothing.
                    if (response.body().getStatus_code().equalsIgnoreCase("S")) {
                        openAlertDialog(response.body().getStatus_desc().toString());
                    } else if (response.body().getStatus_code().equalsIgnoreCase("F")) {
                        Toast.makeText(UpdateProfileActivity.this, response.body().getStatus_desc(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ProfileUpdateResponse> call, Throwable t) {
                // Runs for transport or conversion errors, not for HTTP error codes, and shows
                // only a generic message.
                Toast.makeText(context, "failure", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Formats the chosen date with a fixed pattern and Locale.US so the digits stay ASCII whatever
     * the device language is: 5 March 1990 becomes "1990-03-05".
     */
    private void updateLabel() {

        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        edtNomineeDob.setText(sdf.format(myCalendar.getTime()));
    }

    /**
     * Shows the server's success message in a dialog that cannot be closed by back or by an
     * outside tap, so its Okay button is the only way onward.
     */
    private void openAlertDialog(String status_desc) {

        final Dialog dialog = new Dialog(context);
        // The layout comes from the other R class, while the button and message ids below come
        // from app.via.library's R, so the layout must contain views with those ids or
        // findViewById returns null.
        dialog.setContentView(com.bravano.itzswipe.R.layout.user_type_dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // Clears the window background so that only the dialog layout's own background shows.
        dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        Button btnOk = dialog.findViewById(R.id.btnOk);
        btnOk.setText("Okay");
        TextView txtMessage = dialog.findViewById(R.id.txt_message);
        txtMessage.setText(status_desc);

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens CategoryActivity without finishing this activity, so this screen stays on
                // the back stack beneath it.
                Intent intent = new Intent(UpdateProfileActivity.this, CategoryActivity.class);
                startActivity(intent);
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Only calls through to the superclass and adds no behaviour.
     */
    @Override
    protected void onPostResume() {
        super.onPostResume();
    }
}
