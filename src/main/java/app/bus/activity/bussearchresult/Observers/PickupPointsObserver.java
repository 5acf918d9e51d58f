/*
 * Takes the sorted, de-duplicated pickup points of a search response and puts them in place of the
 * activity handler's pickup point list, then rebuilds the pickup point filter. Any exception, such
 * as a null activity, goes to onError, which ignores it.
 */
package app.bus.activity.bussearchresult.Observers;

import app.bus.activity.bussearchresult.BusSearchResultActivity;
import app.zenvivel.rxJavaUtil.ViaObserver;

import com.pelvevan.uapi.v2.bus.search.BusPickUpDropPoint;
import com.pelvevan.uapi.v2.bus.search.BusSearchResponse;

import io.reactivex.SingleObserver;

import java.util.List;

public class PickupPointsObserver extends ViaObserver implements SingleObserver<List<BusPickUpDropPoint>> {
    BusSearchResponse bsr;

    public PickupPointsObserver(BusSearchResultActivity context, BusSearchResponse bsr) {
        super(context);
        this.bsr = bsr;
    }

    @Override
    public void onSuccess(List<BusPickUpDropPoint> value) {
        try {
            BusSearchResultActivity mContext = (BusSearchResultActivity) activityWeakReference.get();
            synchronized (this) {
                // Clearing first means the list mirrors only the latest result; skipping it would
                // merge points from earlier searches.
                mContext.mHandler.busPickUpPoints.clear();
                mContext.mHandler.busPickUpPoints.addAll(value);
                mContext.mHandler.initializeBusPickUpPointFilter();
            }
        } catch (Exception e) {
            this.onError(e);
        }
    }

    @Override
    public void onError(Throwable e) {

    }
}
