/*
 * Fills a hotel order's confirmation screen from an OrderDetail, writing into views found on the
 * held Activity. displayItineraryInformation is the entry point: it returns at once on a null
 * order, then sets the hotel name, address, dates and stay length, the formatted total price, the
 * reference id with copy-on-tap, and guest cards built from the first room result's allocations.
 * Every view lookup goes through the Activity, so its content view must already hold these ids
 * before any method here runs. setContactNumber is a separate entry that builds tappable numbers
 * which open the dialer.
 */
package app.hotel.activity.hotelfinalbooking;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.PreferenceKey;
import app.util.DateUtil;
import app.util.ListUtil;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;

import com.pelvevan.uapi.common.Traveller;
import com.pelvevan.uapi.order.OrderDetail;
import com.pelvevan.uapi.v2.hotels.common.Room;
import com.pelvevan.uapi.v2.hotels.search.RoomResult;

import java.util.List;

public class DisplayHotelItinaryHandler {

    /**
     * Source of every view lookup, string, preference and system service used in this class.
     */
    private Activity activity;

    public DisplayHotelItinaryHandler(Activity activity) {
        this.activity = activity;
    }

    public void displayItineraryInformation(OrderDetail orderDetail) {
        if (null == orderDetail) {
            return;
        }
        setHotelDetail(orderDetail);
        // An amount of exactly -1.0 is shown as N/A; any other value uses its toString form before
        // inflatePricing formats it.
        String totalPrice = orderDetail.getAmount("TOTAL").doubleValue() == -1.0 ? "N/A" : orderDetail.getAmount("TOTAL").toString();
        inflatePricing(totalPrice);
        setFMNNumber(orderDetail.getReferenceId());
        inflatePassengerDetail(orderDetail.getItemsData().getHotelRoomResults());
    }

    private void setHotelDetail(OrderDetail orderDetail) {
        TextView tvHotelName = (TextView) activity.findViewById(R.id.tvHotelName);
        tvHotelName.setText(orderDetail.getItemsData().getHotelName());
        TextView tvHotelAdress = (TextView) activity.findViewById(R.id.tvHotelAdress);
        tvHotelAdress.setText(orderDetail.getItemsData().getHotelAddress());
        TextView tvHotelCheckInDate = (TextView) activity.findViewById(R.id.tvHotelCheckInDate);
        tvHotelCheckInDate.setText(DateUtil.getDateStringFromTimeStamp(DateUtil.getCalendarFromTimeInMills(OrderDetail.getDepartureDate(orderDetail)), "dd MMM yyyy"));
        TextView tvHotelCheckOutDate = (TextView) activity.findViewById(R.id.tvHotelCheckOutDate);
        tvHotelCheckOutDate.setText(DateUtil.getDateStringFromTimeStamp(DateUtil.getCalendarFromTimeInMills(OrderDetail.getArrivalDate(orderDetail)), "dd MMM yyyy"));
        TextView tvStayDuration = (TextView) activity.findViewById(R.id.tvStayDuration);
        // Whole days between the two timestamps, truncated by integer division; for example,
        // timestamps 3 days apart give 3, so the label reads 4D / 3N. Check-in shows the departure
        // date and check-out shows the arrival date.
        long days = (OrderDetail.getArrivalDate(orderDetail) - OrderDetail.getDepartureDate(orderDetail)) / (1000L * 60 * 60 * 24);
        tvStayDuration.setText((1 + days) + "D / " + days + "N");
    }

