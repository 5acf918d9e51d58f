/*
 * Runs the bus seat-selection screen. It lays a seat grid out as chains of inflated cell views,
 * and on each tap it records the chosen seats and keeps a running fare and reseller kickback. The
 * book button checks the seat count against the trip limits and then takes one of two paths. If
 * stored passengers exist and their count matches the searched seat count, it sends a bus review
 * request; otherwise it shows pickup and drop points. The review response, delivered to
 * onEndParsingResponse, puts the amount, itinerary key and review key on the activity and then
 * triggers seat blocking. State moves between steps through activity fields, preferences and the
 * key-value store, so the stored review request, blocking request and saved search page must exist
 * before their steps run.
 */
package app.bus.activity.selectseats;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.bus.activity.bussearchresult.SelectedBuses;
import app.bus.activity.confirmbooking.BusSeatBlockingHandler;
import app.bus.activity.passengerdetail.SeatInformationSorter;
import app.bus.activity.pickupdroppoints.BusPickupDropPointsHandler;
import app.bus.searchbox.SaveBusFragment;
import app.bus.seatmap.BusSeatMapData;
import app.common.HttpLinks.LINK;
import app.common.PassengerDetail;
import app.common.PreferenceKey;
import app.common.response.GKeyValueDatabase;
import app.common.response.GKeyValueDatabase.KEY;
import app.countrywise.AppTypeController;
import app.util.CommonUtil;
import app.util.Constants;
import app.util.EnumFactory;
import app.util.FPair;
import app.util.ListUtil;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.B2CIndiaApp;
import app.zenvivel.ViaOkHttpClient;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.util.Log;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.Tracker;
import app.zenvivel.util.UIUtilities;
import app.zenvivel.views.IconTextView;

import com.google.gson.reflect.TypeToken;
import com.pelvevan.uapi.v2.bus.book.BusBlockingRequest;
import com.pelvevan.uapi.v2.bus.book.BusSegmentBlockRequestData;
import com.pelvevan.uapi.v2.bus.book.BusTravellersData;
import com.pelvevan.uapi.v2.bus.common.BusJourneyType;
import com.pelvevan.uapi.v2.bus.common.BusUIData;
import com.pelvevan.uapi.v2.bus.review.BusReviewRequest;
import com.pelvevan.uapi.v2.bus.review.BusReviewResponse;
import com.pelvevan.uapi.v2.bus.search.SearchResultJourneyDetail;
import com.pelvevan.uapi.v2.bus.seatmap.GridConfiguration;
import com.pelvevan.uapi.v2.bus.seatmap.NewSeat;
import com.pelvevan.uapi.v2.bus.seatmap.NewSeat.AVAILABLE_SEAT;
import com.pelvevan.uapi.v2.bus.seatmap.NewSeat.SEAT_CONFIG;
import com.pelvevan.uapi.v2.bus.seatmap.SeatInformation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.TreeMap;

public class BusSeatsMapHandler implements ResponseParserListener<BusReviewResponse>{
	
	
	/**
	 * Sum of getTotalFare over the selected seats: each seat's fare is added when it is selected
	 * and subtracted when it is deselected.
	 */
	public double totalFare =0.0;
	/**
	 * Sum of reseller kickback over the selected seats, updated with totalFare; B2B and corporate
	 * apps show it as the "INC" amount.
	 */
	public double agentKickBack=0.0;
	/**
	 * Count of selected seats, changed only by the seat click listener; it is checked against the
	 * hard cap of 6 and the round-trip limits.
	 */
	private int totalNumberOfPassenger=0;
	/**
	 * Seats in the order they were tapped. They are sorted in place before blocking and are also
	 * written into the review request.
	 */
	public ArrayList<SeatInformation> selectedSeatsNumber =new ArrayList<>() ;
	 private BusSeatsMapActivity activity;
	 TextView tvSelectedSeat,tvTotalFare,totalReduceFare;
	 public TextView tvNoSeats;
	 public Button bookSeats;
	 public LinearLayout llBusSeatSelect;
	 
	public BusPickupDropPointsHandler busPickupDropPointsHandler;
	public  BusSeatMapData busSeatMap;
	
