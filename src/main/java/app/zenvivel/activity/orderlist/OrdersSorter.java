/*
 * Orders by status rank ascending, with a null status last, and breaks rank ties by departure time
 * with the later departure first. Any exception during a comparison makes the pair equal.
 */
package app.zenvivel.activity.orderlist;

import com.pelvevan.uapi.order.OrderDetail;
import com.pelvevan.uapi.order.OrderStatus;

import java.util.Comparator;

public class OrdersSorter implements Comparator<OrderDetail> {

	@Override
	public int compare(OrderDetail fst, OrderDetail snd) {
		try {
			OrderStatus fstStatus = fst.getStatus();
			OrderStatus sndStatus = snd.getStatus();
			if (fstStatus == null && sndStatus == null) {
				return 0;
			}
			if (fstStatus == null) {
				return 1;
			}
			if (sndStatus == null) {
				return -1;
			}
			int comparision = fstStatus.rank - sndStatus.rank;
			return comparision == 0 ? compareByDepartureTime(fst, snd) : comparision;
		} catch (Exception e) {
			return 0;
		}
	}

	private int compareByDepartureTime(OrderDetail fst, OrderDetail snd) {
		long fstTime = OrderDetail.getDepartureDate(fst);
		long sndTime = OrderDetail.getDepartureDate(snd);
		if (fstTime == 0l && sndTime == 0l) {
			return 0;
		}
		// Subtracting longs and returning only the sign avoids int overflow. For example, fst 2000
		// and snd 1000 give -1000, so -1 puts the later fst first.
		long comparision = sndTime - fstTime;
		if (comparision == 0) {
			return 0;
		} else if (comparision > 0) {
			return 1;
		} else if (comparision < 0) {
			return -1;
		}
		return 0;
	}
}
