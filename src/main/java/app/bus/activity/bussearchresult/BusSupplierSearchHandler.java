/*
 * Checks the search saved in the results activity and builds a BusSearchRequest from it. It then
 * posts the request to the supplier-fetch link and hands a non-empty supplier list on to
 * BusSearchHandler. Flow runs executeSupplierSearchRequest → getRequestObject → executeWebRequest
 * → onEndParsingResponse. The activity's saveBusFragment and isRoundTrip flag are shared state
 * read throughout. If validation fails, the user sees a message and the activity is finished.
 */
package app.bus.activity.bussearchresult;

import android.view.View;

import app.bus.searchbox.SaveBusFragment;
import app.common.HttpLinks;
import app.common.PreferenceKey;
import app.util.DateUtil;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.ViaOkHttpClient;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;

import com.pelvevan.uapi.common.PaxType;
import com.pelvevan.uapi.v2.bus.common.BusAPIType;
import com.pelvevan.uapi.v2.bus.common.BusJourneyType;
import com.pelvevan.uapi.v2.bus.common.BusSegment;
import com.pelvevan.uapi.v2.bus.common.BusStationDesc;
import com.pelvevan.uapi.v2.bus.common.SectorInfo;
import com.pelvevan.uapi.v2.bus.search.AjaxBusSupplierListResponse;
import com.pelvevan.uapi.v2.bus.search.BusSearchRequest;

import java.util.Calendar;
import java.util.HashMap;

public class BusSupplierSearchHandler implements ResponseParserListener<AjaxBusSupplierListResponse> {

	BusSearchResultActivity activity;

	BusSearchHandler        bsHandler;

	public BusSupplierSearchHandler(BusSearchResultActivity activity, BusSearchHandler bsHandler) {
		this.activity = activity;
		this.bsHandler = bsHandler;
	}

	/**
	 * getRequestObject shows its own snackbar or alert before returning null, so finishing here
	 * needs no further message.
	 */
	public void executeSupplierSearchRequest() {
		BusSearchRequest request = getRequestObject();
		if(request == null){
			// Exit the bus search flow
			activity.finish();
			return;
		}
		activity.setProgressDialogMsg(activity.getString(R.string.bus_search_box_activity_dialog_message));
		executeWebRequest(request);
	}

	/**
	 * Before each fetch, the saved search is recorded in the "busHistory" preference set. The
	 * progress text is built as HTML with bold city names and a date range. The month comes from
	 * DateUtil.month indexed by the zero-based Calendar.MONTH. A single <b> opens before the
	 * departure date and closes after the return date when one is added.
	 */
	private void executeWebRequest(BusSearchRequest busSearchRequest) {
		PreferenceManagerHelper.putObjetToSet(activity, "busHistory", activity.saveBusFragment, 10);
		Calendar departureCal = DateUtil.getCalendarFromString(activity.saveBusFragment.getDateOfdeparture());
		String htmlMsg = activity.getString(R.string.searching_buses) + " <b>" + activity.saveBusFragment.getSource().getCityName() + "</b> " + activity.getString(R.string.to) + " <b>" + activity.saveBusFragment.getDestination().getCityName() + "</b> " + activity.getString(R.string.on) + " <b>" + DateUtil.month[departureCal.get(Calendar.MONTH)] + " " + departureCal.get(Calendar.DAY_OF_MONTH);

		if (activity.isRoundTrip) {
			Calendar arrvialCal = DateUtil.getCalendarFromString(activity.saveBusFragment.getDateOfReturn());
			htmlMsg = htmlMsg + " | " + DateUtil.month[arrvialCal.get(Calendar.MONTH)] + " " + arrvialCal.get(Calendar.DAY_OF_MONTH);
		}
		htmlMsg = htmlMsg + " </b>";

		UIUtilities.log("Supplier Fetch :");
		activity.setProgressDialogMsg(htmlMsg);

		new ViaOkHttpClient<>(activity, HttpLinks.LINK.BUS_SUPPLIER_FETCH, null, this, "", Util.getJSON(busSearchRequest), "").execute();

	}

