/*
 * Requests the hotel suppliers for a search and passes the returned search id on to the next
 * pricing step. getHotelSuppliers sends the request as JSON to the hotel supplier link and
 * registers this object as the listener, so onEndParsingResponse receives the parsed response.
 * What happens next depends on the constructor. With a HotelPriceRequestHandler the id goes to
 * that handler; otherwise the activity is treated as a HotelSearchResultActivity and lowest prices
 * are fetched per supplier.
 */
package app.hotel.activity.search.result;

import android.content.DialogInterface;

import app.common.HttpLinks;
import app.hotel.activity.hoteldetail.HotelDetailActivity;
import app.hotel.activity.hoteldetail.HotelPriceRequestHandler;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.ViaOkHttpClient;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.util.UIUtilities;

import com.pelvevan.uapi.v3.hotels.search.request.HotelSearchRequest;
import com.pelvevan.uapi.v3.hotels.search.response.HotelSearchResponse;

public class HotelSupplierHandler implements ResponseParserListener<HotelSearchResponse> {
    private BaseDefaultActivity activity;
    /**
     * Set only by the detail-screen constructor. When it is null, onEndParsingResponse takes the
     * search-result path.
     */
    private HotelPriceRequestHandler hotelPriceRequestHandler;

    /**
     * Used on the search result screen. The activity must be a HotelSearchResultActivity, because
     * the success path casts it to that type.
     */
    public HotelSupplierHandler(BaseDefaultActivity activity) {
        this.activity = activity;
    }

    public HotelSupplierHandler(HotelDetailActivity activity, HotelPriceRequestHandler hotelPriceRequestHandler) {
        this.activity = activity;
        this.hotelPriceRequestHandler = hotelPriceRequestHandler;

    }

    public void getHotelSuppliers(HotelSearchRequest request) {
        new ViaOkHttpClient<HotelSearchResponse>(activity, HttpLinks.LINK.HOTEL_SUPPLIERS, null, this, "", Util.getJSON(request), "")
                .execute(true, HttpLinks.HOTEL_SERVER_IP);

    }

    @Override
    public void onEndParsingResponse(HotelSearchResponse response) {
        // A missing response or an empty search id shows an error alert whose OK button finishes
        // the activity.
        if (response == null || StringUtil.isNullOrEmpty(response.getSearchId())) {
            UIUtilities.showConfirmationAlert(activity, activity.getString(R.string.error), activity.getString(R.string.something_went_wrong_hotel_search), activity.getString(R.string.dialog_button_Ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    activity.finish();
                }
            }, false);
        } else {
            if (hotelPriceRequestHandler != null)
                this.hotelPriceRequestHandler.executeRequest(response.getSearchId());

            else {
                ((HotelSearchResultActivity) activity).searchId = response.getSearchId();
                // The search id is stored on the activity first, then the supplier-wise
                // lowest-price fetch starts using the searcher ids from the same response.
                new HotelLowestPriceHandler(activity).fetchLowestPriceBySupplier(response.getSearchId(), response.getSearcherIds());
            }

        }
    }
}