	/**
	 * bindViews runs first so displaySelectedSeat and initializeUIElement find their views. The
	 * seat-map data is built from the activity's response before createSeatMap is called on it.
	 */
	public BusSeatsMapHandler(BusSeatsMapActivity activity) {
		this.activity=activity;
		bindViews();
		busSeatMap=new BusSeatMapData(activity.busSeatsMapResponse);
		busPickupDropPointsHandler=new BusPickupDropPointsHandler(activity,this);
		busSeatMap.createSeatMap();
	}
	/**
	 * Clears the stored seat-blocking id; it runs only on the path that shows pickup and drop
	 * points instead of reviewing.
	 */
	private void removeBusSeatBlockedId() {
		PreferenceManagerHelper.removeValue(activity, PreferenceKey.BUS_SEAT_BLOCKING_ID);
	}

	//----------------------blocks the selected seats once the bus review has succeeded
	private void executeSeatBlockingRequest() {
		// load the stored BusBlockingRequest
		BusBlockingRequest busBlockingRequest = KeyValueDatabase.getObject(BusBlockingRequest.class, activity, KEY.BUS_BLOCKING_SEAT_REQUEST_OBJECT);
		// sort the selected seats with SeatInformationSorter
		Collections.sort(selectedSeatsNumber, new SeatInformationSorter());
		// created a map by pass bus journey type as key and boolean as value
	    HashMap<BusJourneyType, Boolean> busJourneyTypeMap = new HashMap<BusJourneyType, Boolean>();
	    // boolean flag store if current journey is return
		boolean flagRetry=activity.busJourneyType.equals(BusJourneyType.RETURN.name());
		// segment data of the current journey
		BusSegmentBlockRequestData busSegmentBlockRequestData=null;
		// A return leg fills the RETURN segment and a one-way leg the ONEWAY segment. The
		// traveller list must hold at least as many entries as selected seats, since it is read by
		// the same index.
		if(flagRetry){
                busSegmentBlockRequestData=busBlockingRequest.getSegmentBlockingData().get(BusJourneyType.RETURN);
			ArrayList<BusTravellersData> listBusTraveller=busSegmentBlockRequestData.getTravellers();
			for(int i=0;i<selectedSeatsNumber.size();i++)
			{
				// After sorting, traveller i receives the i-th seat in SeatInformationSorter
				// order, not in tap order.
				listBusTraveller.get(i).setSeat(selectedSeatsNumber.get(i));
			}
		
			// Only the current leg is marked true in the retry map; the other leg is always false.
			busJourneyTypeMap.put(BusJourneyType.RETURN,true);
			busJourneyTypeMap.put(BusJourneyType.ONEWAY, false);
            }	
		else{
			busSegmentBlockRequestData=busBlockingRequest.getSegmentBlockingData().get(BusJourneyType.ONEWAY);
			ArrayList<BusTravellersData> listBusTraveller=busSegmentBlockRequestData.getTravellers();
			for(int i=0;i<selectedSeatsNumber.size();i++)
			{
				listBusTraveller.get(i).setSeat(selectedSeatsNumber.get(i));
				
			}
			busJourneyTypeMap.put(BusJourneyType.ONEWAY,true);
			busJourneyTypeMap.put(BusJourneyType.RETURN, false);	
		}
		
		// The seats and retry flags are saved back to the key-value store before blocking starts,
		// so the stored copy matches the request being sent.
		busBlockingRequest.setIsRetryForFailedBlocking(busJourneyTypeMap);
		storeBusBlockingRequest(busBlockingRequest);
		// The match here ignores case and any value other than ONEWAY becomes RETURN, while the
		// branch above compares exactly against RETURN.
		BusJourneyType busJourneyType= activity.busJourneyType.equalsIgnoreCase(BusJourneyType.ONEWAY.name())? BusJourneyType.ONEWAY : BusJourneyType.RETURN;
		BusSeatBlockingHandler busSeatBlockingHandler = new BusSeatBlockingHandler(activity, busBlockingRequest,busJourneyType);
		busSeatBlockingHandler.executeBusBlockingRequest();
	}
	//--------------------- request the bus review-----------------------------------------------------------------------------------------------------------
	private void executeBusReviewRequest() {
		// Returns the stored review request with this leg's seats replaced, or null when none is
		// stored.
		BusReviewRequest busReviewRequest = getBusReviewRequestObject();
		//store the busReviewRequest object in preference
		PreferenceManagerHelper.putObject(activity, PreferenceKey.BUS_REVIEW_REQUEST, busReviewRequest);
		activity.setProgressDialogMsg(activity.getString(R.string.checking_for_bus_seat_availability));
		// Sends a PUT with the request as JSON and "/" plus the stored review key as the path
		// suffix; an empty key gives just "/". This handler is the listener, so the parsed reply
		// arrives in onEndParsingResponse.
		ViaOkHttpClient<BusReviewResponse> request = new ViaOkHttpClient<BusReviewResponse>(
				activity, LINK.BUS_REVIEW_PUT, null, this, "",
				Util.getJSON(busReviewRequest),
				"/"+ PreferenceManagerHelper.getString(activity, PreferenceKey.REVIEW_KEY, ""));
			request.execute();
	}
	//----------------return a bus review request object----------------------------------------------

