/*
 * Fills the side history drawer of CategoryActivity with one category's saved searches, and
 * replays a search when a row is tapped. initializeDrawerHistory reads the stored list for the
 * chosen drawer action and hides every history list. It then shows either the matching list, with
 * its adapter and click listener, or the no-history view; the MAIN action instead locks the drawer
 * closed and hides it. Each click listener first closes the drawer, casts the tapped row's item to
 * the type its list holds, and hands it to the flight, bus or hotel search code or to the holiday
 * packages screen.
 */
package app.zenvivel.categories;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import app.bus.searchbox.SaveBusFragment;
import app.holiday.HolidayCity;
import app.holiday.activity.holidaypackages.HolidayPackagesActivity;
import app.util.DateUtil;
import app.util.ListUtil;
import app.via.library.R;
import app.zenvivel.categories.bus.BusFragmentHandler;
import app.zenvivel.categories.bus.BusHistoryAdapter;
import app.zenvivel.categories.bus.HotelHistoryAdapter;
import app.zenvivel.categories.holidays.HolidaysHistoryAdapter;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;

import com.pelvevan.uapi.flight.common.SectorInfo;
import com.pelvevan.uapi.flight.search.FlightSearchRequest;
import com.pelvevan.uapi.v3.hotels.search.request.HotelSearchRequest;

import java.util.Calendar;
import java.util.List;

/**
 * -> to load history based on nav item clicked
 * -> history item click listener for flight, bus, hotel and holidays
 * 
 */
public class HistoryDrawerHandler {
    
