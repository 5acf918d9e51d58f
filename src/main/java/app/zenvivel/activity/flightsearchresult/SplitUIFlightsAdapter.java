/*
 * Renders each flight search result row in a split-screen list. getView inflates one of three row
 * layouts, chosen by app type and country bit, and then binds the item through a ViewHolder kept
 * in the view tag. setField treats the first segment as the departure leg and the last as the
 * arrival leg, and sets the carrier or connecting-city text, the stop count, the logo and the
 * warnings. populateFlight then fills in the times, duration and prices. The price lines depend on
 * the flags showAdultFare, isNtaFareVisible and isShowIncentiveEnabled, which are read from the
 * activity on every bind.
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
import com.pelvevan.uapi.flight.common.JourneyInfo;
import com.pelvevan.uapi.flight.common.MessageType;
import com.pelvevan.uapi.flight.search.SearchResultJourneyDetail;

import java.util.ArrayList;
import java.util.HashMap;

public class SplitUIFlightsAdapter extends ArrayAdapter<SearchResultJourneyDetail> {

	public	LayoutInflater 					mInflater;		//Inflater used for XML view.
	public FlightSearchResultActivity		activity;

	/**
	 * The resource id only reaches ArrayAdapter, because getView inflates its own layouts.
	 */
	public SplitUIFlightsAdapter(FlightSearchResultActivity activity, int resource) {
		super(activity, resource);
		this.mInflater 	= LayoutInflater.from(activity);
		this.activity 	= activity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// The layout is chosen only on first inflation, so a recycled row keeps the layout it was
		// created with and reuses its tagged holder.
		if(convertView == null) {
			if (AppTypeController.isB2CApp(activity)) {
				convertView = mInflater.inflate(R.layout.flight_search_result_split_ui, null);
			} else {
				B2CIndiaApp app = (B2CIndiaApp)this.activity.getApplicationContext();
				// country bit 4 uses the Indonesia B2B layout
				if (app.countryBit != 4) {
					convertView = mInflater.inflate(R.layout.flight_search_result_split_ui_b2b, null);
				} else {
					convertView = mInflater.inflate(R.layout.flight_search_result_indonesia_split_ui_b2b, null); 
				}
			}
			holder = new ViewHolder(convertView, activity);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		SearchResultJourneyDetail outboundFlight = getItem(position);
		outboundFlight.setFilter(true);
		holder.setField(outboundFlight, activity, position);
		return convertView;
	}
	
	static class ViewHolder {
		
		ImageView ivFlightLogo;
		TextView tvprice;
		TextView tvflightCode;
		TextView tvonwardTime; 
		TextView tvreturnTime;
		TextView tvStops;
		TextView tvDuration;
		LinearLayout parentLayout;
		LinearLayout llNtaFare;
		TextView tvWarning;
		TextView tvNtaFare;
		
		private String multipleCitiesString	= "";
		private String multipleAirLinesName = "";
		
		public ViewHolder(View view, FlightSearchResultActivity activity) {
			bindViews(view);
			// The tag lets getView recover this holder when the row view is recycled.
			view.setTag(this);
		}
		
		private void bindViews(View view) {
			ivFlightLogo 	= (ImageView)view.findViewById(R.id.ivFlightLogo);
			tvflightCode	= (TextView)view.findViewById(R.id.tvCarrierCode);
			tvonwardTime	= (TextView)view.findViewById(R.id.tvOnwardTime);
			tvreturnTime	= (TextView)view.findViewById(R.id.tvArrivalTime);
			tvprice			= (TextView)view.findViewById(R.id.tvPrice);
			tvDuration		= (TextView)view.findViewById(R.id.tvDuration);
			tvStops			= (TextView)view.findViewById(R.id.tvHopsCities);
			parentLayout	= (LinearLayout) view.findViewById(R.id.llParentLayout);
			tvWarning		= (TextView) view.findViewById(R.id.tvWarning);
			llNtaFare	= (LinearLayout) view.findViewById(R.id.llNtaFare);
			tvNtaFare	= (TextView) view.findViewById(R.id.tvNTAFare);
		}
		
		public void setField(SearchResultJourneyDetail flight, FlightSearchResultActivity activity, int position) {
			boolean isMultipleCarrier;
			FlightData onwardFlightData, returnFlightData;
			// A single segment means onward and return data below are the same FlightData object.
			boolean isDirect = flight.getFlightDataList().size() == 1;
			
			// The warning is hidden first because a recycled row may still show the previous
			// flight's warning.
			tvWarning.setVisibility(View.GONE);
			onwardFlightData = flight.getFlightDataList().get(0);
			returnFlightData = flight.getFlightDataList().get(flight.getFlightDataList().size() - 1);
			
			StringBuilder warningString = new StringBuilder();
			warningString.append(flight.getMessageOfType(MessageType.OPERATED_BY));
			warningString.append(flight.getMessageOfType(MessageType.MOBILE_APP));
			
			// The warning shows only when the joined operated-by and mobile-app messages give
			// non-empty text.
			if(!StringUtil.isNullOrEmpty(warningString.toString())) {
				tvWarning.setVisibility(View.VISIBLE);
				tvWarning.setText(warningString.toString());
			}
			
			// The colour is reset to gray on every bind, since the red highlight below would
			// otherwise stay on recycled rows.
			tvflightCode.setTextColor(ContextCompat.getColor(activity, R.color.new_duration_gray));
			if (isDirect) {
				isMultipleCarrier = false;
				
				tvflightCode.setText(onwardFlightData.getCarrier().getCode() + "-" + onwardFlightData.getFlightNumber());
				
				// A null or zero stop count gives "Non-Stop", and 2 gives "2 Stops".
				String stopString = (onwardFlightData.getNoOfStops() == null || onwardFlightData.getNoOfStops() == 0) ? "Non-Stop" : onwardFlightData.getNoOfStops() + " Stops";
				tvStops.setText(stopString);
				
				String sourceCode = activity.onwardSectorInfo.getSource().getCode();
				String destinationCode = activity.onwardSectorInfo.getDestination().getCode();
				String originCode = onwardFlightData.getDepartureDetail().getCode();
				String stopoverCode = returnFlightData.getArrivalDetail().getCode();
				
				//For Inter city if onward originCode and stopoverCode are not as same as searched 
				if(!originCode.equals(sourceCode) && !originCode.equals(destinationCode)) {
					tvflightCode.setText("*" + originCode);
					tvflightCode.setTextColor(ContextCompat.getColor(activity, R.color.new_via_red));
					
				} else if(!stopoverCode.equals(sourceCode) && !stopoverCode.equals(destinationCode)) {
					tvflightCode.setText("*" + stopoverCode);
					tvflightCode.setTextColor(ContextCompat.getColor(activity, R.color.new_via_red));
				}
				
			} else {
				// isMultipleCarrier must run before the code text is set, because it rebuilds
				// multipleCitiesString and multipleAirLinesName for this row.
				isMultipleCarrier = isMultipleCarrier(flight);
				
				returnFlightData = flight.getFlightDataList().get(flight.getFlightDataList().size() - 1);
				tvflightCode.setText(multipleCitiesString);
				
				String stopString = "Non-Stop";
				// The stop count for a connecting itinerary is derived by FlightSearchResultUtil
				// over all segments rather than from a single segment's count.
				int noOfStops = FlightSearchResultUtil.getStopsInInt(flight.getFlightDataList(), flight.getFlightDataList().size());
				stopString 	= (noOfStops == 0) ? "Non-Stop" : noOfStops + " Stops";
				tvStops.setText(stopString);
			}
			
			// A single carrier loads its icon by the first segment's carrier code and the stored
			// country bit (default 0). Mixed carriers show a generic drawable described by the
			// joined airline names.
			if (!isMultipleCarrier) {
				String carrierName = onwardFlightData.getCarrier().getCode();
				UIUtilities.setImageUsingGlide(HttpLinks.getFlightIconUrl(carrierName, PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0)), ivFlightLogo);
				ivFlightLogo.setContentDescription(onwardFlightData.getCarrier().getName());
			} else {
				ivFlightLogo.setImageResource(R.drawable.multiflight);
				ivFlightLogo.setContentDescription(multipleAirLinesName);
			}

			// This check comes after the message warning, so the hand-baggage text replaces any
			// message text already shown.
			if (isHandBaggageItinerary(flight.getFlightDataList())) {
				tvWarning.setVisibility(View.VISIBLE);
				tvWarning.setText(activity.getString(R.string.only_hand_baggage));
			}

			populateFlight(activity, flight, onwardFlightData, returnFlightData);
			// The background colour depends on the row position and the selection state, and the
			// content description carries the position as text.
			UIUtilities.setColor(parentLayout, position, flight.isSelected());
			parentLayout.setContentDescription(position + "");
		}

		/**
		 * Returns true only when every segment is hand-baggage-only, and it stops at the first
		 * segment that is not. An empty list returns true.
		 */
		private boolean isHandBaggageItinerary(ArrayList<FlightData> flightDataList) {
			boolean isHandBaggage = true;

			for (int index = 0; index < flightDataList.size(); index++) {
				isHandBaggage = flightDataList.get(index).getIsOnlyHandbaggage();
				if (!isHandBaggage) {
					break;
				}
			}

			return isHandBaggage;
		}

		private void populateFlight(FlightSearchResultActivity activity, SearchResultJourneyDetail flight, FlightData onwardFlightData, FlightData returnFlightData) {
			tvonwardTime.setText(DateUtil.formattedTimeString(onwardFlightData.getDepartureDetail().getTime()));
			tvreturnTime.setText(DateUtil.formattedTimeString(returnFlightData.getArrivalDetail().getTime()));
			
			// The duration comes only from the first JourneyInfo entry, truncated to int.
			String durationString 	= DateUtil.getDurationString((int)flight.getJourneyInfoList().get(0).getJourneyTime());
			tvDuration.setText(durationString);
			
			FareValue discountFareValue = flight.getFares().getTotalFareDetail().get(FareType.DISCOUNT.name());
			if(activity.showAdultFare) {
				if(AppTypeController.isCorpApp(activity)) {
					// The corporate adult price is the adult total minus the adult discount. For
					// example, a total of 5000 with a discount of 500 shows 4500 and strikes
					// through 5000.
					FareValue adultDiscountFareValue = flight.getFares().getPaxWiseFareDetail().get(PaxType.ADULT).get(FareType.DISCOUNT.name());
					setTotalPrice((flight.getFares().getPaxWiseFareDetail().get(PaxType.ADULT).get(FareType.TOTAL.name()).getAmount() - (adultDiscountFareValue != null ? adultDiscountFareValue.getAmount() : 0)) + "", activity);
				} else {
					setTotalPrice(flight.getFares().getPaxWiseFareDetail().get(PaxType.ADULT).get(FareType.TOTAL.name()).getAmount() + "", activity);
				}
			} else {
				// Without adult mode, the price is the total across all passengers.
				setTotalPrice(flight.getFares().getTotalFareDetail().get(FareType.TOTAL.name()).getAmount() + "", activity);
			}
			
			// The corporate strike-through price appears only when the total discount is positive.
			// In total mode it shows total plus discount, for example 4500 + 500 shows 5000 struck
			// through.
			if(AppTypeController.isCorpApp(activity)) {
				FareValue totalFareValue = null;
				if(discountFareValue != null && discountFareValue.getAmount() > 0) {
					tvNtaFare.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
					if(activity.showAdultFare) {
						totalFareValue = flight.getFares().getPaxWiseFareDetail().get(PaxType.ADULT).get(FareType.TOTAL.name());
						tvNtaFare.setText(totalFareValue.getAmount() + "");
						llNtaFare.setVisibility(View.VISIBLE);
					} else {
						totalFareValue = flight.getFares().getTotalFareDetail().get(FareType.TOTAL.name());
						tvNtaFare.setText(((totalFareValue.getAmount() + (discountFareValue != null ? discountFareValue.getAmount() : 0)) + ""));
						llNtaFare.setVisibility(View.VISIBLE);
					}
				} else {
					llNtaFare.setVisibility(View.GONE);
				}
			}
			
			// The B2B fare line uses adult per-passenger values in adult mode and totals
			// otherwise. The Indonesia flow prefixes "NTA:" and formats by country bit, and other
			// flows append the raw amount. When neither NTA nor incentive is positive, the line is
			// still made visible with empty text.
			if(AppTypeController.isB2BApp(activity)) {
				if (activity.isNtaFareVisible) {

					StringBuilder strBFareDetails = new StringBuilder("");
					FareValue ntaFareValue = flight.getFares().getTotalFareDetail().get(FareType.NTA.name());
					if (activity.showAdultFare) {
						ntaFareValue = flight.getFares().getPaxWiseFareDetail().get(PaxType.ADULT).get(FareType.NTA.name());
					}

					if (ntaFareValue != null && ntaFareValue.getAmount() > 0) {
						if (CountryWiseFeatureController.isIndonesiaAppFlow(activity)) {
							strBFareDetails.append("NTA:" + Util.formatPriceDecimal(ntaFareValue.getAmount() + "", ((B2CIndiaApp) activity.getApplicationContext()).countryBit));
						} else {
							strBFareDetails.append(ntaFareValue.getAmount() + "");
						}
					}

					Boolean isShowIncentiveEnabled = activity.isShowIncentiveEnabled;
					if (isShowIncentiveEnabled) {
						FareValue commissionFareValue = flight.getFares().getTotalFareDetail().get(FareType.INCENTIVE.name());
						if (activity.showAdultFare) {
							commissionFareValue = flight.getFares().getPaxWiseFareDetail().get(PaxType.ADULT).get(FareType.INCENTIVE.name());
						}

						// Incentive text is appended after the NTA text on a new "INC:" line, or
						// after the comm_indo string in the Indonesia flow.
						if (commissionFareValue != null && commissionFareValue.getAmount() > 0) {
							if (CountryWiseFeatureController.isIndonesiaAppFlow(activity)) {
								strBFareDetails.append(activity.getResources().getString(R.string.comm_indo)).append(Util.formatPriceDecimal(commissionFareValue.getAmount() + "", ((B2CIndiaApp) activity.getApplicationContext()).countryBit));
							} else {
								strBFareDetails.append("\nINC:").append(commissionFareValue.getAmount() + "");
							}
						}
					}

					tvNtaFare.setText(strBFareDetails);
					llNtaFare.setVisibility(View.VISIBLE);
				} else {
					llNtaFare.setVisibility(View.GONE);
				}
			}
		}
		
		private void setTotalPrice(String price, Activity activityContext) {
			
			// The country bit is read from preferences on each call (default 0) and decides the
			// price formatting.
			int countryBit = PreferenceManagerHelper.getInt(activityContext, PreferenceKey.COUNTRY_CODE_BIT, 0);
			price = Util.formatPriceDecimal(price, countryBit);
			
			tvprice.setText(price);
		}
		
		/**
		 * Builds multipleCitiesString from the departure codes of each segment after the first,
		 * which are the connecting cities. For example, A→B, B→C, C→D gives "B, C". Carrier codes
		 * are compared case-insensitively with the first segment's code, and every airline name is
		 * joined, each followed by ", ".
		 */
		private boolean isMultipleCarrier(SearchResultJourneyDetail flight) {
			boolean isMultipleCarrier 	= false;
			int index = 0;
			
			if(flight.getFlightDataList().size() == 1)
				return false;
			
			// Both strings are cleared because one holder is reused across different rows.
			this.multipleCitiesString	= "";
			this.multipleAirLinesName 	= "";
			
			String onwardCarrierCode 	= flight.getFlightDataList().get(0).getCarrier().getCode();
			
			for(FlightData flightData : flight.getFlightDataList()) {
				if(!StringUtil.isNullOrEmpty(this.multipleCitiesString))
					this.multipleCitiesString += ", ";
				// The first segment contributes "" so that the origin is left out, and the string
				// stays empty until then, so no comma is added before "B".
				this.multipleCitiesString += ((index++ != 0) ? flightData.getDepartureDetail().getCode() : "");
				
				if(!isMultipleCarrier && !flightData.getCarrier().getCode().equalsIgnoreCase(onwardCarrierCode))
					isMultipleCarrier = true;
				this.multipleAirLinesName += flightData.getCarrier().getName() + ", ";
			}
			
			return isMultipleCarrier;
		}
	}
}
