package app.zenvivel.activity.orderlist;

import com.pelvevan.uapi.order.OrderDetail;

import java.util.Comparator;

/**
 * Comparator to sort orders by departure date
 *
 */
public class OrderDepartureSorter implements Comparator<OrderDetail> {

	private boolean isIncreasing;

	public OrderDepartureSorter(boolean isIncreasing) {
		this.isIncreasing = isIncreasing;
	}

	@Override
	public int compare(OrderDetail fst, OrderDetail snd) {
		long fstTime = OrderDetail.getDepartureDate(fst);
		long sndTime = OrderDetail.getDepartureDate(snd);
		if (fstTime == 0l && sndTime == 0l) {
			return 0;
		}
		int comparision;
		if (fstTime == 0l) {
			if (isIncreasing) {
				comparision = -1;
			} else {
				comparision = 1;
			}
		} else if (sndTime == 0) {
			if (isIncreasing) {
				comparision = 1;
			} else {
				comparision = -1;
			}
		} else {
			// compare in coarse buckets of 1,000,000 ms so the difference fits in an int
			comparision = (int) ((fstTime / 1000000L) - (sndTime / 1000000L));
		}
		// A departure time of 0 means no departure date, and such orders sort last in either
		// direction. With isIncreasing true the sign is flipped, so later departures come first.
		return isIncreasing == true ? -comparision : comparision;
	}
}
