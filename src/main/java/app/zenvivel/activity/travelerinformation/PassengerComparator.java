/*
 * Orders travellers by the declaration order of their passenger type, ignoring every other field.
 */
package app.zenvivel.activity.travelerinformation;

import com.pelvevan.uapi.flight.book.FlightTravellersData;

import java.util.Comparator;

class PassengerComparator implements Comparator<FlightTravellersData> {

	@Override
	public int compare(FlightTravellersData arg0,
			FlightTravellersData arg1) {
		int valueCompare = 0;
		// Equal types give 0, so sorting keeps travellers of the same type together.
		if(arg0.passengerType.ordinal() == arg1.passengerType.ordinal()){
			valueCompare = 0;
		}else if(arg0.passengerType.ordinal() < arg1.passengerType.ordinal()){
			valueCompare = -1;
		}else{
			valueCompare = 1;
		}
		return valueCompare;
	}

}
