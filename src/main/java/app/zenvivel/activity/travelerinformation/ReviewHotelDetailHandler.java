/*
 * Shows the review dialog for a pending hotel booking, listing each guest entered per room, and
 * lets the user toggle the hotel in a per-city shortlist. init builds the title, fills fare, room
 * and guest counts and one row per traveller, then reads the selected hotel from preferences. Only
 * after that can the shortlist heart be wired, because the HotelInfo it tags and toggles is
 * assigned in setHotelDetails. Shortlist edits stay in the in-memory list and are written to
 * KeyValueDatabase as JSON under the lowercased city name when OK is pressed.
 */
package app.zenvivel.activity.travelerinformation;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.PreferenceKey;
import app.countrywise.AppTypeController;
import app.hotel.activity.search.result.HotelSearchResultActivity;
import app.util.DateUtil;
import app.util.EnumFactory;
import app.util.ListUtil;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.Tracker;
import app.zenvivel.util.UIUtilities;
import app.zenvivel.views.IconTextView;

import com.pelvevan.uapi.common.Traveller;
import com.pelvevan.uapi.v3.hotels.book.HotelBookingRequest;
import com.pelvevan.uapi.v3.hotels.book.RoomPaxInfo;
import com.pelvevan.uapi.v3.hotels.content.HotelContentResponse;
import com.pelvevan.uapi.v3.hotels.search.request.HotelSearchRequest;
import com.pelvevan.uapi.v3.hotels.search.response.HotelInfo;

import java.util.List;

public class ReviewHotelDetailHandler {

    private BaseDefaultActivity activity;
    private String totalAmount;
    /**
     * Read once from preferences at construction; when null, passenger rows, hotel details and the
     * hotel field are all skipped.
     */
    private final HotelSearchRequest hotelSearchrequest;
    private View layout_2;
    private LinearLayout passengerDetailLayout;
    /**
     * Set only by setHotelDetails; stays null if the search request or selected hotel content is
     * missing, which leaves the heart without a click listener.
     */
    private HotelInfo hotel;
    private AlertDialog.Builder hotelReviewBuidler;
    /**
     * Hotel id that user has shortlisted.
     */
    public List<Integer> shortlistedHotel;
    /**
     * Heart icon showing shortlist state; its tag holds the hotel that the click listener reads.
     */
    IconTextView ivSelect;
    /**
     * Lowercased searched city name, used as the storage key for the shortlist.
     */
    private String hotelCity;
    /**
     * Tracks whether hotel's id is in shortlistedHotel; set in initializeHotelShortList and
     * flipped by the click listener.
     */
    private boolean isHotelShortlisted;
    private HotelBookingRequest hotelBookingRequest;
    private IconTextView itvStar1, itvStar2, itvStar3, itvStar4, itvStar5;
    /**
     * Only stores inputs, prepares the builder and loads the search request; nothing is shown
     * until init.
     */
    public ReviewHotelDetailHandler(final BaseDefaultActivity activity, HotelBookingRequest hotelBookingRequest, String totalAmount) {
        this.activity = activity;
        this.hotelBookingRequest = hotelBookingRequest;
        this.totalAmount = totalAmount;
        hotelReviewBuidler = new AlertDialog.Builder(activity);
        Tracker.send(activity, Tracker.PRIMARY.UI, Tracker.SECONDORY.HOTEL_REVIEW_HANDLER, EnumFactory.UTM_TRACK.FALSE);
        hotelSearchrequest = PreferenceManagerHelper.getObject(activity, PreferenceKey.HOTEL_FRAGMENT,HotelSearchRequest.class);
    }

    /**
     * A null booking request means no dialog is built at all.
     */
    public void init() {
        if (hotelBookingRequest == null)
            return;

        hotelReviewBuidler.setPositiveButton(activity.getString(R.string.dialog_button_Ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int i) {
                // Persists the shortlist as JSON under hotelCity; both are set by
                // initializeHotelShortList at the end of init, which runs before this click can be
                // handled.
                KeyValueDatabase.saveValueFor(activity, hotelCity, Util.getJSON(shortlistedHotel));
                dialog.dismiss();
            }
        });
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layout_2 = inflater.inflate(R.layout.review_itinerary_hotel_detail, null);

        StringBuilder title = new StringBuilder(activity.getString(R.string.bus_review_detail));

        String mKickback = PreferenceManagerHelper.getString(activity, PreferenceKey.HOTEL_AGENT_KICKBACK, "");

