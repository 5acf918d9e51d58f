/*
 * Shows saved flight searches as rows in the history drawer list. The adapter keeps the given
 * list, returns each FlightSearchRequest from getItem so that the drawer's click listener can cast
 * it back, and uses the row position as the id. getView reuses recycled rows through a ViewHolder
 * kept in the view tag, and fills route, dates and passenger text from the request's sectors.
 */
package app.zenvivel.categories;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.util.DateUtil;
import app.via.library.R;
import app.zenvivel.categories.flight.FlightSearchUtil;
import app.zenvivel.views.IconTextView;

import com.pelvevan.uapi.flight.common.SectorInfo;
import com.pelvevan.uapi.flight.search.FlightSearchRequest;

import java.util.Calendar;
import java.util.List;

public class HistoryListDrawerAdapter extends BaseAdapter {
 
    private Context context;
    /**
     * Flight searches in display order; the constructor stores the caller's list reference as is.
     */
    private List<FlightSearchRequest> navDrawerItems;
    
    public HistoryListDrawerAdapter(Context context, List<FlightSearchRequest> navDrawerItems){
        this.context = context;
        this.navDrawerItems = navDrawerItems;
    }
 
    @Override
    public int getCount() {
        return navDrawerItems.size();
    }
 
    @Override
    public Object getItem(int position) {        
        return navDrawerItems.get(position);
    }
 
    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids shift whenever the list changes.
        return position;
    }
 
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	ViewHolder viewHolder;
    	
        // Only a newly inflated row gets a new ViewHolder; a recycled row must already carry the
        // holder set here in its tag.
        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater)
            		context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.history_drawer_layout, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
        
        FlightSearchRequest searchData = navDrawerItems.get(position);
        //binding variables
        viewHolder.source.setText(searchData.getSectorInfoList().get(0).getSource().getCode());
        Boolean isRoundTrip = FlightSearchUtil.isRoundTrip(searchData);
        // Both branches set the return date's visibility, because a recycled row may have been
        // showing the other trip type.
        if(!isRoundTrip){
        	viewHolder.sourceDestination.setIconText(R.string.icon_one_way_flight);
            viewHolder.returnDate.setVisibility(View.GONE);
        } else {
        	viewHolder.sourceDestination.setIconText(R.string.icon_two_way_flight);
            viewHolder.returnDate.setVisibility(View.VISIBLE);
            
            Calendar returnDateCalendar = DateUtil.getCalendarFromTimeInMills(searchData.getSectorInfoList().get(1).getDate());
            // Calendar.MONTH is zero-based and indexes DateUtil.month directly. A return on day 12
            // with month index 4 shows " / 12 " followed by DateUtil.month[4].
            viewHolder.returnDate.setText(" / " + returnDateCalendar.get(Calendar.DAY_OF_MONTH) + " " + DateUtil.month[returnDateCalendar.get(Calendar.MONTH)]);
        }
        viewHolder.destination.setText(searchData.getSectorInfoList().get(0).getDestination().getCode());
        Calendar departureCalendar = DateUtil.getCalendarFromTimeInMills(searchData.getSectorInfoList().get(0).getDate());
        // The departure text takes the same day-and-month form without the slash, e.g. "5 "
        // followed by DateUtil.month[0] for day 5 of month index 0.
        viewHolder.departureDate.setText(departureCalendar.get(Calendar.DAY_OF_MONTH) + " " + DateUtil.month[departureCalendar.get(Calendar.MONTH)]);
        viewHolder.passengerDetails.setText(FlightSearchUtil.getPassengerStrings(context, searchData));
       
        return convertView;
    }
    
    /**
     * View holder for flight history rows
     */
    static class ViewHolder {
    	//texts
    	TextView source;
    	TextView destination;
    	IconTextView sourceDestination;
    	TextView departureDate;
    	TextView returnDate;
    	TextView passengerDetails;
    	 
    	/**
    	 * Looks up the row's child views once, so getView can reuse them on recycled rows.
    	 */
    	public ViewHolder(View view){
    		bindViews(view);
    	}
    	
    	/**
    	 * setting references of the views
    	 */
    	private void bindViews(View view){
    		/*********** textViews ************/
    		//labels
    		this.source = (TextView)view.findViewById(R.id.tvSource);
    		this.destination = (TextView)view.findViewById(R.id.tvDestination);
    		this.sourceDestination = (IconTextView)view.findViewById(R.id.tvSourceDestination);
    		this.departureDate = (TextView)view.findViewById(R.id.tvDepartureDate);
    		this.returnDate = (TextView)view.findViewById(R.id.tvReturnDateMonth);
    		this.passengerDetails = (TextView)view.findViewById(R.id.tvPassengerDetail);
    	}
    }
}