	/**
	 * Public field; the rows of the list it is attached to must hold SaveBusFragment items. The
	 * activity field it uses is read only at click time, after the constructor has set it.
	 */
	public AdapterView.OnItemClickListener searchBus = new AdapterView.OnItemClickListener(){
		
		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			
			activity.mDrawerLayout.clearFocus();
			activity.mDrawerLayout.closeDrawers();
			
			SaveBusFragment searchBusRequest = (SaveBusFragment) parent.getItemAtPosition(position);
	        
	        searchBus(searchBusRequest);
		}
	 };
	
	 /**
	  * Attached only by the HOTEL case, whose rows hold HotelSearchRequest items whose missing
	  * rooms have by then been given setDefaultRoomConfig.
	  */
	 AdapterView.OnItemClickListener searchHotel = new AdapterView.OnItemClickListener(){
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
				activity.mDrawerLayout.clearFocus();
				activity.mDrawerLayout.closeDrawers();
				
				HotelSearchRequest hotelSearchRequest = (HotelSearchRequest) parent.getItemAtPosition(position);
				executeHotelSearch(hotelSearchRequest);
			}			
		 };
	
	AdapterView.OnItemClickListener searchHolidays = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			
			activity.mDrawerLayout.clearFocus();
			activity.mDrawerLayout.closeDrawers();
			
			HolidayCity selectedDestinationCity=(HolidayCity) parent.getItemAtPosition(position);
			// Writes the chosen city back under the same holidays_search_history key that the
			// HOLIDAYS case reads when it builds the list.
			PreferenceManagerHelper.putObjetToSet(view.getContext(), "holidays_search_history",selectedDestinationCity, 10);
			Intent intent = new Intent(activity, HolidayPackagesActivity.class);
			// The city travels to HolidayPackagesActivity as its JSON form in the CITY_RESULT
			// extra.
			intent.putExtra("CITY_RESULT", selectedDestinationCity.getJSON());
			activity.startActivity(intent);
		}
    };
	
	/**
	 * Owning activity, set once in the constructor and read by every listener and layout helper.
	 * The listener fields are created before the constructor body runs, but they only touch this
	 * field when clicked.
	 */
	private CategoryActivity activity;
	
	public HistoryDrawerHandler(CategoryActivity activity){
		this.activity = activity;
	}
				
	/**
	 * Shows exactly one history list. All four lists are hidden first; then the drawer is
	 * unlocked, the slider shown, the no-history view hidden and the given list made visible.
	 * listID must be one of the four list ids that hideAllLayout hides.
	 */
	private void openHistoryList(int listID){
		hideAllLayout();	
		// 0: drawer unlocked
		activity.mDrawerLayout.setDrawerLockMode(0, activity.findViewById(R.id.llSliderHistory));
        activity.findViewById(R.id.llSliderHistory).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.llNoHistory).setVisibility(View.GONE);
        activity.findViewById(listID).setVisibility(View.VISIBLE);
	}

	/**
	 * Counterpart of openHistoryList for an empty category: the same unlock and slider steps, but
	 * no list is shown again and the no-history view becomes visible.
	 */
	private void showNoHistory(){
		hideAllLayout();
		activity.mDrawerLayout.setDrawerLockMode(0, activity.findViewById(R.id.llSliderHistory));
		activity.findViewById(R.id.llSliderHistory).setVisibility(View.VISIBLE);
		activity.findViewById(R.id.llNoHistory).setVisibility(View.VISIBLE);
	}
	
    /**
     * Fills the history drawer for the chosen category. If a category has no stored history (null
     * or empty), all lists are hidden and the no-history view is shown instead.
     */
    public void initializeDrawerHistory(NavDrawerItem.DRAWER_ACTON action) {
    	((TextView) activity.findViewById(R.id.recentSearchesTitle)).setText(R.string.recent_searches);
    	((TextView) activity.findViewById(R.id.noRecentHistoryFound)).setText(R.string.no_history_found);
    	
    	// Each category branch breaks right after showNoHistory when its list is null or empty. In
    	// that case no adapter or listener is set, so any earlier adapter stays on the now hidden
    	// list.
    	switch(action){
			case FLIGHT:
                // Flight history is stored under savedHistory. Its rows come from
                // HistoryListDrawerAdapter, whose getItem returns the FlightSearchRequest that
                // searchFlight casts back.
                List<FlightSearchRequest> searchRequests = PreferenceManagerHelper.getObjetList(activity,"savedHistory", FlightSearchRequest.class);
                if(ListUtil.isEmpty(searchRequests)){
                	showNoHistory();
                	break;
                }
                openHistoryList(R.id.list_sliderhistory);
                
                ListView list_side_menu = (ListView) activity.findViewById(R.id.list_sliderhistory);
                list_side_menu.setAdapter(new HistoryListDrawerAdapter(activity, searchRequests));
                list_side_menu.setOnItemClickListener(searchFlight);
                break;
            case BUS:
                List<SaveBusFragment> busSearchRequests = (List<SaveBusFragment>) PreferenceManagerHelper.getObjetList(activity,"busHistory", SaveBusFragment.class);
                if(ListUtil.isEmpty(busSearchRequests)){
                	showNoHistory();
                	break;
                }
                openHistoryList(R.id.list_busSliderHistory);
                
                ListView list_busSliderHistory = (ListView) activity.findViewById(R.id.list_busSliderHistory);
                list_busSliderHistory.setAdapter(new BusHistoryAdapter(activity, R.layout.history_drawer_layout, busSearchRequests));
                list_busSliderHistory.setOnItemClickListener(searchBus);
                break;
            case HOTEL:
                List<HotelSearchRequest> hotelSearchRequests = (List<HotelSearchRequest>) PreferenceManagerHelper.getObjetList(activity,"hotel_search_history_v3", HotelSearchRequest.class);
                if(ListUtil.isEmpty(hotelSearchRequests)){
                	showNoHistory();
                	break;
                }
                // Requests saved with no rooms get setDefaultRoomConfig before display, so both
                // the adapter and a later search see a room setup. The change lives only in these
                // loaded objects and is not saved back here.
                for(HotelSearchRequest hotelSearchRequest : hotelSearchRequests){
                	if(ListUtil.isEmpty(hotelSearchRequest.getRooms())){
                		hotelSearchRequest.setDefaultRoomConfig();
                	}
                }
                openHistoryList(R.id.list_hotelSliderHistory);
                
                ListView list_hotelSliderHistory = (ListView) activity.findViewById(R.id.list_hotelSliderHistory);
                list_hotelSliderHistory.setAdapter(new HotelHistoryAdapter(activity, R.layout.history_drawer_layout, hotelSearchRequests));
                list_hotelSliderHistory.setOnItemClickListener(searchHotel);
                break;
            case HOLIDAYS:
                List<HolidayCity> holidayCities = (List<HolidayCity>) PreferenceManagerHelper.getObjetList(activity,"holidays_search_history", HolidayCity.class);
                if(ListUtil.isEmpty(holidayCities)){
                	showNoHistory();
                	break;
                }
                openHistoryList(R.id.list_holidaysSliderHistory);
                
                ListView list_holidaysSliderHistory = (ListView) activity.findViewById(R.id.list_holidaysSliderHistory);
                list_holidaysSliderHistory.setAdapter(new HolidaysHistoryAdapter(activity, R.layout.holiday_history_layout, holidayCities));
                list_holidaysSliderHistory.setOnItemClickListener(searchHolidays);
                
                break;
			// The main screen has no history, so the drawer is locked closed and the slider
			// hidden; the lists themselves keep their current visibility.
			case MAIN:
				// 1: drawer locked closed
				activity.mDrawerLayout.setDrawerLockMode(1, activity.findViewById(R.id.llSliderHistory));
                activity.findViewById(R.id.llSliderHistory).setVisibility(View.GONE);
                break;
            // Any other action only hides the four lists; lock mode, slider and no-history view
            // keep their previous state.
            default:hideAllLayout();
    	}
    }
	  
    /**
     * Leaves no history list visible; callers decide which one, if any, to show next.
     */
    private void hideAllLayout() {
		activity.findViewById(R.id.list_sliderhistory).setVisibility(View.GONE);
        activity.findViewById(R.id.list_busSliderHistory).setVisibility(View.GONE);
        activity.findViewById(R.id.list_hotelSliderHistory).setVisibility(View.GONE);
        activity.findViewById(R.id.list_holidaysSliderHistory).setVisibility(View.GONE);
	}

	/**
	 * Declared after its use in initializeDrawerHistory. Field initialisers run while the handler
	 * is constructed, so it is set before any method can be called.
	 */
	private AdapterView.OnItemClickListener searchFlight = new AdapterView.OnItemClickListener() {
		
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			
			activity.mDrawerLayout.clearFocus();
			activity.mDrawerLayout.closeDrawers();
			
			FlightSearchRequest searchRequest = (FlightSearchRequest) parent.getItemAtPosition(position);
			List<SectorInfo> sectorInfoList = searchRequest.getSectorInfoList();
			// Uses the first sector, so the request needs at least one. Its departure time and the
			// current time go to DateUtil; when the check returns true, an error alert is shown
			// and the method returns without searching or saving.
			if(DateUtil.isFirstDateBeforeSecondDateExcludingTime(sectorInfoList.get(0).getDate().getTime(),Calendar.getInstance().getTimeInMillis(),true)){
				UIUtilities.showAlert(activity, activity.getString(R.string.error), activity.getString(R.string.departure_before_current_date), activity.getString(R.string.dialog_button_Ok), null);
				return;
			} 
			
			// Runs the search through the flight fragment's handler, then passes the same request
			// to savePreferences, in that order.
			activity.flightFragment.flightSearchHandler.executeFlightSearchRequest(searchRequest);
			activity.flightFragment.flightSearchHandler.savePreferences(searchRequest);
		}
	 };
 
	 /**
	  * A new BusFragmentHandler is built on every tap and given the saved bus search through
	  * prepareBusSearchData.
	  */
	 private void searchBus(SaveBusFragment searchBusRequest){
	        BusFragmentHandler handler = new BusFragmentHandler(activity);
	        handler.prepareBusSearchData(searchBusRequest);
	 }
	 
	/**
	 * Hotel searches reuse the hotel fragment's existing mHandler and pass false as the second
	 * argument.
	 */
	private void executeHotelSearch(HotelSearchRequest hotelSearchRequest) {
		activity.hotelFragment.mHandler.executeHotelSearch(hotelSearchRequest, false);
	}
}
