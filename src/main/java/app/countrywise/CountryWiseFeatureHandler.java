package app.countrywise;

import android.content.Context;

import app.via.library.R;

/**
 * Per-country settings of the app. A country is one bit of the country mask (HttpLinks.ALL_COUNTRY
 * is all seven). Bit 0 (no country stored yet) and unknown bits get the India values, as the rest
 * of the app treats India as the default country.
 * Ids and tokens of outside services (CleverTap, tag manager, the API access token) are not part of
 * the code: the CleverTap ones are read from the string arrays clevertap_* in resources, the others
 * are the same kind of placeholders the app uses for its Logentries tokens.
 */
public class CountryWiseFeatureHandler {

    public static final int INDIA_BIT = 1;
    public static final int SINGAPORE_BIT = 2;
    public static final int INDONESIA_BIT = 4;
    public static final int UAE_BIT = 8;
    public static final int THAILAND_BIT = 16;
    public static final int PHILIPPINES_BIT = 32;
    public static final int OMAN_BIT = 64;

    /**
     * Rows of the tables below, in bit order.
     */
    private static final int[] BITS = {INDIA_BIT, SINGAPORE_BIT, INDONESIA_BIT, UAE_BIT, THAILAND_BIT, PHILIPPINES_BIT, OMAN_BIT};
    private static final String[] CODES = {"IN", "SG", "ID", "AE", "TH", "PH", "OM"};
    private static final String[] NAMES = {"India", "Singapore", "Indonesia", "UAE", "Thailand", "Philippines", "Oman"};
    private static final int[] ISD_CODES = {91, 65, 62, 971, 66, 63, 968};
    /**
     * Shortest mobile number (without the ISD code) accepted in each country.
     */
    private static final int[] MOBILE_NUMBER_LENGTHS = {10, 8, 9, 9, 9, 10, 8};
    /**
     * The B2C web site of each country, the hosts CountryWiseFeatureController sets for the B2C
     * app. Oman has no B2C site, so it uses India's.
     */
    private static final String[] SITES = {"https://in.travel.example", "https://sg.travel.example",
            "https://www.travel-id.example", "https://ae.travel.example", "https://th.travel.example",
            "https://travel-ph.example", "https://in.travel.example"};
    /**
     * Path of a booking's ticket page on the country site, followed by the booking reference.
     */
    private static final String TICKET_PATH = "/ticket/";

    private static int index(int countryBit) {
        for (int i = 0; i < BITS.length; i++) {
            if (BITS[i] == countryBit) {
                return i;
            }
        }
        return 0;
    }

    public static String getTicketUrl(int countryBit, String referenceId) {
        return SITES[index(countryBit)] + TICKET_PATH + referenceId;
    }

    /**
     * With the plus sign, e.g. "+91".
     */
    public static String getCountryWiseISDCode(int countryBit) {
        return "+" + ISD_CODES[index(countryBit)];
    }

    public static int getCountryWiseISDCodeInt(int countryBit) {
        return ISD_CODES[index(countryBit)];
    }

    public static String getCountryName(int countryBit) {
        return NAMES[index(countryBit)];
    }

    public static int getValidMobileNumberLength(int countryBit) {
        return MOBILE_NUMBER_LENGTHS[index(countryBit)];
    }

    public static String getCountryWiseFBPage(int countryBit) {
        return "https://www.facebook.com/<FACEBOOK_PAGE_" + CODES[index(countryBit)] + ">";
    }

    public static String getAccessToken(int countryBit) {
        return "<ACCESS_TOKEN_" + CODES[index(countryBit)] + ">";
    }

    public static String getB2BAccessToken(int countryBit) {
        return "<B2B_ACCESS_TOKEN_" + CODES[index(countryBit)] + ">";
    }

    public static String getCorpAccessToken(int countryBit) {
        return "<CORP_ACCESS_TOKEN_" + CODES[index(countryBit)] + ">";
    }

    public static String getCleverTapAccountId(Context context, int countryBit) {
        return context.getResources().getStringArray(R.array.clevertap_account_ids)[index(countryBit)];
    }

    public static String getCleverTapAccountToken(Context context, int countryBit) {
        return context.getResources().getStringArray(R.array.clevertap_account_tokens)[index(countryBit)];
    }

    public static String getCleverTapPassCode(Context context, int countryBit) {
        return context.getResources().getStringArray(R.array.clevertap_pass_codes)[index(countryBit)];
    }

    public static String getB2BCleverTapAccountId(int countryBit) {
        return "<B2B_CLEVERTAP_ACCOUNT_ID_" + CODES[index(countryBit)] + ">";
    }

    public static String getB2BCleverTapPassCode(int countryBit) {
        return "<B2B_CLEVERTAP_PASS_CODE_" + CODES[index(countryBit)] + ">";
    }

    public static String getCorpCleverTapAccountId(int countryBit) {
        return "<CORP_CLEVERTAP_ACCOUNT_ID_" + CODES[index(countryBit)] + ">";
    }

    public static String getCorpCleverTapPassCode(int countryBit) {
        return "<CORP_CLEVERTAP_PASS_CODE_" + CODES[index(countryBit)] + ">";
    }

    public static String getGoogleTagContainerId(int countryBit) {
        return "GTM-<CONTAINER_" + CODES[index(countryBit)] + ">";
    }

    public static String getGoogleTagB2BContainerId(int countryBit) {
        return "GTM-<B2B_CONTAINER_" + CODES[index(countryBit)] + ">";
    }

    public static String getGoogleTagCorpContainerId(int countryBit) {
        return "GTM-<CORP_CONTAINER_" + CODES[index(countryBit)] + ">";
    }

    public static String getGoogleTagEbixContainerId(int countryBit) {
        return "GTM-<EBIX_CONTAINER_" + CODES[index(countryBit)] + ">";
    }
}
