/*
 * Orders OrderDetail values by booking time: a true flag puts later bookings first, and false puts
 * earlier ones first. In both modes, orders with no booking date go after dated ones.
 */
package app.zenvivel.activity.orderlist;

import com.pelvevan.uapi.order.OrderDetail;

import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;

public class OrderBookingDateSorter implements Comparator<OrderDetail> {

	private boolean isIncreasing;

	public OrderBookingDateSorter(boolean isIncreasing) {
		this.isIncreasing = isIncreasing;
	}

	@Override
	public int compare(OrderDetail fst, OrderDetail snd) {
		if (fst.getBookingDate() == null && snd.getBookingDate() == null) {
			return 0;
		}
		Calendar fstBookingDate = fst.getBookingDate();
		int comparision;
		if (fstBookingDate == null) {
			if (isIncreasing) {
				comparision = -1;
			} else {
				comparision = 1;
			}
		} else if (snd.getBookingDate() == null) {
			if (isIncreasing) {
				comparision = 1;
			} else {
				comparision = -1;
			}
		} else {
			Date date1 = fst.getBookingDate().getTime();
			Date date2 = snd.getBookingDate().getTime();
			// compare in coarse buckets of 1,000,000 ms so the difference fits in an int
			comparision = (int) ((date1.getTime() / 1000000L) - (date2
					.getTime() / 1000000L));
		}
		// Negating for the true flag flips both cases. A null first date gives -1, which is
		// negated to 1, so it still sorts after a dated order.
		return isIncreasing == true ? -comparision : comparision;
	}}
