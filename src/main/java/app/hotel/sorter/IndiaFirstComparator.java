/*
 * Ranks city autocomplete results so that those whose label marks them as Indian come before the
 * rest. Within the same group, city categories are placed ahead of suburb categories. Labels and
 * categories are lower-cased and matched by substring, so both must be non-null for every element.
 */
package app.hotel.sorter;

import app.hotel.HotelCityResponseObject;

import java.util.Comparator;

public class IndiaFirstComparator implements Comparator<HotelCityResponseObject> {
	
	@Override
	public int compare(HotelCityResponseObject hotel1, HotelCityResponseObject hotel2) {
	 
		boolean isCountryIndiaForHotel1 = false;
		boolean isCountryIndiaForHotel2 = false;
		
		// checking if the result has ",in" or ", in" string in it as it contains ", IN" country code.
		
		if( hotel1.getLabel().toLowerCase().contains(",in") || hotel1.getLabel().toLowerCase().contains(", in"))
			isCountryIndiaForHotel1 = true;
		
		if( hotel2.getLabel().toLowerCase().contains(",in") || hotel2.getLabel().toLowerCase().contains(", in"))
			isCountryIndiaForHotel2 = true;
	
		
		String category1 = hotel1.getCategory();
		String category2 = hotel2.getCategory();
		
		// The "cit" test runs first, so a city beats a suburb. For example, "Pune, IN" with
		// category "City" against "Goa, IN" with "Suburb" returns -1 at the first category check.
		if( ( isCountryIndiaForHotel1 && isCountryIndiaForHotel2) || ( !isCountryIndiaForHotel1 && !isCountryIndiaForHotel2) ) 
		{
			if( category1.toLowerCase().contains("cit") && !category2.toLowerCase().contains("cit") )
				return -1;
			else if( !category1.toLowerCase().contains("cit") &&  category2.toLowerCase().contains("cit") )
				return 1;
			
			// comparing if both has same Country code then comparing thier category.
			
			if( category1.toLowerCase().contains("subu") && !category2.toLowerCase().contains("subu") )
				return -1;
			else if( !category1.toLowerCase().contains("subu") &&  category2.toLowerCase().contains("subu") )
				return 1;
			
			// Reached when both results match each keyword or neither does, so the pair is tied.
			return 0;
		}
		else if (isCountryIndiaForHotel1)
		{
			return -1;
		}
		else 
		{
			return 1;
		}
	}
}
