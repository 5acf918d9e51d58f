/*
 * Loads room prices for the hotel on the detail screen and fills in its booking, price, deal and
 * recently-viewed parts. executeRequest either posts a rooms request for a known search id, or
 * hands a copy of the search to HotelSupplierHandler with this handler as its listener. The parsed
 * rooms response comes back through onEndParsingResponse. An empty response shows a sold-out
 * alert. Otherwise the response is cached, and setHotelPriceDetail finds the cheapest room,
 * updates the activity's views, and saves the hotel to the recently viewed list. showPriceDetail
 * redraws from that cached response.
 */
package app.hotel.activity.hoteldetail;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.HttpLinks;
import app.common.PreferenceKey;
import app.common.response.GKeyValueDatabase;
import app.countrywise.AppTypeController;
import app.hotel.activity.hotelpriceutil.HotelPricing;
import app.hotel.activity.search.result.HotelSupplierHandler;
import app.util.DateUtil;
import app.util.ListUtil;
import app.util.RecentlyViewedList;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.ViaOkHttpClient;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.categories.HotelFragment;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;
import app.zenvivel.util.ViaWebViewClient;

import com.pelvevan.uapi.v3.hotels.common.RoomConfig;
import com.pelvevan.uapi.v3.hotels.search.request.HotelRoomsRequest;
import com.pelvevan.uapi.v3.hotels.search.request.HotelSearchRequest;
import com.pelvevan.uapi.v3.hotels.search.response.HotelInfo;
import com.pelvevan.uapi.v3.hotels.search.response.HotelRoomsResponse;
import com.pelvevan.uapi.v3.hotels.search.response.LowestPriceData;
import com.pelvevan.uapi.v3.hotels.search.response.Pricing;
import com.pelvevan.uapi.v3.hotels.search.response.RoomResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HotelPriceRequestHandler implements ResponseParserListener<HotelRoomsResponse> {

    private HotelDetailActivity activity;
    private HotelRoomsResponse hotelRoomsResponse;
    private RecentlyViewedList<HotelInfo> recentlyViewedHotels;
    private final String HOTELSOLRID;

    public HotelPriceRequestHandler(HotelDetailActivity activity)
    {
        this.activity = activity;
        HOTELSOLRID = KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.HOTEL_SOLR_V3);
    }
    /**
     * A search id already on the activity skips the supplier step and goes straight to the rooms
     * request.
     */
    public void executeRequest(HotelSearchRequest request)
    {
        if(!StringUtil.isNullOrEmpty(activity.hotelSearchId))
        {
            executeRequest(activity.hotelSearchId);
        } else {
            // The copy keeps the caller's request unchanged while its hotel ids are cleared for
            // the supplier lookup.
            HotelSearchRequest requestCopy = new HotelSearchRequest(request);
            requestCopy.setHotelIds(null);
            HotelSupplierHandler hs = new HotelSupplierHandler(activity, this);
            hs.getHotelSuppliers(requestCopy);
        }
    }

    /**
     * Builds a request for just the activity's hotel and posts it as JSON to the hotel server.
     * Because this handler is the listener, the parsed response arrives in onEndParsingResponse.
     */
    public void executeRequest(String hotelSearchId)
    {
        List<Integer> hotelIds = new ArrayList<>();
        hotelIds.add(activity.hotelId);

        HotelRoomsRequest hrr = new HotelRoomsRequest(hotelSearchId, hotelIds);

        new ViaOkHttpClient<>(activity, HttpLinks.LINK.HOTEL_ROOMS_DETAIL, null, this, "", Util.getJSON(hrr), "")
                .execute(true, HttpLinks.HOTEL_SERVER_IP);
    }

    @Override
    public void onEndParsingResponse(HotelRoomsResponse obj) {
        // A null response, a null room map or an empty map all count as sold out. The alert's OK
        // button closes the detail screen.
        if(obj == null || obj.getRooms()== null || obj.getRooms().isEmpty()){
            // Show 'No Rooms' alert
            UIUtilities.showConfirmationAlert(activity, activity.getString(R.string.hotel_sold_out_title),
                    activity.getString(R.string.hotel_sold_out_msg), activity.getString(R.string.dialog_button_Ok),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            activity.finish();
                        }
                    }, false);

            //tracking
            if(activity!=null) {
                activity.trackHotelApiError();
            }
        } else {
            // The response is kept only when it has rooms, so showPriceDetail can later assume
            // getRooms() is non-null. The entry for this hotel id may still be absent.
            hotelRoomsResponse = obj;
            List<RoomResult> ro = hotelRoomsResponse.getRooms().get(activity.hotelId);
            setHotelPriceDetail(ro);
        }
    }

    private void setHotelPriceDetail(final List<RoomResult> ro) {
        // Returns before the progress views are hidden when hotel content is not loaded yet;
        // showPriceDetail can redraw once the cached response exists.
        if(activity.hcr == null || ListUtil.isEmpty(activity.hcr.getContent())) {
            return;
        }

        activity.binding.progress.hideNow();
        activity.binding.llHotelProgress.setVisibility(View.GONE);
        activity.binding.bBookHotel.setVisibility(View.VISIBLE);
        activity.binding.bBookHotel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startRoomSelectActivity();
            }
        });

        PreferenceManagerHelper.putObject(activity, PreferenceKey.SELECTED_HOTEL, activity.hcr);

        // rtemp starts as an empty room so the deal code below still runs when no room is chosen.
        // nsp starts at Double.MAX_VALUE so the first priced room always replaces it.
        RoomResult rtemp = new RoomResult();
        Double nsp = Double.MAX_VALUE;
        Double strp = 0D;
        HotelInfo hi=new HotelInfo();
        hi.setHotelId(activity.hotel.getHotelId());
        hi.setName(activity.hotel.getName());
        hi.setImages(activity.hotel.getImages());
        if (!ListUtil.isEmpty(ro)) {

            // Removes rooms without rate plans from the response's own list in place. Both the
            // cached response and the list later stored on the content item therefore hold only
            // priced rooms.
            for(Iterator<RoomResult> iterator = ro.iterator(); iterator.hasNext();) {
                if (ListUtil.isEmpty(iterator.next().getRatePlans()))
                    iterator.remove();
            }

            for (RoomResult rt : ro) {
                if (!ListUtil.isEmpty(rt.getRatePlans())) {
                    Double nsp2 = HotelPricing.getDisplayPrice(activity, rt);
                    Double strp2 = HotelPricing.getStrikePrice(activity, rt);

                    // The strict comparison keeps the earlier room on a tie. For display prices
                    // 120, 95, 95, nsp becomes 95 from the second room, and strp takes that room's
                    // strike price.
                    if (nsp > nsp2) {
                        nsp = nsp2;
                        strp = strp2;
                        rtemp = rt;
                    }
                }
            }

            // Pairs the cheapest sell price with the strike price of the same room. It is attached
            // to the recently-viewed entry only on this branch.
            LowestPriceData mainLowestPrice = new LowestPriceData();
            Pricing mainPrice = new Pricing();
            mainPrice.setRoomNightSellPrice(nsp);
            mainPrice.setRoomNightOriginalPrice(strp);
            mainLowestPrice.setPricing(mainPrice);

            // Only the first content item receives the pruned room list.
            HotelInfo hInfo = activity.hcr.getContent().get(0);
            hInfo.setRoomResults(ro);

            int numOfRooms = activity.roomList.size();
            // Whole local days between check-in and check-out, truncated, so a daylight-saving
            // night still counts as one.
            int noOfNights = (int) DateUtil.getNumberOfDaysBetween(activity.hsro.getCheckInDate(), activity.hsro.getCheckOutDate());
            // Totals are summed across every room config. For rooms of 2 adults and 1 adult plus 1
            // child, that gives 3 adults and 1 child for the plural strings. The children part is
            // appended only when the count is above zero.
            int noOfAdults=0, noOfChilds=0;
            for(RoomConfig r: activity.roomList){
                noOfAdults+=r.getAdults();
                noOfChilds+=r.getChildren();
            }

            String adults = activity.getResources().getQuantityString(R.plurals.numberOfAdults,noOfAdults,noOfAdults);
            String childs = "";
            if(noOfChilds>0)
                childs = ", " + activity.getResources().getQuantityString(R.plurals.numberOfChild,noOfChilds,noOfChilds);

            activity.binding.tvStartRoomFare.setText(Util.formatPrice(nsp.toString(), activity.getCurrencyObject(), PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0)));
            activity.binding.tvHotelNoRooms.setText(numOfRooms + " " + activity.getString(R.string.rooms) + ", "+ adults + childs);
            activity.binding.tvNoNights.setText(noOfNights + " " + activity.getString(R.string.nights));
            activity.binding.tvHotelNoRooms.requestLayout();
            TextView tv = activity.binding.tvRoomFare;
            // Order of precedence: the NTA price of the cheapest room shows when NTA is visible,
            // the activity flag is set and the app is not the corporate one. Otherwise the strike
            // price is drawn struck through only when it exceeds the sell price. Otherwise the
            // field is hidden.
            if(UIUtilities.isNtaVisible(activity.getApplicationContext()) && ((HotelDetailActivity)activity).isNtaFareVisible
                    && !AppTypeController.isCorpApp(activity)) {
                tv.setText(" (" + activity.getString(R.string.nta_price) + " " + Util.formatPrice(""
                        + HotelPricing.getNtaPrice(activity, rtemp), PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0)) + ")");
                tv.setTextSize(12);
            }
            else if(strp > nsp) {
                tv.setPaintFlags(tv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tv.setText(Util.formatPrice("" + strp, PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0)));
            } else {
                tv.setVisibility(View.GONE);
            }
            activity.binding.bBookHotel.setText(UIUtilities.fromHtml(activity.getString(R.string.select_rooms)));
            hi.setLowestPriceData(mainLowestPrice);
        } else {
            // With no priced rooms the button reads sold out, and hi gets no lowest price data.
            activity.binding.bBookHotel.setText(UIUtilities.fromHtml(activity.getString(R.string.sold_out)));
        }

        if (!StringUtil.isNullOrEmpty(rtemp.getDealLogoDisplay())) {
            activity.binding.ivDealImage.setVisibility(View.VISIBLE);
            UIUtilities.setImageUsingGlide(rtemp.getDealLogoDisplay(), activity.binding.ivDealImage);
        }

        // Deal text also makes the image view visible and sets it to the fixed deal tag drawable.
        if (!StringUtil.isNullOrEmpty(rtemp.getDealTextDisplay())) {
            activity.binding.tvDealText.setVisibility(View.VISIBLE);
            activity.binding.ivDealImage.setVisibility(View.VISIBLE);
            activity.binding.tvDealText.setText(UIUtilities.fromHtml(rtemp.getDealTextDisplay()));
            activity.binding.ivDealImage.setImageResource(R.drawable.deal_hotel_tag);
        }
        // The tag carries the raw deal HTML to the click handler, which turns it into spans and
        // opens the first link it finds in a dialog. Text without links does nothing on click.
        activity.binding.tvDealText.setTag(rtemp.getDealTextDisplay());
        activity.binding.tvDealText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String data =(String)view.getTag();
                Spannable span = new SpannableString(UIUtilities.fromHtml(data));
                URLSpan[] urls = span.getSpans(0, span.length(), URLSpan.class);
                if(urls == null || urls.length == 0)
                    return;
                String url = span.getSpans(0, span.length(), URLSpan.class)[0].getURL();
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setCustomTitle(UIUtilities.setCustomDialogTitle(activity, activity.getString(R.string.offers)));
                builder.setView(getWebView(url));
                builder.setPositiveButton(R.string.dialog_button_Ok, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
        });
        // The list is capped at 10 before this hotel is added, then saved as JSON at 244.
        recentlyViewedHotels = HotelFragment.getRecentlyViewedHotels(activity);
        recentlyViewedHotels.setMaxSize(10);
        recentlyViewedHotels.addToRecentlyViewed(hi);
        // Shortlisted entries with the same hotel id take hi's price data, which is null when no
        // room had rates.
        for (HotelInfo hotelInfo : activity.currentShortlistedHotel) {
            if (hotelInfo.getHotelId().equals(hi.getHotelId())) {
                hotelInfo.setLowestPriceData(hi.getLowestPriceData());
            }
        }

        KeyValueDatabase.saveValueFor(activity, "recently_viewed_hotels_v3", Util.getJSON(recentlyViewedHotels));

        // When no room was priced, nsp is still Double.MAX_VALUE at this point and is tracked as
        // that value.
        activity.trackHotelData(nsp);
    }

    /**
     * Inflates with a throwaway LinearLayout as parent and attachToRoot false, so the layout's
     * params are resolved without attaching the view. The returned view becomes the dialog's body.
     */
    private View getWebView(String url) {
        LayoutInflater   inflater=   (LayoutInflater)   activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout=new LinearLayout(activity);
        View view = inflater.inflate(R.layout.terms_webview,layout,false);
        WebView webView = (WebView)view.findViewById(R.id.wbTerms);
        UIUtilities.setCommonWebViewSettings(webView,new ViaWebViewClient());
        webView.loadUrl(url);
        return view;
    }

    /**
     * Does nothing until a non-empty rooms response has arrived.
     */
    public void showPriceDetail()
    {
        if(hotelRoomsResponse != null) {
            setHotelPriceDetail(hotelRoomsResponse.getRooms().get(activity.hotelId));
        }

    }

}
