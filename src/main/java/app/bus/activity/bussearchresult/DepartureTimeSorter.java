/*
 * Reorders a map keyed by departure-time bucket labels so the buckets come out in time-of-day
 * order rather than alphabetically. It does this by copying the entries into a TreeMap with a
 * fixed-order comparator.
 */
package app.bus.activity.bussearchresult;

import com.pelvevan.uapi.v2.bus.search.SearchResultJourneyDetail;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DepartureTimeSorter {

	public static Map<String, List<SearchResultJourneyDetail>> sortByTime(Map<String, List<SearchResultJourneyDetail>> unsortedMap) {

        Comparator<String> comparator = new Comparator<String>() {

            private List<String> departureTime = Arrays.asList(
                    "Before 10am",
                    "10am-3pm",
                    "3pm-8pm",
                    "After 8pm");
            // Compares labels by their position in the fixed list. "3pm-8pm" against "Before 10am"
            // gives 2 − 0 = 2, so it sorts later. A null label sorts before everything, and a
            // label missing from the list gets index −1, so it sorts ahead of every listed label.
            @Override
            public int compare(String str1, String str2) {

                if(str1 == null && str2 == null)
                    return 0;
                else if(str1 == null)
                    return -1;
                else if(str2 == null)
                    return 1;

                try {
                    int index1 = departureTime.indexOf(str1);
                    int index2 = departureTime.indexOf(str2);

                    return index1 - index2;
                } catch (Exception e) {
                    return 0;
                }
            }

        };

        Map<String, List<SearchResultJourneyDetail>> treeMap = new TreeMap<>(comparator);
        treeMap.putAll(unsortedMap);
        return treeMap;
	}
}
