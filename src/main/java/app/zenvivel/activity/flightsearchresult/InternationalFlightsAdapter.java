/*
 * Binds flight search results to a list of international flight rows, one
 * SearchResultJourneyDetail per row. getView inflates one of four row layouts, chosen by app type
 * and the app's countryBit, and keeps a ViewHolder in the view's tag so it can be reused. The
 * holder fills the onward section, then the return section when the activity's isReturn is set,
 * then the row color and the prices. The activity's isReturn, sector info and fare flags are read
 * on each bind. isMultipleCarrier leaves its results in holder fields, which the itinerary methods
 * read right after calling it.
 */
package app.zenvivel.activity.flightsearchresult;

import android.app.Activity;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.common.HttpLinks;
import app.common.PreferenceKey;
import app.countrywise.AppTypeController;
import app.flight.util.FlightSearchResultUtil;
import app.util.DateUtil;
import app.util.EnumFactory;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.B2CIndiaApp;
import app.zenvivel.util.CountryWiseFeatureController;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;

import com.pelvevan.uapi.common.PaxType;
import com.pelvevan.uapi.flight.common.FareType;
import com.pelvevan.uapi.flight.common.FareValue;
import com.pelvevan.uapi.flight.common.FlightData;
import com.pelvevan.uapi.flight.search.SearchResultJourneyDetail;

import java.util.ArrayList;
import java.util.List;

public class InternationalFlightsAdapter extends ArrayAdapter<SearchResultJourneyDetail> {

    /**
     * Host screen. Its isReturn, showAdultFare, isNtaFareVisible, isShowIncentiveEnabled and
     * sector info control how each row is bound.
     */
    public FlightSearchResultActivity activity;
    public LayoutInflater mInflater;

    /**
     * Holds a row's views plus the per-row strings built by isMultipleCarrier. One instance lives
     * in each inflated row's tag and is rebound whenever that row is recycled.
     */
    static class ViewHolder {
        TextView tvflightName, tvflightCode, tvonwardTime, tvreturnTime, tvDuration, tvDurationReturn;
        ImageView ivFlightLogo,ivFlightLogoReturn;
        ImageView tvArrow,tvArrowReturn;
        TextView tvprice;
        LinearLayout flightLayout;
        LinearLayout roundTripLayout;
        TextView tvStops,tvStopsReturn,tvflightNameReturn,tvflightCodeReturn,tvonwardTimeReturn,tvreturnTimeReturn;
        /**
         * Written by isMultipleCarrier for the onward or return slice and read by the itinerary
         * methods just after. They keep the last slice's values until they are overwritten.
         */
        private String multipleCitiesOnward = "";
        private String multipleCitiesReturn = "";
        private String multipleCarrierOnward = "";
        private String multipleCarrierReturn = "";
        private String multipleAirLinesName = "";
        private String retuenMultipleAirLineName = "";
        View vLineDivider;
        LinearLayout llNtaFare;
        TextView tvNtaFare;

        /**
         * Shows or hides the return section from activity.isReturn. Only this constructor sets
         * that visibility, so a recycled row keeps whatever it got when it was inflated.
         */
        public ViewHolder(View view, FlightSearchResultActivity activity) {
            bindViews(view);
            if(activity.isReturn){
                roundTripLayout.setVisibility(View.VISIBLE);
                vLineDivider.setVisibility(View.VISIBLE);
            }
            else {
                vLineDivider.setVisibility(View.GONE);
                roundTripLayout.setVisibility(View.GONE);
            }
            // Stored as the tag so getView can get this holder back from a recycled convertView.
            view.setTag(this);
        }

