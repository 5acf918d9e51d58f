/*
 * Takes the alphabetised operator names of a search response and puts them in place of the
 * activity handler's operator list, then rebuilds the operator filter. Any exception is passed to
 * onError, which ignores it.
 */
package app.bus.activity.bussearchresult.Observers;

import app.bus.activity.bussearchresult.BusSearchResultActivity;
import app.zenvivel.rxJavaUtil.ViaObserver;

import com.pelvevan.uapi.v2.bus.search.BusSearchResponse;

import io.reactivex.SingleObserver;

import java.util.List;

public class OperatorsObserver extends ViaObserver implements SingleObserver<List<String>> {
    BusSearchResponse bsr;

    public OperatorsObserver(BusSearchResultActivity context, BusSearchResponse bsr) {
        super(context);
        this.bsr = bsr;
    }

    @Override
    public void onSuccess(List<String> value) {
        try {

            BusSearchResultActivity mContext = (BusSearchResultActivity) activityWeakReference.get();
            synchronized (this) {
                // Clear then addAll swaps the whole list, so operators from an earlier search do
                // not survive.
                mContext.mHandler.busOperators.clear();
                mContext.mHandler.busOperators.addAll(value);
                mContext.mHandler.initializeBusOperatorFilter();
            }
        } catch (Exception e) {
            this.onError(e);
        }
    }

    @Override
    public void onError(Throwable e) {

    }
}
