/*
 * Shows the offer carousel on the category screen for a limited time. loadOffers renders
 * immediately and then starts a countdown that drives onTick. Each tick rereads the offers JSON
 * from KeyValueDatabase and rebuilds the horizontal, page-snapping list, or hides the list when no
 * offers parse. The list is hidden when the countdown finishes.
 */
package app.zenvivel.categories;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.common.OfferResponseObjectList;
import app.common.response.GKeyValueDatabase;
import app.materialdesign.EbicashOfferRecyclerViewAdapter;
import app.util.Util;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.util.CountDownCallback;
import app.zenvivel.util.CountDownTimerUtil;

public class EbixCashOffersSlider implements CountDownCallback{
    BaseDefaultActivity activity;
    long millisInFuture, countDownInterval;

    RecyclerView recyclerView;
    private boolean isLoaded;

    public EbixCashOffersSlider(BaseDefaultActivity activity) {
        this.activity = activity;
        // The countdown runs for 20000 ms with a 2000 ms interval. The recycler view is read from
        // a CategoryActivity field, so the activity must be a CategoryActivity.
        millisInFuture = 20000;
        countDownInterval = 2000;
        recyclerView = ((CategoryActivity) activity).ebixCashOfferView;
    }

    public void loadOffers() {
        onTick();
        CountDownTimerUtil tickCountDownTimerUtil =
        new CountDownTimerUtil(activity, this, millisInFuture, countDownInterval);
        tickCountDownTimerUtil.start();
    }

    @Override
    public void onFinish() {
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onTick() {
        OfferResponseObjectList offerObject;
        String str = KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.EBIXCASHOFFER);
        offerObject = Util.parseGson(str, OfferResponseObjectList.class);
        if(offerObject != null && offerObject.getOfferResponseList() != null) {
            isLoaded = true;
            EbicashOfferRecyclerViewAdapter adapter =
            new EbicashOfferRecyclerViewAdapter(activity, offerObject.getOfferResponseList());
            recyclerView.setAdapter(adapter);
            LinearLayoutManager layoutManager
                    = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);
            // Clears the fling listener first because attaching a SnapHelper to a RecyclerView
            // that already has one throws, and every tick attaches a new PagerSnapHelper.
            recyclerView.setOnFlingListener(null);
            PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
            pagerSnapHelper.attachToRecyclerView(recyclerView);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Becomes true once any tick finds offers and is never reset, even after the list is hidden.
     */
    @Override
    public boolean isLoaded() {
        return isLoaded;
    }
}
