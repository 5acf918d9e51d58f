/*
 * Renders each SearchResultJourneyDetail as a row in the flight results list. getView picks one of
 * four row layouts by app type and countryBit, caches the row's views in a ViewHolder stored as
 * the row tag, and lets the holder fill in the details. Those details are carrier, flight code or
 * via cities, times, stops, duration, warnings and prices. Pricing follows the activity's flags:
 * showAdultFare switches between adult and all-passenger fares, corporate builds add a
 * struck-through fare when a discount exists, and B2B builds may add NTA and incentive amounts.
 * The holder's string fields are scratch state that isMultipleCarrier writes and setField reads
 * right after.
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
import com.pelvevan.uapi.flight.common.MessageType;
import com.pelvevan.uapi.flight.search.SearchResultJourneyDetail;

import java.util.ArrayList;

public class DomesticFlightsAdapter extends ArrayAdapter<SearchResultJourneyDetail> {

    public LayoutInflater mInflater;
    public FlightSearchResultActivity activity;

    /**
     * The resource id only reaches ArrayAdapter; the overridden getView inflates its own layouts
     * instead.
     */
    public DomesticFlightsAdapter(FlightSearchResultActivity activity, int textViewResourceId) {
        super(activity, textViewResourceId);
        mInflater = LayoutInflater.from(activity);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A row is inflated only when none is offered for recycling. A recycled row gets its
        // holder back from the tag that the ViewHolder constructor set. A countryBit of 4 picks
        // the indonesia-named layout of each pair.
        if (convertView == null) {
            if (AppTypeController.isB2CApp(activity)) {
                if (((B2CIndiaApp) activity.getApplicationContext()).countryBit != 4) {
                    convertView = mInflater.inflate(R.layout.list_view_item_domestic_flights, null);
                } else {
                    convertView = mInflater.inflate(R.layout.list_view_item_indonesia_domestic_flights, null);
                }
            } else {
                if (((B2CIndiaApp) activity.getApplicationContext()).countryBit != 4) {
                    convertView = mInflater.inflate(R.layout.list_view_item_domestic_flights_b2b, null);
                } else {
                    convertView = mInflater.inflate(R.layout.list_view_item_indonesia_domestic_flights_b2b, null);
                }
            }
            holder = new ViewHolder(convertView, activity);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        SearchResultJourneyDetail journey = getItem(position);
        // Every journey that gets drawn is flagged through setFilter(true), which changes the
        // adapter item itself.
        journey.setFilter(true);
        holder.setField(journey, activity, position);

        return convertView;
    }


    static class ViewHolder {
        ImageView ivFlightLogo;
        TextView tvflightName;
        TextView tvflightCode;
        TextView tvonwardTime;
        TextView tvreturnTime;
        TextView tvprice;
        LinearLayout llNtaFare;
        TextView tvNtaFare;
        TextView tvDuration;
        TextView tvStops;
        ImageView tvArrow;
        LinearLayout parentLayout;
        TextView tvWarning;

        /**
         * Binds the views once and stores this holder as the row tag, which getView reads back
         * when the row is recycled.
         */
        public ViewHolder(View row, FlightSearchResultActivity mactivity) {
            bindViews(row);
            row.setTag(this);
        }

        private void bindViews(View row) {
        	ivFlightLogo = (ImageView) row.findViewById(R.id.ivFlightLogo);
            tvflightName = (TextView) row.findViewById(R.id.tvFlightName);
            tvflightCode = (TextView) row.findViewById(R.id.tvCarrierCode);
            tvonwardTime = (TextView) row.findViewById(R.id.tvOnwardTime);
            tvreturnTime = (TextView) row.findViewById(R.id.tvArrivalTime);
            tvprice = (TextView) row.findViewById(R.id.tvPrice);
            tvDuration = (TextView) row.findViewById(R.id.tvDuration);
            tvStops = (TextView) row.findViewById(R.id.tvHopsCities);
            tvArrow = (ImageView) row.findViewById(R.id.tvArrow);
            parentLayout = (LinearLayout) row.findViewById(R.id.llParentLayout);
            tvWarning = (TextView) row.findViewById(R.id.tvWarning);
            llNtaFare = (LinearLayout) row.findViewById(R.id.llNtaFare);
            tvNtaFare = (TextView) row.findViewById(R.id.tvNTAFare);
        }

        /**
         * The journey must have at least one flight, because the first and last entries are read
         * unconditionally. flightData is the first leg and lastFlight the last; for a single
         * flight they are the same object.
         */
        public void setField(SearchResultJourneyDetail journey, FlightSearchResultActivity activity, int index) {

            int numberOfFlights = journey.getFlightDataList().size();
            boolean isSingleFlight = (numberOfFlights == 1);
            FlightData flightData = journey.getFlightDataList().get(0);
            FlightData lastFlight = journey.getFlightDataList().get(numberOfFlights - 1);

            // Rows are recycled, so the warning is hidden first. It is turned back on below only
            // when this journey has a message or is hand-baggage only.
            tvWarning.setVisibility(View.GONE);

            if (!StringUtil.isNullOrEmpty(flightData.getCarrier().getCode())) {
            	UIUtilities.setImageUsingGlide(HttpLinks.getFlightIconUrl(flightData.getCarrier().getCode(),
                        PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0)), ivFlightLogo);
            	ivFlightLogo.setContentDescription(flightData.getCarrier().getName());
            }


            // The OPERATED_BY and MOBILE_APP messages are joined with no separator and shown only
            // when the result is non-empty.
            StringBuilder sbr = new StringBuilder();
            sbr.append(journey.getMessageOfType(MessageType.OPERATED_BY));
            sbr.append(journey.getMessageOfType(MessageType.MOBILE_APP));

            if (!StringUtil.isNullOrEmpty(sbr.toString())) {
                tvWarning.setVisibility(View.VISIBLE);
                tvWarning.setText(sbr.toString());
            }

            // The gray colour is reset on every bind because the branches below may turn a
            // recycled row's code red.
            tvflightCode.setTextColor(ContextCompat.getColor(activity, R.color.new_duration_gray));

            if (isSingleFlight) {
                // Code and number are joined with a dash, for example carrier "XY" with number
                // "123" shows "XY-123".
                tvflightCode.setText(flightData.getCarrier().getCode() + "-" + flightData.getFlightNumber());
                tvflightName.setText(flightData.getCarrier().getName());
                ivFlightLogo.setContentDescription(flightData.getCarrier().getName());

                String sourceCode = activity.onwardSectorInfo.getSource().getCode();
                String destCode = activity.onwardSectorInfo.getDestination().getCode();

                String firstSourceCode = flightData.getDepartureDetail().getCode();
                String lastDestCode = lastFlight.getArrivalDetail().getCode();

                // The leg is compared with the searched sector. Searching AAA to CCC but departing
                // from BBB shows "*BBB" in red. The destination is checked only when the source
                // matches.
                if (!firstSourceCode.equals(sourceCode)) {
                    tvflightCode.setText("*" + firstSourceCode);
                    tvflightCode.setTextColor(ContextCompat.getColor(activity, R.color.new_via_red));
                } else if (!lastDestCode.equals(destCode)) {
                    tvflightCode.setText("*" + lastDestCode);
                    tvflightCode.setTextColor(ContextCompat.getColor(activity, R.color.new_via_red));
                }

            } else {
                // This call must come before the scratch strings are read, because it resets and
                // rebuilds them.
                boolean isMultipaleCariers = isMultipleCarrier(journey);
                lastFlight = journey.getFlightDataList().get(numberOfFlights - 1);
                tvflightCode.setText(multipleCitiesString);

                // Mixed carriers get the multiflight logo and the joined codes. A single carrier
                // keeps the logo already loaded above and shows its own name.
                if (isMultipaleCariers) {
                    tvflightName.setText(multipleairlines);
                    ivFlightLogo.setImageResource(R.drawable.multiflight);
                    ivFlightLogo.setContentDescription(multipleAirLinesName);

                } else if (!isMultipaleCariers) {
                	tvflightName.setText(flightData.getCarrier().getName());
                	ivFlightLogo.setContentDescription(flightData.getCarrier().getName());
                }
            }

            // Zero stops shows "Non-Stop"; two stops show "2 Stop(s)". The count also chooses the
            // arrow image and becomes its content description.
            int numberOfStops = FlightSearchResultUtil.getStopsInInt(journey.getFlightDataList(), numberOfFlights);
            String stops = numberOfStops == 0 ? "Non-Stop" : numberOfStops + " Stop(s)";
            tvStops.setText(stops);

            UIUtilities.setArrowImageFlight(numberOfStops, tvArrow);
            tvArrow.setContentDescription(numberOfStops + "");

            // When set, the hand-baggage notice replaces any message text placed in the warning
            // earlier.
            if (isHandBaggageItinerary(journey.getFlightDataList())) {
            	tvWarning.setVisibility(View.VISIBLE);
            	tvWarning.setText(activity.getString(R.string.only_hand_baggage));
            }

            populateFlight(activity, journey, flightData, lastFlight);
            // The row position is kept as the layout's content description.
            parentLayout.setContentDescription(index+"");
        }


        /**
         * A null or empty list counts as hand-baggage only. Legs with a null flag keep the
         * previous result, and the first false returns at once. Examples: [true, null, true] gives
         * true, [null, false] gives false, and [null] gives true.
         */
        private boolean isHandBaggageItinerary(ArrayList<FlightData> list) {
            boolean isAll = true;
            if (list == null || list.isEmpty()) {
                isAll = true;
            } else {
                for (int i = 0; i < list.size(); i++) {
                    if(list.get(i).getIsOnlyHandbaggage()!=null){
                        isAll = list.get(i).getIsOnlyHandbaggage();
                    }
                    if (!isAll) {
                        return isAll;
                    }
                }
            }
            return isAll;
        }

        private void populateFlight(FlightSearchResultActivity activity, SearchResultJourneyDetail journey, FlightData flightData,
                                    FlightData lastFlight) {
            tvonwardTime.setText(DateUtil.formattedTimeString(flightData.getDepartureDetail().getTime()));

            tvreturnTime.setText(DateUtil.formattedTimeString(lastFlight.getArrivalDetail().getTime()));

            // The journey-wide discount is read once here and used for the struck-through fare in
            // the corporate branch below.
            FareValue discountFare = journey.getFares().getTotalFareDetail().get(FareType.DISCOUNT.name());

            // For the corporate app, the shown adult price is the adult total minus the adult
            // discount. Adult total 5000 with discount 500 shows 4500, and 5000 is shown struck
            // through below.
            if (activity.showAdultFare) {
                if (AppTypeController.isCorpApp(activity)) {
                    FareValue adultDiscountFare = journey.getFares().getPaxWiseFareDetail().get(PaxType.ADULT).get(FareType.DISCOUNT.name());
                    double adultPrice = (((journey.getFares().getPaxWiseFareDetail().get(PaxType.ADULT).get(FareType.TOTAL.name())).getAmount())
                            - (adultDiscountFare != null ? adultDiscountFare.getAmount() : 0));
                    setTotalPrice(adultPrice + "", activity);
                } else {
                    // Outside corporate builds the adult total is shown as is, with no discount
                    // taken off.
                    setTotalPrice((journey.getFares().getPaxWiseFareDetail().get(PaxType.ADULT).get(FareType.TOTAL.name())).getAmount() + "",
                            activity);
                }
            } else {
                // Without showAdultFare the price is the total for all passengers.
                setTotalPrice((journey.getFares().getTotalFareDetail().get(FareType.TOTAL.name())).getAmount() + "", activity);
            }

            // Duration comes only from the first journey info, with its time cast to int. It is
            // set only when that list is non-empty.
            if (!journey.getJourneyInfoList().isEmpty()) {
                tvDuration.setText(DateUtil.getDurationString((int) journey.getJourneyInfoList().get(0).getJourneyTime()));
            }

            if (AppTypeController.isCorpApp(activity)) {
                // Corporate builds show the pre-discount fare only for a positive discount. With
                // showAdultFare it is the adult total. Otherwise it is the total plus the
                // discount, so a total of 9000 with a discount of 1000 shows 10000.
                if (discountFare != null && discountFare.getAmount() > 0) {
                    tvNtaFare.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    if (activity.showAdultFare) {
                        tvNtaFare.setText((journey.getFares().getPaxWiseFareDetail().get(PaxType.ADULT).get(FareType.TOTAL.name())).getAmount()
                                + "");
                        llNtaFare.setVisibility(View.VISIBLE);
                    } else {
                        tvNtaFare.setText((((journey.getFares().getTotalFareDetail().get(FareType.TOTAL.name())).getAmount())
                                + (discountFare != null ? discountFare.getAmount() : 0)) + "");
                        llNtaFare.setVisibility(View.VISIBLE);
                    }
                } else {
                    llNtaFare.setVisibility(View.GONE);
                }
            }
            // In B2B builds the NTA amount, and the incentive when enabled, use the adult values
            // when showAdultFare is set. Outside the Indonesia flow, NTA 4200 with incentive 150
            // shows the NTA amount, then a new line with "INC:" and 150. Amounts that are missing
            // or not positive are left out.
            if (AppTypeController.isB2BApp(activity)) {
                if (activity.isNtaFareVisible) {
                    StringBuilder sb = new StringBuilder("");

                    FareValue ntaFare = journey.getFares().getTotalFareDetail().get(FareType.NTA.name());
                    if (activity.showAdultFare) {
                        ntaFare = journey.getFares().getPaxWiseFareDetail().get(PaxType.ADULT).get(FareType.NTA.name());
                    }
                    if (ntaFare != null && ntaFare.getAmount() > 0) {
                        if (CountryWiseFeatureController.isIndonesiaAppFlow(activity)) {
                            sb.append("NTA:" + Util.formatPriceDecimal(ntaFare.getAmount() + "",
                                    ((B2CIndiaApp) activity.getApplicationContext()).countryBit));
                        } else {
                            sb.append(ntaFare.getAmount() + "");
                        }
                    }
                    if (activity.isShowIncentiveEnabled) {
                        FareValue incentiveFare = journey.getFares().getTotalFareDetail().get(FareType.INCENTIVE.name());
                        if (activity.showAdultFare) {
                            incentiveFare = journey.getFares().getPaxWiseFareDetail().get(PaxType.ADULT).get(FareType.INCENTIVE.name());
                        }
                        if (incentiveFare != null && incentiveFare.getAmount() > 0) {
                            if (CountryWiseFeatureController.isIndonesiaAppFlow(activity)) {
                                sb.append(activity.getResources().getString(R.string.comm_indo) + Util.formatPriceDecimal(incentiveFare.getAmount()
                                        + "", ((B2CIndiaApp) activity.getApplicationContext()).countryBit));
                            } else {
                                sb.append("\nINC:" + incentiveFare.getAmount() + "");
                            }
                        }
                    }
                    tvNtaFare.setText(sb);
                    // The box is shown whenever NTA display is on, even when no amount qualified
                    // and the text is empty.
                    llNtaFare.setVisibility(View.VISIBLE);
                } else {
                    llNtaFare.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Scratch strings filled by isMultipleCarrier for the current row only. They are
         * overwritten on each multi-leg bind.
         */
        private String multipleCitiesString = "", multipleairlines = "", multipleAirLinesName = "";

        private void setTotalPrice(String price, Activity activity) {
            // The price string is formatted according to the app's countryBit.
            tvprice.setText(Util.formatPriceDecimal(price, ((B2CIndiaApp) activity.getApplicationContext()).countryBit));
        }

        // Multi Flight Logo Handling
        private boolean isMultipleCarrier(SearchResultJourneyDetail journey) {
            // Returns false at once for a single flight. Otherwise it lists the departure codes of
            // every leg after the first, which are the connection airports. For legs A to B on
            // carrier XX, B to C on YY and C to D on YY, the cities become "B, C", the codes
            // "XX/YY" and the names "nameXX,nameYY,nameYY,".
            int i = 0;
            int numberOfFlights = journey.getFlightDataList().size();
            if (numberOfFlights == 1)
                return false;
            boolean otherCarrier = false;
            boolean isDiffCarrier = false;
            multipleAirLinesName = "";
            multipleCitiesString = "";
            multipleairlines = "";
            String flightCode = journey.getFlightDataList().get(0).getCarrier().getCode();
            multipleairlines = journey.getFlightDataList().get(0).getCarrier().getCode();
            for (FlightData flightData : journey.getFlightDataList()) {
                if (!StringUtil.isNullOrEmpty(multipleCitiesString))
                    multipleCitiesString = multipleCitiesString + ", ";
                if (i++ != 0) {
                    multipleCitiesString = multipleCitiesString + flightData.getDepartureDetail().getCode();
                }
                // Codes are compared case-insensitively with the first leg's code. Only the first
                // differing code is appended, so carriers XX, YY and ZZ still give "XX/YY".
                if (!isDiffCarrier && !flightData.getCarrier().getCode().equalsIgnoreCase(flightCode)) {
                    multipleairlines = multipleairlines + "/" + flightData.getCarrier().getCode();
                    otherCarrier = true;
                    isDiffCarrier = true;
                }
                multipleAirLinesName = multipleAirLinesName + flightData.getCarrier().getName() + ",";
            }
            return otherCarrier;
        }

    }
}
