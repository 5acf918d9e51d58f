/*
 * Reads one traveller's entries from the booking form, checks them and builds a
 * FlightTravellersData for the booking. fetchSinglePassengerDetails runs the field getters in a
 * short-circuit chain; each getter reads its view into a field, flags a rejected entry with a view
 * error or snackbar and returns false, so the first failing field stops the rest. The getters
 * share state through the fields: getLastName's dialog uses title and firstName from the earlier
 * getters, and the passport getters clear isPassportDataFilled. Constructor flags and stored
 * preferences decide which fields are required.
 */
package app.zenvivel.activity.travelerinformation;

import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import app.common.PreferenceKey;
import app.countrywise.AppTypeController;
import app.util.DateUtil;
import app.util.StringUtil;
import app.via.library.R;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.passengerdetails.PassengerDetailsActivity;
import app.zenvivel.util.CountryWiseFeatureController;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilitieSecond;
import app.zenvivel.util.UIUtilities;

import com.google.android.material.textfield.TextInputLayout;
import com.pelvevan.uapi.common.CorporateTravellerInfo;
import com.pelvevan.uapi.common.Passport;
import com.pelvevan.uapi.common.PaxType;
import com.pelvevan.uapi.flight.book.FlightTravellersData;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class FetchPassengerDetails
{
    private String title;
    private String lastName;
    private String nationality;
    private String firstName;
    private String freqFlyerNum;
    private String carrier;
    private String dob;
    private Date dobDate;
    private String passport;
    private String expDate;
    private String issueDate;
    private String empId;
    private String oscaId;
    /**
     * isFrequentFlyerApplicable gates attaching the frequent flyer map to the result;
     * isSeniorCitizenDocReq gates copying oscaId into it.
     */
    private boolean isFrequentFlyerApplicable = true, isSeniorCitizenDocReq = false;
    private BaseDefaultActivity activity;
    private boolean isInternational, isDOBRequired, isReturn, isPassportRequired, isPassportApplicable, isPassportIssueDateReq;
    private Boolean employeeEnable, departmentEnable;
    /**
     * Set back to true at the start of each international fetch; a passport getter sets it false
     * when an optional passport field is left blank, which keeps passportData null.
     */
    private boolean isPassportDataFilled = true;

    /**
     * Built only for international travellers whose passport fields were all filled; otherwise the
     * result carries null.
     */
    private Passport passportData = null;

    public FetchPassengerDetails(){}

    /**
     * Keyed by each frequent flyer field's view tag and kept across calls, so getFrequentFlyerMap
     * removes keys whose field is now blank instead of rebuilding the map.
     */
    HashMap<String,String> frequentFlyerMap = new HashMap<>();

    /**
     * employeeEnable is three-way: null skips the employee id field entirely, false makes it
     * optional and true makes it required.
     */
    public FetchPassengerDetails(BaseDefaultActivity activity, boolean isInternational,
                                 boolean isDOBRequired, boolean isReturn, boolean isPassportRequired,
                                 boolean isPassportApplicable, boolean isPassportIssueDateReq, boolean isSeniorCitizenDocReq, Boolean employeeEnable)
    {
        this.activity = activity;
        this.isInternational = isInternational;
        this.isDOBRequired = isDOBRequired;
        this.isReturn = isReturn;
        this.isPassportRequired = isPassportRequired;
        this.isPassportApplicable = isPassportApplicable;
        this.isPassportIssueDateReq = isPassportIssueDateReq;
        this.isSeniorCitizenDocReq = isSeniorCitizenDocReq;
        this.employeeEnable = employeeEnable;
    }

    /**
     * Returns the traveller on success and null as soon as any check fails; the view errors and
     * snackbars left by the failing getter are the only feedback to the user.
     */
    public FlightTravellersData fetchSinglePassengerDetails(PaxType paxType, Calendar currentDate)
    {

        FlightTravellersData travellerData = new FlightTravellersData();
        // Order matters here: && stops at the first false, so only one field is flagged per
        // attempt, and getLastName needs title and firstName already read by the two calls before
        // it.
        if (getTitle() && getFirstName() && getLastName() && getDOB(paxType) && getSeniorCitizenDocReq() && getEmployeeId())
        {

            if (isInternational)
            {
                // Both are reset here so that passport data from an earlier international fetch by
                // this instance is not carried into this traveller.
                isPassportDataFilled = true;
                passportData = null;
                // Each of these returns true without reading its view when the passport isn't
                // applicable and the insurance preference doesn't make it mandatory, so they only
                // check anything in passport flows.
                if (!getPassport() || !getPassportExpiryDate() || !getNationality())
                {
                    return null;
                }

                // The issue date is checked only when the constructor flag is set and
                // AppTypeController reports a B2B app, matching the B2B-only issuance date set
                // below.
                if (isPassportIssueDateReq)
                {
                    if(AppTypeController.isB2BApp(activity))
                    {
                        if(!getPassportIssueDate()){
                            return null;
                        }
                    }
                }

                // A passport is attached only when it applies and every passport getter left
                // isPassportDataFilled true; a single blank optional field drops the whole
                // passport.
                if (isPassportApplicable
                        || PreferenceManagerHelper.getBoolean(activity,
                        PreferenceKey.INSURANCE_PASSPORT_MANDATORY, false) == true)
                {
                    if (isPassportDataFilled)
                    {
                        passportData = new Passport();
                        passportData.setExpiryDate(DateUtil.getPassportExpiryDateFromString(expDate));
                        // The issue date is parsed with the same helper as the expiry date and is
                        // set only for B2B apps; other apps send a null issuance date.
                        passportData.setIssuanceDate(AppTypeController.isB2BApp(activity)?DateUtil.getPassportExpiryDateFromString(issueDate):null);
                        passportData.setNationality(nationality);
                        passportData.setNumber(passport);
                    }
                }
            }
            // getFrequentFlyerMap refreshes frequentFlyerMap from the form's frequent flyer fields
            // before the result is assembled below.
            if (getFrequentFlyerMap() == false)
            {
                return null;
            }
            else
            {
                // Corporate traveller info is attached only when an employee id was typed;
                // getEmployeeId leaves empId untouched when employeeEnable is null.
                if (!StringUtil.isNullOrEmpty(empId))
                {
                    CorporateTravellerInfo travellerInfo = new CorporateTravellerInfo();
                    travellerInfo.setEmployeeId(empId);
                    travellerData.setTravellerInfo(travellerInfo);
                }

                travellerData.setTitle(title);
                travellerData.setFirstName(firstName);
                travellerData.setLastName(lastName);
                travellerData.setDateOfBirth(dobDate);
                travellerData.setPassport(passportData);
                travellerData.setPassengerType(paxType);

                // An empty map is left off the result rather than sent empty.
                if (isFrequentFlyerApplicable && frequentFlyerMap.size() != 0)
                {
                    travellerData.setFrequentFlierMap(frequentFlyerMap);
                }

                // oscaId is only read when the senior citizen layout is visible, so the
                // constructor flag and that read must both have happened for it to be sent.
                if(isSeniorCitizenDocReq && oscaId != null)
                {
                    travellerData.setOscaId(oscaId);
                }


                return travellerData;
            }
        }
        return null;
    }

    /**
     * Requires a senior citizen document id only while its layout is visible; a hidden layout
     * passes without touching oscaId.
     */
    private boolean getSeniorCitizenDocReq()
    {


        LinearLayout seniorCitizenLayout = activity.findViewById(R.id.seniorCitizenDocId);
        EditText etSeniorCitizenDocId = activity.findViewById(R.id.etSeniorCitizenDocId);

        if(seniorCitizenLayout.getVisibility() == View.VISIBLE)
        {
            if (StringUtil.isNullOrEmpty(etSeniorCitizenDocId.getText().toString())) {
                etSeniorCitizenDocId.setError(activity.getString(R.string.empty_senior_citizen_doc_id));
                return false;
            } else {
                this.oscaId = etSeniorCitizenDocId.getText().toString();
            }
        }

        return true;
    }

    /**
     * Sets dob and dobDate for fetchSinglePassengerDetails to use, and returns false after showing
     * an error when the date is missing or out of range.
     */
    private boolean getDOB(PaxType paxType)
    {
        EditText editText = activity.findViewById(R.id.etDOB);
        dob = editText.getText().toString();

        // A hidden adult DOB field counts as blank, which passes only in the domestic,
        // not-required case below; in every other case it fails with the empty-DOB error.
        if(paxType.equals(PaxType.ADULT) && editText.getVisibility()==View.GONE){
            dob="";
        }

        // For a domestic adult whose DOB isn't required, a blank is allowed and dob becomes null.
        // Text that was typed must still pass the range check. A blank leaves dobDate null.
        if (!isInternational && !isDOBRequired && paxType.equals(PaxType.ADULT))
        {
            if (StringUtil.isNullOrEmpty(dob))
            {
                dob = null;
                dobDate = null;
            }
            else
            {
                if (!validateDOB(paxType))
                    return false;
                dobDate = DateUtil.getDateFromPaxDOB(dob);
            }
        }
        else
        {
            // Every other case needs a date: a blank shows a snackbar and a field error and moves
            // focus to the field.
            if (StringUtil.isNullOrEmpty(dob))
            {
                UIUtilities.showSnackBar(activity, R.string.empty_dob);
                UIUtilities.setDefaultEditTextError(activity, R.string.empty_dob, editText);
                editText.requestFocus();
                return false;
            }
            else
            {
                if (validateDOB(paxType))
                    dobDate = DateUtil.getDateFromPaxDOB(dob);
                else
                    return false;
            }
        }

        return true;
    }

    /**
     * Checks the parsed birth date against the travel date for the passenger type and shows a
     * snackbar naming the type when it is out of range. If parsing or a lookup throws, the
     * exception is caught and false is returned without a snackbar.
     */
    private boolean validateDOB(PaxType paxType)
    {
        boolean isDOBValid = false;
        String paxName = "Child";
        try
        {
            // The age reference is the stored departure date, or the stored return date when
            // isReturn is set, and the current time if nothing is stored.
            PreferenceKey key = PreferenceKey.DEPARTURE_DATE;
            if (isReturn) {
                key = PreferenceKey.RETURN_DATE;
            }

            Calendar currentDate = PreferenceManagerHelper.getCalendar(activity, key, Calendar.getInstance());
            Calendar dateSent = Calendar.getInstance();
            dateSent.setTime(DateUtil.getDateFromPaxDOB(dob));

            switch (paxType)
            {
                case ADULT:
                    // When the stored senior citizen preference is on, the adult range check gets
                    // the extra true argument and the error message names a senior citizen.
                    if(!PreferenceManagerHelper.getBoolean(activity,PreferenceKey.SENIOR_CITIZEN,false))
                    {
                        isDOBValid = DateUtil.isInBetweenDate(PaxType.ADULT, dateSent, currentDate);
                        paxName = "Adult";
                    }
                    else {
                        isDOBValid = DateUtil.isInBetweenDate(PaxType.ADULT, dateSent, currentDate,true);
                        paxName = "Senior Citizen";
                    }

                    break;
                case CHILD:
                    isDOBValid = DateUtil.isInBetweenDate(PaxType.CHILD, dateSent, currentDate);
                    break;
                case INFANT:
                    isDOBValid = DateUtil.isInBetweenDate(PaxType.INFANT, dateSent, currentDate);
                    paxName = "Infant";
                    break;
                // Passenger types other than adult, child and infant pass without a range check.
                default:
                    isDOBValid = true;
            }
            if (!isDOBValid)
            {
                UIUtilities.showSnackBar(activity, paxName + " " + activity.getResources().getString(R.string.error_dob));
                return false;
            }
        }
        catch (Exception e)
        {

        }
        return isDOBValid;
    }

    /**
     * Reads the selected title; a blank or the spinner's "Title" entry in any case counts as no
     * choice, which shows a snackbar, reopens the spinner and scrolls the form to the top.
     */
    public boolean getTitle()
    {
        Spinner titleSpinner = (Spinner) activity.findViewById(R.id.titleFilter);
        title = titleSpinner.getSelectedItem().toString();

        if (StringUtil.isNullOrEmpty(title) || title.equalsIgnoreCase("Title".toLowerCase()))
        {
            UIUtilities.showSnackBar(activity, R.string.empty_title);
            performSpinnerOnClick(titleSpinner);
            // Falls back to the svPassengerDetail id when the activity's layout has no
            // svSinglePassengerDetail view.
            ScrollView sv = activity.findViewById(R.id.svSinglePassengerDetail);
            if (sv == null)
                sv = activity.findViewById(R.id.svPassengerDetail);
            sv.fullScroll(ScrollView.FOCUS_UP);
        }
        if (!StringUtil.isNullOrEmpty(title) && !title.equalsIgnoreCase("Title".toLowerCase()))
            return true;

        return false;
    }

    /**
     * Opens the spinner 200 ms later. The Handler is created on the calling thread, so although
     * the delay is posted from a new thread, performClick runs on the caller's thread.
     */
    private void performSpinnerOnClick(final Spinner sp)
    {
        final Handler handler = new Handler();
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {

                handler.postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        sp.performClick();
                    }
                }, 200);
            }
        }).start();
    }

    /**
     * A blank name gets the empty-name error first; the name must then match the first-name
     * pattern, and a failed match replaces that error. Returns true only for a non-blank name that
     * matches.
     */
    public boolean getFirstName()
    {
        EditText editText = (EditText) activity.findViewById(R.id.etFirstName);
        firstName = editText.getText().toString();
        if (StringUtil.isNullOrEmpty(firstName))
        {
            UIUtilities.setDefaultEditTextError(activity, R.string.empty_first_name, editText);
            editText.requestFocus();
        }
        if (UIUtilitieSecond.isFirstNameRegexSatisfied(activity, firstName) == false)
        {
            UIUtilities.setDefaultEditTextError(activity, R.string.alphabets_and_spaces_only, editText);
            editText.requestFocus();
            return false;
        }
        return !StringUtil.isNullOrEmpty(firstName);
    }

    /**
     * Like getFirstName, but a blank last name outside the Indonesia flow opens a dialog offering
     * to move the typed first name into the last name and use the title as the first name. The
     * dialog answers later, so this call still returns false and the fetch has to be run again
     * after Apply fills the fields.
     */
    public boolean getLastName()
    {
        EditText editText = (EditText) activity.findViewById(R.id.etLastName);
        lastName = editText.getText().toString();
        if (StringUtil.isNullOrEmpty(lastName))
        {
            if(!CountryWiseFeatureController.isIndonesiaAppFlow(activity)) {
                UIUtilities.showConfirmationAlert(activity, activity.getString(R.string.help), activity.getString(R.string.last_name_hint) +
                                "<br /><b>" + title + " " + title + " " + firstName + " </b>", activity.getString(R.string.apply),
                        activity.getString(R.string.dialog_button_Cancel), new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                ((EditText) activity.findViewById(R.id.etFirstName)).setText(title);
                                lastName = firstName;
                                firstName = title;
                                ((EditText) activity.findViewById(R.id.etLastName)).setText(lastName);
                                ((EditText) activity.findViewById(R.id.etLastName)).setError(null);
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ((EditText) activity.findViewById(R.id.etLastName)).setError(activity.getResources().getString(R.string.empty_last_name));

                            }
                        }, true);

            }else{
                UIUtilities.showSnackBar(activity, R.string.empty_last_name);
                ((EditText) activity.findViewById(R.id.etLastName)).setError(activity.getResources().getString(R.string.empty_last_name));
            }
            editText.requestFocus();
        }
        // The pattern check also runs on a blank name, and if it fails its error replaces the
        // empty-name error.
        if (UIUtilitieSecond.isLastNameRegexSatisfied(activity, lastName) == false)
        {
            UIUtilities.setDefaultEditTextError(activity, R.string.contain_last_name_contain_special_character, editText);
            editText.requestFocus();
            return false;
        }
        return !StringUtil.isNullOrEmpty(lastName);
    }

    /**
     * Copies each non-blank frequent flyer number into frequentFlyerMap under its field's tag and
     * removes the tag when the field is blank; rows without both the number field and its
     * TextInputLayout are skipped. Returns true on every path.
     */
    public boolean getFrequentFlyerMap()
    {
        LinearLayout ll;
        // The container comes from the activity's data binding, so the activity must be a
        // TravelerInformationActivity or a PassengerDetailsActivity; any other type fails the cast
        // in the else branch.
        if(activity instanceof TravelerInformationActivity) {
             ll = ((TravelerInformationActivity) activity).binding.singlePassengerDetailsLayout.llFrequentFlyerContent;
        }else {
            ll = ((PassengerDetailsActivity) activity).binding.singlePassengerDetailsLayout.llFrequentFlyerContent;
        }

        for (int i = 0; i < ll.getChildCount(); i++)
        {
            EditText editText = ll.getChildAt(i).findViewById(R.id.etFrequentFlyerNumber);
            TextInputLayout til = ll.getChildAt(i).findViewById(R.id.tilFrequentFlyerNumber);

            if ((editText != null) && (til != null))
            {
                if (StringUtil.isNullOrEmpty(editText.getText().toString()))
                {
                    if (frequentFlyerMap.containsKey(editText.getTag().toString()))
                    {
                        frequentFlyerMap.remove(editText.getTag().toString());
                    }
                }
                else
                {
                    frequentFlyerMap.put(editText.getTag().toString(), editText.getText().toString());
                }
            }

        }
        return true;
    }

    /**
     * Skipped unless the passport applies or the insurance preference makes it mandatory. A blank
     * number fails only when the passport is required or that preference is on; otherwise it
     * passes and marks the passport data incomplete.
     */
    public boolean getPassport()
    {
        if (isPassportApplicable == false
                && PreferenceManagerHelper.getBoolean(activity,
                PreferenceKey.INSURANCE_PASSPORT_MANDATORY, false) == false)
            return true;

        EditText editText = (EditText) activity.findViewById(R.id.etPassport);
        passport = editText.getText().toString();

        if (StringUtil.isNullOrEmpty(passport))
        {
            if (isPassportRequired == false
                    && PreferenceManagerHelper.getBoolean(activity,
                    PreferenceKey.INSURANCE_PASSPORT_MANDATORY, false) == false)
                isPassportDataFilled = false;
            else
            {
                UIUtilities.setDefaultEditTextError(activity, R.string.empty_passport, editText);
                editText.requestFocus();
                return false;
            }

        }
        return true;
    }

    /**
     * Same skip and blank rules as getPassport. A typed expiry date must also pass
     * DateUtil.isBeforeDate against the stored departure date (today if none is stored) with the
     * argument 6, or a passport-expiry snackbar is shown.
     */
    public boolean getPassportExpiryDate()
    {
        if (isPassportApplicable == false
                && PreferenceManagerHelper.getBoolean(activity,
                PreferenceKey.INSURANCE_PASSPORT_MANDATORY, false) == false)
            return true;

        EditText editText = (EditText) activity.findViewById(R.id.etPassportDate);

        expDate = editText.getText().toString();
        if (StringUtil.isNullOrEmpty(expDate))
        {
            if (isPassportRequired == false
                    && PreferenceManagerHelper.getBoolean(activity,
                    PreferenceKey.INSURANCE_PASSPORT_MANDATORY, false) == false)
                isPassportDataFilled = false;
            else
            {
                UIUtilities.showSnackBar(activity, R.string.empty_passport_expiry);
                UIUtilities.setDefaultEditTextError(activity, R.string.empty_passport_expiry, editText);
                editText.requestFocus();
                return false;
            }
        }
        else
        {
            Calendar expiryDate = Calendar.getInstance();
            expiryDate.setTime(DateUtil.getPassportExpiryDateFromString(expDate));
            if (!DateUtil.isBeforeDate(PreferenceManagerHelper
                            .getCalendar(activity, PreferenceKey.DEPARTURE_DATE, Calendar.getInstance()), expiryDate,
                    6))
            {
                UIUtilities.showSnackBar(activity, R.string.error_passport_expiry);
                return false;
            }
        }
        return true;
    }

    /**
     * Same skip and blank rules as getPassport, applied to the issue date; a typed date is parsed
     * but not range-checked.
     */
    public boolean getPassportIssueDate()
    {
        if (isPassportApplicable == false && PreferenceManagerHelper.getBoolean(activity,
                PreferenceKey.INSURANCE_PASSPORT_MANDATORY, false) == false)
        {
            return true;
        }

        EditText editText = (EditText) activity.findViewById(R.id.etPassportIssueDate);

        issueDate = editText.getText().toString();
        if (StringUtil.isNullOrEmpty(issueDate))
        {
            if (isPassportRequired == false && PreferenceManagerHelper.getBoolean(activity,
                    PreferenceKey.INSURANCE_PASSPORT_MANDATORY, false) == false)
                isPassportDataFilled = false;
            else
            {
                UIUtilities.showSnackBar(activity, R.string.empty_passport_Issue);
                UIUtilities.setDefaultEditTextError(activity, R.string.empty_passport_Issue, editText);
                editText.requestFocus();
                return false;
            }
        }
        else
        {
            Calendar expiryDate = Calendar.getInstance();

            expiryDate.setTime(DateUtil.getPassportExpiryDateFromString(issueDate));
        }
        return true;
    }

    /**
     * Reads the nationality under the same skip rule as getPassport, keeping only the code when
     * the spinner text carries one in parentheses.
     */
    public boolean getNationality()
    {
        if (isPassportApplicable == false
                && PreferenceManagerHelper.getBoolean(activity,
                PreferenceKey.INSURANCE_PASSPORT_MANDATORY, false) == false)
            return true;

        Spinner nationalitySpinner = (Spinner) activity.findViewById(R.id.spinnerNationality);
        String nationalityName = nationalitySpinner.getSelectedItem().toString();

        // Keeps the text between the first "(" and the last character: "India (IN)" splits into
        // "India " and "IN)", and dropping the last character leaves "IN". Text without "(" is
        // used whole.
        if(nationalityName.indexOf("(")!=-1){
            String[] arr=nationalityName.split("\\(");
            nationality=arr[1];
            nationality=nationality.substring(0, nationality.length()-1);
        }
        else{
            nationality=nationalityName;
        }

        // A blank value or the spinner's placeholder prompt counts as no nationality; it passes
        // only when the passport is optional, and then marks the passport data incomplete.
        if ((StringUtil.isNullOrEmpty(nationality))
                || (nationality.equalsIgnoreCase(activity.getResources().getString(R.string.nationality_spinner))))
        {
            if (isPassportRequired == false
                    && PreferenceManagerHelper.getBoolean(activity,
                    PreferenceKey.INSURANCE_PASSPORT_MANDATORY, false) == false)
            {
                isPassportDataFilled = false;
                return true;
            }
            else
            {
                UIUtilities.showSnackBar(activity, R.string.empty_nationality);
                nationalitySpinner.requestFocus();
                performSpinnerOnClick(nationalitySpinner);
                ScrollView sv = activity.findViewById(R.id.svSinglePassengerDetail);
                if (sv == null)
                    sv = activity.findViewById(R.id.svPassengerDetail);
                sv.fullScroll(ScrollView.FOCUS_UP);
                return false;
            }
        }
        return !StringUtil.isNullOrEmpty(nationality);
    }

    /**
     * Reads the employee id into empId whenever employeeEnable is non-null; a blank id fails only
     * when employeeEnable is true.
     */
    public boolean getEmployeeId()
    {
        if (employeeEnable == null)
            return true;

        EditText editText = (EditText) activity.findViewById(R.id.etEmpId);

        empId = editText.getText().toString();
        if (StringUtil.isNullOrEmpty(empId))
        {
            if (employeeEnable)
            {
                UIUtilities.setDefaultEditTextError(activity, R.string.empty_emp, editText);
                editText.requestFocus();
                return false;
            }
        }
        return true;
    }

}