        private void bindViews(View view) {
            ivFlightLogo = (ImageView) view.findViewById(R.id.ivFlightLogo);
            tvflightName = (TextView) view.findViewById(R.id.tvFlightName);
            tvflightCode = (TextView) view.findViewById(R.id.tvCarrierCode);
            tvonwardTime = (TextView) view.findViewById(R.id.tvOnwardTime);
            tvreturnTime = (TextView) view.findViewById(R.id.tvArrivalTime);
            tvDuration = (TextView) view.findViewById(R.id.tvDuration);
            tvArrow = (ImageView) view.findViewById(R.id.tvArrow);
            tvStops=(TextView) view.findViewById(R.id.tvHopsCities);
            tvStopsReturn=(TextView) view.findViewById(R.id.tvHopsCitiesReturn);
            ivFlightLogoReturn = (ImageView) view.findViewById(R.id.ivFlightLogoReturn);
            tvflightNameReturn = (TextView) view.findViewById(R.id.tvFlightNameReturn);
            tvflightCodeReturn = (TextView) view.findViewById(R.id.tvCarrierCodeReturn);
            tvonwardTimeReturn = (TextView) view.findViewById(R.id.tvOnwardTimeReturn);
            tvreturnTimeReturn = (TextView) view.findViewById(R.id.tvArrivalTimeReturn);
            tvDurationReturn = (TextView) view.findViewById(R.id.tvDurationReturn);
            tvArrowReturn = (ImageView) view.findViewById(R.id.tvArrowReturn);
            tvprice = (TextView) view.findViewById(R.id.tvPrice);
            roundTripLayout=(LinearLayout)view.findViewById(R.id.intlReturnFlightLayout);
            flightLayout = (LinearLayout) view.findViewById(R.id.llInternationalFlight);
            vLineDivider=view.findViewById(R.id.vLineDivider);
            llNtaFare = (LinearLayout) view.findViewById(R.id.llNtaFare);
            tvNtaFare = (TextView) view.findViewById(R.id.tvNTAFare);
        }

        /**
         * Fills the return section from the legs after the return index. With i legs and return
         * index j, legs j..i-1 form the return trip. For example, 5 legs and j = 3 give size1 = 2,
         * so legs 3 and 4 are shown as a connection. Any exception, such as a missing detail or
         * journey info entry, is swallowed and leaves the section partly filled.
         */
        private void setReturnItinerary(SearchResultJourneyDetail searchResultJourneyDetail, FlightSearchResultActivity activity, int index){
            try {
                int i = searchResultJourneyDetail.getFlightDataList().size();
                int j = i;
                if (activity.isReturn) {
                    j = FlightSearchResultUtil.getReturnFlightIndex(searchResultJourneyDetail);
                }

                // Nothing is drawn for one-way searches, or when the return index leaves no legs
                // after it.
                if (activity.isReturn && j < i) {
                    int size1 = i - j;
                    boolean isReturnDirectFlight = (size1 == 1);
                    FlightData flightData1 = searchResultJourneyDetail.getFlightDataList().get(j);
                    // The shown times run from the first return leg's departure to the last return
                    // leg's arrival.
                    FlightData flightData2 = searchResultJourneyDetail.getFlightDataList().get(i - 1);

                    // Set Time
                    tvonwardTimeReturn.setText(DateUtil.formattedTimeString(flightData1.getDepartureDetail().getTime()));
                    tvreturnTimeReturn.setText(DateUtil.formattedTimeString(flightData2.getArrivalDetail().getTime()));

                    //Set airlines logo
                    if(!StringUtil.isNullOrEmpty(flightData1.getCarrier().getCode())) {
                        UIUtilities.setImageUsingGlide(HttpLinks.getFlightIconUrl(flightData1.getCarrier().getCode(),
                                PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT,0)), ivFlightLogoReturn);
                    }
                    // Reset to grey first, because a recycled row may still carry the red set
                    // below.
                    tvflightCodeReturn.setTextColor(ContextCompat.getColor(activity, R.color.grey));
                    if(isReturnDirectFlight) {
                        tvflightCodeReturn.setText(flightData1.getCarrier().getCode() + "-" + flightData1.getFlightNumber());
                        tvflightNameReturn.setText(flightData1.getCarrier().getName());
                        ivFlightLogoReturn.setContentDescription(flightData1.getCarrier().getName());

                        String sourceCode = activity.returnSectorInfo.getSource().getCode();
                        String origin = activity.returnSectorInfo.getDestination().getCode();
                        String pickUpLocation = flightData1.getDepartureDetail().getCode();
                        String dropLocation = flightData2.getArrivalDetail().getCode();
                        // If the leg departs from or lands at an airport other than the searched
                        // return sector's, the code text becomes that airport prefixed with '*',
                        // in red. Departure is checked first, so only one mismatch is shown.
                        if (!pickUpLocation.equals(sourceCode)) {
                            tvflightCodeReturn.setText("*"+pickUpLocation);
                            tvflightCodeReturn.setTextColor(ContextCompat.getColor(activity, R.color.new_via_red));
                        } else if (!dropLocation.equals(origin)) {
                            tvflightCodeReturn.setText("*"+dropLocation);
                            tvflightCodeReturn.setTextColor(ContextCompat.getColor(activity, R.color.new_via_red));
                        }
                    } else{
                        // subList(j, i) is the return slice. isMultipleCarrier fills
                        // multipleCitiesReturn, multipleCarrierReturn and
                        // retuenMultipleAirLineName, so those fields are only current after this
                        // call.
                        List<FlightData> flightDataList =  searchResultJourneyDetail.getFlightDataList().subList(j,i);
                        boolean isMultiple=isMultipleCarrier(EnumFactory.JOURNEY_TYPE.RETURN_FLIGHT, flightDataList);
                        tvflightCodeReturn.setText(multipleCitiesReturn);
                        if(isMultiple==false) {
                            tvflightNameReturn.setText(flightData1.getCarrier().getName());
                        } else {
                            tvflightNameReturn.setText(multipleCarrierReturn);
                            // A mixed-carrier slice gets a generic logo in place of the one loaded
                            // above.
                            ivFlightLogoReturn.setImageResource(R.drawable.multiflight);
                        }
                        ivFlightLogoReturn.setContentDescription(retuenMultipleAirLineName);
                    }

                    // The stop count comes from FlightSearchResultUtil, given a copy of the return
                    // slice and its leg count. A count of 0 shows 'Non-Stop'; a count of 2 shows
                    // '2 Stops'.
                    int numberOfStops =FlightSearchResultUtil.getStopsInInt(new ArrayList<>(searchResultJourneyDetail.getFlightDataList().subList(j,i)),size1);
                    tvStopsReturn.setText(numberOfStops == 0 ? "Non-Stop" : numberOfStops + " Stops");
                    UIUtilities.setArrowImageFlight(numberOfStops,tvArrowReturn);
                    tvArrowReturn.setContentDescription(numberOfStops+"");
                    // Return duration is read from the second journey info entry. A list with only
                    // one entry throws here, and the catch swallows it.
                    tvDurationReturn.setText(DateUtil.getDurationString((int)searchResultJourneyDetail.getJourneyInfoList().get(1).getJourneyTime()));
                }
            }catch (Exception e){}
        }