	private BusReviewRequest getBusReviewRequestObject() {
		BusReviewRequest busReviewRequest = 
				PreferenceManagerHelper.getObject(activity, PreferenceKey.BUS_REVIEW_REQUEST,BusReviewRequest.class);
		
		if (busReviewRequest != null) {
				// The selected-seats map is keyed by the journey type string, so only the current
				// leg's seats are overwritten.
				busReviewRequest.getSelectedSeats().get(activity.busJourneyType).setSeats(selectedSeatsNumber);
		}
		return busReviewRequest;
	}

	// ---------------------storing busBlockingRequest object-----------------
	private void storeBusBlockingRequest(BusBlockingRequest busBlockingRequest) {
		KeyValueDatabase.saveObject(activity, KEY.BUS_BLOCKING_SEAT_REQUEST_OBJECT, busBlockingRequest);
	}
	//------------------initializing the on click listener
	// the seat tag is FPair(seat view, FPair(seat information, selection state))
	OnClickListener checkSeat=new OnClickListener() {
		
		// The tag is FPair(seat view, FPair(seat information, state)). The state is "" when the
		// seat is free and "bus_photo_id_required" when it is selected.
		@SuppressWarnings("unchecked")
		@Override
		public void onClick(View v) {
			
			FPair pair=(FPair)v.getTag();
			// Seats reserved for women only trigger a notice; there is no return, so selection
			// continues.
			if(AVAILABLE_SEAT.FEMALE.toString().equals(((SeatInformation)((FPair)pair.second).first).getAvailableFor()))
			{
				UIUtilities.showSnackBar(activity, activity.getString(R.string.Reserved_for_female));
			}
			// Booked seats can never be selected or deselected.
			if(((SeatInformation)(((FPair)pair.second).first)).getBooked()){
				 UIUtilities.showSnackBar(activity, activity.getString(R.string.seat_already_booked));
				return;
			}
			
			// An empty state means this tap selects the seat; otherwise the branch below deselects
			// it.
			String selected=(String)(((FPair)pair.second).second);
			if(StringUtil.isNullOrEmpty(selected))
			{
				
				// The cap of 6 is checked before any round-trip limit, so it applies to every trip
				// type.
				if(totalNumberOfPassenger==6)
				{
					UIUtilities.showSnackBar(activity, activity.getString(R.string.you_can_not_select_more_seats,"6",activity.getString(R.string.seats)));
					return;
				}
				//------------limits for round trip
				else if(activity.isRoundTrip){
					//--------------when a number of searched seats is set
					if(activity.noOfSearchedSeats!=-1){
						// When a searched seat count is set (not -1), a round trip may select at
						// most that many seats on either leg.
						if(totalNumberOfPassenger==activity.noOfSearchedSeats){
							 UIUtilities.showSnackBar(activity, activity.getString(R.string.you_can_not_select_more_seats,activity.noOfSearchedSeats+"",activity.getString(R.string.seats)));
							return;
						}
					}
					//---------------return seats may not exceed the onward seats
					else if(activity.busJourneyType.equals(BusJourneyType.RETURN.name()) && totalNumberOfPassenger==activity.onwardSelectedSeats.size()){
						 UIUtilities.showSnackBar(activity,activity.getString(R.string.you_can_not_select_more_seats,activity.onwardSelectedSeats.size()+"",activity.getString(R.string.seats)));
						return;
					}
				}
				
				// The content description marks the cell as chosen, and the icon switches to the
				// selected drawable.
				v.setContentDescription("booked");
			SEAT_CONFIG selectedSeatInfo=NewSeat.getSelectedDrawableImage((SeatInformation)(((FPair)pair.second).first));
			((IconTextView)pair.first).setText(selectedSeatInfo.drawableId);
			((IconTextView)(pair.first)).setTextColor(Color.parseColor(selectedSeatInfo.colorId));
			((IconTextView)(pair.first)).setTextSize(selectedSeatInfo.drawableSize);
			
			// Counter, list, state marker and both sums all change together, so a later tap can
			// undo them.
			totalNumberOfPassenger++;
			selectedSeatsNumber.add((SeatInformation)(((FPair)pair.second).first));
			
			((FPair)pair.second).second="bus_photo_id_required";
			
			// For example, selecting seats priced 500 and 650 makes totalFare 1150; deselecting
			// the 500 seat brings it back to 650.
			totalFare+=((SeatInformation)(((FPair)pair.second).first)).getFareDetails().getTotalFare();
			agentKickBack+=((SeatInformation)(((FPair)pair.second).first)).getFareDetails().getResellerKickback();
			
			// The same pair object was changed in place, so reattaching it keeps the tag
			// consistent.
			v.setTag(pair);
		}
		else if(((String)(((FPair)pair.second).second)).equalsIgnoreCase("bus_photo_id_required"))
		{
			// The seat is removed only if present, but the counter and fare below are reduced
			// either way.
			if(selectedSeatsNumber.contains((SeatInformation)(((FPair)pair.second).first))){
			selectedSeatsNumber.remove(((SeatInformation)(((FPair)pair.second).first)));
			Log.i("Selected No of seats ",""+selectedSeatsNumber.size());
			}
			// The cell goes back to its unselected drawable, and its state is reset to "" so the
			// next tap selects it again.
			v.setContentDescription("available");
			SEAT_CONFIG seatConfig=NewSeat.getDrawableImage((SeatInformation)(((FPair)pair.second).first));
			((IconTextView)(pair.first)).setText(seatConfig.drawableId);
			((IconTextView)pair.first).setTextColor(Color.parseColor(seatConfig.colorId));
			((IconTextView)(pair.first)).setTextSize(seatConfig.drawableSize);
			((FPair)pair.second).second="";
			
			totalFare-=((SeatInformation)(((FPair)pair.second).first)).getFareDetails().getTotalFare();
			agentKickBack-=((SeatInformation)(((FPair)pair.second).first)).getFareDetails().getResellerKickback();
			
			v.setTag(pair);
			totalNumberOfPassenger--;
			
		}
		// The summary row is refreshed after every tap that gets past the early returns, including
		// taps that only showed the women-only notice.
		displaySelectedSeat();
	}
};
	
