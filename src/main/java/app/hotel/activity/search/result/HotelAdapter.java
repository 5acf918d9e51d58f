/*
 * Binds each row of the hotel search result list to a HotelInfo, reusing inflated rows through a
 * ViewHolder kept in the row's tag. getView first hides every optional view, then shows only those
 * that the current hotel's lowest-price data supports. This keeps a recycled row from showing
 * another hotel's values. The heart icon's tag carries an FPair of a shortlisted flag and the
 * hotel; the shared click listener reads and flips it while updating the activity's shortlist
 * collections. Prices come from HotelPricing and are formatted with the activity's currency object
 * and a country code read from preferences.
 */
package app.hotel.activity.search.result;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.PreferenceKey;
import app.countrywise.AppTypeController;
import app.hotel.activity.hotelpriceutil.HotelPricing;
import app.hotel.hotelsearch.response.RoomDetails;
import app.util.CommonUtil;
import app.util.FPair;
import app.util.ListUtil;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.B2CIndiaApp;
import app.zenvivel.util.CountryWiseFeatureController;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;
import app.zenvivel.views.IconTextView;
import app.zenvivel.views.progressbar.ViaDotsProgressBar;

import com.pelvevan.uapi.v3.hotels.search.response.HotelInfo;
import com.pelvevan.uapi.v3.hotels.search.response.LowestPriceData;

import java.util.List;
import java.util.Map;

public class HotelAdapter extends ArrayAdapter<HotelInfo> {
    /**
     * Held as the concrete activity, not just a Context, because rows read its shortlist
     * collections, currency object, NTA flag and handler.
     */
    private HotelSearchResultActivity activity;
    /**
     * Joined directly to each hotel's main image path with no separator added, so any needed slash
     * must already be part of one of the two strings.
     */
    private String hotelImageBaseUrl;
    private Map<Double, String> hotelRatingImageMap;

