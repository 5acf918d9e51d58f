/*
 * Orders bus search results by their minimum unformatted price, parsed to a double. Journeys that
 * are null or carry no fares are placed before every priced one, and the constructor flag sets the
 * direction for priced journeys.
 */
package app.bus.sorter;

import app.util.CommonUtil;
import app.util.ListUtil;

import com.pelvevan.uapi.v2.bus.search.SearchResultJourneyDetail;

import java.util.Comparator;

public class BusPriceSorter implements Comparator<SearchResultJourneyDetail> {
    boolean isIncreasing = true;

    public BusPriceSorter(boolean isIncreasing) {
        this.isIncreasing = isIncreasing;
    }
    @Override
    public int compare(SearchResultJourneyDetail searchresultjourney, SearchResultJourneyDetail ssearchresultjourneySRJ) {
        // A null journey, or null or empty fares, counts as having no fares. This is checked
        // before any price is read.
        boolean firstHasNoFares = searchresultjourney == null || searchresultjourney.getFares() == null || ListUtil.isEmpty(searchresultjourney.getFares());
        boolean secondHasNoFares = ssearchresultjourneySRJ == null || ssearchresultjourneySRJ.getFares() == null || ListUtil.isEmpty(ssearchresultjourneySRJ.getFares());
        if (firstHasNoFares && secondHasNoFares) {
            return 0;
        }
        if (firstHasNoFares) {
            return -1;
        }
        if (secondHasNoFares) {
            return 1;
        }
        // Any exception while parsing or comparing the prices makes the pair compare as equal.
        try {
            // 0.0 is handed to CommonUtil.parseDouble as the default for each price.
            int priceOrder = Double.compare(CommonUtil.parseDouble(searchresultjourney.getMinPriceWithoutFormatting(), 0.0d), CommonUtil.parseDouble(ssearchresultjourneySRJ.getMinPriceWithoutFormatting(), 0.0d));
            // Equal prices compare as equal.
            if (priceOrder == 0) {
                return 0;
            }
            boolean larger = priceOrder > 0;
            // With isIncreasing true, higher prices sort first: "250" against "400" gives a
            // negative priceOrder, so this returns 1 and 400 comes before 250.
            if (this.isIncreasing) {
                if (larger) {
                    return -1;
                }
                return 1;
            }
            if (larger) {
                return 1;
            }
            return -1;
        } catch (Exception e) {
            return 0;
        }
    }
}
