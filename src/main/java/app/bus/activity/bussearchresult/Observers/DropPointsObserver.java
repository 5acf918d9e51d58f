/*
 * Takes the sorted, de-duplicated drop points of a search response and puts them in place of the
 * activity handler's drop point list, then rebuilds the drop point filter. Any exception, such as
 * a null activity, goes to onError, which ignores it.
 */
package app.bus.activity.bussearchresult.Observers;

import app.bus.activity.bussearchresult.BusSearchResultActivity;
import app.zenvivel.rxJavaUtil.ViaObserver;

import com.pelvevan.uapi.v2.bus.search.BusPickUpDropPoint;
import com.pelvevan.uapi.v2.bus.search.BusSearchResponse;

import io.reactivex.SingleObserver;

import java.util.List;

public class DropPointsObserver extends ViaObserver implements SingleObserver<List<BusPickUpDropPoint>> {

    BusSearchResponse bsr;

    public DropPointsObserver(BusSearchResultActivity context, BusSearchResponse bsr) {
        super(context);
        this.bsr = bsr;
    }

    @Override
    public void onSuccess(List<BusPickUpDropPoint> value) {
        try {
            BusSearchResultActivity mContext = (BusSearchResultActivity) activityWeakReference.get();
            synchronized (this) {
                // Clearing before addAll replaces the old contents rather than appending, so a
                // repeated search does not keep stale points.
                mContext.mHandler.busDropPoints.clear();
                mContext.mHandler.busDropPoints.addAll(value);
                mContext.mHandler.initializeBusDropPointFilter();
            }
        } catch (Exception e) {
            this.onError(e);
        }
    }

    @Override
    public void onError(Throwable e) {

    }
}
