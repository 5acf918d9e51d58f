package app.countrywise;

import android.content.Context;

import app.common.PreferenceKey;
import app.util.Constants;
import app.via.library.R;
import app.zenvivel.util.PreferenceManagerHelper;

/**
 * Tells which flavour of the app is running. The flavour is a build setting kept in resources:
 * string app_type (B2C, B2B or CORP, as in Constants) and bool ebixcash_app, the EbixCash
 * branded build of the B2C app.
 */
public class AppTypeController {

    public static boolean isB2CApp(Context context) {
        return Constants.B2C.equalsIgnoreCase(getAppType(context));
    }

    public static boolean isB2BApp(Context context) {
        return Constants.B2B.equalsIgnoreCase(getAppType(context));
    }

    public static boolean isCorpApp(Context context) {
        return Constants.CORP.equalsIgnoreCase(getAppType(context));
    }

    /**
     * EbixCash is a B2C build, so isB2CApp is true for it as well.
     */
    public static boolean isEbixCashApp(Context context) {
        return isB2CApp(context) && context.getResources().getBoolean(R.bool.ebixcash_app);
    }

    /**
     * The B2B app with India as its stored country.
     */
    public static boolean isINB2BApp(Context context) {
        return isB2BApp(context) && getStoredCountryBit(context) == CountryWiseFeatureHandler.INDIA_BIT;
    }

    /**
     * The B2B app with Indonesia as its stored country.
     */
    public static boolean isIDB2BApp(Context context) {
        return isB2BApp(context) && getStoredCountryBit(context) == CountryWiseFeatureHandler.INDONESIA_BIT;
    }

    private static String getAppType(Context context) {
        return context.getResources().getString(R.string.app_type);
    }

    private static int getStoredCountryBit(Context context) {
        return PreferenceManagerHelper.getInt(context, PreferenceKey.COUNTRY_CODE_BIT, 0);
    }
}
