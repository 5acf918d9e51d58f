/*
 * Checks, summarises and describes flight search requests for the search screen and its results.
 * The validators run in a fixed order. Passenger counts are checked first. isRouteComplete then
 * checks the sector list, each sector's endpoints, same-city routes and dates, and it stops at the
 * first failure after showing one alert. Sector 0 of a request is always the onward leg, and
 * sector 1 is the return leg when the trip is a round trip. Response helpers treat a null response
 * or null journey lists as having no results.
 */
package app.zenvivel.categories.flight;

import android.content.Context;

import app.util.DateUtil;
import app.util.ListUtil;
import app.via.library.R;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.util.UIUtilities;

import com.pelvevan.uapi.common.PaxType;
import com.pelvevan.uapi.flight.common.SectorInfo;
import com.pelvevan.uapi.flight.search.FlightSearchRequest;
import com.pelvevan.uapi.flight.search.FlightSearchResponse;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class FlightSearchUtil {

	/**
	 * Index positions in the request's sector list; every helper here reads the onward and return
	 * legs through these indexes.
	 */
	public static final int ONWARD_SECTOR_INFO = 0;
	public static final int RETURN_SECTOR_INFO = 1;

	/**
	 * Builds a map with all three passenger types set. For example, (1, 0, 0) gives ADULT=1,
	 * CHILD=0, INFANT=0.
	 */
	public static HashMap<PaxType, Integer> getDefaultPaxMap(int adult,
			int child, int infant) {
		HashMap<PaxType, Integer> paxMap = new HashMap<PaxType, Integer>();
		paxMap.put(PaxType.ADULT, adult);
		paxMap.put(PaxType.CHILD, child);
		paxMap.put(PaxType.INFANT, infant);
		return paxMap;
	}

	/**
	 * Builds a summary from the adult, child and infant counts and labels. The adult part always
	 * appears, and child or infant parts appear only when their counts are above zero. For
	 * example, 2 adults, 0 children and 1 infant give the adult part followed by the infant part,
	 * separated by a comma.
	 */
	public static String getPassengerStrings(Context context,
			FlightSearchRequest flightSearchRequest) {

		String adultString = context.getResources().getString(R.string.adult);
		String childString = context.getResources().getString(R.string.child);
		String infantString = context.getResources().getString(R.string.infant);

		int adultCount = flightSearchRequest.getPaxCount(PaxType.ADULT);
		int childCount = flightSearchRequest.getPaxCount(PaxType.CHILD);
		int infantCount = flightSearchRequest.getPaxCount(PaxType.INFANT);

		if (childCount > 0 && infantCount > 0) {
			return adultCount + " " + adultString + ", " + childCount + " "
					+ childString + ", " + infantCount + " " + infantString;
		}

		if (childCount > 0) {
			return adultCount + " " + adultString + ", " + childCount + " "
					+ childString;
		}

		if (infantCount > 0) {
			return adultCount + " " + adultString + ", " + infantCount + " "
					+ infantString;
		}

		return adultCount + " " + adultString;
	}

	/**
	 * Gives the total of all three passenger types, infants included.
	 */
	public static int getPassengerCount(FlightSearchRequest flightSearchRequest) {

		return flightSearchRequest.getPaxCount(PaxType.INFANT)
				+ flightSearchRequest.getPaxCount(PaxType.ADULT)
				+ flightSearchRequest.getPaxCount(PaxType.CHILD);
	}

	/**
	 * Builds the return leg by swapping the onward leg's endpoints and using the given date.
	 */
	public static SectorInfo getReturnSectorInfo(SectorInfo onwardSectorInfo,
			Date date) {
		return new SectorInfo(onwardSectorInfo.getDestination(),
				onwardSectorInfo.getSource(), date);
	}

	/**
	 * True only when the sector list holds exactly two entries; a null or empty list gives false.
	 */
	public static boolean isRoundTrip(FlightSearchRequest flightSearchRequest) {

		return (!ListUtil.isEmpty(flightSearchRequest.getSectorInfoList()) && flightSearchRequest
				.getSectorInfoList().size() == 2);
	}

	/**
	 * Requires at least one adult. It allows at most nine adults and children together, since
	 * infants are not counted here. Infants may not outnumber adults. For example, 1 adult with 2
	 * infants fails, and 5 adults with 5 children (10) fails.
	 */
	public static boolean isPassengercountValid(
			FlightSearchRequest flightSearchRequest) {

		if (flightSearchRequest.getPaxCount(PaxType.ADULT) <= 0) {
			return false;
		}

		if ((flightSearchRequest.getPaxCount(PaxType.ADULT)
				+ flightSearchRequest.getPaxCount(PaxType.CHILD) + flightSearchRequest
					.getPaxCount(PaxType.INFANT)) <= 0) {
			return false;
		}

		// Infants are left out of this total, so 9 adults plus 3 infants still passes.
		if ((flightSearchRequest.getPaxCount(PaxType.ADULT) + flightSearchRequest
				.getPaxCount(PaxType.CHILD)) > 9) {
			return false;
		}

		if (flightSearchRequest.getPaxCount(PaxType.ADULT) < flightSearchRequest
				.getPaxCount(PaxType.INFANT)) {
			return false;
		}
		return true;
	}

	/**
	 * Each check shows its own alert and returns at once, so the user sees one message per
	 * attempt. The earlier size and null checks guard the get(1), getSource() and getDestination()
	 * calls made by the later checks.
	 */
	public static boolean isRouteComplete(Context context,
			FlightSearchRequest flightSearchRequest, boolean isRoundTrip) {

		if (ListUtil.isEmpty(flightSearchRequest.getSectorInfoList())) {
			UIUtilities
					.showConfirmationAlert(
							context,
							context.getString(R.string.invalid_source),
							context.getString(R.string.error_same_source_destination),
							"OK", null, true);
			return false;
		}

		// A round trip must have a second sector before RETURN_SECTOR_INFO is read below.
		if (isRoundTrip && flightSearchRequest.getSectorInfoList().size() < 2) {
			UIUtilities
					.showConfirmationAlert(
							context,
							context.getString(R.string.invalid_source),
							context.getString(R.string.error_same_source_destination),
							"OK", null, true);
			return false;
		}

		if (flightSearchRequest.getSectorInfoList().size() == 0) {
			UIUtilities
					.showConfirmationAlert(
							context,
							context.getString(R.string.invalid_source),
							context.getString(R.string.error_same_source_destination),
							"OK", null, true);
			return false;
		}

		if (!validateSectorInfo(flightSearchRequest.getSectorInfoList().get(
				ONWARD_SECTOR_INFO))) {
			UIUtilities
					.showConfirmationAlert(
							context,
							context.getString(R.string.invalid_source),
							context.getString(R.string.error_same_source_destination),
							"OK", null, true);
			return false;
		}

		if (isRoundTrip
				&& !validateSectorInfo(flightSearchRequest.getSectorInfoList()
						.get(RETURN_SECTOR_INFO))) {
			UIUtilities
					.showConfirmationAlert(
							context,
							context.getString(R.string.invalid_source),
							context.getString(R.string.error_same_source_destination),
							"OK", null, true);
			return false;
		}

		// The comparison ignores case, and it is skipped when either code is null. For example,
		// "del" and "DEL" as both source and destination are rejected.
		if (flightSearchRequest.getSectorInfoList().get(ONWARD_SECTOR_INFO)
				.getSource().getCode() != null
				&& flightSearchRequest.getSectorInfoList()
						.get(ONWARD_SECTOR_INFO).getDestination().getCode() != null
				&& flightSearchRequest.getSectorInfoList()
						.get(ONWARD_SECTOR_INFO).getSource().getCode()
						.equalsIgnoreCase(flightSearchRequest.getSectorInfoList()
								.get(ONWARD_SECTOR_INFO).getDestination()
								.getCode())) {
			UIUtilities
					.showConfirmationAlert(
							context,
							context.getString(R.string.invalid_source),
							context.getString(R.string.error_same_source_destination),
							"OK", null, true);
			return false;
		}

		if (isRoundTrip
				&& flightSearchRequest.getSectorInfoList()
						.get(RETURN_SECTOR_INFO).getSource().getCode() != null
				&& flightSearchRequest.getSectorInfoList()
						.get(RETURN_SECTOR_INFO).getDestination().getCode() != null
				&& flightSearchRequest.getSectorInfoList()
						.get(RETURN_SECTOR_INFO).getSource().getCode()
						.equalsIgnoreCase(flightSearchRequest.getSectorInfoList()
								.get(RETURN_SECTOR_INFO).getDestination()
								.getCode())) {
			UIUtilities
					.showConfirmationAlert(
							context,
							context.getString(R.string.invalid_source),
							context.getString(R.string.error_same_source_destination),
							"OK", null, true);
			return false;
		}

		// Runs last because it reads dates from sectors already known to exist.
		if (!validateTravellingDates(flightSearchRequest, isRoundTrip)) {
			UIUtilities
					.showConfirmationAlert(
							context,
							context.getString(R.string.invalid_search_dates),
							context.getString(R.string.error_invalid_travel_date),
							"OK", null, true);
			return false;
		}

		return true;
	}

	/**
	 * A Boolean flag that is null counts as false. The result then falls back to the onward list,
	 * so a response that uses combined journeys is judged only by its combined list.
	 */
	public static boolean hasFlights(FlightSearchResponse response) {

		if (response == null) {
			return false;
		}

		if (response.getHasCombinedJourneys() != null
				&& response.getHasCombinedJourneys()) {
			return !ListUtil.isEmpty(response.getCombinedJourneys());
		}

		return !ListUtil.isEmpty(response.getOnwardJourneys());
	}

	/**
	 * Adds the onward, return and combined list sizes and treats each null list as 0. For example,
	 * 3 onward, 2 return and a null combined list give 5.
	 */
	public static int flightResultCount(FlightSearchResponse response) {
		int numberofFlightsResult = 0;

		if (response == null) {
			return 0;
		}
		if (response.getOnwardJourneys() != null) {
			numberofFlightsResult = response.getOnwardJourneys().size();
		}

		if (response.getReturnJourneys() != null) {
			numberofFlightsResult = numberofFlightsResult
					+ response.getReturnJourneys().size();
		}

		if (response.getCombinedJourneys() != null) {
			numberofFlightsResult = numberofFlightsResult
					+ response.getCombinedJourneys().size();
		}

		return numberofFlightsResult;

	}

	/**
	 * Sector 0 must exist. When isRoundtrip is true, sector 1 must exist as well. The onward date
	 * is compared against now, the return date against now, and the onward date against the return
	 * date, each through the same DateUtil check.
	 */
	public static boolean validateTravellingDates(
			FlightSearchRequest flightSearchRequest, boolean isRoundtrip) {
		Date currentDate = new Date();
		ArrayList<SectorInfo> infiniteSectorInfos = flightSearchRequest
				.getSectorInfoList();

		if (!DateUtil.isFirstDateBeforeSecondDateExcludingTime(currentDate,
				infiniteSectorInfos.get(0).getDate(), false)) {
			return false;
		}

		if (isRoundtrip
				&& !DateUtil.isFirstDateBeforeSecondDateExcludingTime(
						new Date(), flightSearchRequest.getSectorInfoList()
								.get(1).getDate(), false)) {
			return false;
		}

		if (isRoundtrip
				&& !DateUtil.isFirstDateBeforeSecondDateExcludingTime(
						flightSearchRequest.getSectorInfoList().get(0)
								.getDate(), flightSearchRequest
								.getSectorInfoList().get(1).getDate(), false)) {
			return false;
		}

		return true;
	}

	/**
	 * Checks only that both endpoints are set; their codes are checked elsewhere.
	 */
	public static boolean validateSectorInfo(SectorInfo sectorInfo) {

		return ((sectorInfo.getSource() != null) && (sectorInfo
				.getDestination() != null));
	}

	/**
	 * Fills the search message with the onward leg's source name, destination name and formatted
	 * date. For a two-sector request that has a return date, it appends a separator and the return
	 * date wrapped in bold HTML tags.
	 */
	public static String getProgressDialogString(
			BaseDefaultActivity context,
			FlightSearchRequest flightSearchRequest) {

		String progressString = context
				.getString(R.string.flight_search_string,
						flightSearchRequest.getSectorInfoList()
								.get(ONWARD_SECTOR_INFO).getSource().getName(),
						flightSearchRequest.getSectorInfoList()
								.get(ONWARD_SECTOR_INFO).getDestination()
								.getName(), DateUtil
								.getFlightDateForUI(flightSearchRequest
										.getSectorInfoList()
										.get(ONWARD_SECTOR_INFO).getDate()));

		if (isRoundTrip(flightSearchRequest)
				&& flightSearchRequest.getSectorInfoList()
						.get(RETURN_SECTOR_INFO).getDate() != null) {
			progressString += " | <b>"
					+ DateUtil.getFlightDateForUI(flightSearchRequest
							.getSectorInfoList().get(RETURN_SECTOR_INFO)
							.getDate()) + "</b>";
		}
		return progressString;
	}

}
