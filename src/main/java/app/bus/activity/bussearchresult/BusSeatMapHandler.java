/*
 * Requests a bus seat map and, in the response callback, either opens the seat-selection screen or
 * reports the failure. executeBusSeatMapRequest stores the journey type in a field before posting
 * the request, and onEndParsingResponse later reads that field to tag tracking events and intents.
 * So the request must be started through this method before any callback arrives. The saved search
 * (BUS_FRAGMENT_PAGE) and the chosen result (BUS_SEARCH_RESULT) are read back from preferences
 * rather than passed in.
 */
package app.bus.activity.bussearchresult;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import app.bus.activity.selectseats.BusSeatsMapActivity;
import app.bus.searchbox.SaveBusFragment;
import app.common.HttpLinks;
import app.common.PreferenceKey;
import app.common.eventtracker.TrackBusNoLongerAvailable;
import app.util.Constants;
import app.util.DateUtil;
import app.util.ListUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.ViaOkHttpClient;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.tracker.TrackingEventHandler;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;

import com.pelvevan.uapi.v2.bus.common.BusJourneyType;
import com.pelvevan.uapi.v2.bus.search.SearchResultJourneyDetail;
import com.pelvevan.uapi.v2.bus.seatmap.BusSeatMapRequest;
import com.pelvevan.uapi.v2.bus.seatmap.BusSeatMapResponse;

import java.util.Calendar;

public class BusSeatMapHandler implements ResponseParserListener<BusSeatMapResponse> {

	BaseDefaultActivity	m_activity;

	public BusSeatMapHandler(BaseDefaultActivity m_activity) {
		this.m_activity = m_activity;
	}

	/**
	 * The request object is sent as JSON to the BUS_SEAT_MAP link, and this handler is the
	 * listener that receives the parsed response.
	 */
	public void executeBusSeatMapRequest(BusSeatMapRequest busSeatMapRequest, BusJourneyType busJourneyType) {
		this.busJourneyType = busJourneyType;
		new ViaOkHttpClient<BusSeatMapResponse>(m_activity, HttpLinks.LINK.BUS_SEAT_MAP, null, this, "", Util.getJSON(busSeatMapRequest), "").execute();
	}