    public HotelAdapter(HotelSearchResultActivity activity, int textViewResourceId, List<HotelInfo> hotelList, String imageBaseUrl, Map ratingImageMap) {
        super(activity, textViewResourceId, hotelList);
        this.activity = activity;
        hotelImageBaseUrl = imageBaseUrl;
        hotelRatingImageMap = ratingImageMap;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        View row = convertView;

        // One time creation. Hence reusing the view if it's not null
        if (row == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(R.layout.hotel_search_list_view_object, null);
            // The holder runs findViewById once per inflated row, and recycled rows reuse those
            // lookups through the tag.
            viewHolder = new ViewHolder(row);
            row.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        HotelInfo item = getItem(position);
        // A recycled row may still show the previous hotel's price, deal, tax, NTA or distance
        // views, so all of them are hidden before this item decides what to show.
        viewHolder.hotelPrice.setVisibility(View.GONE);
        viewHolder.dealtext.setVisibility(View.GONE);
        viewHolder.llDealHotelImage.setVisibility(View.GONE);
        viewHolder.tvTaxes.setVisibility(View.GONE);
        viewHolder.tvNTAFare.setVisibility(View.GONE);
        viewHolder.hotelMinPrice.setVisibility(View.GONE);
        viewHolder.tvDistance.setVisibility(View.GONE);

        // shortlistedHotel holds hotel ids, and the tag records the current state. The click
        // listener toggles from the tag, not from the list position.
        if (activity.shortlistedHotel.contains(item.getHotelId())) {
            viewHolder.itSelect.setText(getContext().getResources().getString(R.string.icon_heart_solid));
            viewHolder.itSelect.setTag(new FPair(true, item));
        } else {
            viewHolder.itSelect.setText(getContext().getResources().getString(R.string.icon_heart));
            viewHolder.itSelect.setTag(new FPair(false, item));
        }
        // One listener instance is shared by every row. It works because all the per-row state it
        // needs travels in the view's tag.
        viewHolder.itSelect.setOnClickListener(toggleSlectIcon);
        // Without image data the row shows the bundled no-image drawable. Otherwise Glide loads
        // the base URL plus the main image path.
        if (item.getImages() != null) {
            UIUtilities.setImageUsingGlide(hotelImageBaseUrl + item.getImages().getMainImage(), viewHolder.hotelMainImage);
        } else {
            viewHolder.hotelMainImage.setImageResource(R.drawable.hotelnoimage);
        }

        // With no review data, the rating image is hidden and the count text becomes "No Reviews".
        // Otherwise the activity maps the rating score to an image link, and the count is shown,
        // for example "42 Reviews".
        if (item.getReviewData() == null) {
            viewHolder.tripAdvisorRating.setVisibility(View.GONE);
            viewHolder.noReviews.setText("No Reviews");
        } else {
            viewHolder.tripAdvisorRating.setVisibility(View.VISIBLE);
            if (item.getReviewData() != null) {
                UIUtilities.setImageURLWithProtocol(activity.getTripAdviserImageLink(item.getReviewData().getRatingScore()),
                        viewHolder.tripAdvisorRating);
                viewHolder.noReviews.setText(item.getReviewData().getNumberOfReviews() + " Reviews");
            }
        }
        viewHolder.hotelName.setText(item.getName());
        viewHolder.hotelArea.setText(item.getHotelLocation());
        // The dots stay visible until lowest-price data exists. A hotel without that data keeps
        // showing the progress dots and no price.
        viewHolder.viaDotsProgressBar.showNow();

        // Setting Price & Rating
        setStarRating(item.getStarRating(), viewHolder);
        LowestPriceData lowestPriceData = item.getLowestPriceData();
        if (lowestPriceData != null) {
            viewHolder.viaDotsProgressBar.hideNow();
            double hotelPrice = HotelPricing.getDisplayPrice(activity, lowestPriceData.getPricing());
            double strickPrice = HotelPricing.getStrikePrice(activity, lowestPriceData.getPricing());
            Double ntaFare = HotelPricing.getNtaPrice(activity, lowestPriceData.getPricing());

            // The struck-through price appears only when the strike price is above the display
            // price. For example, a display price of 2500 and a strike price of 3000 show 3000
            // crossed out next to 2500. If the two are equal, no strike price appears.
            if (hotelPrice < strickPrice) {
                viewHolder.hotelPrice.setVisibility(View.VISIBLE);
                viewHolder.hotelPrice.setPaintFlags(viewHolder.hotelPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                viewHolder.hotelPrice.setText(Util.formatPrice(strickPrice + "", activity.getCurrencyObject(), PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0)));
            }

            viewHolder.hotelMinPrice.setVisibility(View.VISIBLE);
            viewHolder.hotelMinPrice.setText(Util.formatPrice(hotelPrice + "", activity.getCurrencyObject(), PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0)));

            setStarRating(item.getStarRating(), viewHolder);
            // If there is both deal text and a logo URL, Glide loads the logo, passing the
            // deal_hotel_tag drawable alongside it. Text alone uses that drawable directly. A logo
            // without text shows no deal views at all.
            if (!StringUtil.isNullOrEmpty(lowestPriceData.getDealTextDisplay()) && !StringUtil.isNullOrEmpty(lowestPriceData.getDealLogoDisplay())) {
                viewHolder.llDealHotelImage.setVisibility(View.VISIBLE);
                UIUtilities.setImageUsingGlide(lowestPriceData.getDealLogoDisplay(), viewHolder.ivHotelDealImage, R.drawable.deal_hotel_tag);
                viewHolder.dealtext.setVisibility(View.VISIBLE);
                viewHolder.dealtext.setText(UIUtilities.fromHtml(lowestPriceData.getDealTextDisplay()));
            } else if (!StringUtil.isNullOrEmpty(lowestPriceData.getDealTextDisplay())) {
                viewHolder.llDealHotelImage.setVisibility(View.VISIBLE);
                viewHolder.ivHotelDealImage.setImageResource(R.drawable.deal_hotel_tag);
                viewHolder.dealtext.setVisibility(View.VISIBLE);
                viewHolder.dealtext.setText(UIUtilities.fromHtml(lowestPriceData.getDealTextDisplay()));
            }
            // Taxes show only outside the B2B and corporate app types, and only when the display
            // tax is anything but -1.0. India-flow apps use the GST string, others the generic
            // taxes string. The amount formatted is lowestPriceData's display taxes.
            if (!AppTypeController.isB2BApp(activity) && !AppTypeController.isCorpApp(activity) && HotelPricing.getDisplayTax(activity, lowestPriceData.getPricing()) != -1.0) {
                viewHolder.tvTaxes.setVisibility(View.VISIBLE);
                if (CountryWiseFeatureController.isIndiaAppFlow(activity)){
                    viewHolder.tvTaxes.setText(activity.getString(R.string.gstComplex, Util.formatPrice(lowestPriceData.getDisplayTaxes(), PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0))));
                } else {
                    viewHolder.tvTaxes.setText(activity.getString(R.string.taxes, Util.formatPrice(lowestPriceData.getDisplayTaxes(), PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0))));
                }
            } else {
                viewHolder.tvTaxes.setVisibility(View.GONE);
            }
            viewHolder.tvDistance.setVisibility(View.GONE);
            // Distances of 6000 or more, or null ones, leave the view hidden. A value of 3.2
            // renders as "Distance: 3.2Km".
            if (item.getLocation().getDistanceFromCityCentre() != null && item.getLocation().getDistanceFromCityCentre() < 6000) {
                viewHolder.tvDistance.setText("Distance: " + item.getLocation().getDistanceFromCityCentre() + "Km");
                viewHolder.tvDistance.setVisibility(View.VISIBLE);
            }
            // The net fare needs four conditions: a value other than -1.0, NTA visibility allowed,
            // a non-corporate app, and the activity's isNtaFareVisible flag. B2B apps label it
            // with the NTA string, others with the net price string.
            if (!ntaFare.equals(-1.0) && UIUtilities.isNtaVisible(activity) && !AppTypeController.isCorpApp(activity) && activity.isNtaFareVisible) {
                String text = AppTypeController.isB2BApp(activity.getApplicationContext()) ? activity.getString(R.string.nta_price)
                        : activity.getString(R.string.net_price);
                viewHolder.tvNTAFare.setText(text
                        + Util.formatPrice(ntaFare.doubleValue(), ((B2CIndiaApp) activity.getApplicationContext()).countryBit));
                viewHolder.tvNTAFare.setVisibility(View.VISIBLE);
            }
        }

        // For non-B2C apps the NTA container follows the activity flag on every bind. B2C apps
        // never touch it here, so it keeps its layout or previous visibility.
        if (!AppTypeController.isB2CApp(activity)) {
            if (activity.isNtaFareVisible) {
                viewHolder.llNtaFare.setVisibility(View.VISIBLE);
            } else {
                viewHolder.llNtaFare.setVisibility(View.GONE);
            }
        }

        // Each badge's visibility is driven by the matching flag on the lowest-price data.
        if (lowestPriceData != null) {
            UIUtilities.setVisibility(viewHolder.llFreeCancellation, lowestPriceData.getFreeCancellation());
            UIUtilities.setVisibility(viewHolder.llPayLater, lowestPriceData.getPayLater());
            UIUtilities.setVisibility(viewHolder.llPayAtHotel, lowestPriceData.getPayAtHotel());
        }

        return row;
    }

    /**
     * Returns the lowest per-room-per-night rate, or 0 for an empty list. Each rate is parsed with
     * 0 as the fallback, so rates "1200" and "950" give 950.
     */
    private double getMinPrice(List<RoomDetails> rooms) {
        if (ListUtil.isEmpty(rooms)) {
            return 0;
        }
        double min = CommonUtil.parseDouble(rooms.get(0).getPricing().getPerRoomPerNightRate(), 0);
        for (int i = 1; i < rooms.size(); ++i) {
            if (min > CommonUtil.parseDouble(rooms.get(i).getPricing().getPerRoomPerNightRate(), 0)) {
                min = CommonUtil.parseDouble(rooms.get(i).getPricing().getPerRoomPerNightRate(), 0);
            }
        }
        return min;
    }

    /**
     * Icon i is filled when star is at least i, and empty otherwise. A rating of 3 fills icons 1
     * to 3 and empties 4 and 5. Zero or negative ratings empty all five icons, and ratings above 5
     * fill all five.
     */
    private void setStarRating(int star, ViewHolder viewHolder) {

        for (int i = 1; i <= 5; i++) {
            if (star - i >= 0) {
                switch (i) {
                    case 5:
                        viewHolder.itvStar5.setIconText(R.string.icon_rate);
                        break;
                    case 4:
                        viewHolder.itvStar4.setIconText(R.string.icon_rate);
                        break;
                    case 3:
                        viewHolder.itvStar3.setIconText(R.string.icon_rate);
                        break;
                    case 2:
                        viewHolder.itvStar2.setIconText(R.string.icon_rate);
                        break;
                    case 1:
                        viewHolder.itvStar1.setIconText(R.string.icon_rate);
                        break;
                }
            } else {
                switch (i) {
                    case 5:
                        viewHolder.itvStar5.setIconText(R.string.icon_empty_star);
                        break;
                    case 4:
                        viewHolder.itvStar4.setIconText(R.string.icon_empty_star);
                        break;
                    case 3:
                        viewHolder.itvStar3.setIconText(R.string.icon_empty_star);
                        break;
                    case 2:
                        viewHolder.itvStar2.setIconText(R.string.icon_empty_star);
                        break;
                    case 1:
                        viewHolder.itvStar1.setIconText(R.string.icon_empty_star);
                        break;
                }
            }
        }
    }

    /**
     * Caches the child views of one inflated row so that getView can rebind them without searching
     * the view tree again.
     */
    public static class ViewHolder {
        TextView hotelName;
        TextView hotelMinPrice;
        TextView hotelPrice;
        TextView hotelArea;
        ImageView hotelMainImage;
        IconTextView itSelect;
        IconTextView itvStar1;
        IconTextView itvStar2;
        IconTextView itvStar3;
        IconTextView itvStar4;
        IconTextView itvStar5;
        ImageView tripAdvisorRating;
        ImageView ivHotelDealImage;
        TextView noReviews;
        LinearLayout llDealHotelImage;
        LinearLayout starRating;
        LinearLayout llFreeCancellation;
        LinearLayout llPayLater;
        LinearLayout llPayAtHotel;
        LinearLayout llNtaFare;
        TextView tvDistance;
        TextView tvTaxes;
        TextView tvNTAFare;
        TextView tvNTA;
        TextView dealtext;
        ViaDotsProgressBar viaDotsProgressBar;

        public ViewHolder(View row) {
            bindViews(row);
        }

        /**
         * The ids must exist in hotel_search_list_view_object, because every field found here is
         * later used without a null check.
         */
        private void bindViews(View row) {
            hotelName = row.findViewById(R.id.tvHotelName);
            hotelArea = row.findViewById(R.id.tvHotelArea);
            hotelMainImage = row.findViewById(R.id.ivHotelImage);
            hotelPrice = row.findViewById(R.id.tvPrice);
            starRating = row.findViewById(R.id.llHotelStarRating);
            hotelMinPrice = row.findViewById(R.id.tvMinPrice);
            tripAdvisorRating = row.findViewById(R.id.ivTripRating);
            noReviews = row.findViewById(R.id.tvNoReviews);
            tvDistance = row.findViewById(R.id.tvDistance);
            llDealHotelImage = row.findViewById(R.id.llDealHotelImage);
            itSelect = row.findViewById(R.id.ivSelect);
            itvStar1 = row.findViewById(R.id.itvStar1);
            itvStar2 = row.findViewById(R.id.itvStar2);
            itvStar3 = row.findViewById(R.id.itvStar3);
            itvStar4 = row.findViewById(R.id.itvStar4);
            itvStar5 = row.findViewById(R.id.itvStar5);
            dealtext = row.findViewById(R.id.dealtext);
            llFreeCancellation = row.findViewById(R.id.llFreeCancellation);
            ivHotelDealImage = row.findViewById(R.id.ivHotelDealImage);
            tvTaxes = row.findViewById(R.id.tvTaxes);
            llPayAtHotel = row.findViewById(R.id.llPayAtHotel);
            llPayLater = row.findViewById(R.id.llPayLater);
            llNtaFare = row.findViewById(R.id.llNtaFare);
            tvNTAFare = row.findViewById(R.id.tvNTAFare);
            viaDotsProgressBar = row.findViewById(R.id.priceProgress);
        }
    }

    /**
     * Toggles a hotel's shortlist state from the FPair in the clicked icon's tag: first is whether
     * it is currently shortlisted, second is the HotelInfo.
     */
    View.OnClickListener toggleSlectIcon = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            FPair pair = (FPair) v.getTag();
            // Removing deletes both the id and the HotelInfo from the activity's collections, then
            // asks the handler to refresh the shortlist.
            if ((boolean) pair.first) {
                ((IconTextView) v).setText(getContext().getResources().getString(R.string.icon_heart));
                activity.shortlistedHotel.remove(((HotelInfo) pair.second).getHotelId());
                activity.currentShortlistedHotel.remove(pair.second);
                activity.mHandler.updateShortlistedHotel();
            } else {
                // At most 50 hotels can be shortlisted. At the limit, a snackbar appears and the
                // method returns before the count update and the flag flip, so the icon and tag
                // stay unchanged.
                if (activity.shortlistedHotel.size() >= 50) {
                    UIUtilities.showSnackBar(activity, R.string.exceed_sortlested_item);
                    return;
                }
                activity.shortlistedHotel.add(((HotelInfo) pair.second).getHotelId());
                activity.currentShortlistedHotel.add((HotelInfo) pair.second);
                ((IconTextView) v).setText(getContext().getResources().getString(R.string.icon_heart_solid));
            }
            // Both the add and remove paths refresh the activity's selected-hotel count. Only
            // removal also calls the handler.
            activity.setSelectedHotelCount();
            // The same FPair is flipped in place and stored again, so the next tap on this icon
            // takes the opposite branch.
            pair.first = !(boolean) pair.first;
            v.setTag(pair);
        }
    };

}
