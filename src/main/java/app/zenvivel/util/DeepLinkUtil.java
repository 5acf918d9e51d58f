/*
 * Applies deep link data to the app. Room strings from a Bundle become RoomConfig entries, and a
 * link URL is mapped to a country bit; when that bit differs from the app's current one, a
 * confirmation alert is shown and the country is switched. changeCountryBasedOnUrl stores the
 * activity in a static field that showDialogForCountryChange reads, so it must run first.
 */
package app.zenvivel.util;

import android.content.Context;
import android.os.Bundle;

import app.common.PreferenceKey;
import app.util.CommonUtil;
import app.util.StringUtil;
import app.via.library.R;
import app.zenvivel.B2CIndiaApp;
import app.zenvivel.activity.base.BaseDefaultActivity;

import com.pelvevan.uapi.v3.hotels.common.RoomConfig;

import java.util.ArrayList;
import java.util.List;

public final class DeepLinkUtil {

    public static final String URI           = "deep_link_uri";
    /**
     * Holds the bit computed by the most recent changeCountryBasedOnUrl call.
     */
    public static       int    deepLinkCountryBit;
    private static      BaseDefaultActivity activity;


    /**
     * Reads the extras key "room" + index, shaped adults-children-ages with ages joined by
     * underscores; for example "2-2-5_7" gives 2 adults, 2 children and ages 5 and 7. The key must
     * exist and hold at least two parts, plus a third when the child count is above zero.
     */
    public static void setRoomConfigFromDeepLink(Bundle extras, List<RoomConfig> roomConfigList, int index) {
        RoomConfig roomConfig = new RoomConfig();
        String key = "room" + index;
        final String[] roomData = extras.getString(key).split("-");
        // 2 and 0 are the fallbacks handed to CommonUtil.parseInt for adults and children.
        roomConfig.setAdults(CommonUtil.parseInt(roomData[0], 2));
        roomConfig.setChildren(CommonUtil.parseInt(roomData[1], 0));
        final List<Integer> childAgeList = new ArrayList<Integer>();
        if (roomConfig.getChildren() > 0) {
            String[] ageList = roomData[2].split("_");
            for (String age : ageList) {
                childAgeList.add(CommonUtil.parseInt(age));
            }
        }
        roomConfig.setChildrenAges(childAgeList);
        roomConfigList.add(roomConfig);
    }

    /**
     * Method changes the country on the app
     * @param countryBit
     * @param context
     */
    public static void changeCountry(int countryBit, Context context) {
        String languageCode = "en";
        String countryCode;
        // Bits 16 and 32 both select TH, but only 16 switches the language to Thai; 1 and any
        // unlisted bit fall back to IN with English.
        switch(countryBit) {
            case 2:
                countryCode = "SG";
                break;

            case 4:
                languageCode = "in";
                countryCode = "ID";
                break;

            case 8:
                countryCode = "AE";
                break;

            case 16:
                languageCode = "th";
                countryCode = "TH";
                break;

            case 32:
                countryCode = "TH";
                break;

            case 1:
            default:
                countryCode = "IN";
                break;
        }

        PreferenceManagerHelper.putString(context, PreferenceKey.LANGUAGE_CODE, languageCode);
        CountryWiseFeatureController.setCountryAndServerLinks(countryCode, context);
    }

    /**
     * Method returns the bit corresponds to the URI
     * @param uri
     * @return country_bit
     */
    public static int getCountryBitBasedOnUrl(String uri) {
        if (StringUtil.isNullOrEmpty(uri)) {
            return 1;
        }

        // Hosts are tested in the order sg, id, ae, th and the first match sets the bit; a URL
        // that matches none keeps 1.
        int countryBit = 1;
        if (uri.contains("sg.travelsite.example")) {
            countryBit = 2;
        }
        else if (uri.contains("id.travelsite.example")) {
            countryBit = 4;
        }
        else if (uri.contains("ae.travelsite.example")) {
            countryBit = 8;
        }
        else if (uri.contains("th.travelsite.example")) {
            countryBit = 16;
        }
        return countryBit;
    }

    /**
     * Method changes the country based on the url
     * @param url
     * @param activity
     */
    private static void changeCountry(String url, BaseDefaultActivity activity) {

        // This variant numbers countries 1 to 5 in the same host order and passes that number to
        // setCountryBitAndServerLinks.
        int countryBit = 1;
        if (!StringUtil.isNullOrEmpty(url)) {
            if (url.contains("sg.travelsite.example")) {
                countryBit = 2;
            }
            else if (url.contains("id.travelsite.example")) {
                countryBit = 3;
            }
            else if (url.contains("ae.travelsite.example")) {
                countryBit = 4;
            }
            else if (url.contains("th.travelsite.example")) {
                countryBit = 5;
            }
        }

        CountryWiseFeatureController.setCountryBitAndServerLinks(countryBit, activity);
    }

    public static void showDialogForCountryChange() {
        UIUtilities.showConfirmationAlert(activity, activity.getString(R.string.deepLink_change_country), activity.getString(R.string.deepLink_change_country_dialog_msg), activity.getString(R.string.dialog_button_Ok),null,false);
    }
    public static void changeCountryBasedOnUrl(BaseDefaultActivity activity, String uri) {
        DeepLinkUtil.activity = activity;
        deepLinkCountryBit = getCountryBitBasedOnUrl(uri);
        // The alert and the country switch happen only when the link's bit differs from the app's
        // countryBit.
        if(((B2CIndiaApp)activity.getApplicationContext()).countryBit!= deepLinkCountryBit)
        {
            showDialogForCountryChange();
            changeCountry(uri, activity);
        }
    }
}
