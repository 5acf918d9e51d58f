package app.bus.activity.bussearchresult.Observers;

import app.bus.activity.bussearchresult.BusSearchResultActivity;
import app.zenvivel.rxJavaUtil.ViaObserver;

import com.pelvevan.uapi.v2.bus.search.BusSearchResponse;

import io.reactivex.SingleObserver;

import java.util.List;

public class BusPricesObserver extends ViaObserver implements SingleObserver<List<Double>> {
    BusSearchResponse bsr;

    public BusPricesObserver(BusSearchResultActivity context, BusSearchResponse bsr) {
        super(context);
        this.bsr = bsr;
    }

    @Override
    public void onSuccess(List<Double> value) {
        try {
            BusSearchResultActivity mContext = (BusSearchResultActivity) activityWeakReference.get();
            synchronized (mContext.priceFilter) {
                // Index 0 is the minimum and index 1 the maximum, the order getMinMaxPrice builds;
                // a shorter list throws here and lands in the catch.
                mContext.mHandler.appliedFilters.minBusPrice = value.get(0);
                mContext.mHandler.appliedFilters.maxBusPrice = value.get(1);
                mContext.mHandler.initializeBusPricesFilter();
            }
        } catch (Exception e) {
            this.onError(e);
        }
    }

    @Override
    public void onError(Throwable e) {

    }
}
