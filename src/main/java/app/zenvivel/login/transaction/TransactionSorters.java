/*
 * Reorders a grouping map for display by copying it into a TreeMap whose comparator works on the
 * keys. sortByValues puts keys with more records first, and sortByBookingMonth puts later
 * month/year keys first.
 */
package app.zenvivel.login.transaction;

import app.util.DateUtil;

import com.pelvevan.uapi.payment.PaymentInfo;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class TransactionSorters {
	public static Map<String, List<PaymentInfo>> sortByValues(final Map<String, List<PaymentInfo>> map) {
		Comparator<String> valueComparator = new Comparator<String>() {
			public int compare(String k1, String k2) {
				// Larger groups come first: sizes 5 for k1 and 2 for k2 give 2 - 5 = -3, so k1
				// sorts ahead.
				int compare = map.get(k2).size() - map.get(k1).size();
				// never 0, so keys with equal counts are all kept
				if (compare == 0) return 1;
				else return compare;
			}
		};
		Map<String, List<PaymentInfo>> sortedByValues = new TreeMap<>(valueComparator);
		sortedByValues.putAll(map);
		return sortedByValues;
	}

	public static Map<String, List<PaymentInfo>> sortByBookingMonth(final Map<String, List<PaymentInfo>> map) {
		Comparator<String> valueComparator = new Comparator<String>() {
			public int compare(String k1, String k2) {
				int result =0;
				try {
					// Keys are read as a month name, a slash and a year; the month's position in
					// DateUtil.month serves as its index.
					int month1Index = Arrays.asList(DateUtil.month).indexOf(k1.substring(0, k1.indexOf('/')));
					int month2Index = Arrays.asList(DateUtil.month).indexOf(k2.substring(0, k2.indexOf('/')));
					int year1 = Integer.parseInt(k1.substring(k1.indexOf('/') + 1));
					int year2 = Integer.parseInt(k2.substring(k2.indexOf('/') + 1));
					// A key is ranked by year*12 plus month index, later first: year 21 with index
					// 0 gives 252, which sorts ahead of year 20 with index 11 at 251. A key that
					// fails to parse compares as equal.
					result = ((year2*12) + month2Index) - ((year1*12) + month1Index);
				} catch (Exception e) {
				}
				return result;
			}
		};
		Map<String, List<PaymentInfo>> sortedByValues = new TreeMap<>(valueComparator);
		sortedByValues.putAll(map);
		return sortedByValues;
	}
}
