package app.bus.activity.passengerdetail;

import com.pelvevan.uapi.v2.bus.book.BusTravellersData;

import java.util.Comparator;

/**
 * Orders passengers so that those whose title is not "mr" come before
 * those titled "mr".
 * 
 *
 */
public class PassengerSorter implements Comparator<BusTravellersData> {

	/**
	 * Null entries sort first. Titles are compared ignoring case, and object2's title is read only
	 * when object1 is "mr".
	 */
	@Override
	public int compare(BusTravellersData object1, BusTravellersData object2) {
		if (object1 == null && object2 == null) {
			return 0;
		} else if (object1 == null) {
			return -1;
		} else if (object2 == null) {
			return 1;
		} else if(object1.getTitle().equalsIgnoreCase("mr")) {
			
			if(!object2.getTitle().equalsIgnoreCase("mr")) {
				return 1;
			}
		    else {
		    	return 0;
		    }
			
		} else {
			return -1;
		}

	}
}
