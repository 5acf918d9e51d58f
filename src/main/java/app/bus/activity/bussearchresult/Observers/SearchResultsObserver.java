/*
 * Pushes a filtered search result into the activity's handler and refreshes the screen. The
 * handler's result list is replaced and copied into localList, and both tag maps are replaced by
 * the ones in the result. Then the handler sorts the list and rebuilds the tag layout, and the
 * filter icon and the empty-filter message are set from the result's filter flag. Exceptions
 * thrown during this go to onError, which ignores them.
 */
package app.bus.activity.bussearchresult.Observers;

import android.view.View;

import app.bus.activity.bussearchresult.BusSearchResultActivity;
import app.bus.activity.bussearchresult.VisibleResultsAndTagMaps;
import app.util.ListUtil;
import app.via.library.R;
import app.zenvivel.rxJavaUtil.ViaObserver;

import com.pelvevan.uapi.v2.bus.search.BusSearchResponse;

import io.reactivex.SingleObserver;

public class SearchResultsObserver extends ViaObserver implements SingleObserver<VisibleResultsAndTagMaps> {

    BusSearchResponse bsr;

    public SearchResultsObserver(BusSearchResultActivity context, BusSearchResponse bsr) {
        super(context);
        this.bsr = bsr;
    }

    @Override
    public void onSuccess(VisibleResultsAndTagMaps value) {
        try {
            BusSearchResultActivity mContext = (BusSearchResultActivity) activityWeakReference.get();
            // Holds the result list and the two tag maps the handler has now while they are
            // rewritten.
            synchronized (mContext.mHandler.searchResultsList) {
                synchronized (mContext.mHandler.busOperatorTagMap) {
                    synchronized (mContext.mHandler.departureTimeTagMap) {
                        mContext.mHandler.searchResultsList.clear();
                        mContext.mHandler.searchResultsList.addAll(value.getSearchResultsList());

                        // localList gets its own copy of the new results, made before sorting, so
                        // clearing one list does not empty the other.
                        mContext.mHandler.localList.clear();
                        mContext.mHandler.localList.addAll(mContext.mHandler.searchResultsList);

                        // The maps are replaced by reference, so the handler now shares the map
                        // objects built by setTagMaps.
                        mContext.mHandler.busOperatorTagMap = value.getBusOperatorTagMap();
                        mContext.mHandler.departureTimeTagMap = value.getDepartureTimeTagMap();
                        mContext.mHandler.applySorting();

                        mContext.mHandler.setBusTagLayout();

                        // The null check lets the update run before the filter menu item exists.
                        if (mContext.filter != null) {
                            if (value.isFilterApplied()) {
                                mContext.filter.setIcon(mContext.getResources().getDrawable(R.drawable.filter_done_light));
                            } else {
                                mContext.filter.setIcon(mContext.getResources().getDrawable(R.drawable.filter_dark));
                            }
                        }

                        // The message shows only when the filters removed every journey; an empty
                        // result with no filter applied hides it.
                        if (ListUtil.isEmpty(mContext.mHandler.searchResultsList) && value.isFilterApplied()) {
                            mContext.binding.tvBusSearchFilterMessage.setVisibility(View.VISIBLE);
                        } else {
                            mContext.binding.tvBusSearchFilterMessage.setVisibility(View.GONE);
                        }
                    }
                }
            }
        } catch (Exception e) {
            this.onError(e);
        }
    }

    @Override
    public void onError(Throwable e) {

    }
}