        // Agent kickback is appended to the title in small dark text only when the stored value is
        // non-empty and non-zero and the app is not the B2C variant, e.g. a kickback of 150 yields
        // the title followed by (150).
        if (!StringUtil.isNullOrEmptyOrZero(mKickback) && !AppTypeController.isB2CApp(activity))
        {
            title.append("<small><font color=\"#292929\"> (" + mKickback + ")</font></small>");
        }
        hotelReviewBuidler.setCustomTitle(UIUtilities.setCustomDialogTitle(activity, UIUtilities.fromHtml(title.toString())));
        // initializeUIElements must run first because setPassengerDetailUI adds guest rows into
        // the passengerDetailLayout it looks up.
        initializeUIElements();
        setPassengerDetailUI();
        hotelReviewBuidler.setView(layout_2);
        UIUtilities.showDialogWithGreenDivider(activity, hotelReviewBuidler);
        ivSelect = (IconTextView) layout_2.findViewById(R.id.ivSelect);
        // hotel was assigned during setPassengerDetailUI; if it is null the icon gets no listener,
        // so the shortlist cannot be toggled.
        ivSelect.setTag(hotel);
        if (hotel != null)
            ivSelect.setOnClickListener(toggleSlectIcon);
        initializeHotelShortList();
    }

    /**
     * Loads this city's shortlisted ids and shows a solid heart when the current hotel is among
     * them, an outline heart otherwise or when hotel is null.
     */
    private void initializeHotelShortList() {
        hotelCity = PreferenceManagerHelper.getString(activity, PreferenceKey.SEARCHED_HOTEL_CITY_NAME, "").toLowerCase();
        shortlistedHotel = HotelSearchResultActivity.getShortlistedHotelsByCity(activity, hotelCity);
        if ((isHotelShortlisted = hotel != null && shortlistedHotel.contains(hotel.getHotelId())))
            ivSelect.setText(R.string.icon_heart_solid);
        else
            ivSelect.setText(R.string.icon_heart);
    }

    /**
     * Toggles the tagged hotel in the shortlist. Removing is always allowed, while adding is
     * refused with a snackbar once the list already holds 50 ids, so this listener never grows it
     * past 50.
     */
    View.OnClickListener toggleSlectIcon = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            HotelInfo hotel = (HotelInfo) v.getTag();
            if (isHotelShortlisted) {
                ivSelect.setText(R.string.icon_heart);
                isHotelShortlisted = false;
                shortlistedHotel.remove(hotel.getHotelId());
            } else {
                if (shortlistedHotel.size() >= 50) {
                    UIUtilities.showSnackBar(activity, R.string.exceed_sortlested_item);
                    return;
                }
                shortlistedHotel.add(hotel.getHotelId());
                ivSelect.setText(R.string.icon_heart_solid);
                isHotelShortlisted = true;
            }
        }
    };

    /**
     * Room count comes from the booking request's room list, while the adult and child totals come
     * from the search request.
     */
    private void setPassengerDetailUI() {
        if (hotelSearchrequest == null)
            return;

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        ((TextView) layout_2.findViewById(R.id.tvReviewHotelSelectedRoom)).setText("" + hotelBookingRequest.getRoomPaxDetails().size());
        ((TextView) layout_2.findViewById(R.id.tvselectedGuests)).setText(hotelSearchrequest.getNumberOfAdults()
                + " " + activity.getString(R.string.adult) + "     " + hotelSearchrequest.getNumberOfChildren() + " " + activity.getString(R.string.child));

        // One confirmation row per traveller across all rooms, e.g. two rooms with 2 and 1
        // travellers add 3 rows.
        for (RoomPaxInfo roomPaxInfo : hotelBookingRequest.getRoomPaxDetails()) {
            for (Traveller traveller : roomPaxInfo.getPaxDetails()) {
                View layout_3 = inflater.inflate(R.layout.hotel_guest_detail_confirmation, null);
                ((TextView) layout_3.findViewById(R.id.tvHotelGuestTitle)).setText(traveller.getTitle());
                ((TextView) layout_3.findViewById(R.id.tvHotelGuestName)).setText(traveller.getFirstName().concat(" ").concat(traveller.getLastName()));
                String type = activity.getString(R.string.adult);
                TextView tvHotelGuestType = ((TextView) layout_3.findViewById(R.id.tvHotelGuestType));
                // Only a passenger type whose single-char code is 'C' is labelled child; every
                // other type shows as adult.
                if (traveller.getPassengerType().getSingleCharCode() == 'C')
                    type = activity.getString(R.string.child);
                tvHotelGuestType.setText(type);
                passengerDetailLayout.addView(layout_3);
            }
        }
        // Called last, so hotel details and the hotel field that init uses afterwards are filled
        // only when the search request exists.
        setHotelDetails(hotelSearchrequest);
    }

    private void setHotelDetails(HotelSearchRequest request) {
        if (request == null)
            return;
        HotelContentResponse response = (HotelContentResponse) PreferenceManagerHelper.getObject(activity, PreferenceKey.SELECTED_HOTEL, HotelContentResponse.class);
        if (response == null || ListUtil.isEmpty(response.getContent()))
            return;
        // Only the first content entry is used, and the cast expects a HotelInfo.
        hotel = (HotelInfo) response.getContent().get(0);
        String hotelName = hotel.getName();
        ((TextView) layout_2.findViewById(R.id.tvReviewHotelCity)).setText(UIUtilities.fromHtml(
                PreferenceManagerHelper.getString(activity, PreferenceKey.SEARCHED_HOTEL_CITY_NAME, "")));
        ((TextView) layout_2.findViewById(R.id.tvReviewHotelName)).setText(UIUtilities.fromHtml(hotelName));
        ((TextView) layout_2.findViewById(R.id.tvReviewHotelCheckOutTime)).setText(DateUtil.getDataLayerDateFormat(request.getCheckInDate()));
        ((TextView) layout_2.findViewById(R.id.tvReviewHoteCheckInTime)).setText(DateUtil.getDataLayerDateFormat(request.getCheckOutDate()));

        ImageView hotelImage = (ImageView) layout_2.findViewById(R.id.ivHotelImage);
        // The placeholder stays when the hotel has no images; otherwise Glide loads base URL plus
        // main image path.
        hotelImage.setImageResource(R.drawable.hotelnoimage);
        if (hotel.getImages() != null)
            UIUtilities.setImageUsingGlide(response.getImageBaseUrl() + hotel.getImages().getMainImage(), hotelImage);

        itvStar1 = (IconTextView) layout_2.findViewById(R.id.itvStar1);
        itvStar2 = (IconTextView) layout_2.findViewById(R.id.itvStar2);
        itvStar3 = (IconTextView) layout_2.findViewById(R.id.itvStar3);
        itvStar4 = (IconTextView) layout_2.findViewById(R.id.itvStar4);
        itvStar5 = (IconTextView) layout_2.findViewById(R.id.itvStar5);
        setStarRating(hotel.getStarRating());
    }

    /**
     * Same rule as the description handler: position n is filled when ratingCount >= n, so 4 fills
     * stars 1–4 and empties 5, and 0 or less empties all.
     */
    private void setStarRating(int ratingCount) {
        for (int starCount = 1; starCount <= 5; starCount++) {
            if (ratingCount - starCount >= 0) {
                switch (starCount) {
                    case 1:
                        itvStar1.setIconText(R.string.icon_rate);
                        break;
                    case 2:
                        itvStar2.setIconText(R.string.icon_rate);
                        break;
                    case 3:
                        itvStar3.setIconText(R.string.icon_rate);
                        break;
                    case 4:
                        itvStar4.setIconText(R.string.icon_rate);
                        break;
                    case 5:
                        itvStar5.setIconText(R.string.icon_rate);
                        break;
                }
            } else {
                switch (starCount) {
                    case 1:
                        itvStar1.setIconText(R.string.icon_empty_star);
                        break;
                    case 2:
                        itvStar2.setIconText(R.string.icon_empty_star);
                        break;
                    case 3:
                        itvStar3.setIconText(R.string.icon_empty_star);
                        break;
                    case 4:
                        itvStar4.setIconText(R.string.icon_empty_star);
                        break;
                    case 5:
                        itvStar5.setIconText(R.string.icon_empty_star);
                        break;
                }
            }
        }
    }

    /**
     * Caches the guest-row container and writes the total fare formatted with the activity's
     * currency and the stored country code bit, defaulting to 0.
     */
    private void initializeUIElements() {
        passengerDetailLayout = (LinearLayout) layout_2.findViewById(R.id.llReviewHotelPassengerDetail);
        ((TextView) layout_2.findViewById(R.id.tvReviewHotelTotalFare)).setText(Util.formatPrice(totalAmount, activity.getCurrencyObject(),
                PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0)));
    }
}
