/*
 * Fills a bus itinerary layout with segments, passengers, seats, stops and insurance, in one of
 * two modes. The first constructor plus init() reads a seat-blocking request and saved preferences
 * and shows the result in a dialog. The second constructor plus initFromOrderDetail() fills a
 * layout the caller already has, using a booked order. Both modes fill the onward segment and fill
 * the return segment only when more than one segment exists. The segment layouts and tvLadiesSeat
 * are shared fields: a segment filler sets tvLadiesSeat just before selectedSeats toggles its
 * visibility.
 */
package app.zenvivel.activity.travelerinformation;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.bus.activity.bussearchresult.SelectedBuses;
import app.bus.activity.confirmbooking.CancellationPolicyDialog;
import app.bus.searchbox.SaveBusFragment;
import app.common.PreferenceKey;
import app.util.DateUtil;
import app.util.EnumFactory;
import app.util.ListUtil;
import app.via.library.R;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.Tracker;
import app.zenvivel.util.UIUtilities;

import com.pelvevan.uapi.common.ExtraServiceType;
import com.pelvevan.uapi.order.OrderDetail;
import com.pelvevan.uapi.v2.bus.book.BusBlockingRequest;
import com.pelvevan.uapi.v2.bus.book.BusSegmentBlockRequestData;
import com.pelvevan.uapi.v2.bus.book.BusTravellersData;
import com.pelvevan.uapi.v2.bus.common.BusJourneyType;
import com.pelvevan.uapi.v2.bus.common.BusSegment;
import com.pelvevan.uapi.v2.bus.common.BusSegmentOrderItemsData;
import com.pelvevan.uapi.v2.bus.common.BusStop;
import com.pelvevan.uapi.v2.bus.common.BusStopType;
import com.pelvevan.uapi.v2.bus.common.BusUIData;
import com.pelvevan.uapi.v2.bus.search.BusSearchRequest;
import com.pelvevan.uapi.v2.bus.search.SearchResultJourneyDetail;
import com.pelvevan.uapi.v2.bus.seatmap.NewSeat;
import com.pelvevan.uapi.v3.hotels.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReviewBusTravelerDetailsHandler  {

	/**
	 * Only the first constructor creates this builder, so init() must only follow that
	 * constructor.
	 */
	private AlertDialog.Builder busReviewBuidler;
	private BaseDefaultActivity activity;
	private BusBlockingRequest busBlockingSeatrequestObject;
	private String remainingAmount;
	private View itineraryLayout;
	private TextView tvTravelInsurance, tvContactNumber, tvEmailId,tvLadiesSeat;
	private LinearLayout llOnwardBus, llReturnBus,passengerDetail;
	private OrderDetail orderDetail;

	/**
	 * Pre-booking mode; it only stores its inputs and sends a tracking event, and no views exist
	 * until init() runs.
	 */
	public ReviewBusTravelerDetailsHandler(BaseDefaultActivity activity,BusBlockingRequest busBlockingSeatrequestObject, String remainingAmount) {
		this.activity = activity;
		this.busBlockingSeatrequestObject = busBlockingSeatrequestObject;
		this.remainingAmount = remainingAmount;
		busReviewBuidler = new AlertDialog.Builder(activity);
		Tracker.send(activity, Tracker.PRIMARY.UI,Tracker.SECONDORY.BUS_REVIEW_HANDLER, EnumFactory.UTM_TRACK.FALSE);
	}

	/**
	 * Post-booking mode; views are looked up at once from the supplied layout, so the layout must
	 * already contain the itinerary view ids.
	 */
	public ReviewBusTravelerDetailsHandler(BaseDefaultActivity activity,View itineraryLayout) {
		this.activity = activity;
		this.itineraryLayout = itineraryLayout;
		initilizeUIElementsForFinalStatus();
	}
	
	/**
	 * The order matters: the layout is inflated first, the field lookups need that layout, the
	 * render step needs those fields, and the view is attached only after it is filled.
	 */
	public void init(){
		busReviewBuidler.setPositiveButton(activity.getString(R.string.dialog_button_Ok),new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		itineraryLayout = ((LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.bus_itinerary, null);
		initializeUIElements();
		randerUI();
		busReviewBuidler.setView(itineraryLayout);
		UIUtilities.showDialogWithGreenDivider(activity, busReviewBuidler);
	}

	/**
	 * orderDetail is stored first because both helpers and the cancellation-policy listener read
	 * it.
	 */
	public void initFromOrderDetail(OrderDetail orderDetail){
		this.orderDetail = orderDetail;
		initializeUIElementsFromOrderDetail();
		renderUIFromOrderDetail();
	}
	
	/**
	 * Initialize UI elements object.
	 */
	private void initializeUIElements() {
		llOnwardBus = (LinearLayout) itineraryLayout.findViewById(R.id.llOnwardBusSegmentDetails);
		llReturnBus = (LinearLayout) itineraryLayout.findViewById(R.id.llReturnBusSegmentDetails);
		passengerDetail = (LinearLayout) itineraryLayout.findViewById(R.id.llBusPassengersLayout);
		tvTravelInsurance = (TextView) itineraryLayout.findViewById(R.id.tvTravelInsurance);
		tvEmailId = (TextView) itineraryLayout.findViewById(R.id.tvEmailId);
		tvContactNumber = (TextView) itineraryLayout.findViewById(R.id.tvMobileNumber);
		// hide Return segment for only oneway
		if (busBlockingSeatrequestObject.getSegmentBlockingData().size() == 1) {
			llReturnBus.setVisibility(View.GONE);
			itineraryLayout.findViewById(R.id.lineSeparator1).setVisibility(View.GONE);
		}
	}

	private void randerUI() {
		// If no saved search is found, the method returns before filling anything, so the dialog
		// shows the layout with its fields empty.
		SaveBusFragment saveBusFragment  = (SaveBusFragment) PreferenceManagerHelper.getObject(activity , PreferenceKey.BUS_FRAGMENT_PAGE , SaveBusFragment.class );
		if(saveBusFragment == null){
			return ;
		}
		// Passenger rows come only from the onward segment's traveller list, even for a return
		// trip.
		List<BusTravellersData> travellersData  = busBlockingSeatrequestObject.getSegmentBlockingData().get(BusJourneyType.ONEWAY).getTravellers();
		inflatePassengerDetail(travellersData);
		
		boolean isInsurance = PreferenceManagerHelper.getBoolean(activity, PreferenceKey.IS_INSURANCE, false);
		tvTravelInsurance.setText(isInsurance ? activity.getString(R.string.yes): activity.getString(R.string.no));
		String mobileNumber = busBlockingSeatrequestObject.getMobile();
		String emailId = busBlockingSeatrequestObject.getEmail();
		// A null or empty mobile number or email is shown as an empty string.
		mobileNumber = (StringUtil.isNullOrEmpty(mobileNumber)) ? "" : mobileNumber;
		tvContactNumber.setText(mobileNumber);
		emailId = (!StringUtil.isNullOrEmpty(emailId) ? emailId : "");
		tvEmailId.setText(emailId);
		SelectedBuses selectedBuses = (SelectedBuses)PreferenceManagerHelper.getObject(activity, PreferenceKey.SELECTED_BUSES,SelectedBuses.class);
		// The onward segment shows the saved source then destination; the return call below swaps
		// the two cities.
		setSegmentSpecificDetails(llOnwardBus, BusJourneyType.ONEWAY,selectedBuses.getOnwardBus() , saveBusFragment);
		// fill Return segment only for a return journey
		if (busBlockingSeatrequestObject.getSegmentBlockingData().size() > 1) {
			setSegmentSpecificDetails(llReturnBus,BusJourneyType.RETURN,selectedBuses.getReturnBus() ,  saveBusFragment);
		}
	}
	
	/**
	 * Clears the container and adds one row per traveller. Rows are numbered from 1, and the age
	 * gets a " Years" suffix, so two travellers give rows "1." and "2.". Because it clears first,
	 * calling it again replaces the rows.
	 */
	public void inflatePassengerDetail(List<BusTravellersData> travellersData) {
		LayoutInflater  inflater = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
		int count = 1;
		passengerDetail.removeAllViews();
		for(BusTravellersData travellersDataItem : travellersData) {
			View view = inflater.inflate(R.layout.passenger_detail, null,false);
			((TextView)view.findViewById(R.id.tvPassengerNumber)).setText(count+".");
			((TextView)view.findViewById(R.id.tvPassengerName)).setText(travellersDataItem.getFullName());
			((TextView)view.findViewById(R.id.tvPassengerAge)).setText(travellersDataItem.getAge()+" Years");
			passengerDetail.addView(view);
			count ++ ;
		}
	}

	/**
	 * Final-status setup: it shows the cancellation policy rows on both segments and hides the
	 * contact details block and separators 2 and 3.
	 */
	private void initilizeUIElementsForFinalStatus() {
		llOnwardBus = (LinearLayout) itineraryLayout.findViewById(R.id.llOnwardBusSegmentDetails);
		llReturnBus = (LinearLayout) itineraryLayout.findViewById(R.id.llReturnBusSegmentDetails);
		passengerDetail = (LinearLayout) itineraryLayout.findViewById(R.id.llBusPassengersLayout);
		tvTravelInsurance = (TextView) itineraryLayout.findViewById(R.id.tvTravelInsurance);
		llOnwardBus.findViewById(R.id.rlCancellationPolicy).setVisibility(View.VISIBLE);
		llReturnBus.findViewById(R.id.rlCancellationPolicy).setVisibility(View.VISIBLE);
		((LinearLayout)itineraryLayout.findViewById(R.id.llContactDetails)).setVisibility(View.GONE);
		itineraryLayout.findViewById(R.id.lineSeparator2).setVisibility(View.GONE);
		itineraryLayout.findViewById(R.id.lineSeparator3).setVisibility(View.GONE);
	}

	private void initializeUIElementsFromOrderDetail() {
		// The order's segment map is keyed by journey-type name, and exactly one entry hides the
		// return layout and its separator.
		if(orderDetail.getItemsData().getBusSegmentOrderItemsDataMap().size() == 1) {
			llReturnBus.setVisibility(View.GONE);
			itineraryLayout.findViewById(R.id.lineSeparator1).setVisibility(View.GONE);
		}
	}
	private void renderUIFromOrderDetail() {
		
		// Passenger rows are filled only if the order has a ONEWAY entry; otherwise the layout
		// keeps whatever rows it already had.
		if(orderDetail.getItemsData().getBusSegmentOrderItemsDataMap().get(BusJourneyType.ONEWAY.name())!=null){
			List<BusTravellersData> travellersData  = orderDetail.getItemsData().getBusSegmentOrderItemsDataMap().get(BusJourneyType.ONEWAY.name()).getBusTravellersData();
			inflatePassengerDetail(travellersData);
		}
		boolean isInsurance = false;
		// Insurance reads YES only when the order's extra services map exists and holds a non-null
		// INSURANCE entry.
		if(orderDetail.getItemsData().getExtraServices() != null && orderDetail.getItemsData().getExtraServices().get(ExtraServiceType.INSURANCE.name()) != null){
			isInsurance = true;
		}
		tvTravelInsurance.setText(isInsurance ? "YES": "NO");
		setSegmentSpecificDetailsFromOrderDetail(llOnwardBus, BusJourneyType.ONEWAY);
		// fill Return segment only for a return journey
		if (orderDetail.getItemsData().getBusSegmentOrderItemsDataMap().size() > 1) {
			setSegmentSpecificDetailsFromOrderDetail(llReturnBus,BusJourneyType.RETURN);
		}
	}

	/**
	 * The tapped view's tag holds the phone number that setContactNumber stored on it.
	 */
	View.OnClickListener openDialer = new View.OnClickListener() {
		public void onClick(View view) {
			UIUtilities.showDialer(activity,(String)view.getTag());
		}
	};
	
	/**
	 * The tag holds the journey-type name set in setSegmentSpecificDetailsFromOrderDetail, and it
	 * selects which segment's cancellation text to show.
	 */
	View.OnClickListener showCancellationPolicy = new View.OnClickListener() {
		public void onClick(View v) {
			new CancellationPolicyDialog(activity,orderDetail.getItemsData().getBusSegmentOrderItemsDataMap().get(v.getTag()).getBusData().getCancellationText()).showCancellationPolicyDialog();
		}
	};

	/*** Helper methods Bus search result activity**/
	private void setSegmentSpecificDetails(LinearLayout busSegmentLayout, BusJourneyType busJourneyType, final SearchResultJourneyDetail serachResultJourneyDetail, final SaveBusFragment saveBusFragment) {
	
		// With no selected bus for this segment, the city names and bus details are skipped, but
		// the stops and seats are still filled from the blocking request.
		if(serachResultJourneyDetail != null){
			List<BusUIData> busUIDataList = serachResultJourneyDetail.getBusDataList();
			// Only the first bus entry of the journey is displayed.
			BusUIData busUIData = busUIDataList.get(0);
			String source = "";
			String destination = "";
			if (BusJourneyType.ONEWAY == busJourneyType) {
				source = saveBusFragment.getSource().getCityName();
				destination = saveBusFragment.getDestination().getCityName();
			} else {
				destination = saveBusFragment.getSource().getCityName();
				source = saveBusFragment.getDestination().getCityName();
			}
			setSourceDestination(busSegmentLayout, source,destination);
			setBusDetails(busSegmentLayout, busUIData);	
		}
		// Blocking data is keyed by the BusJourneyType enum itself, unlike the order-detail map,
		// which is keyed by the enum's name.
		BusSegmentBlockRequestData  busSegmentBlockRequestData = busBlockingSeatrequestObject.getSegmentBlockingData().get(busJourneyType);
		setBusStops(busSegmentLayout, busSegmentBlockRequestData.getBusStops());
		TextView tvBusSelectedSeats = ((TextView) busSegmentLayout.findViewById(R.id.tvBusSelectedSeats));
		// tvLadiesSeat must point at this segment's view before selectedSeats runs, because
		// selectedSeats sets that view's visibility.
		tvLadiesSeat = (TextView) busSegmentLayout.findViewById(R.id.tvLadiesSeat);
		tvBusSelectedSeats.setText(Html.fromHtml(selectedSeats(busSegmentBlockRequestData.getTravellers())));
	}

	
	/**
	 * "ONEWAY" routes to the onward layout, and any other string, including null, routes to the
	 * return layout.
	 */
	public void setBusDetails(String segment,BusUIData  mBusUIData){
		if(BusJourneyType.ONEWAY.name().equals(segment)){
			setBusDetails(llOnwardBus,mBusUIData);
		}else{
			setBusDetails(llReturnBus,mBusUIData);
		}
	}
	
	/**
	 * Uses the same routing as setBusDetails: "ONEWAY" goes to onward, and everything else goes to
	 * return.
	 */
	public void setBusStops(String segment,HashMap<BusStopType, BusStop> busStops){
		if(BusJourneyType.ONEWAY.name().equals(segment)){
			setBusStops(llOnwardBus,busStops);
		}else{
			setBusStops(llReturnBus,busStops);
		}
	}
	
	private void setSegmentSpecificDetailsFromOrderDetail(LinearLayout busSegmentLayout, BusJourneyType busJourneyType) {		
		// When the order has no search request, the source and destination text views keep their
		// existing text.
		BusSearchRequest busSearchRequest = orderDetail.getGlobalSearchQuery().getBusSearchRequest();
		
		busSegmentLayout.findViewById(R.id.rlCancellationPolicy).setVisibility(View.VISIBLE);
		// The tag ties the cancellation button to this segment's key in the order map, which
		// showCancellationPolicy reads back.
		busSegmentLayout.findViewById(R.id.tvCancellationPolicy).setTag(busJourneyType.name());
		busSegmentLayout.findViewById(R.id.tvCancellationPolicy).setOnClickListener(showCancellationPolicy);
		
		if(busSearchRequest!=null){
			String source = busSearchRequest.getSegments().get(busJourneyType.name()).getSectorInfo().getSource().getCity();
			String dest = busSearchRequest.getSegments().get(busJourneyType.name()).getSectorInfo().getDestination().getCity();
			setSourceDestination(busSegmentLayout, source,dest);	
		}
		
		BusUIData busUIData = orderDetail.getItemsData().getBusSegmentOrderItemsDataMap().get(busJourneyType.name()).getBusData();
		setBusDetails(busSegmentLayout, busUIData);	
		HashMap<BusStopType, ArrayList<BusStop>> busStopsMap = orderDetail.getItemsData().getBusSegmentOrderItemsDataMap().get(busJourneyType.name()).getBusData().getBusStops();
		// The order stores a list of stops per stop type, and only the first stop of each type is
		// shown. For example, PICKUP with [A, B] displays A.
		if(busStopsMap != null && busStopsMap.size() > 0){
			HashMap<BusStopType, BusStop> busStops = new HashMap<BusStopType, BusStop>();
			for (Map.Entry<BusStopType, ArrayList<BusStop>> entry : busStopsMap.entrySet()) {
			    ArrayList<BusStop> bs = entry.getValue();
			    busStops.put(entry.getKey(), bs.get(0));
			}
			setBusStops(busSegmentLayout, busStops);
		}
		String supplierpnr = orderDetail.getItemsData().getBusSegmentOrderItemsDataMap().get(busJourneyType.name()).getSupplierPNR();
		setSuplierPNR(busSegmentLayout, supplierpnr);
		TextView tvBusSelectedSeats = ((TextView) busSegmentLayout.findViewById(R.id.tvBusSelectedSeats));
		tvLadiesSeat = (TextView) busSegmentLayout.findViewById(R.id.tvLadiesSeat);
		List<BusTravellersData> travellersDataList = orderDetail.getItemsData().getBusSegmentOrderItemsDataMap().get(busJourneyType.name()).getBusTravellersData();
		tvBusSelectedSeats.setText(Html.fromHtml(selectedSeats(travellersDataList)));
	}
	
	private void setSuplierPNR(LinearLayout busSegmentLayout, String suplierpnr) {
		// An empty or null PNR leaves the PNR text view unchanged.
		if(!app.util.StringUtil.isNullOrEmpty(suplierpnr)){
			((TextView) busSegmentLayout.findViewById(R.id.tvSupplierPNR)).setText(suplierpnr);	
		}
		
	}
	
	/**
	 * Set source and Destination city name in UI. 
	 * @param busSegmentLayout
	 * @param source
	 * @param destination
	 */
	private void setSourceDestination(LinearLayout busSegmentLayout, String source , String destination ){
		((TextView) busSegmentLayout.findViewById(R.id.tvBusSource)).setText(source);
		((TextView) busSegmentLayout.findViewById(R.id.tvBusDestination)).setText(destination);
	}
	
	/**
	 * set Bus details in UI elements.
	 */
	private void setBusDetails(LinearLayout busSegmentLayout, BusUIData busUIData) {
		
		((TextView) busSegmentLayout.findViewById(R.id.tvBusDepartureDate)).setText(DateUtil.getDateStringFromTimeStamp(DateUtil.getCalendarFromStringFormat(busUIData.getDepartureDetail().getTime(), "yyyy-MM-dd HH:mm:ss.SSS"), "EEE, dd MMM"));
		((TextView) busSegmentLayout.findViewById(R.id.tvBusDepartureTime)).setText(busUIData.getDepartureTimeForDisplay());
		
		((TextView) busSegmentLayout.findViewById(R.id.tvBusArrivalDate)).setText(DateUtil.getDateStringFromTimeStamp(DateUtil.getCalendarFromStringFormat(busUIData.getArrivalDetail().getTime(), "yyyy-MM-dd HH:mm:ss.SSS"), "EEE, dd MMM"));
		((TextView) busSegmentLayout.findViewById(R.id.tvBusArrivalTime)).setText(busUIData.getArrivalTimeForDisplay());
		
		((TextView) busSegmentLayout.findViewById(R.id.tvJourneyTime)).setText(busUIData.getDurationForUI());
		((TextView) busSegmentLayout.findViewById(R.id.tvBusService)).setText(busUIData.getOperatorName());
		((TextView) busSegmentLayout.findViewById(R.id.tvBusType)).setText(busUIData.getBusType());
		
	}
	
	/**
	 * set bus Stops elements.
	 */
	private void setBusStops(LinearLayout busSegmentLayout, final HashMap<BusStopType, BusStop> busStops) {
		((TextView) busSegmentLayout.findViewById(R.id.tvBusPickUpPoint)).setText(busStops.get(BusStopType.PICKUP).getName());
		// A PICKUP entry is required, since its name, time, landmark and contact are all read;
		// DROP is optional and is set only when present.
		TextView tvBusDropPoint = ((TextView) busSegmentLayout.findViewById(R.id.tvBusDropPoint));
		if(busStops.get(BusStopType.DROP)!=null){
			tvBusDropPoint.setText(busStops.get(BusStopType.DROP).getName());
		}
		((TextView) busSegmentLayout.findViewById(R.id.tvBusPickupTime)).setText(busStops.get(BusStopType.PICKUP).getTime());
		((TextView) busSegmentLayout.findViewById(R.id.tvBusLandmark)).setText(busStops.get(BusStopType.PICKUP).getLandmark());
		LinearLayout llBusContactNumber =  (LinearLayout) busSegmentLayout.findViewById(R.id.llBusContactNumber);
		setContactNumber(llBusContactNumber,busStops.get(BusStopType.PICKUP).getContact());
	}
	
	/**
	 * Splits the contact string on single spaces and adds one tappable TextView per piece, tagged
	 * with that piece, which opens the dialer. For example, "111 222" gives two links tagged "111"
	 * and "222". Any exception is caught and ignored.
	 */
	public void setContactNumber(LinearLayout llBusContactNumber,String contantNumber){
		try {
			String[] contanst ;
			contanst = contantNumber.split(" ");
			// The old numbers are cleared only after the split succeeds.
			llBusContactNumber.removeAllViews();
			for (String absBusPojo : contanst) {
				TextView phone = new TextView(activity);
				// The anchor with an empty href is only for link styling; the click itself is
				// handled by openDialer.
				phone.setText(UIUtilities.fromHtml("<a href=''>"+absBusPojo+" </a>"));
				phone.setPadding(0, 0, 5, 0);
				phone.setTag(absBusPojo);
				phone.setOnClickListener(openDialer);	
				llBusContactNumber.addView(phone);
			}
		} catch (Exception e) {
		}
	}
	
	/**
	 * Builds an HTML list of seat numbers separated by commas, coloring female-only seats and
	 * adding "*" after them. For seats 5 then female 6 the result is "5<font color=#b04bc3>,
	 * 6*</font>", because for later seats the color starts before the comma.
	 */
	private String selectedSeats(List<BusTravellersData> travellersDataList){
		// For a null or empty list, an empty string is returned and tvLadiesSeat's visibility is
		// left as it was.
		if(ListUtil.isEmpty(travellersDataList)){
			return "";
		}
		boolean foundFemale = false;
		StringBuilder sb = new StringBuilder();
		if(!ListUtil.isEmpty(travellersDataList)){
			if(NewSeat.AVAILABLE_SEAT.FEMALE.toString().equals(travellersDataList.get(0).getSeat().getAvailableFor())){
				sb.append("<font color=#b04bc3>");
				foundFemale = true;
			}
			sb.append(travellersDataList.get(0).getSeat().getSeatNumber());
			if(NewSeat.AVAILABLE_SEAT.FEMALE.toString().equals(travellersDataList.get(0).getSeat().getAvailableFor())){
				sb.append("*</font>");
				foundFemale = true;
			}
			for (int counter = 1; counter < travellersDataList.size(); counter++) {
				if(NewSeat.AVAILABLE_SEAT.FEMALE.toString().equals(travellersDataList.get(counter).getSeat().getAvailableFor())){
					sb.append("<font color=#b04bc3>");
					foundFemale = true;
				}
				sb.append(", "+ travellersDataList.get(counter).getSeat().getSeatNumber());
				if(NewSeat.AVAILABLE_SEAT.FEMALE.toString().equals(travellersDataList.get(counter).getSeat().getAvailableFor())){
					sb.append("*</font>");
					foundFemale = true;
				}
			}
			// The ladies-seat note is shown if any seat is female-only and hidden otherwise.
			tvLadiesSeat.setVisibility((foundFemale)?View.VISIBLE:View.GONE);
		}else{
			return "-";
		}
		return sb.toString();
	}
}
