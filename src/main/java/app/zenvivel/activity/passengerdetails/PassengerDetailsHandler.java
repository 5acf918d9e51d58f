/*
 * Collects one passenger's details on a form screen and hands them back to the screen that opened
 * it. The constructor builds a FetchPassengerDetails from the activity's flags. setSpinnerAdapter
 * and populate prepare the title, frequent-flyer and nationality fields and attach the date
 * pickers. Three picker listeners store the chosen birth, passport expiry and issue dates in
 * public Calendar fields; the birth-date picker is bounded by minDate and maxDate, which setMinDob
 * computes from the journey date and the passenger type. When the handler itself is clicked,
 * onClick reads the form together with the stored birth date, saves the passenger locally and
 * finishes the activity with the result.
 */
package app.zenvivel.activity.passengerdetails;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;

import app.common.KeyValueDeafult;
import app.common.PassengerDetail;
import app.common.PreferenceKey;
import app.common.response.GKeyValueDatabase;
import app.db.PassengerDetailDB;
import app.util.DateUtil;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.activity.travelerinformation.FetchPassengerDetails;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;

import com.google.android.material.textfield.TextInputLayout;
import com.pelvevan.uapi.common.PaxType;
import com.pelvevan.uapi.flight.book.FlightTravellersData;
import com.pelvevan.uapi.flight.common.CarrierDesc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

public class PassengerDetailsHandler implements View.OnClickListener {
	private PassengerDetailsActivity activity;
	/**
	 * Null until a birth date is picked; it then holds the picked day with the current time of
	 * day. onClick passes it to fetchSinglePassengerDetails, and the birth picker reopens on it.
	 */
	public Calendar dobCalendar;
	/**
	 * The last chosen expiry date and issue date, each null until chosen; reopening the matching
	 * picker starts from the stored value.
	 */
	public Calendar passportCalendar;
	public Calendar passportIssueCal;
	/**
	 * Bounds in epoch milliseconds for the birth-date picker, filled by setMinDob; a bound of 0 or
	 * less is not applied, so 0 leaves that side open.
	 */
	private long minDate = 0;
	private long maxDate = 1;
	private FetchPassengerDetails fetchPassengerDetails = null;

	public PassengerDetailsHandler(PassengerDetailsActivity activity) {
		this.activity = activity;
		this.fetchPassengerDetails = new FetchPassengerDetails(this.activity,
				activity.isInternational, activity.isDOBRequired,
				activity.isReturn, activity.isPassportRequired,
				activity.isPassportApplicable, activity.isPassportIssueDateReq,
				activity.isSeniorCitizenDocReq, activity.employeeIdEnable);
	}

	/**
	 * Leaves activity and fetchPassengerDetails null, so onClick and the setup methods need the
	 * other constructor.
	 */
	public PassengerDetailsHandler() {
	}

	@Override
	public void onClick(View v) {
		FlightTravellersData travellerData = fetchPassengerDetails
				.fetchSinglePassengerDetails(activity.paxType, dobCalendar);
		// A null result means the form yielded no passenger, and nothing is saved or returned.
		if (travellerData == null) {
			return;
		}
		// Adds the last name to a string set kept in preferences under "passengerLastName".
		PreferenceManagerHelper.putStringToSet(activity,
				"passengerLastName",
				travellerData.getLastName());
		PassengerDetail detail = new PassengerDetail(
				travellerData.getTitle(), travellerData.getFirstName(),
				travellerData.getLastName(), "");
		detail.setType(activity.paxType.name());
		if (travellerData.getDateOfBirth() != null) {
			detail.setDob(DateUtil.getPaxDOB(DateUtil.getCalendarFromTimeInMills(
							travellerData.getDateOfBirth()).getTimeInMillis()));
		}
		if (travellerData.getPassport() != null) {
			detail.setNationality(travellerData.getPassport()
					.getNationality());
			detail.setPassport(travellerData.getPassport().getNumber());
			// The expiry is written with zero-padded day and month, e.g. day 5 of month 3 gives
			// "05/03/" followed by the four-digit year.
			detail.setExpDate(DateUtil.getDateStringFromTimeStamp(
							travellerData.getPassport().getExpiryDate().getTime(),
							"dd/MM/yyyy"));
		}
		// Saved before finishing, so the passenger is stored locally as well as returned.
		save(detail);
		Intent intent = new Intent();
		// The full traveller data goes back as JSON with result code 200, and "EditTextTag"
		// carries activity.key back with it.
		String travellersDetailsJSON = Util.getJSON(travellerData);
		intent.putExtra("passengerDetails", travellersDetailsJSON);
		intent.putExtra("EditTextTag", activity.key);
		activity.setResult(200, intent);
		activity.finish();
	}

