/*
 * Shows favourite hotels as rows with an image, a name and the lowest display price, and opens the
 * hotel detail screen when a row is tapped. Each bind sets up a click handler that reads the list
 * again at the bound position. A tap builds a new search request from the adapter's base request
 * hsr, narrowed to the tapped hotel. It passes that request, the stay dates, the rooms and the
 * image to the detail screen as Intent extras.
 */
package app.hotel.activity.search;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.common.PreferenceKey;
import app.common.response.GKeyValueDatabase;
import app.hotel.activity.hoteldetail.HotelDetailActivity;
import app.hotel.activity.hotelpriceutil.HotelPricing;
import app.util.DateUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;

import com.pelvevan.uapi.v3.hotels.search.request.HotelSearchRequest;
import com.pelvevan.uapi.v3.hotels.search.response.HotelInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FavHotelAdapter extends RecyclerView.Adapter<FavHotelAdapter.FavHotelViewHolder> {
    List<HotelInfo> hotelList;
    HotelSearchRequest hsr;
    /**
     * Must be a BaseDefaultActivity, because binding casts it to that type to get pricing and
     * currency.
     */
    Activity activity;
    /**
     * Overwritten on every bind. The click handler reads hotelList rather than this field.
     */
    HotelInfo hotel;
    /**
     * Prefix joined directly in front of each hotel's main image path.
     */
    String hotelImageBaseUrl;

    public FavHotelAdapter(Activity context, String IMAGE_BASE_URL, List<HotelInfo> hotelList, HotelSearchRequest hsr){
        this.hotelList = hotelList;
        this.activity = context;
        this.hotelImageBaseUrl = IMAGE_BASE_URL;
        this.hsr = hsr;
    }

    @NonNull
    @Override
    public FavHotelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View newView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fav_hotel_list_item, parent, false);
        return new FavHotelViewHolder(newView);
    }

    @Override
    public void onBindViewHolder(@NonNull FavHotelViewHolder holder, final int position) {
        hotel = hotelList.get(position);
        // The placeholder is set first, so a recycled row starts from it and not from the previous
        // hotel's picture.
        holder.hotelImage.setImageResource(R.drawable.hotelnoimage);
        UIUtilities.setImageURLWithProtocol(getHotelMainImage(hotel),holder.hotelImage);
        if (hotel.getLowestPriceData() != null) {
            // The price view is bound only when lowest-price data exists; otherwise it is left
            // untouched.
            double dp = HotelPricing.getDisplayPrice((BaseDefaultActivity) activity, hotel.getLowestPriceData().getPricing());
            // -1 is HotelPricing's missing-value result, and 0 is hidden too. The text is still
            // formatted and set in both cases, so the price is only hidden, not cleared.
            if (dp == -1 || dp == 0)
                holder.hotelPrice.setVisibility(View.INVISIBLE);
            else
                holder.hotelPrice.setVisibility(View.VISIBLE);
            // The currency code bit falls back to 0 when the preference is unset.
            final int curCode = PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0);
            holder.hotelPrice.setText(Util.formatPrice(""+dp, ((BaseDefaultActivity) activity).getCurrencyObject(), curCode));
        }
        holder.hotelName.setText(hotel.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured at bind time, so the handler opens whichever hotel held
                // this slot when the row was bound.
                HotelInfo clickedHotel = hotelList.get(position);
                HotelSearchRequest hotelSearchRequest = new HotelSearchRequest(hsr);
                // The region list holds exactly one entry: the stored HOTEL_SOLR_V3 value with the
                // hotel id appended. For example, a stored value P and hotel id 42 give [P42].
                List<String > list = new ArrayList<String>(Arrays.asList(KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.HOTEL_SOLR_V3) + clickedHotel.getHotelId()));
                hotelSearchRequest.setRegionIds(list);
                // Latitude and longitude are nulled on the new request, leaving the single region
                // id as its location filter.
                hotelSearchRequest.setLatitude(null);
                hotelSearchRequest.setLongitude(null);
                Intent intent = new Intent(activity, HotelDetailActivity.class);
                intent.putExtra("hotel_id", clickedHotel.getHotelId());
                intent.putExtra("hotel_name", String.valueOf(clickedHotel.getName()));
                intent.putExtra("hotel_request_v3", Util.getJSON(hotelSearchRequest));
                // The dates come straight from hsr, so hsr must have check-in and check-out dates
                // set or getTime throws.
                intent.putExtra("checkin_date", DateUtil.getCalendarFromTimeInMills(hsr.getCheckInDate().getTime()));
                intent.putExtra("checkout_date", DateUtil.getCalendarFromTimeInMills(hsr.getCheckOutDate().getTime()));
                intent.putExtra("source_city", clickedHotel.getCity());
                intent.putExtra("room_list", Util.getJSON(hsr.getRooms()));
                intent.putExtra("hotel_image", getHotelMainImage(clickedHotel));

                // The hotel name is also saved to preferences before the detail screen starts.
                PreferenceManagerHelper.putString(activity, PreferenceKey.HOTEL_NAME, clickedHotel.getName());
                activity.startActivity(intent);
            }
        });
    }

    /**
     * Returns an empty string when the hotel has no images. Otherwise it returns the base URL plus
     * the main image path; for example, base B and path x.jpg give Bx.jpg.
     */
    private String getHotelMainImage(HotelInfo hotel) {
        if (hotel.getImages() != null) {
            return hotelImageBaseUrl + hotel.getImages().getMainImage();
        } else {
            return "";
        }
    }

    @Override
    public int getItemCount() {
        return hotelList.size();
    }

    /**
     * Holds the three views of one row, looked up once when the row is inflated.
     */
    public class FavHotelViewHolder extends RecyclerView.ViewHolder {
        ImageView hotelImage;
        TextView hotelPrice, hotelName;


        public FavHotelViewHolder(View itemView) {
            super(itemView);

            hotelImage = itemView.findViewById(R.id.hotel_image);
            hotelPrice = itemView.findViewById(R.id.hotel_price);
            hotelName = itemView.findViewById(R.id.hotel_name);
        }
    }
}