	@Override
	public void onEndParsingResponse(AjaxBusSupplierListResponse response) {
		// Null, missing or empty supplier lists all lead to the no-result view instead of a second
		// search.
		if (response != null && response.getSupplierList() != null && response.getSupplierList().size() > 0) {
			bsHandler.executeSearchRequest(response);
		} else {
			bsHandler.tvNoResult.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Checks run in order: source, destination, then matching city ids (compared
	 * case-insensitively), then the departure date. It returns the first failure's message and
	 * null; otherwise it returns a ready request.
	 */
	public BusSearchRequest getRequestObject() {
		if (activity.saveBusFragment.getSource() == null) {
			UIUtilities.showSnackBar(activity, R.string.select_source);
		} else if (activity.saveBusFragment.getDestination() == null) {
			UIUtilities.showSnackBar(activity, R.string.select_destination);
		} else if (activity.saveBusFragment.getSource().getCityCode().getId().equalsIgnoreCase(activity.saveBusFragment.getDestination().getCityCode().getId())) {
			UIUtilities.showAlert(activity, activity.getString(R.string.invalid_source), activity.getString(R.string.error_same_source_destination), activity.getString(R.string.dialog_button_Ok), null);
		} else {
			Calendar dept = Calendar.getInstance();
			// Today at 00:00:00 is the floor, so a departure dated today is accepted and any
			// earlier date, or a missing one, is rejected.
			dept.set(dept.get(Calendar.YEAR), dept.get(Calendar.MONTH), dept.get(Calendar.DATE), 0, 0, 0);

			if (StringUtil.isNullOrEmpty(activity.saveBusFragment.getDateOfdeparture())
					|| DateUtil.isFirstDateBeforeSecondDateExcludingTime(DateUtil.getCalendarFromString(activity.saveBusFragment.getDateOfdeparture()), dept, true)) {
				UIUtilities.showSnackBar(activity, R.string.select_date);
			} else {
				// A non-positive passenger count is corrected to 1 and saved back under
				// BUS_FRAGMENT_PAGE, so later readers of that key see the same count.
				if (activity.saveBusFragment.getNumOfpassengers() <= 0) {
					activity.saveBusFragment.setNumOfpassengers(1);
					storeFragment(activity.saveBusFragment);
				}

				HashMap<String, BusSegment> busSegment = new HashMap<>();
				BusStationDesc busStationDescFrom = new BusStationDesc();
				BusStationDesc busStationDescTo = new BusStationDesc();
				// City ids are parsed with Integer.parseInt; a non-numeric id throws
				// NumberFormatException here.
				busStationDescFrom.setCityId(Integer.parseInt(activity.saveBusFragment.getSource().getCityCode().getId()));
				busStationDescTo.setCityId(Integer.parseInt(activity.saveBusFragment.getDestination().getCityCode().getId()));
				String onwardDate = DateUtil.getDateStringFromTimeStamp(DateUtil.getCalendarFromString(activity.saveBusFragment.getDateOfdeparture()).getTimeInMillis(), "yyyy-MM-dd");
				SectorInfo info = new SectorInfo(busStationDescFrom, busStationDescTo, onwardDate);
				// Segments are keyed by journey type name. A return segment reuses the same
				// station objects in swapped order with the return date, formatted yyyy-MM-dd like
				// the onward date.
				busSegment.put(BusJourneyType.ONEWAY.name(), new BusSegment(info));

				if (activity.isRoundTrip) {
					String returnDate = DateUtil.getDateStringFromTimeStamp(DateUtil.getCalendarFromString(activity.saveBusFragment.getDateOfReturn()).getTimeInMillis(), "yyyy-MM-dd");
					SectorInfo returnInfo = new SectorInfo(busStationDescTo, busStationDescFrom, returnDate);
					busSegment.put(BusJourneyType.RETURN.name(), new BusSegment(returnInfo));
				}
				// All travellers are sent as adults; the child count is always 0.
				HashMap<PaxType, Integer> counts = new HashMap<PaxType, Integer>();
				counts.put(PaxType.ADULT, activity.saveBusFragment.getNumOfpassengers());
				counts.put(PaxType.CHILD, 0);
				return new BusSearchRequest(busSegment, counts, BusAPIType.JOURNEY.name(), false);
			}
		}
		return null;
	}

	/**
	 * Any exception while saving is swallowed, so the in-memory correction still applies even if
	 * persisting it fails.
	 */
	private void storeFragment(final SaveBusFragment saveFragment) {
		if (saveFragment != null) {
			try {
				PreferenceManagerHelper.putObject(activity, PreferenceKey.BUS_FRAGMENT_PAGE, saveFragment);
			} catch (Exception ignore) {
			}
		}
	}
}
