/*
 * Sends the reprice request for a chosen room and turns the reply into the next step in
 * RoomSelectActivity. executeRequest posts the request as JSON to the reprice link through
 * ViaOkHttpClient with this object as listener, so the parsed reply comes back to
 * onEndParsingResponse. That method reports an error, marks the room as unavailable, shows the
 * cancellation policy, or calls hotelBookOptionDialog after any price change is confirmed.
 * hotelBookOptionDialog then picks or asks for the pay type and starts guest details, and every
 * step reads and writes the activity's protected fields directly.
 */
package app.hotel.activity.hoteldetail;

import android.app.AlertDialog;
import android.content.DialogInterface;

import app.common.HttpLinks;
import app.common.PreferenceKey;
import app.common.eventtracker.TrackRoomNoLongerAvailable;
import app.common.response.GKeyValueDatabase;
import app.holiday.ContactUsItem;
import app.util.EnumFactory;
import app.util.ListUtil;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.ViaOkHttpClient;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.tracker.TrackingEventHandler;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;

import com.pelvevan.uapi.v3.hotels.reprice.HotelRepriceRequest;
import com.pelvevan.uapi.v3.hotels.reprice.HotelRepriceResponse;
import com.pelvevan.uapi.v3.hotels.search.response.PayType;
import com.pelvevan.uapi.v3.hotels.search.response.PayTypeInfo;
import com.pelvevan.uapi.v3.hotels.search.response.RatePlanOption;
import com.pelvevan.uapi.v3.hotels.search.response.RoomResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RoomSelectHandler implements ResponseParserListener<HotelRepriceResponse> {

	private RoomSelectActivity activity;

	public RoomSelectHandler(RoomSelectActivity activity) {
		this.activity = activity;
	}

	protected void executeRequest(HotelRepriceRequest hrr, int msgId) {
		ViaOkHttpClient<HotelRepriceResponse> viaOkHttpClient
				= new ViaOkHttpClient<HotelRepriceResponse>(activity, HttpLinks.LINK.HOTEL_ROOM_REPRICE,
				null, this, "", Util.getJSON(hrr), "");
		viaOkHttpClient.executeWithServerIp(HttpLinks.HOTEL_SERVER_IP);
	}

	@Override
	public void onEndParsingResponse(final HotelRepriceResponse hrr) {

		if (hrr == null) {
			UIUtilities.showErrorWithOkButton(activity, R.string.something_went_wrong_try_again);
		} else if (hrr.getErrorNewApi() != null
				&& KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.ROOM_ERROR).
				equalsIgnoreCase(hrr.getErrorNewApi().getErrorCode() + "")
				|| hrr.getHotelResult() == null || ListUtil.isEmpty(hrr.getHotelResult().getRoomResults())) {
			// Reached when the error code equals the stored ROOM_ERROR value, or when the reply
			// has no hotel result or no rooms. Because && binds before ||, either empty case leads
			// here even with no error object.
			TrackRoomNoLongerAvailable trackRoomNoLongerAvailable = new TrackRoomNoLongerAvailable(activity.hotelId, activity.repriceRequest.getItineraryKey());
			TrackingEventHandler.trackEvent(activity, trackRoomNoLongerAvailable.getEvent_primary_tracker(), trackRoomNoLongerAvailable.getEventMap());
			UIUtilities.showErrorWithOkButton(activity,
					activity.getString(R.string.selected_room_is_no_longer_available));
			// Persisting the room keeps it hidden when the activity is recreated, and removing it
			// from the adapter hides it right away.
			activity.removedRooms.add(activity.selectedRoom);
			PreferenceManagerHelper.putString(activity, PreferenceKey.REMOVED_ROOMS, Util.getJSON(activity.removedRooms));
			activity.roomAdapter.remove(activity.selectedRoom);
			activity.trackHotelApiError();
		} else if (!StringUtil.isNullOrEmpty(hrr.getErrorDetail())) {
			UIUtilities.showErrorWithOkButton(activity, hrr.getErrorDetail());
		} else {
			// A policy request shows the first room's info and cancellation comments and resets
			// the flag without starting a booking.
			if (activity.openCancellationPolicyDialog) {
				activity.openCancellationPolicyDialog = false;
				UIUtilities.showAlert(activity, activity.getString(R.string.fare_policy_hotel),
						activity.getCancellationPolicy(hrr.getHotelResult()),
						activity.getString(R.string.dialog_button_Ok), null);
			} else {
				DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						hotelBookOptionDialog(hrr);
					}
				};
				// Compared with the price stored by createExecuteRequest: 120.0 before and 135.0
				// now gives a non-zero difference and a Yes/No dialog, where Yes goes on to
				// hotelBookOptionDialog and No stops.
				Double price = hrr.getHotelResult().getRoomResults().get(0).getDisplayPrice();
				if ((activity.selectedRoomPrice - price) != 0) {
					// price changed in reprice call.
					String message = activity.getString(R.string.the_room_price_changed_from) + " " +
							Util.formatPrice(activity.selectedRoomPrice, activity.getCurrencyObject(), PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0)) + " " +
							activity.getString(R.string.to_to) + " " +
							Util.formatPrice(price, activity.getCurrencyObject(), PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0)) + " " +
							activity.getString(R.string.do_you_want_to_continue);

					UIUtilities.showConfirmationAlert(activity,
							activity.getString(R.string.room_price_changed), message, activity.getString(R.string.dialog_button_Yes),
							activity.getString(R.string.dialog_button_No), listener, null, true);
				} else {
					hotelBookOptionDialog(hrr);
				}
			}
		}
	}

	public void hotelBookOptionDialog(final HotelRepriceResponse hrr) {
		// Uses only the first room of the reply and its first rate plan's pay-type map.
		RoomResult rp = hrr.getHotelResult().getRoomResults().get(0);
		final List<ContactUsItem> bookOptionList = new ArrayList<ContactUsItem>();
		ContactUsItem item;
		Map<String, PayTypeInfo> payTypes = rp.getRatePlans().get(0).getPayTypes();
		String paymentIcon, paymentType;
		// Records the repricing time and copies the request's itinerary key onto the reply before
		// the reply is forwarded.
		PreferenceManagerHelper.putLong(activity, PreferenceKey.HOTEL_LAST_REPRICING_TIME, System.currentTimeMillis());
		hrr.setItineraryKey(activity.repriceRequest.getItineraryKey());
		if (payTypes == null) {
			UIUtilities.showErrorWithOkButton(activity, R.string.something_went_wrong_try_again);
			return;
		}
		// The chooser is skipped when Pay Now is the only pay type and its extra info text is
		// empty, and booking goes straight on as Pay Now.
		if (payTypes != null && payTypes.size() == 1 && payTypes.containsKey(PayType.PAY_NOW.name()) && StringUtil.isNullOrEmpty(rp.getOtherInfo(payTypes.get(PayType.PAY_NOW.name()).getOtherInfo()))) {
			activity.bookingType = PayType.PAY_NOW.getName();
			activity.startGuestDetailActivity(hrr);
		} else {
			// Otherwise each map key becomes a chooser row, with PAY_NOW given as the parse
			// fallback and paymentType reset for each key.
			for (String key : payTypes.keySet()) {
				paymentType = PayType.PAY_NOW.getName();
				switch (EnumFactory.getEnumParse(key, PayType.class, PayType.PAY_NOW)) {
					case PAY_NOW:
						paymentIcon = activity.getString(R.string.icon_pay_now);
						paymentType = PayType.PAY_NOW.getName();
						break;
					case PAY_LATER:
						paymentIcon = activity.getString(R.string.icon_pay_later);
						paymentType = PayType.PAY_LATER.getName();
						break;
					case PAY_AT_HOTEL:
						paymentIcon = activity.getString(R.string.icon_pay_at_hotel);
						paymentType = PayType.PAY_AT_HOTEL.getName();
						break;
					default:
						paymentIcon = activity.getString(R.string.icon_pay_now);
						break;
				}
				item = new ContactUsItem(paymentType, rp.getOtherInfo(payTypes.get(key).getOtherInfo()), paymentIcon);
				bookOptionList.add(item);
			}

			HotelBookOptionAdapter bookOptionAdapter = new HotelBookOptionAdapter(activity, R.layout.hotel_book_option, bookOptionList);

			AlertDialog.Builder builderSingle = new AlertDialog.Builder(activity);
			builderSingle.setCustomTitle(UIUtilities.setCustomDialogTitle(activity, activity.getString(R.string.payment_mode_select)));
			builderSingle.setCancelable(true);
			builderSingle.setAdapter(bookOptionAdapter, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int bit) {
					// The tapped index maps back into bookOptionList, and that row's name becomes
					// the booking type.
					activity.bookingType = bookOptionList.get(bit).getName();
					activity.startGuestDetailActivity(hrr);
				}
			});
			UIUtilities.showDialogWithGreenDivider(activity, builderSingle);
		}
	}

}
