/*
 * Copies a map keyed by departure-time bucket labels into a TreeMap ordered from the morning
 * bucket to the night bucket, then returns the copy. The input map is left unchanged. Null keys
 * sort first.
 */
package app.zenvivel.activity.flightsearchresult;

import com.pelvevan.uapi.flight.search.SearchResultJourneyDetail;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DepartureTimeSorter {

	public static Map<String, List<SearchResultJourneyDetail>> sortByTime(Map<String,List<SearchResultJourneyDetail>> map) {
		
		Comparator<String> comparator = new Comparator<String>() {
			
			private List<String> departureTime = Arrays.asList("Before 10am", "10am-3pm", "3pm-8pm", "After 8pm");
			
			@Override
			public int compare(String s1, String s2) {
				
				 if (s1 == null && s2 == null)
			           return 0;
			        else if (s1 == null)
			           return -1;
			        else if (s2 == null)
			           return 1;
				
				int a=0,b=0;
		        try{
		        	a = departureTime.indexOf(s1);
					b = departureTime.indexOf(s2);
		        }catch(Exception ignore){
		        	return 0;
		        }
				
				// Example: "3pm-8pm" against "Before 10am" gives 2 - 0 = 2, so it sorts later. A
				// label not in the list gets index -1 and sorts before the known buckets. Two such
				// labels compare equal, so the TreeMap keeps only one of their entries.
				return a-b;
			}};

			Map<String, List<SearchResultJourneyDetail>> sortedMap = new TreeMap<String, List<SearchResultJourneyDetail>>(comparator);
			sortedMap.putAll(map);

			map = sortedMap;
		
		return map;

	}

}