	/**
	 * initializing the ui element of activity
	 */
	public void initializeUIElement()
	{
		// Must be called after construction so the book button starts the checks in
		// selectBoardingDropPoints.
		bookSeats.setOnClickListener(selectBoardingDropPoints);
	}
	
	//-----------------selectBoardingDropPoints(on click) for button book----------------------------------------
	OnClickListener selectBoardingDropPoints=new OnClickListener() {
		
		@SuppressWarnings("unchecked")
		@Override
		public void onClick(View v) {
			
			// Checks run in order: at least one seat, then the searched-count rule, then
			// return-equals-onward; any failure stops with a message.
			if(totalNumberOfPassenger==0)
			{
				 UIUtilities.showSnackBar(activity, activity.getString(R.string.please_select_atleast_one_seat));
				return;
			}
			
			if(activity.isRoundTrip){
				if(activity.noOfSearchedSeats!=-1){
					// With a searched count set, the count must match exactly, not merely stay
					// under the limit.
					if(totalNumberOfPassenger!=activity.noOfSearchedSeats){
						 UIUtilities.showSnackBar(activity, activity.getString(R.string.please_select_seats,activity.noOfSearchedSeats+""));
						return;
					}
				}
				else if(activity.busJourneyType.equals(BusJourneyType.RETURN.name()) && totalNumberOfPassenger!=activity.onwardSelectedSeats.size())
				{
					 UIUtilities.showSnackBar(activity, activity.getString(R.string.please_select_seats_equal_to_onward,activity.onwardSelectedSeats.size()+"",activity.onwardSelectedSeats.size()+""));
					return;
				}
			}
			
			// The number of passengers on the saved search page is updated to the selected seat
			// count and stored again.
			SaveBusFragment saveBusFragment = (SaveBusFragment)PreferenceManagerHelper.getObject(activity, PreferenceKey.BUS_FRAGMENT_PAGE, SaveBusFragment.class);
			saveBusFragment.setNumOfpassengers(selectedSeatsNumber.size());
			PreferenceManagerHelper.putObject(activity, PreferenceKey.BUS_FRAGMENT_PAGE, saveBusFragment);

			Tracker.send(activity, Tracker.PRIMARY.BUSORDER, Tracker.SECONDORY.BUS_SEAT_CONTINUE_BUTTON, EnumFactory.UTM_TRACK.FALSE);
			// Both checks must hold. When noOfSearchedSeats is -1, isNoOfPassengerAreEqual is
			// false because at least one seat is selected here, so the pickup and drop path is
			// taken.
			if(isPassengerDataAvailable() && isNoOfPassengerAreEqual())
			{
				// passenger data is available and the number of passengers matches,
				// so go straight to the bus review
				executeBusReviewRequest();
			}
			else
			{
				// call a method removeBusSeatBlockedId
				removeBusSeatBlockedId();
				//---------------show the pickup and drop points --------------
				showBusPickupDropPoints();
			}
		}

		
	};
	
