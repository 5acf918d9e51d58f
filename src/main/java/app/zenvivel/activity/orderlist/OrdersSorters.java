/*
 * Copies order groups into TreeMaps that iterate by status rank, by list size, or by booking-month
 * key with the newest first.
 */
package app.zenvivel.activity.orderlist;

import app.util.DateUtil;

import com.pelvevan.uapi.order.OrderDetail;
import com.pelvevan.uapi.order.OrderStatus;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class OrdersSorters {

	public static Map<OrderStatus, List<OrderDetail>> sortByStatus(
			Map<OrderStatus, List<OrderDetail>> map) {
		// Null statuses go last. TreeMap treats equal ranks as one key, so statuses sharing a rank
		// keep a single list after putAll.
		Comparator<OrderStatus> comparator = new Comparator<OrderStatus>() {
			@Override
			public int compare(OrderStatus fst, OrderStatus snd) {
				if (fst == null && snd == null) {
					return 0;
				}
				if (fst == null) {
					return 1;
				}
				if (snd == null) {
					return -1;
				}
				try {
					return fst.rank - snd.rank;
				} catch (Exception e) {
					return 0;
				}
			}
		};
		Map<OrderStatus, List<OrderDetail>> sorted = new TreeMap<OrderStatus, List<OrderDetail>>(
				comparator);
		sorted.putAll(map);
		return sorted;
	}

	public static Map<String, List<OrderDetail>> sortByValues(final Map<String, List<OrderDetail>> map) {
		Comparator<String> comparator = new Comparator<String>() {
			@Override
			public int compare(String fst, String snd) {
				// Larger lists come first. A tie returns 1 instead of 0, so equal sizes never
				// merge into one key. Sizes are read from the input map, so only that map's keys
				// can be compared.
				int comparision =  map.get(snd).size() - map.get(fst).size();
				return comparision == 0 ? 1 : comparision;
			}
		};
		Map<String, List<OrderDetail>> sorted = new TreeMap<String, List<OrderDetail>>(
				comparator);
		sorted.putAll(map);
		return sorted;
	}

	public static Map<String, List<OrderDetail>> sortByBookingMonth(Map<String, List<OrderDetail>> map) {
		Comparator<String> comparator = new Comparator<String>() {
			@Override
			public int compare(String o1, String o2) {
				List<String> months = Arrays.asList(DateUtil.month);
				// Keys are a month name from DateUtil.month, a slash and an integer year. A key
				// with no slash, or with a non-numeric year, throws.
				int index1 = months.indexOf(o1.substring(0, o1.indexOf('/')));
				int index2 = months.indexOf(o2.substring(0, o2.indexOf('/')));
				int months1 = Integer.parseInt(o1.substring(o1.indexOf('/') + 1));
				int months2 = Integer.parseInt(o2.substring(o2.indexOf('/') + 1));
				// Each key becomes year*12 + month index, and the difference is reversed so the
				// newest comes first. Index 2 with year 10 against index 0 with year 11 gives 132
				// - 122 = 10, so the first key goes after.
				return months2 * 12 + index2 - (months1 * 12 + index1);
			}
		};
		Map<String, List<OrderDetail>> sorted = new TreeMap<String, List<OrderDetail>>(comparator);
		sorted.putAll(map);
		return sorted;
	}
}