        /**
         * Fills the onward section from legs 0..j-1. Here j is the return index for round trips
         * and the full leg count otherwise, so a one-way search shows every leg as onward. For
         * example, 5 legs with return index 3 give onward legs 0..2, which is not direct; the
         * first and third legs supply the times. Exceptions are swallowed, as in
         * setReturnItinerary.
         */
        private void setOnwardItinerary(SearchResultJourneyDetail searchResultJourneyDetail, FlightSearchResultActivity activity, int index){
            try {
                int i = searchResultJourneyDetail.getFlightDataList().size();
                int j = i;
                if (activity.isReturn) {
                    j = FlightSearchResultUtil.getReturnFlightIndex(searchResultJourneyDetail);
                }

                // Direct only when the onward slice has one leg, in which case flightData1 and
                // flightData2 are the same leg.
                boolean isOnwardDirectFlight = (j == 1);
                FlightData flightData1 = searchResultJourneyDetail.getFlightDataList().get(0);
                FlightData flightData2 = searchResultJourneyDetail.getFlightDataList().get(j - 1);

                // Set Time
                tvonwardTime.setText(DateUtil.formattedTimeString(flightData1.getDepartureDetail().getTime()));
                tvreturnTime.setText(DateUtil.formattedTimeString(flightData2.getArrivalDetail().getTime()));

                //Set airlines logo
                if(!StringUtil.isNullOrEmpty(flightData1.getCarrier().getCode())) {
                    UIUtilities.setImageUsingGlide(HttpLinks.getFlightIconUrl(flightData1.getCarrier().getCode(),
                            PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT,0)), ivFlightLogo);
                    ivFlightLogo.setContentDescription(flightData1.getCarrier().getName());
                }

                // Same grey reset as the return section, needed for recycled rows.
                tvflightCode.setTextColor(ContextCompat.getColor(activity,R.color.grey));
                if(isOnwardDirectFlight) {

                    tvflightCode.setText(flightData1.getCarrier().getCode() + "-" + flightData1.getFlightNumber());
                    tvflightName.setText(flightData1.getCarrier().getName());
                    ivFlightLogo.setContentDescription(flightData1.getCarrier().getName());

                    String sourceCode = activity.onwardSectorInfo.getSource().getCode();
                    String origin = activity.onwardSectorInfo.getDestination().getCode();
                    String pickUpLocation = flightData1.getDepartureDetail().getCode();
                    String dropLocation = flightData2.getArrivalDetail().getCode();

                    // Compares against the onward sector. A departure or arrival airport other
                    // than the searched one is shown as '*CODE' in red, with departure checked
                    // first.
                    if (!pickUpLocation.equals(sourceCode)) {
                        tvflightCode.setText("*"+pickUpLocation);
                        tvflightCode.setTextColor(ContextCompat.getColor(activity,R.color.new_via_red));
                    } else if (!dropLocation.equals(origin)) {
                        tvflightCode.setText("*"+dropLocation);
                        tvflightCode.setTextColor(ContextCompat.getColor(activity,R.color.new_via_red));
                    }
                } else {
                    // Onward slice. After this call, multipleCitiesOnward holds the connection
                    // airports (for example 'X, Y' for three legs) and multipleCarrierOnward holds
                    // the carrier codes joined by '/'.
                    List<FlightData> flightDataList =  searchResultJourneyDetail.getFlightDataList().subList(0,j);
                    boolean isMultiple=isMultipleCarrier(EnumFactory.JOURNEY_TYPE.ONWARD_FLIGHT, flightDataList);
                    tvflightCode.setText(multipleCitiesOnward);
                    if(isMultiple==false) {
                        tvflightName.setText(flightData1.getCarrier().getName());
                    } else {
                        ivFlightLogo.setImageResource(R.drawable.multiflight);
                        tvflightName.setText(multipleCarrierOnward);
                    }
                   // The content description is the comma-joined airline names of all onward legs.
                   ivFlightLogo.setContentDescription(multipleAirLinesName);
                }

                int numberOfStops =FlightSearchResultUtil.getStopsInInt(new ArrayList<>(searchResultJourneyDetail.getFlightDataList().subList(0,j)),j);
                tvStops.setText(numberOfStops==0?"Non-Stop":numberOfStops+" Stops");
                UIUtilities.setArrowImageFlight(numberOfStops,tvArrow);
                tvArrow.setContentDescription(numberOfStops+"");

                // Onward duration is the first journey info entry's journey time, cast to int
                // before formatting.
                tvDuration.setText(DateUtil.getDurationString((int)searchResultJourneyDetail.getJourneyInfoList().get(0).getJourneyTime()));

            }catch (Exception e){}
        }

        /**
         * Binds one row. The onward and return sections run first; each catches its own errors, so
         * a failure there does not stop color and price binding. The shown price is per adult when
         * showAdultFare is set and the total fare otherwise. Corporate and B2B apps then fill the
         * NTA area.
         */
        public void setField(SearchResultJourneyDetail searchResultJourneyDetail, FlightSearchResultActivity activity, int position) {

                setOnwardItinerary(searchResultJourneyDetail,activity,position);
                setReturnItinerary(searchResultJourneyDetail,activity,position);

                //set color
                UIUtilities.setColor(flightLayout, position, searchResultJourneyDetail.isSelected());
                flightLayout.setContentDescription("" + position);


            //set Price
                FareValue incentive = searchResultJourneyDetail.getFares().getTotalFareDetail().get(FareType.DISCOUNT.name());
                if(activity.showAdultFare) {
                // The corporate app shows the adult total minus the adult discount, e.g. 5000 -
                // 300 = 4700, counting a missing discount as 0. Other apps show the adult total
                // unchanged.
                if(AppTypeController.isCorpApp(activity)) {
                    FareValue adultIncentive = searchResultJourneyDetail.getFares().getPaxWiseFareDetail().get(PaxType.ADULT).get(FareType.DISCOUNT.name());
                    setTotalPrice(((searchResultJourneyDetail.getFares().getPaxWiseFareDetail().get(PaxType.ADULT).get(FareType.TOTAL.name()).getAmount()) -
                            (adultIncentive != null ? adultIncentive.getAmount() : 0)) + "", activity);

                } else
                    setTotalPrice(searchResultJourneyDetail.getFares().getPaxWiseFareDetail().get(PaxType.ADULT).get(FareType.TOTAL.name()).getAmount()+"", activity);
                }
                else {
                    // Without showAdultFare, the total fare for all passengers is shown unchanged.
                    setTotalPrice(searchResultJourneyDetail.getFares().getTotalFareDetail().get(FareType.TOTAL.name()).getAmount()+"",activity);
                }

            // Corporate apps show a struck-through reference fare only when the total discount is
            // above 0. In adult mode this is the adult total; otherwise it is total plus discount,
            // e.g. 9700 + 300 shows 10000.
            if(AppTypeController.isCorpApp(activity)){
                if(incentive != null && incentive.getAmount() > 0) {
                    tvNtaFare.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    if (activity.showAdultFare) {
                        tvNtaFare.setText("" + searchResultJourneyDetail.getFares().getPaxWiseFareDetail().get(PaxType.ADULT).get(FareType.TOTAL.name()).getAmount());
                        llNtaFare.setVisibility(View.VISIBLE);
                    } else {
                        tvNtaFare.setText("" + ((searchResultJourneyDetail.getFares().getTotalFareDetail().get(FareType.TOTAL.name()).getAmount()) +
                                (incentive != null ? incentive.getAmount() : 0)));
                        llNtaFare.setVisibility(View.VISIBLE);
                    }
                } else
                    llNtaFare.setVisibility(View.GONE);
            }

            // B2B apps with isNtaFareVisible show the NTA amount, plus the incentive amount when
            // isShowIncentiveEnabled. Each is appended only when present and above 0. The
            // Indonesia flow formats both with the app's countryBit and adds text prefixes; other
            // flows append raw amounts, with '\nINC:' before the incentive. The area is made
            // visible even if nothing was appended.
            if(AppTypeController.isB2BApp(activity)){
                if(activity.isNtaFareVisible) {
                    StringBuilder ntaStringBuilder = new StringBuilder("");

                    FareValue flightNTA = searchResultJourneyDetail.getFares().getTotalFareDetail().get(FareType.NTA.name());

                    if (flightNTA != null && flightNTA.getAmount() > 0) {
                        if(CountryWiseFeatureController.isIndonesiaAppFlow(activity)){
                            ntaStringBuilder.append("NTA:" + Util.formatPriceDecimal(flightNTA.getAmount()+"",((B2CIndiaApp)activity.getApplicationContext()).countryBit));
                        }else
                            ntaStringBuilder.append(flightNTA.getAmount());
                    }
                    if(activity.isShowIncentiveEnabled){
                        FareValue flightIncentive = searchResultJourneyDetail.getFares().getTotalFareDetail().get(FareType.INCENTIVE.name());
                        if (flightIncentive != null  && flightIncentive.getAmount()>0) {
                            if(CountryWiseFeatureController.isIndonesiaAppFlow(activity)){
                                ntaStringBuilder.append(activity.getResources().getString(R.string.comm_indo)).append(Util.formatPriceDecimal(flightIncentive.getAmount()+"",((B2CIndiaApp)activity.getApplicationContext()).countryBit));
                            }else
                                ntaStringBuilder.append("\nINC:").append(flightIncentive.getAmount());
                        }
                    }
                    tvNtaFare.setText(ntaStringBuilder);
                    llNtaFare.setVisibility(View.VISIBLE);
                } else
                    llNtaFare.setVisibility(View.GONE);
            }
        }

        public void setImage(SearchResultJourneyDetail airlineCodeImage) {

        }

        /**
         * Formats the amount string for the app's countryBit. The application context must be a
         * B2CIndiaApp or the cast fails.
         */
        private void setTotalPrice(String price, Activity activity) {
            tvprice.setText(Util.formatPriceDecimal(price,((B2CIndiaApp)activity.getApplicationContext()).countryBit));
        }
        /**
         * Walks a slice of legs and returns true once any leg's carrier code differs from the
         * first leg's, ignoring case. It also stores three strings in the fields for the given
         * journey type. Example: legs by carriers A, B, B departing from P, Q, R give cities 'Q,
         * R', carriers 'A/B/B' and names 'a, b, b, ' with a trailing separator. An empty slice
         * throws on get(0). Other journey types compute the strings but store nothing.
         */
        private boolean isMultipleCarrier(EnumFactory.JOURNEY_TYPE journeyType, List<FlightData> flightDataList){
            boolean isMultipleCarrier=false;
            String carrierCodeTemp = flightDataList.get(0).getCarrier().getCode();
            String multipleCities = "";
            String multipleCarrier = carrierCodeTemp+"/";
            String multipleAirLinesName = "";
            int isDecided = 0;
            int k=0;
            for(FlightData flightData : flightDataList) {
                // The first leg adds nothing, so separators only start before the third leg's
                // entries. This gives 'A/B' rather than a doubled slash after the leading code.
                if (!StringUtil.isNullOrEmpty(multipleCities)) {
                    multipleCities += ", ";
                    multipleCarrier += "/";
                }
                if (k != 0) {
                    multipleCities += ((FlightData) flightData).getDepartureDetail().getCode();
                    multipleCarrier += ((FlightData) flightData).getCarrier().getCode();
                }

                if(isDecided==0 && !flightData.getCarrier().getCode().equalsIgnoreCase(carrierCodeTemp)){
                    isMultipleCarrier=true;
                    isDecided=1;
                }
                multipleAirLinesName += flightData.getCarrier().getName() + ", ";
                k++;
            }
            switch (journeyType) {
                case ONWARD_FLIGHT:
                    this.multipleCitiesOnward= multipleCities;
                    this.multipleCarrierOnward = multipleCarrier;
                    this.multipleAirLinesName = multipleAirLinesName;
                    break;
                case RETURN_FLIGHT:
                    this.multipleCitiesReturn = multipleCities;
                    this.multipleCarrierReturn = multipleCarrier;
                    this.retuenMultipleAirLineName =multipleAirLinesName;
                    break;
            }
            return isMultipleCarrier;
        }
    }

    /**
     * rid is handed to ArrayAdapter as its resource id; getView inflates its own layouts instead.
     */
    public InternationalFlightsAdapter(FlightSearchResultActivity activity, int rid) {
        super(activity, rid);
        mInflater = LayoutInflater.from(activity);
        this.activity = activity;
    }

    /**
     * Inflates a new row only when there is no convertView to reuse. It picks the B2C or B2B
     * layout, and within each a separate layout when countryBit is 4; otherwise it takes the
     * holder from the tag. Every call then calls setFilter(true) on the item and rebinds all
     * fields.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;
        if (convertView == null) {

            if (AppTypeController.isB2CApp(activity)) {
                if (((B2CIndiaApp)activity.getApplicationContext()).countryBit != 4)
                    convertView = mInflater.inflate(R.layout.list_view_item_intl_flights, null);
                else
                    convertView = mInflater.inflate(R.layout.list_view_item_indonesia_intl_flights, null);

            } else {

                if (((B2CIndiaApp)activity.getApplicationContext()).countryBit != 4)
                    convertView = mInflater.inflate(R.layout.list_view_item_intl_flights_b2b, null);
                else
                    convertView = mInflater.inflate(R.layout.list_view_item_indonesia_intl_flights_b2b, null);
            }

            viewHolder = new ViewHolder(convertView, this.activity);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();

        }
        final SearchResultJourneyDetail searchResultJourneyDetail = (SearchResultJourneyDetail) getItem(position);
        searchResultJourneyDetail.setFilter(true);
        viewHolder.setField(searchResultJourneyDetail, this.activity, position);

        viewHolder.setImage(searchResultJourneyDetail);

        return convertView;
    }

}