    private void inflatePricing(String totalPrice) {
        if (StringUtil.isNullOrEmpty(totalPrice))
            return;
        // The country bit is read as an int with default 0, turned into a string and parsed back,
        // then passed to Util.formatPrice to style the amount.
        String countryBit = PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0) + "";
        totalPrice = Util.formatPrice(totalPrice, Integer.parseInt(countryBit));
        TextView tvHotelTotalPrice = (TextView) activity.findViewById(R.id.tvHotelTotalPrice);
        tvHotelTotalPrice.setText(totalPrice);
    }

    public void inflatePassengerDetail(List<RoomResult> roomResult) {
        if (!ListUtil.isEmpty(roomResult)) {
            // Only the first room result's allocation is shown; any further results are ignored.
            if (null != roomResult.get(0).getRoomAllocation()) {
                int count = 0;
                LinearLayout linearLayout = (LinearLayout) activity.findViewById(R.id.hotelPassengersLayout);
                // Clearing first means a repeated call replaces the cards instead of appending
                // duplicates.
                linearLayout.removeAllViews();
                for (Room room : roomResult.get(0).getRoomAllocation()) {
                    if (null != room.getPaxInfo()) {
                        // count numbers the cards from 1 and rises only for rooms that get a card.
                        count++;
                        View sectionView = getPassengersView(room, count);
                        linearLayout.addView(sectionView);
                    } else {
                        // Allocation order matters: the first room without guest info ends the
                        // loop, so later rooms are never shown even if they have guests.
                        break;
                    }
                }
            }
        }
    }

    /**
     * Builds one room card headed with the room label and count, adding a row for each traveller
     * whose full name is non-empty; travellers with blank names are skipped and leave no gap. The
     * card is inflated without a parent, so the caller attaches it.
     */
    private View getPassengersView(Room room, int count) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View sectionView = inflater.inflate(R.layout.hotel_single_room_guests, null);
        //set passengers detail
        LinearLayout llAdult = (LinearLayout) sectionView.findViewById(R.id.llAdult);
        LinearLayout llChild = (LinearLayout) sectionView.findViewById(R.id.llChild);

        TextView roomNumber = (TextView) sectionView.findViewById(R.id.tvRoomNumber);
        roomNumber.setText(activity.getString(R.string.room) + " " + count);

        for (Traveller pax : room.getPaxInfo()) {   // Adults
            View sectionPassenger = inflater.inflate(R.layout.passenger_details, null);
            String passengerNameAdult = pax.getFullName();// for adult
            if (!StringUtil.isNullOrEmpty(passengerNameAdult)) {
                UIUtilities.setText(sectionPassenger, passengerNameAdult, R.id.tvPassengerName);
                llAdult.addView(sectionPassenger);
            }
        }
        return sectionView;
    }

    /**
     * A null or empty id leaves the ticket number view unchanged.
     */
    private void setBookingId(String bookingId) {
        if (StringUtil.isNullOrEmpty(bookingId)) {
            return;
        }
        TextView tvTicketNumber = (TextView) activity.findViewById(R.id.tvTicketNumber);
        tvTicketNumber.setText(bookingId);
    }

    /**
     * A null reference leaves the view's text and click handler as they were; otherwise tapping
     * the view copies the id to the clipboard and confirms with a snackbar.
     */
    public void setFMNNumber(String fmnNumber) {
        TextView tvHotelFmnNumber = (TextView) activity.findViewById(R.id.tvHotelFMNNumber);
        if (fmnNumber != null) {
            tvHotelFmnNumber.setText(fmnNumber);
            tvHotelFmnNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UIUtilities.copyToClipboard(activity, fmnNumber);
                    UIUtilities.showSnackBar(activity, fmnNumber + " copied");
                }
            });
        }
    }

    /**
     * One listener is shared by all contact views; it dials whatever string the tapped view holds
     * as its tag, so each view must carry its number as a String tag.
     */
    View.OnClickListener openDialer = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            UIUtilities.showDialer(activity, (String) view.getTag());
        }
    };

    /**
     * contactNumbers must be non-null; it is split on commas without trimming, so "111, 222"
     * yields "111" and " 222", each as its own link-styled view tagged with that raw piece.
     * Numbers from an earlier call are removed first.
     */
    public void setContactNumber(String contactNumbers) {
        String[] contactNum = contactNumbers.split(",");
        LinearLayout contactNumberLayout = (LinearLayout) activity.findViewById(R.id.llBusContactNumber);
        contactNumberLayout.removeAllViews();
        for (String tempContactNumber : contactNum) {
            TextView contactNumber = new TextView(activity);
            contactNumber.setText(UIUtilities.fromHtml("<a href=''>" + tempContactNumber + "</a>"));
            contactNumber.setPadding(0, 0, 5, 0);
            contactNumber.setTag(tempContactNumber);
            contactNumber.setOnClickListener(openDialer);
            contactNumberLayout.addView(contactNumber);
        }
    }
}