	@Override
	public void onEndParsingResponse(BusSeatMapResponse response) {
		SaveBusFragment saveFragment = PreferenceManagerHelper.getObject(m_activity, PreferenceKey.BUS_FRAGMENT_PAGE, SaveBusFragment.class);

		SearchResultJourneyDetail busItemForTracking = PreferenceManagerHelper.getObject(m_activity, PreferenceKey.BUS_SEARCH_RESULT, SearchResultJourneyDetail.class);
		// The map counts as unusable when the response is null, has no decks, or has an empty
		// first deck with no second deck or an empty second deck. It is also unusable when no
		// saved search exists. For example, two decks with an empty lower deck but seats on the
		// upper one still succeed. Only the first two decks are checked.
		if (response == null || ListUtil.isEmpty(response.getDeckData()) || (ListUtil.isEmpty(response.getDeckData().get(0).getSeats()) && (response.getDeckData().size() == 1 || (response.getDeckData().size() > 1 && ListUtil.isEmpty(response.getDeckData().get(1).getSeats())))) || saveFragment == null) {

			// A "bus no longer available" event is tracked only when both the selected result and
			// the saved search are present. It uses the first bus entry's operator, seats and id
			// along with the stored journey type.
			if (busItemForTracking != null && saveFragment != null) {
				String source = null, destination = null;
				Calendar departureDate = null;
				if (saveFragment.isRoundTrip()) {
					source = saveFragment.getSource().getCityName();
					destination = saveFragment.getDestination().getCityName();
					departureDate = DateUtil.getCalendarFromString(saveFragment.getDateOfdeparture());

				} else {
					source = saveFragment.getDestination().getCityName();
					destination = saveFragment.getSource().getCityName();
					departureDate = DateUtil.getCalendarFromString(saveFragment.getDateOfReturn());
				}

				TrackBusNoLongerAvailable busTracking = new TrackBusNoLongerAvailable(busItemForTracking.getKey(), busItemForTracking.getBusDataList().get(0).getOperatorName(), busItemForTracking.getBusDataList().get(0).getAvailableSeats(), source, destination, departureDate, "" + busItemForTracking.getBusDataList().get(0).getBusId(), saveFragment.isRoundTrip(), busJourneyType.name());
				TrackingEventHandler.trackEvent(m_activity, busTracking.getEvent_primary_tracker(), busTracking.getEventMap());
			}

			// Seat map failed: offer to rerun the bus search
			if (saveFragment != null) {
				// Copied to a final local so the anonymous click listener can use it.
				final SaveBusFragment fragment = saveFragment;
				AlertDialog.Builder builder = new AlertDialog.Builder(m_activity);
				builder.setMessage(m_activity.getString(R.string.bus_seat_map_error));

				builder.setTitle(m_activity.getString(R.string.error));
				builder.setPositiveButton(m_activity.getString(R.string.dialog_button_Ok), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// Choosing OK reruns the search with the same saved search rather than
						// retrying the seat map.
						executeBusSearchRequest(fragment);
					}
				});
				builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});
				UIUtilities.showDialog(builder);
			}
			else {
				// Without a saved search there is nothing to rerun, so only a plain error alert is
				// shown.
				UIUtilities.showAlert(m_activity, m_activity.getString(R.string.error),
						m_activity.getResources().getString(R.string.bus_seat_map_error),
						m_activity.getString(R.string.dialog_button_Ok), null);
			}
		} else {
			// CLEAR_TOP brings an existing seat-map activity to the front instead of stacking a
			// new one. The whole response travels as a JSON string extra, together with the
			// passenger count, city ids, round-trip flag and journey type.
			Intent intent = new Intent(m_activity, BusSeatsMapActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("bus_seats_map_object", Util.getJSON(response));
			intent.putExtra("bus_no_of_searched_seats", saveFragment.getNumOfpassengers());
			intent.putExtra("bus_selected_source", saveFragment.getSource().getCityCode().getId());
			intent.putExtra("bus_selected_destination", saveFragment.getDestination().getCityCode().getId());
			intent.putExtra("bus_is_roundtrip", saveFragment.isRoundTrip());
			intent.putExtra("bus_journey_type", busJourneyType.name());
			// From the result list the seat map is started for a result: the onward leg of a round
			// trip hands its stops and seats back as result 460, and the return leg gets them here.
			if (m_activity instanceof BusSearchResultActivity) {
				BusSearchResultActivity resultActivity = (BusSearchResultActivity) m_activity;
				if (busJourneyType == BusJourneyType.RETURN) {
					// Only the RETURN leg receives the onward selection (boarding point, drop
					// point and seats) held by the result activity.
					intent.putExtra("bus_boarding_point", Util.getJSON(resultActivity.boardingPoint));
					intent.putExtra("bus_drop_point", Util.getJSON(resultActivity.dropPoint));
					intent.putExtra("bus_selected_seat_list", Util.getJSON(resultActivity.selectedSeats));
				}
				m_activity.startActivityForResult(intent, Constants.BUS_ONWARD_DETAILS_REQUEST_CODE);
			} else
				m_activity.startActivity(intent);
		}
	}

	/**
	 * Set by executeBusSeatMapRequest and read when the response arrives; it stays null until that
	 * method has run.
	 */
	BusJourneyType busJourneyType;
	/**
	 * Restarts the search results screen with the saved search serialized as JSON, clearing
	 * activities above it.
	 */
	private void executeBusSearchRequest(SaveBusFragment fragment) {
		Intent intent = new Intent(m_activity, BusSearchResultActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("bus_save_fragment", Util.getJSON(fragment));
		m_activity.startActivity(intent);
	}


}