	public void save(PassengerDetail detail) {
		PassengerDetailDB.add(activity, detail, null);
	}

	public void setSpinnerAdapter() {
		if (activity.paxTitle == null) {
			activity.paxTitle = new ArrayList<String>();
		}
		// The placeholder takes index 0, so real titles start at index 1 in the adapter.
		activity.paxTitle.add(0, "Title");
		activity.spinnerArrayAdapter = new ArrayAdapter<String>(activity,
				android.R.layout.simple_spinner_item, activity.paxTitle);
		activity.spinnerArrayAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		activity.binding.singlePassengerDetailsLayout.titleFilter
				.setAdapter(activity.spinnerArrayAdapter);
		// Frequent-flyer fields appear only for non-infants, when IS_FF_ENABLED parses as true
		// (false is the default) and at least one carrier is present.
		if (!activity.paxType
				.equals(PaxType.INFANT)
				&& StringUtil.parseBoolean(
						KeyValueDatabase.getValueFor(activity,
								GKeyValueDatabase.KEY.IS_FF_ENABLED), false)
				&& activity.frequentFlyerCarriers != null
				&& activity.frequentFlyerCarriers.size() != 0) {
			activity.binding.singlePassengerDetailsLayout.frequentFlyerNumberAlertLayout.llFrequentFlyerHeader
					.setVisibility(View.VISIBLE);
			activity.binding.singlePassengerDetailsLayout.llFrequentFlyerContent
					.setVisibility(View.VISIBLE);
			for (CarrierDesc desc : activity.frequentFlyerCarriers) {
				LayoutInflater layoutInflater = (LayoutInflater) activity
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View view = layoutInflater.inflate(
						R.layout.layout_ffn_edittext, null);
				TextInputLayout textInputLayout = (TextInputLayout) view
						.findViewById(R.id.tilFrequentFlyerNumber);
				textInputLayout.setHint(desc.getName()
						+ " Frequent Flyer");
				View editText = view
						.findViewById(R.id.etFrequentFlyerNumber);
				// Each carrier gets one field, in list order, tagged with the carrier code so an
				// entered number can be matched back to its carrier.
				editText.setTag(desc.getCode());
				activity.binding.singlePassengerDetailsLayout.llFrequentFlyerContent
						.addView(view);
			}
		}
		// Copied into an ArrayList because a list from Arrays.asList is fixed-size, and the add
		// below would throw UnsupportedOperationException.
		activity.countriesWithCode = new ArrayList<>(
				Arrays.asList(KeyValueDeafult.countriesWithCode));
		activity.countriesWithCode.add(0, activity.getResources().getString(
				R.string.nationality_spinner));
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
				activity, android.R.layout.simple_spinner_item,
				activity.countriesWithCode);
		dataAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		activity.binding.singlePassengerDetailsLayout.spinnerNationality
				.setAdapter(dataAdapter);
	}

	public void populate() {
		// When no issue date is required, the field is hidden and gets no listener.
		if (!activity.isPassportIssueDateReq) {
			activity.binding.singlePassengerDetailsLayout.etPassportIssueDate
					.setVisibility(View.GONE);
		} else {
			activity.binding.singlePassengerDetailsLayout.etPassportIssueDate
					.setOnClickListener(passportIssueOnClickListner);
			activity.binding.singlePassengerDetailsLayout.etPassportDate
					.setFocusableInTouchMode(false);
		}
		// With focus in touch mode turned off, a tap runs the click listener and opens a picker
		// instead of focusing the field for typing.
		activity.binding.singlePassengerDetailsLayout.etDOB
				.setFocusableInTouchMode(false);
		activity.binding.singlePassengerDetailsLayout.etDOB
				.setOnClickListener(dobOnClickListner);
		activity.binding.singlePassengerDetailsLayout.etPassportDate
				.setOnClickListener(passportOnClickListner);
		activity.binding.singlePassengerDetailsLayout.etPassportDate
				.setFocusableInTouchMode(false);
	}

	View.OnClickListener passportOnClickListner = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {

				@Override
				public void onDateSet(DatePicker view, int year,
						int monthOfYear, int dayOfMonth) {
					Calendar calNow = Calendar.getInstance();
					// Cloned from now, so the stored calendar keeps the current time of day along
					// with the chosen date.
					Calendar calSet = (Calendar) calNow.clone();
					calSet.set(Calendar.YEAR, year);
					calSet.set(Calendar.MONTH, monthOfYear);
					calSet.set(Calendar.DAY_OF_MONTH, dayOfMonth);
					// The text is day/month/year without zero padding, e.g. day 5 of month 3 shows
					// as "5/3/" followed by the year.
					String datestr = calSet.get(Calendar.DAY_OF_MONTH) + "/"
							+ (calSet.get(Calendar.MONTH) + 1) + "/"
							+ calSet.get(Calendar.YEAR);
					activity.binding.singlePassengerDetailsLayout.etPassportDate
							.setText(datestr);
					passportCalendar = calSet;
				}
			};
			Calendar calender = Calendar.getInstance();
			DatePickerDialog dpDialog = null;
			// Opens on the previously chosen expiry date if there is one, else on today.
			if (passportCalendar != null) {
				dpDialog = new DatePickerDialog(new ContextThemeWrapper(
						activity, android.R.style.Theme_Holo_Light_Dialog_NoActionBar), listener,
						passportCalendar.get(Calendar.YEAR),
						passportCalendar.get(Calendar.MONTH),
						passportCalendar.get(Calendar.DAY_OF_MONTH));
			} else {
				dpDialog = new DatePickerDialog(new ContextThemeWrapper(
						activity, android.R.style.Theme_Holo_Light_Dialog_NoActionBar), listener,
						calender.get(Calendar.YEAR),
						calender.get(Calendar.MONTH),
						calender.get(Calendar.DAY_OF_MONTH));
			}
			// The earliest allowed expiry is the current moment, so past dates cannot be picked.
			dpDialog.getDatePicker().setMinDate(calender.getTimeInMillis());
			String title = activity.getString(R.string.set_expiry_date);
			dpDialog.setCustomTitle(UIUtilities.setCustomDialogTitle(activity, title));
			dpDialog.getDatePicker().setCalendarViewShown(false);
			UIUtilities.showDialogWithGreenDivider(activity, dpDialog);
		}
	};

	View.OnClickListener passportIssueOnClickListner = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {

				@Override
				public void onDateSet(DatePicker view, int year,
										int monthOfYear, int dayOfMonth) {
					Calendar calender = DateUtil.getCalendarForDate(year, monthOfYear, dayOfMonth);
					// The field is looked up by id rather than through the binding, and any
					// validation error on it is cleared once a date is set.
					EditText issueDate = (EditText) activity.findViewById(R.id.etPassportIssueDate);
					issueDate.setText(calender.get(Calendar.DAY_OF_MONTH)
							+ "/" + (calender.get(Calendar.MONTH) + 1)
							+ "/" + calender.get(Calendar.YEAR));
					issueDate.setError(null);
					passportIssueCal = calender;
				}
			};
			Calendar calender = Calendar.getInstance();
			DatePickerDialog dpDialog = null;
			if (passportIssueCal != null) {
				dpDialog = new DatePickerDialog(new ContextThemeWrapper(
						activity, android.R.style.Theme_Holo_Light_Dialog_NoActionBar), listener,
						passportIssueCal.get(Calendar.YEAR),
						passportIssueCal.get(Calendar.MONTH),
						passportIssueCal.get(Calendar.DAY_OF_MONTH));
			} else {
				dpDialog = new DatePickerDialog(new ContextThemeWrapper(
						activity, android.R.style.Theme_Holo_Light_Dialog_NoActionBar), listener,
						calender.get(Calendar.YEAR),
						calender.get(Calendar.MONTH),
						calender.get(Calendar.DAY_OF_MONTH));
			}
			// The latest allowed issue date is now, so future dates cannot be picked.
			dpDialog.getDatePicker().setMaxDate(calender.getTimeInMillis());
			String title = activity.getString(R.string.set_issue_date);
			dpDialog.setCustomTitle(UIUtilities.setCustomDialogTitle(activity, title));
			dpDialog.getDatePicker().setCalendarViewShown(false);
			UIUtilities.showDialogWithGreenDivider(activity, dpDialog);
		}
	};

	View.OnClickListener dobOnClickListner = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Calendar date = PreferenceManagerHelper.getCalendar(activity,
					PreferenceKey.DEPARTURE_DATE, Calendar.getInstance());
			// Recomputes minDate and maxDate on every opening, so the bounds follow the current
			// passenger type and journey date.
			setMinDob(date);
			DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {

				@Override
				public void onDateSet(DatePicker view, int year,
						int monthOfYear, int dayOfMonth) {
					Calendar calNow = Calendar.getInstance();
					Calendar calSet = (Calendar) calNow.clone();
					calSet.set(Calendar.YEAR, year);
					calSet.set(Calendar.MONTH, monthOfYear);
					calSet.set(Calendar.DAY_OF_MONTH, dayOfMonth);
					String datestr = DateUtil.getPaxDOB(calSet.getTimeInMillis());
					activity.binding.singlePassengerDetailsLayout.etDOB
							.setText(datestr);
					dobCalendar = calSet;
				}
			};
			DatePickerDialog dpDialog = null;
			if (dobCalendar != null) {
				dpDialog = new DatePickerDialog(new ContextThemeWrapper(
						activity, android.R.style.Theme_Holo_Light_Dialog_NoActionBar), listener,
						dobCalendar.get(Calendar.YEAR),
						dobCalendar.get(Calendar.MONTH),
						dobCalendar.get(Calendar.DAY_OF_MONTH));
			} else {
				// With no birth date chosen yet, the picker opens on the journey date.
				Calendar calender = getJourneyDate();
				dpDialog = new DatePickerDialog(new ContextThemeWrapper(
						activity, android.R.style.Theme_Holo_Light_Dialog_NoActionBar), listener,
						calender.get(Calendar.YEAR),
						calender.get(Calendar.MONTH),
						calender.get(Calendar.DAY_OF_MONTH));
			}
			// Bounds are applied only when positive; ADULT leaves minDate at 0, so adults have no
			// earliest birth date.
			if (minDate > 0) {
				dpDialog.getDatePicker().setMinDate(minDate);
			}
			if (maxDate > 0) {
				dpDialog.getDatePicker().setMaxDate(maxDate);
			}
			String title = activity.getString(R.string.set_birth_date);
			dpDialog.setCustomTitle(UIUtilities.setCustomDialogTitle(activity, title));
			dpDialog.getDatePicker().setCalendarViewShown(false);
			UIUtilities.showDialogWithGreenDivider(activity, dpDialog);
		}
	};

	// Limits the selectable birth dates to the age range of the passenger type,
	// measured from the journey date.
	protected void setMinDob(Calendar date) {
		// Two separate copies of the journey date: newDate stays as the reference while newDate1
		// is shifted. For ADULT, a journey on day D of year Y gives a latest birth date of day D
		// in year Y-12.
		Calendar newDate = getJourneyDate();
		Calendar newDate1 = getJourneyDate();
		switch (activity.paxType) {
		case ADULT:
			newDate1.set(Calendar.YEAR, newDate.get(Calendar.YEAR)
					- 12);
			minDate = 0;
			maxDate = newDate1.getTimeInMillis();
			break;
		case CHILD:
			newDate1.set(Calendar.YEAR, newDate.get(Calendar.YEAR)
					- 12);
			// For CHILD, the earliest birth date is day D+1 of year Y-12 and the latest is day D
			// of year Y-2. The lenient Calendar rolls a day past month end into the next month, so
			// day 31 becomes day 1 of the following month.
			newDate1.set(Calendar.DAY_OF_MONTH,
					(newDate.get(Calendar.DAY_OF_MONTH)) + 1);
			minDate = newDate1.getTimeInMillis();

			Calendar newDate2 = getJourneyDate();
			newDate2.set(Calendar.YEAR, newDate.get(Calendar.YEAR)
					- 2);
			maxDate = newDate2.getTimeInMillis();
			break;
		case INFANT:
			// For INFANT, the earliest birth date is day D+1 of year Y-2 and the latest is the
			// journey date itself, since its year is set to its own value.
			newDate1.set(Calendar.YEAR, newDate.get(Calendar.YEAR)
					- 2);
			newDate1.set(Calendar.DAY_OF_MONTH,
					(newDate.get(Calendar.DAY_OF_MONTH)) + 1);
			minDate = newDate1.getTimeInMillis();
			Calendar newDate3 = getJourneyDate();
			newDate3.set(Calendar.YEAR, newDate.get(Calendar.YEAR));
			maxDate = newDate3.getTimeInMillis();

			break;
		// Any other type leaves minDate and maxDate as they were.
		default:
			break;
		}
	}

	/**
	 * Each call returns a fresh calendar, so callers can shift copies independently. It takes
	 * year, month and day from the stored return date when activity.isReturn is set, else from the
	 * departure date, falling back to today, and keeps the current time of day.
	 */
	private Calendar getJourneyDate() {
		Calendar newDate = Calendar.getInstance();
		PreferenceKey preferenceKey = PreferenceKey.DEPARTURE_DATE;
		if (activity.isReturn) {
			preferenceKey = PreferenceKey.RETURN_DATE;
		}
		Calendar date = PreferenceManagerHelper.getCalendar(activity,
				preferenceKey, Calendar.getInstance());
		newDate.set(Calendar.YEAR, date.get(Calendar.YEAR));
		newDate.set(Calendar.MONTH, date.get(Calendar.MONTH));
		newDate.set(Calendar.DAY_OF_MONTH, date.get(Calendar.DAY_OF_MONTH));

		return newDate;
	}
}
