/*
 * Static helpers for start-up network work. execute records device info and, for B2B and Corp
 * apps, refreshes the user. getGTMContainer picks a Tag Manager container id and default container
 * by app type and loads it; when the load succeeds, the holder is stored in
 * ContainerHolderSingleton and update copies server IP, service hosts, link lists, a
 * string-resource flag and offers into HttpLinks, the B2CIndiaApp fields and OffersUpdateManager.
 * The Context passed to getGTMContainer must be the B2CIndiaApp instance, because the B2B, Corp
 * and Ebix branches cast it directly.
 */
package app.zenvivel;

import android.content.Context;

import app.common.HttpLinks;
import app.common.OfferResponseObjectList;
import app.common.response.GKeyValueDatabase;
import app.countrywise.AppTypeController;
import app.countrywise.CountryWiseFeatureHandler;
import app.util.ListUtil;
import app.util.StringUtil;
import app.util.Util;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.categories.main.OffersUpdateManager;
import app.zenvivel.login.RefreshUserHandler;
import app.zenvivel.util.CountryWiseFeatureController;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.tagmanager.ContainerHolder;
import com.google.android.gms.tagmanager.TagManager;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class CommonNetworkApis {

    /**
     * Device info is saved with an empty argument for every app type; only B2B and Corp apps also
     * refresh the user, and B2C does not.
     */
    public static void execute(BaseDefaultActivity baseActivity) {
        DeviceInfoHandler deviceInfoHandler = new DeviceInfoHandler(baseActivity);
        deviceInfoHandler.saveDeviceInfo("");
        if (AppTypeController.isB2BApp(baseActivity)) {
            RefreshUserHandler refreshUserHandler = new RefreshUserHandler(baseActivity);
            refreshUserHandler.executeRefreshUser();
        } else if (AppTypeController.isCorpApp(baseActivity)) {
            RefreshUserHandler refreshUserHandler = new RefreshUserHandler(baseActivity);
            refreshUserHandler.executeRefreshUser();
        }
    }

    /**
     * The container choice depends on the app type: B2C apps use the Ebix container or the
     * country's default container, while B2B and Corp use ids keyed by countryBit. An app of none
     * of these types loads nothing.
     */
    public static void getGTMContainer(Context context) {
        if (AppTypeController.isB2CApp(context)) {
            if (AppTypeController.isEbixCashApp(context)) {
                getGTMContainer(context,
                        CountryWiseFeatureHandler.getGoogleTagEbixContainerId(((B2CIndiaApp) context).countryBit),
                        CountryWiseFeatureController.getDefaultEbixContainer(context));
            } else {
                getGTMContainer(context,
                        CountryWiseFeatureController.getGoogleTagContainerId(context),
                        CountryWiseFeatureController.getDefaultGTMContainer(context));
            }
        } else if (AppTypeController.isB2BApp(context)) {
            B2CIndiaApp b2CIndiaApp = (B2CIndiaApp) context;
            getGTMContainer(context,
                    CountryWiseFeatureHandler.getGoogleTagB2BContainerId(b2CIndiaApp.countryBit),
                    CountryWiseFeatureController.getDefaultB2BGTMContainer(b2CIndiaApp.countryBit));
        } else if (AppTypeController.isCorpApp(context)) {
            B2CIndiaApp b2CIndiaApp = (B2CIndiaApp) context;
            getGTMContainer(context,
                    CountryWiseFeatureHandler.getGoogleTagCorpContainerId(b2CIndiaApp.countryBit),
                    CountryWiseFeatureController.getDefaultCorpGTMContainer(b2CIndiaApp.countryBit));
        }
    }

    /**
     * loadContainerPreferFresh tries to fetch the latest container from the network and falls back
     * to a saved or the bundled default container, here defaultGtm.
     */
    private static void getGTMContainer(final Context context, String gtmContainerCode, int defaultGtm) {
        TagManager tagManager = TagManager.getInstance(context.getApplicationContext());
        PendingResult<ContainerHolder> pending =
                tagManager.loadContainerPreferFresh(gtmContainerCode, defaultGtm);
        // Called once the container has loaded or the timeout has passed.
        ResultCallback<ContainerHolder> callback = new ResultCallback<ContainerHolder>() {
            @Override
            public void onResult(ContainerHolder containerHolder) {
                // A null holder or container leaves the singleton and all app fields unchanged.
                if (containerHolder != null && containerHolder.getContainer() != null) {
                    containerHolder.refresh(); // Refresh the container to check if changes have been made
                    // The holder must be stored before update runs, because update reads its
                    // values through KeyValueDatabase.
                    ContainerHolderSingleton.setContainerHolder(containerHolder);
                    update(context);
                }
            }
        };
        // The callback fires when loading finishes or after 3 seconds, whichever comes first.
        pending.setResultCallback(callback,
                3, TimeUnit.SECONDS);
    }

    /**
     * Each value overwrites the current one only when it is non-empty, so a container missing a
     * key keeps the link seeded at start-up or set by an earlier load.
     */
    private static void update(Context context) {
        String serverIP = KeyValueDatabase.getValueFor(context, GKeyValueDatabase.KEY.SERVER_IP);
        if (!StringUtil.isNullOrEmpty(serverIP)) {
            HttpLinks.SERVER_IP = serverIP;
        }
        String flightHost = KeyValueDatabase.getValueFormGTM(context, GKeyValueDatabase.KEY.FLIGHT_HOST.name());
        if (!StringUtil.isNullOrEmpty(flightHost)) {
            ((B2CIndiaApp) context.getApplicationContext()).flightHost = flightHost;
        }
        String busHost = KeyValueDatabase.getValueFormGTM(context, GKeyValueDatabase.KEY.BUS_HOST.name());
        if (!StringUtil.isNullOrEmpty(busHost)) {
            ((B2CIndiaApp) context.getApplicationContext()).busHost = busHost;
        }

        String hotelHost = KeyValueDatabase.getValueFormGTM(context, GKeyValueDatabase.KEY.HOTEL_HOST.name());
        if (!StringUtil.isNullOrEmpty(hotelHost)) {
            ((B2CIndiaApp) context.getApplicationContext()).hotelHost = hotelHost;
        }

        String holidayHost = KeyValueDatabase.getValueFormGTM(context, GKeyValueDatabase.KEY.HOLIDAY_HOST.name());
        if (!StringUtil.isNullOrEmpty(holidayHost)) {
            ((B2CIndiaApp) context.getApplicationContext()).holidayHost = holidayHost;
        }

        String commonHost = KeyValueDatabase.getValueFormGTM(context, GKeyValueDatabase.KEY.COMMON_HOST.name());
        if (!StringUtil.isNullOrEmpty(commonHost)) {
            ((B2CIndiaApp) context.getApplicationContext()).commonHost = commonHost;
        }

        // Unlike the hosts, this flag is always overwritten: a missing value parses to false.
        boolean gtmEnabled = Boolean.parseBoolean(KeyValueDatabase.getValueFor(context, GKeyValueDatabase.KEY.GTM_STRING_RESOURCES_ENABLED));
        ((B2CIndiaApp) context.getApplicationContext()).gtmStringResourcesEnabled = gtmEnabled;

        // Each link list is cleared and refilled in place only when the container list is
        // non-empty, so an empty list leaves the old links in use.
        List<String> flightLinks = KeyValueDatabase.getValuesListFromGTM(context, GKeyValueDatabase.KEY.FLIGHT_LINKS);
        if (!ListUtil.isEmpty(flightLinks)) {
            ((B2CIndiaApp) context.getApplicationContext()).flightLinks.clear();
            ((B2CIndiaApp) context.getApplicationContext()).flightLinks.addAll(flightLinks);
        }
        List<String> commonLinks = KeyValueDatabase.getValuesListFromGTM(context, GKeyValueDatabase.KEY.COMMON_LINKS);
        if (!ListUtil.isEmpty(commonLinks)) {
            ((B2CIndiaApp) context.getApplicationContext()).commonLinks.clear();
            ((B2CIndiaApp) context.getApplicationContext()).commonLinks.addAll(commonLinks);
        }

        List<String> busLinks = KeyValueDatabase.getValuesListFromGTM(context, GKeyValueDatabase.KEY.BUS_LINKS);
        if (!ListUtil.isEmpty(busLinks)) {
            ((B2CIndiaApp) context.getApplicationContext()).busLinks.clear();
            ((B2CIndiaApp) context.getApplicationContext()).busLinks.addAll(busLinks);
        }

        List<String> hotelLinks = KeyValueDatabase.getValuesListFromGTM(context, GKeyValueDatabase.KEY.HOTEL_LINKS);
        if (!ListUtil.isEmpty(hotelLinks)) {
            ((B2CIndiaApp) context.getApplicationContext()).hotelLinks.clear();
            ((B2CIndiaApp) context.getApplicationContext()).hotelLinks.addAll(hotelLinks);
        }

        List<String> holidyaLinks = KeyValueDatabase.getValuesListFromGTM(context, GKeyValueDatabase.KEY.HOLIDAY_LINKS);
        if (!ListUtil.isEmpty(holidyaLinks)) {
            ((B2CIndiaApp) context.getApplicationContext()).holidayLinks.clear();
            ((B2CIndiaApp) context.getApplicationContext()).holidayLinks.addAll(holidyaLinks);
        }

        // Home page offers and Ebix banner offers are parsed from their stored JSON values and
        // handed to OffersUpdateManager on every successful container load.
        OfferResponseObjectList offers = Util.parseGson(OfferResponseObjectList.class, KeyValueDatabase.getValueFor(context, GKeyValueDatabase.KEY.OFFER_HOME_PAGE));
        OffersUpdateManager.updateOffers(offers);

        /**
         * Update Ebix offers
         */
        OfferResponseObjectList offerssEbix = Util.parseGson(
                KeyValueDatabase.getValueFor(context, GKeyValueDatabase.KEY.EBIX_HOME_BANNER),
                OfferResponseObjectList.class);
        OffersUpdateManager.updateEbixOffers(offerssEbix);
    }

}