	//-------retries the bus review when the failure alert is confirmed---------------------------------------------------------------------------	
	DialogInterface.OnClickListener okClickListener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			// Confirming the review-failure alert sends the same review request again with the
			// current seats.
			executeBusReviewRequest();
		}
	};
	// ----set seats to the position ---------------------------------------------------------
	public void renderSeatsMapUI(LinearLayout container,TreeMap<GridConfiguration,SeatInformation> seatLayout,int maxColumn) {
		
		// Walks the seat map in its iteration order, which must keep each row's entries together
		// with x ascending. A new y starts a row view in the container; each later seat in that
		// row is nested inside the previous cell's llSeat. vi always points at the last cell.
		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		int currentColumn=0;
		int currentRow=-1;
		// This first inflated view is never attached, because the first entry always starts a new
		// row while currentRow is -1.
		View vi=inflater.inflate(R.layout.bus_seat_column, null);
		Iterator<Map.Entry<GridConfiguration, SeatInformation>> iterator = seatLayout.entrySet().iterator();
		Entry<GridConfiguration, SeatInformation> next=null;
		View seatRow=null;
		while(iterator.hasNext()){
			next = iterator.next();
			GridConfiguration rowColumnObject = next.getKey();
			SeatInformation seatInformation = next.getValue();
			// Before starting a new row, the previous row is padded with invisible cells up to
			// maxColumn inclusive. A row starts at its first seat's x with no padding on the left.
			if(currentRow!=rowColumnObject.getyPosition()){
				if(currentRow!=-1){
					while(currentColumn<=maxColumn){
						vi=setInvisibleImage(vi,seatInformation);
						currentColumn++;
					}
				}
				currentRow=rowColumnObject.getyPosition();
				currentColumn=rowColumnObject.getxPosition();
				
				seatRow=inflater.inflate(R.layout.bus_seat_column, null);
				container.addView(seatRow);
				setImage(seatRow,seatInformation,true);

			}
			else{
				// Gaps inside a row are filled with invisible cells. For example, with seats at
				// x=0 and x=2 and maxColumn=3, one invisible cell fills column 1 and the row's end
				// padding adds column 3.
				while(currentColumn<rowColumnObject.getxPosition()){
					vi=setInvisibleImage(vi,seatInformation);
					currentColumn++;
				}
				seatRow=inflater.inflate(R.layout.bus_seat_column, null);
				((LinearLayout)vi.findViewById(R.id.llSeat)).addView(seatRow);
				
				setImage(seatRow,seatInformation,true);
			}
			currentColumn++;
			vi=seatRow;
		}
		
		// Pads the final row. An empty map leaves currentRow at -1 and next null, so this is
		// skipped.
		if(currentRow!=-1){
			while(currentColumn<=maxColumn){
				vi=setInvisibleImage(vi,next.getValue());
				currentColumn++;
			}
		}
	}
	
	/**
	 * Nests a padding cell inside vi, drawn with the non-existing-seat config and then hidden.
	 * INVISIBLE keeps its width in the row, and the new cell is returned as the next parent.
	 */
	private View setInvisibleImage(View vi,SeatInformation seatInformation) {
		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View seatRow=inflater.inflate(R.layout.bus_seat_column, null);
		((LinearLayout)vi.findViewById(R.id.llSeat)).addView(seatRow);
		setImage(seatRow,seatInformation,false);
		seatRow.findViewById(R.id.ivSeat).setVisibility(View.INVISIBLE);
		return seatRow;
	}

	@SuppressWarnings("unchecked")
	private void setImage(View seatRow, SeatInformation seatInformation,boolean flag) {
		SEAT_CONFIG seatConfig;
		if(flag){
		 seatConfig= seatInformation.getSeatConfig();
		}
		else{
		  seatConfig= seatInformation.getSeatConfigforNonExistingSeat();
		}
			IconTextView imageView = (IconTextView)seatRow.findViewById(R.id.ivSeat);
			imageView.setContentDescription(seatInformation.getBooked()?"booked":"available");
			imageView.setIconText(seatConfig.drawableId);
			imageView.setTextColor(Color.parseColor(seatConfig.colorId));
			((IconTextView)(imageView)).setTextSize(seatConfig.drawableSize);
			imageView.setOnClickListener(checkSeat);
			imageView.setTag(new FPair(imageView,new FPair<>(seatInformation,"")));
	}	

	
	//---------show the pickup and drop points--------------------------------------------------------------
	public void showBusPickupDropPoints() {
		// Hands control to the pickup and drop points handler created in the constructor.
		busPickupDropPointsHandler.execute();
		
	}
	
	//------------------------------------------------method to check if no of passengers and no of seats are equal--------------
	private boolean isNoOfPassengerAreEqual() {
		// True only when the selected count equals the searched seat count; a count of -1 never
		// matches.
		if(activity.noOfSearchedSeats==totalNumberOfPassenger)
		return true;
		
		return false;
	}
	
	//-------------------method to check if passenger data is available or not--------------------------------------------------------
	private boolean isPassengerDataAvailable() {
		// True only when stored bus passengers parse to a non-empty list; a missing entry leaves
		// the list null and returns false.
		boolean available=false;
		GKeyValueDatabase kvdb = KeyValueDatabase.getKVB(activity, Constants.BUS_PASSENGERS);
		ArrayList<PassengerDetail> listPassengerDetail=null;
		if(kvdb!=null)
		{
			 listPassengerDetail = (ArrayList<PassengerDetail>) Util.parseGson(kvdb.getValue(), new TypeToken<List<PassengerDetail>>(){}.getType());
		}
		if(!ListUtil.isEmpty(listPassengerDetail)){
			return true;
		}
		
		return available;
	}
	//-----------------bindViews-initializing the views in activity------------------------------------------------------------
	private void bindViews()
	{
		// Views are looked up once from the activity's layout; later methods use these fields
		// without looking them up again.
		tvSelectedSeat=(TextView) activity.findViewById(R.id.tvBusSelectedSeats);
		tvTotalFare=(TextView) activity.findViewById(R.id.totalFare);
		totalReduceFare=(TextView)activity.findViewById(R.id.totalReduceFare);
        tvNoSeats=(TextView) activity.findViewById(R.id.tvNoSeats);
        llBusSeatSelect=(LinearLayout) activity.findViewById(R.id.llBusSeatSelect);
		bookSeats=(Button) activity.findViewById(R.id.btBusBookSeats);
	}
	
	//--------------Method to set the information to the selected seat row---------------------------
	private void displaySelectedSeat() {
		// With no seats selected, the summary row is hidden and its texts are reset to the
		// zero-seat state.
		if(ListUtil.isEmpty(selectedSeatsNumber))
		{
			llBusSeatSelect.setVisibility(View.GONE);
			tvSelectedSeat.setText("");
			totalReduceFare.setText("");
			tvTotalFare.setText("");
			bookSeats.setText(activity.getString(R.string.select_seats_bus));
			tvNoSeats.setText("0"+" "+activity.getString(R.string.seat));
			return;
		}
			// Seat numbers are joined in tap order, for example "5, 2, 9".
			String result=selectedSeatsNumber.get(0).getSeatNumber();
			for(int i=1;i<selectedSeatsNumber.size();i++)
			{
				result=result+", "+selectedSeatsNumber.get(i).getSeatNumber();
			}
			
			tvSelectedSeat.setText(result);
			// The discount value comes from BUS_DISCOUNT, with 0.0 as the default; a non-zero
			// value turns on the struck-through original fare for consumer apps.
			double xchange=CommonUtil.parseDouble(KeyValueDatabase.getValueFor(activity, KEY.BUS_DISCOUNT),0.0);
			// B2B and corporate apps never show the discount. They show the total fare and the
			// kickback as "INC" instead.
			if(AppTypeController.isB2BApp(activity.getApplicationContext())||AppTypeController.isCorpApp(activity)){
				totalReduceFare.setTextSize(12);
				totalReduceFare.setText(" (INC: "+Util.formatPrice(""+agentKickBack, activity.getCurrencyObject(),((B2CIndiaApp)activity.getApplicationContext()).countryBit)+")");
				tvTotalFare.setText(Util.formatPrice(""+totalFare, activity.getCurrencyObject(), PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0)));
			}
			else{
				if(xchange!=0){
					// The discounted fare is the main price, and the undiscounted total is struck
					// through beside it.
					tvTotalFare.setText(Util.formatPrice(UIUtilities.getDiscountedBusFare(activity,""+totalFare), activity.getCurrencyObject(), PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0)));
					totalReduceFare.setText(Util.formatPrice(""+totalFare, activity.getCurrencyObject(), PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0)));
					totalReduceFare.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
					totalReduceFare.setVisibility(View.VISIBLE);
				}
				else{
					totalReduceFare.setVisibility(View.GONE);
					tvTotalFare.setText(Util.formatPrice(""+totalFare, activity.getCurrencyObject(), PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0)));
					}
				}
            bookSeats.setText(activity.getString(R.string.book_text));
			tvNoSeats.setText(selectedSeatsNumber.size()+" "+activity.getString(R.string.seats));
	        llBusSeatSelect.setVisibility(View.VISIBLE);
	        
	}

	/**
	 * Builds share text from the current leg's bus: it uses the first bus entry, the saved source
	 * and destination cities, and departure and arrival times. Only consumer apps get the
	 * travelling prefix.
	 */
	public String populateShareData(){
		SaveBusFragment saveBusFragment = (SaveBusFragment)PreferenceManagerHelper.getObject(activity, PreferenceKey.BUS_FRAGMENT_PAGE, SaveBusFragment.class);
		SelectedBuses selectedBus=(SelectedBuses)PreferenceManagerHelper.getObject(activity, PreferenceKey.SELECTED_BUSES, SelectedBuses.class);
		SearchResultJourneyDetail searchResultJ;
		if(activity.busJourneyType.equals(BusJourneyType.RETURN.name())){
			searchResultJ=selectedBus.getReturnBus();
		}
		else{
			searchResultJ=selectedBus.getOnwardBus();
		}
		StringBuilder shareMsg=new StringBuilder();
		if(AppTypeController.isB2CApp(activity)){
		shareMsg.append(activity.getString(R.string.i_am_travelling_from)+" ");
		    }
			BusUIData busUIData=searchResultJ.getBusDataList().get(0);
			shareMsg.append(saveBusFragment.getSource().getCityName()+activity.getString(R.string.to_with_space,"","")+saveBusFragment.getDestination().getCityName()+activity.getString(R.string.by_with_space,"","")+busUIData.getOperatorName()+" "+busUIData.getBusType()+"\n\n");
			shareMsg.append(activity.getString(R.string.departure)+busUIData.getDepartureDetail().getTime()+"\n\n");
			shareMsg.append(activity.getString(R.string.arrival)+busUIData.getArrivalDetail().getTime()+"\n\n");
		
		return shareMsg.toString();
	}
	@Override
	public void onEndParsingResponse(BusReviewResponse response) {
		// A missing response or an empty review key shows an alert whose OK runs the review again.
		if(response==null || StringUtil.isNullOrEmpty(response.getReviewKey())){
			UIUtilities.showConfirmationAlert(activity, R.string.bus_review_failed_title, R.string.bus_review_failed_msg, R.string.dialog_button_Ok, okClickListener, true);
			return;
		}
		
		
		if(AppTypeController.isCorpApp(activity)){
			// Corporate apps store the total minus the reseller kickback, with 10000 as the parse
			// default; for example, a fare of 1500 with kickback 100 gives "1400.0".
			activity.totalAmount = ""+(CommonUtil.parseDouble(""+response.getFareDetails().getTotalFare(), 10000)-response.getFareDetails().getResellerKickback());
		}
		else{
			activity.totalAmount = ""+response.getFareDetails().getTotalFare();
		}
	
		// Itinerary and review keys are set on the activity before seat blocking is started.
		activity.itineraryKey = response.getItineraryKey(); 
		activity.reviewKey = response.getReviewKey();
		executeSeatBlockingRequest();
	}
}
