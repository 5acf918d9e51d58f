/*
 * Keeps the most recent offer lists in static fields and hands them to whichever OfferFragment or
 * CategoryActivity registered last, so data and screen can arrive in either order. Registering
 * delivers the cached list at once, possibly null before any data has come; a later update pushes
 * the new list to the registered receiver. Receivers are held through weak references so these
 * static fields do not keep a fragment or activity alive.
 */
package app.zenvivel.categories.main;

import app.common.OfferResponseObjectList;
import app.zenvivel.categories.CategoryActivity;

import java.lang.ref.WeakReference;

public class OffersUpdateManager {
    private static OfferResponseObjectList offerResponseObjectList;
    private static OfferResponseObjectList ebixCashOffersList;

    public static void updateEbixOffers(OfferResponseObjectList objectList){
        ebixCashOffersList = objectList;
        if(activityRef != null){
            CategoryActivity activity = activityRef.get();
            if(activity != null)
                activity.initialzeEbixCashOffers(ebixCashOffersList);
        }
    }

    public static void updateOffers(OfferResponseObjectList objectList){
        offerResponseObjectList = objectList;
        if(offerFragmentRef != null){
            OfferFragment fragment = offerFragmentRef.get();
            if(fragment != null){
                fragment.getMainFragmentHandler().initialize(offerResponseObjectList);
            }
        }
    }

    /**
     * Replaces any earlier registration; the fragment's handler must already exist, since
     * initialize is called on it right away.
     */
    public static void updateOffers(OfferFragment fragment){
        offerFragmentRef = new WeakReference<OfferFragment>(fragment);
        fragment.getMainFragmentHandler().initialize(offerResponseObjectList);
    }

    public static void updateEbixOffers(CategoryActivity activity){
        activityRef = new WeakReference<CategoryActivity>(activity);
        activity.initialzeEbixCashOffers(ebixCashOffersList);
    }

    private static WeakReference<OfferFragment> offerFragmentRef;
    private static WeakReference<CategoryActivity> activityRef;
}
