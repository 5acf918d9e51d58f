/*
 * Shows a read-only holiday booking review dialog. The constructor stores the room booking
 * response, creates the dialog builder and sends a tracking event. init does nothing when the
 * response is null; otherwise it inflates the review layout, fills the prices, then the passengers
 * from the holiday booking request saved in KeyValueDatabase, then the package, travel date and
 * hotel details, and shows the dialog. The passenger rows go into a container that
 * initializeUIElements looks up, so that step has to come before setPassengerDetailUI.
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
import app.common.response.GKeyValueDatabase;
import app.holiday.holidayfmn.request.HolidayBookingRequestObject;
import app.holiday.holidayfmn.request.HolidayPassengerDetail;
import app.holiday.holidaypackagedetail.response.Itinerary;
import app.holiday.holidaypackagedetail.response.PackageData;
import app.holiday.holidaypassengerdetails.response.HolidayRoomBookingDetailResponse;
import app.util.DateUtil;
import app.util.EnumFactory;
import app.util.ListUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.util.CountryWiseFeatureController;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.Tracker;
import app.zenvivel.util.UIUtilities;

import java.util.ArrayList;
import java.util.Calendar;

public class ReviewHolidayDetailHandler {

    private BaseDefaultActivity activity;
    private HolidayRoomBookingDetailResponse holidayRoomBookingDetailResponse;
    private AlertDialog.Builder holidayReviewBuidler;
    private View dialogLayout;
    /**
     * Looked up in initializeUIElements and filled by setPassengerDetailUI.
     */
    private LinearLayout passengerDetailLayout;
    private String totalAmount;

    public ReviewHolidayDetailHandler(BaseDefaultActivity activity,
                                      HolidayRoomBookingDetailResponse holidayRoomBookingDetailResponse, String totalAmount) {
        this.activity = activity;
        this.holidayRoomBookingDetailResponse = holidayRoomBookingDetailResponse;
        this.totalAmount = totalAmount;

        holidayReviewBuidler = new AlertDialog.Builder(activity);

        // Tracking is sent on construction, even if init later shows nothing.
        Tracker.send(activity, Tracker.PRIMARY.UI, Tracker.SECONDORY.HOTEL_REVIEW_HANDLER, EnumFactory.UTM_TRACK.FALSE);
    }

    public void init() {

        // With no response no dialog is built or shown.
        if (holidayRoomBookingDetailResponse == null)
            return;

        holidayReviewBuidler.setPositiveButton(activity.getString(R.string.dialog_button_Ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        dialogLayout = (View) inflater.inflate(R.layout.review_itinerary_holiday_detail, null);
        holidayReviewBuidler.setCustomTitle(UIUtilities.setCustomDialogTitle(activity, activity.getString(R.string.title_activity_flight_booking_confirmation)));

        // Must come before setPassengerDetailUI, which appends rows to passengerDetailLayout found
        // here.
        initializeUIElements();

        setPassengerDetailUI();
        setHotelDetails(holidayRoomBookingDetailResponse);

        holidayReviewBuidler.setView(dialogLayout);
        UIUtilities.showDialogWithGreenDivider(activity, holidayReviewBuidler);
    }

    private void initializeUIElements() {
        passengerDetailLayout = (LinearLayout) dialogLayout.findViewById(R.id.llReviewPassengerDetail);

        setHolidaysPrices();
    }

    /**
     * Fills the grand total and the price before taxes, each formatted with the activity's
     * currency and the stored country bit (default 0).
     */
    private void setHolidaysPrices() {

        if (holidayRoomBookingDetailResponse != null) {

            ((TextView) dialogLayout.findViewById(R.id.tvReviewGrandFare)).setText(Util.formatPrice(
                    holidayRoomBookingDetailResponse.getTotalPrice(), activity.getCurrencyObject(),
                    PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0)));

            ((TextView) dialogLayout.findViewById(R.id.ticketPrice)).setText(Util.formatPrice(holidayRoomBookingDetailResponse.getTotalPriceWithoutTaxes(),
                    activity.getCurrencyObject(),
                    PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0)));

            // Whether the tax row shows depends on the service tax, but the amount written is the
            // total taxes; the India flow relabels the row with the GST string.
            if (holidayRoomBookingDetailResponse.getServiceTax() > 0) {
                if(CountryWiseFeatureController.isIndiaAppFlow(activity))
                    (((TextView) dialogLayout.findViewById(R.id.serviceTax))).setText(R.string.gst);
                ((TextView) dialogLayout.findViewById(R.id.tvReviewServiceTax)).setText(Util.formatPrice(
                        holidayRoomBookingDetailResponse.getTotalTaxes(), activity.getCurrencyObject(),
                        PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0)));
            } else {
                // A zero or negative service tax removes the whole tax row.
                dialogLayout.findViewById(R.id.llServiceTax).setVisibility(View.GONE);
            }
        }

    }

    private void setPassengerDetailUI() {

        HolidayBookingRequestObject holidayBookingRequestObject = (HolidayBookingRequestObject) KeyValueDatabase.getObject((HolidayBookingRequestObject.class), activity, GKeyValueDatabase.KEY.HOLIDAY_BOOKING_REQUESTG);

        // Without a saved booking request the passenger section is hidden and room and guest
        // counts stay as in the layout.
        if (holidayBookingRequestObject == null) {
            dialogLayout.findViewById(R.id.llReviewPassengerDetail).setVisibility(View.GONE);
            return;
        }

        View singleTravellerDetailsLayout;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        ((TextView) dialogLayout.findViewById(R.id.tvReviewSelectedRoom)).setText("" + holidayBookingRequestObject.getNumberOfRooms());
        ((TextView) dialogLayout.findViewById(R.id.tvselectedGuests)).setText(holidayBookingRequestObject.getNumberOfAdults() + " " + activity.getString(R.string.adult) + "     " + holidayBookingRequestObject.getNumberOfChilds() + " " + activity.getString(R.string.child));

        // Passenger details are a list of lists; they are flattened so each passenger gets one
        // row, in order.
        for (ArrayList<HolidayPassengerDetail> passengerDetails : holidayBookingRequestObject.getPassengerDetails()) {

            for (HolidayPassengerDetail passengerDetail : passengerDetails) {

                singleTravellerDetailsLayout = inflater.inflate(R.layout.hotel_guest_detail_confirmation, null);

                ((TextView) singleTravellerDetailsLayout.findViewById(R.id.tvHotelGuestTitle)).setText(passengerDetail.getTitle());
                ((TextView) singleTravellerDetailsLayout.findViewById(R.id.tvHotelGuestName)).setText(passengerDetail.getName());
                String guestType = activity.getString(R.string.adult);
                // Only type "C" is labelled child; every other type is shown as adult.
                if (passengerDetail.getType().equals("C")) {
                    guestType = activity.getString(R.string.child);
                }
                ((TextView) singleTravellerDetailsLayout.findViewById(R.id.tvHotelGuestType)).setText(guestType);

                passengerDetailLayout.addView(singleTravellerDetailsLayout);

            }

        }

    }

    /**
     * Everything runs inside a try whose catch ignores exceptions, so a failure stops filling and
     * leaves the remaining fields as the layout defines them.
     */
    private void setHotelDetails(HolidayRoomBookingDetailResponse roombooking){

        try {

            // Without package data the image, names, date and hotels are all left unfilled.
            if (roombooking.getPackageData() == null) {
                return;
            }

            PackageData packageData = roombooking.getPackageData();

            ImageView imageView = (ImageView) dialogLayout.findViewById(R.id.ivHolidayImage);
            if (!ListUtil.isEmpty(packageData.getImages())) {
                // Only the first package image is loaded.
                UIUtilities.setImageUsingGlide(packageData.getImages().get(0), imageView);
            }

            ((TextView) dialogLayout.findViewById(R.id.tvReviewPackageCity)).setText(packageData.getSourceCityName());
            ((TextView) dialogLayout.findViewById(R.id.tvReviewPackageName)).setText(packageData.getPackageName());

            TextView hoteldateTextView = ((TextView) dialogLayout.findViewById(R.id.tvReviewHolidayDate));
            // The travel date is parsed with this pattern and shown as a month name, day and year;
            // Calendar.MONTH is zero-based, so the third month reads DateUtil.month[2].
            Calendar checkInCalendar = DateUtil.extractCalendarFromViaApi(roombooking.getTravelDate(), "MMM dd, yyyy hh:mm:ss a");

            String CheckInDate = DateUtil.month[checkInCalendar.get(Calendar.MONTH)] + " " + checkInCalendar.get(Calendar.DAY_OF_MONTH) + ", " + checkInCalendar.get(Calendar.YEAR);
            hoteldateTextView.setText(CheckInDate + "");

            // An empty itinerary leaves the hotel city and name fields unfilled.
            if (ListUtil.isEmpty(packageData.getItinerary())) {
                return;
            }

            ((TextView) dialogLayout.findViewById(R.id.tvHotelCity)).setText(packageData.getItinerary().get(0).getCity() + ": ");

            ((TextView) dialogLayout.findViewById(R.id.tvHotelName)).setText(packageData.getItinerary().get(0).getHotelDetails().getName());

            LinearLayout roomsLayout;
            // The first itinerary entry fills the fixed fields; entries from the second on become
            // extra rows, e.g. three entries give two rows in llMoreHotels.
            if (packageData.getItinerary().size() > 1) {

                roomsLayout = (LinearLayout) dialogLayout.findViewById(R.id.llMoreHotels);
                // Cleared first so the container holds only the rows added in this pass.
                roomsLayout.removeAllViews();
                for (int count = 1; count < packageData.getItinerary().size(); count++) {

                    Itinerary itinerary = packageData.getItinerary().get(count);

                    LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // The room row layout is reused, with its room-number field showing the city
                    // and its guests field showing the hotel name.
                    View viewSingleRoom = inflater.inflate(R.layout.hotel_room_layout, null);

                    ((TextView) viewSingleRoom.findViewById(R.id.tvRoomNumber)).setText(itinerary.getCity() + ": ");
                    ((TextView) viewSingleRoom.findViewById(R.id.tvRoomGuests)).setText(itinerary.getHotelDetails().getName());

                    roomsLayout.addView(viewSingleRoom);
                }
            }

        } catch (Exception e) {
        }
    }

}
