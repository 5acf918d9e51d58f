/*
 * Represents one row of a local key/value table and its JSON form, with getCreateQuery giving the
 * SQL that creates that table. Each constructor stores a key and a value, where the value is
 * either a raw string or the getJSON() text of a BaseRObject. Each constructor also derives id
 * from key.hashCode(), stamps savedTime with the current epoch milliseconds, and optionally
 * records a KEY_TYPE name. The nested KEY enum names stored entries: getKeyValue turns a constant
 * into a row keyed by its name, and each constant can also hold an in-memory object.
 */
package app.common.response;

import app.util.EnumFactory;

import com.google.gson.annotations.SerializedName;

public class GKeyValueDatabase extends ApiBaseResponseObject {

    /**
     * Column names for queries; getCreateQuery writes the same names as literals rather than
     * building them from these fields, so changing one here does not change the created table.
     */
    public static String COLUMN_id = "id";
    public static String COLUMN_savedTime = "savedTime";
    public static String COLUMN_keytype = "keytype";
    public static String COLUMN_key = "key";
    public static String COLUMN_value = "value";
    public static String TABLE_NAME = "keyValueDatabase";
    public static final String SEPERATOR = "|";

    /**
     * Because id is derived from the key, two rows with the same key also share an id, so a second
     * plain insert of that key is rejected by both the primary key and the unique key column.
     */
    public static String getCreateQuery() {
        return "CREATE TABLE " + TABLE_NAME + "(id integer primary key, keytype text, key text unique,savedTime integer,value text)";
    }

    /**
     * Starts at -1, so an object built by the no-arg constructor, including one Gson fills from
     * JSON without an "id", keeps -1.
     */
    @SerializedName("id")
    public int id = -1;

    /**
     * These two fields have no SerializedName, so under Gson's default naming they are still read
     * and written as "savedTime" and "keytype".
     */
    public long savedTime;
    public String keytype;

    @SerializedName("key")
    private String key;

    @SerializedName("value")
    public String value;

    /**
     * Leaves keytype null. A null key throws NullPointerException at hashCode(). Example: key "ab"
     * gives id 97*31+98 = 3105. Hash ids can be negative, and two different keys can share one.
     */
    public GKeyValueDatabase(String key, String value) {
        this.id = key.hashCode();
        this.key = key;
        this.value = value;
        this.savedTime = System.currentTimeMillis();
    }

    /**
     * Stores the object's getJSON() text as the value and type.name() as keytype, so
     * KEY_TYPE.RT_DISCOUNT is saved as "RT_DISCOUNT". A null key, object or type throws
     * NullPointerException.
     */
    public GKeyValueDatabase(String key, BaseRObject ssoRObject, KEY_TYPE type) {

        this.key = key;
        this.value = ssoRObject.getJSON();
        this.keytype = type.name();
        this.id = key.hashCode();
        this.savedTime = System.currentTimeMillis();

    }

    /**
     * Like the typed constructor but leaves keytype null, so such rows carry no KEY_TYPE.
     */
    public GKeyValueDatabase(String key, BaseRObject ssoRObject) {

        this.key = key;
        this.value = ssoRObject.getJSON();

        this.id = key.hashCode();
        this.savedTime = System.currentTimeMillis();

    }


    /**
     * Raw string value with a keytype. The id is still the key's hash, so the type plays no part
     * in the row's identity.
     */
    public GKeyValueDatabase(String key, String value, KEY_TYPE type) {

        this.key = key;
        this.value = value;
        this.keytype = type.name();

        this.id = key.hashCode();
        this.savedTime = System.currentTimeMillis();

    }

    /**
     * Leaves id at -1, savedTime at 0 and every string null until setters or Gson fill them.
     */
    public GKeyValueDatabase() {

    }

    /**
     * Stored in the keytype column by name, so renaming a constant stops it matching rows already
     * saved under the old name.
     */
    public static enum KEY_TYPE {

        RT_DISCOUNT, FARE_CALENDAR_CACHE
    }

    /**
     * Each constant's name() is the stored key. Because getKeyValue derives ids from ordinal(),
     * inserting or reordering constants changes the ids of every constant after that point.
     */
    public static enum KEY {
        INSURANCE_AMOUNT, INSURANCE_AMOUNT_BUS, SECURE_MY_TRIP_WITH_ICICI_LOMBARD_INSURANCE,
        BUS_INSURANCE_ID, INTERNATIONAL_POLICY, INTERNATIONAL_FEATURES, INTERNATIONAL_CLAIM, INTERNATIONAL_FAQS, DOMESTIC_POLICY,
        DOMESTIC_FEATURES, DOMESTIC_CLAIM, DOMESTIC_FAQS, BUS_POLICY, BUS_FEATURES, BUS_CLAIM, BUS_FAQS, INSURANCE_AGE, YES_I_ACCEPT_CONDITIONS,
        CERTIFICATE_OF_INSURANCE_IS_VALID, BUS_CERTIFICATE_OF_INSURANCE_IS_VALID,
        INTERNATIONAL_INSURANCE_DAY_LIMIT, DOMESTIC_INSURANCE_DAY_LIMIT, PAYTM_OPTION, BUS_INSURACNE_AGE_LIMIT, WAIT_AT_WEBVIEW_FOR_10_SECONDS,
        HDFC, HDFC_ICICI, ITZ_HINT, MAJOR_BANKS, PAYTM_MAJOR_BANKS, CARD_NAMES, DOMESTIC_COUPON, INTERNATIONAL_COUPON,
        SUGGEST_APPVIA, FLIGHT_NUDGE, BUS_NUDGE, HOME_NUDGE, HOTEL_NUDGE, FLIGHT_NUDGE_DETAIL, BUS_NUDGE_DETAIL,
        HOTEL_NUDGE_DETAIL, HOME_NUDGE_DETAIL, PASSWORD_DISPLAY, BUS_SEARCH_QUERY_PASSENGER_POSITION, EMAIL_DOMAINS,
        OTP_GENERATION, CURRENCY_JSON, GTM_STRING_RESOURCES_ENABLED, DEFAULT_CURRENCY, DEFAULT_EXCHANGE_RATE, DEFAULT_CURRENCY_SYMBOL, CURRENCY_RATE,
        PASSWORD_DISPLAY_VERSION, PAYMENT_OPTION_IMAGE, INTL_CARD_PAYMENT_MESSAGE, WIZROCKET_OPEN, PAYMENT_ALL_ATTR, PAYMENT_FLIGHT_ATTR, PAYMENT_BUS_ATTR,
        PAYMENT_HOTEL_ATTR, PAYMENT_HOLIDAY_ATTR, PAYMENT_TOPUP_ATTR, PAYMENT_DTH_ATTR, PAYMENT_PAY_AT_HOTEL_ATTR, PAYMENT_PAY_LATER_ATTR, PAYMENT_MONEY_TRANSFER_ATTR,
        PREPAID_NUDGE, PREPAID_NUDGE_DETAIL, BUS_SEARCH_FAST_TIME, BUS_SEARCH_SLOW_TIME, AIR_BOOKING_REQUEST_OBJECT,
        AIR_PRICE_RESPONSE, CONFIG_RESPONSE, FLIGHT_PASSANGERS, SUPPORT_EMAIL_ID, RAIL_SUPPORT_EMAIL_ID, TOPUP_SUPPORT_EMAIL_ID, SUPPORT_CONTACT_NUMBER, RAIL_SUPPORT_CONTACT_NUMBER, TOPUP_SUPPORT_CONTACT_NUMBER, VIA_SUPPORT_FARE_RULE_STRING, BUS_FARE_SEARCH_RESPONSE,
        REPRICING_TIME_OUT, BUS_BLOCKING_SEAT_REQUEST_OBJECT, HOTEL_BOOKING_REQUEST_OBJECT, JSON, OFFER, BUS_OFFER, HOTEL_OFFER,
        FLIGHT_POPULAR_CITIES, DEFAULT_FLIGHT_SRC_CODE, DEFAULT_FLIGHT_SRC_CITY, DEFAULT_FLIGHT_DEST_CODE, DEFAULT_FLIGHT_DEST_CITY, OFFERCODES,
        BUS_POPULAR_CITIES, BUS_POPULAR_CITIES_CODE, HOLIDAY_CITY_JSON, BUS_NONAC_LIST, BUS_AC_LIST, BUS_SEATER_LIST, BUS_SLEEPER_LIST,
        BUS_SEAT_BLOCKING_ERROR_MESSAGE, BUS_PASSENGER_PHOTO_ID, TERMS_CONDITIONS_URL, BUS_TERMS_CONDITIONS_URL, HOTEL_TERMS_CONDITIONS_URL
        , HOLIDAY_TERM_CONDITION_URL, BUS_PASSENGER_PHOTO_ID_REQUIRED, BUS_SEATER_KEYWORD, SELECTED_BUS, CABIN_CLASS_KEY, SERVER_IP, SEND_ENQUIRY_AMOUNT,
        OTP_DETECTION, VISA_CARD_REGEX, AMEX_CARD_REGEX, MASTER_CARD_REGEX, MAESTRO_CARD_REGEX, JCB_CARD_REGEX, RUPAY_CARD_REGEX, NET_BANKING_PAYMENT_SUB_MEDIUM, BANK_TRANSFER_PAYMENT_SUB_MEDIUM,
        NET_BANKING_OPTIONS, DEBIT_CARD_PAYMENT_SUB_TYPE, DEBIT_CARD_OPTIONS, EMI_PAYMENT_SUB_TYPE, EMI_OPTIONS, APPVERSION, PASSENGER_COUNT_OBJECT, NOTIFICATION_TITLE,
        NOTIFICATION_TEXT, HELPSHIFT_KEY, HELPSHIFT_DOMAIN, CHAT_NOTIFICATION_MESSAGE, SHARE_AND_EARN_MESSAGE, REFER_MESSAGE, VIRALITY_WELCOME_MESSAGE, ONE_TIME_REFER_MSG, REFER_SIGNIN_MSG, REFER_CASH_VALUE, HELPSHIFT_ID, SHARE_AND_EARN_SUBJECT, VIA_POINT_ERROR, REFER_POINT_NAME,
        VIA_SIGNUP, BUS_DISCOUNT, HIGHLIGHTED_PRICE, IMPORTANT_SHARE_LIST, BUS_SUPPORT_EMAIL_ID, BUS_SUPPORT_CONTACT_NUMBER, HOTEL_SUPPORT_EMAIL_ID, HOTEL_SUPPORT_CONTACT_NUMBER, HOLIDAY_SUPPORT_EMAIL_ID, HOLIDAY_SUPPORT_CONTACT_NUMBER, HOTEL_POPULAR_CITIES,HOTEL_AMENITIES_FILTER,
        HOTEL_POPULAR_CITIES_CODE, ENCRYPT_KEY, APP_PACKAGE, SUPPORT_FAQ_ALERT, SUPPORT_CHAT_ALERT, HDFC_INTEREST_RATE_3, HDFC_INTEREST_RATE_6, HDFC_INTEREST_RATE_9, HDFC_INTEREST_RATE_12, ICICI_INTEREST_RATE_3,
        ICICI_INTEREST_RATE_6, ICICI_INTEREST_RATE_9, ICICI_INTEREST_RATE_12, EMI_TERMS, SAVED_CARD_SIGNIN_MSG, SAVE_CARD_ENABLE, HDFC_WALLET_OPTION, HDFC_WALLET_PAYMENT_MODE, HDFC_WALLET_SUB_TYPE, ALL_CURRENT_OFFERS, WELCOME_BACK_USER_MESSAGE
        , WELCOME_GUEST_MESSAGE, HOLIDAYS_CAL, HI_MESSAGE, PASSENGERS_MAX_LIMIT, RECENT_SEARCHES_MAX_LIMIT, REGISTRATION_TERMS, TRAVEL_POLICY, SAVED_CARDS,
        PAYTM_AMOUNT_LIMIT, MOENGAGE_OPEN, TRAVEL_EMAIL_DOMAINS, CLEVERTAP_OPEN, REVERSE_SECTOR_DIALOG, HELPSHIFT_LEAVE_BREAD_CRUMB, WALLET_JSON, ITZ_DESCRIPTION,
        IS_OKHTTP_ENABLE, ACCOUNT_NB_ENABLED, POPULAR_BANK, NETBANKING_COUPON, CARD_COUPON, MIN_CVV, MAX_CVV, MIN_CARD_NO, MAX_CARD_NO, SHOW_AD, MNB, SHOW_REFER_EARN_MESSAGE,
        WEBVIEW_DESTROY, PASSBOOK_ENABLE, LANGUAGE, MIN_SHAKE_COUNT, OFFER_LIST, IOS_APP_VERSION, SPOTLIGHT_SEARCH_KEYWORDS, VOUCHER_POINTS_MESSAGE, DUAL_OFFER_STRING,VOUCHER_SUCCESSFUL_APPLIED,
        LANGUAGE_JSON, ADD_ONS, FLIGHT_SEAT_MAP_ENABLED, WHY_NO_POINTS_ID, TOP_UP_POINT_REDEEM, TOP_UP_AMOUNT, PAY_THROUGH_AGENT_TERMS, PAY_THROUGH_ENABLE_ONLY_FOR_INTL,
        MAKE_SURE_PAY_THROUGH_AGENT, PAY_NOT_ENABLE_FOR_THIS_FLIGHT, RUPAY_ERROR_STATUS, CUSTOMER_PAY_MESSAGE, INTERNATIONAL_JOURNEY_PAY_LATER, YOU_CAN_BLOCK_AND_PAY_LATER, WALLET_DESCRIPTION, BLOCKING_DAY_LIMIT, OPERATORS_CONDITIONAL, RECHARGE_TYPE, RECHARGE_REFER_REQUIRE, TOP_UP_ENABLED, GIFTS_ITEM, TEST_GIFT_ITEM, PREPAID_PLAN_API,
        HOLIDAY_ROOM_BOOKING_RESPONSE_OBJECT, HOLIDAY_BOOKING_REQUESTG, DEFAULT_GIFT_ITEM, TOP_UP_PAYMENT, VERIFY_OTP_THROUGH_CALL_OPTION, RECHARGE_FAQ, BLOCKED_PACKAGES_NAME,
        VOUCHER_FAQ, MORE_ITEMS_KEY, HOME_TILE, OTP_VERIFY_NUMBER, HOLIDAY_HOME_PAGE, OFFER_HOME_PAGE, HOLIDAY_CANCELLATION_POLICY, BILL_PAYMENT_CATEGORIES,IS_PREPAID_PLAN_ENABLE,
        PREPAID_PLAN_DISCLAIMER,HOLIDAY_START_DATE_LIMIT,USER_AUTH_TOKEN,ONWARD_FARE_RULES,RETURN_FARE_RULES,INFO_MESSAGE,BUS_SEAT_BLOCKING_TIME,IS_GOOGLE_LOGIN_ENABLED,ASK_UPDATE,
        MIN_RECHARGE_AMOUNT,PAYMENT_FEE,VIA_ACCESS_TOKEN,FORCE_UPDATE,UPDATE_REMINDER_DAYS,IS_AUTO_COMPLETE_ENABLED,FARE_RULE_ON_TICKET_NEW,CONTROL_COUNTRY_RELEASE,IS_FF_ENABLED,VIA_BOT_URL_IOS, PER_ADULT_PRICES,HELPSHIFT_FAQS, MARKUP_WIDGET, IS_HELPSHIFT_CHAT_ENABLE,DEPOSIT_HINT, DEPOSIT_DESC, ANDROID_ACCESS_TOKEN ,USER_INFORMATION_OBJECT,RETRY_BLOCKING_FAILED, ACCOUNT_RECHARGE_FAILED, ACCOUNT_RECHARGE_SUCCESS,BLOCK_DESC,REGISTER_URL,TIPS_MESSAGE,TIPS_SECTION,EMAIL_IN_CT,VIA_BOT,VIA_BOT_URL,VIA_BOT_CONTENT,HS_FAQ_TAG_NEW,HS_OPERATOR ,HELPSHIFT_OFFERS,BUS_SERVICE_FEE, LOGOUT_ERROR,FARE_TYPE_INVISIBLE,OTHER_APP_FAQ,DESK_UNAUTHORIZED, BLOCKING_MSG,WEBVIEW_HOSTS, FLIGHT_LINKS, BUS_LINKS, HOTEL_LINKS, HOLIDAY_LINKS, COMMON_LINKS,FLIGHT_HOST,BUS_HOST,HOTEL_HOST,HOLIDAY_HOST,COMMON_HOST, TOP_UP_PF_ENABLE, DTH_PF_ENABLE , HOTEL_AMENITIES_FILTER_NEW, IS_PDF_ENABLED, BAJAJ_FINSERV_ENABLED, FIRST_NAME_REGEX, LAST_NAME_REGEX, RT_HIT_COUNTRY,MT_ENABLED, HOTEL_SOLR_V3, POST_BOOKING_ENABLED , HOTEL_BLOCKED_BOOK_ENABLED,HOLIDAY_DETAIL_PAGE_URL_PREFIX ,BILLPAYMENT_ENABLED,TOPUPRECHARGE_ENABLED,DTHBILLPAYMENT_ENABLED, HOTEL_REPRICE_TIME,IOS_BILLPAYMENT_ENABLED,IOS_TOPUPRECHARGE_ENABLED,IOS_DTHBILLPAYMENT_ENABLED, FLIGHT_SOURCE_SEO_LINK, FLIGHT_DESTINATION_SEO_LINK, AIRLINES_FLIGHT_SEO_LINK, FLIGHT_SEO_LINK,
        BANK_TRANSFER
        ,HOTEL_COUPON
        ,HOTEL_CITY_JSON,HOTEL_AMENITIES_IMAGES,AMENITIES_BASE_URL,HOTEL_MAX_ADULT, HOTEL_MAX_CHILD,HOTEL_ROOMS
        ,TOP_UP_VALIDATION,ROOM_ERROR, GST_FORM_ID, FORCE_VERSION_CODE, FORCE_UPDATE_DESC,
        CASHTREE_MERCH_ID, CASHTREE_AD_ID, CASHTREE_ENABLE,
        ADWORDS_CONVERSION_ID_IOS, ADWORDS_CONVERSION_LABEL_IOS, ADWORDS_INSTALL_LABEL_IOS,
        ADWORDS_CONVERSION_ID, ADWORDS_CONVERSION_LABEL, ADWORDS_INSTALL_LABEL
        ,FILE_UPLOAD_SIZE_LIMIT, FILE_UPLOAD_MIME_TYPE, FILE_UPLOAD_INSTRUCTIONS, FILE_UPLOAD_ON_TICKET_DETAIL_REQUIRED, GET_TRAVELLER_GST
        ,FLIGHT_CANCELLATION_ID
        ,EBIXCASH_LOGIN_HINT, EBIXCASH_LOW_BALANCE_LIMIT, EBIXCASHOFFER,OPERATORIMGURL,                APP_TERMS_CONDITIONS_URL, KYC_TERMS_CONDITIONS_URL, EBIX_LOGIN_PRIVACY_POLICY, EBIX_HOME_BANNER, EBIX_ADD_MONEY_ERROR, SHOW_OFFERS_FAQ, KYC_ERROR_MESSAGE,SHOW_EMAILID_ONSIGNUP, EKYC_MESSAGE, INSUFFICIENT_BALANCE_ERROR, KYC_NOTVERIFIED_ERROR;

        /**
         * An enum constant is a single shared instance, so assigning this field or savedInstance
         * changes it for every user of that constant for the rest of the process.
         */
        public EnumFactory.REQUEST_TYPE requestType = EnumFactory.REQUEST_TYPE.JSON;
        private Object savedInstance = null;

        /**
         * None of the listed constants pass an argument, so all of them keep the JSON request type
         * set above.
         */
        KEY(EnumFactory.REQUEST_TYPE type) {
            this.requestType = type;
        }

        KEY() {
        }

        /**
         * Builds through the two-argument constructor, so the id is first the name's hash, then
         * overwritten with ordinal()+60000. Example: INSURANCE_AMOUNT (ordinal 0) gets 60000, and
         * INSURANCE_AMOUNT_BUS gets 60001. The same key saved through another constructor gets the
         * hash id instead, although the unique key column still ties both to one row. keytype
         * stays null here.
         */
        public GKeyValueDatabase getKeyValue(String value) {
            GKeyValueDatabase kvp = new GKeyValueDatabase(KEY.this.name(), value);
            kvp.id = ordinal() + 60000;
            return kvp;
        }

        /**
         * Held only in memory on the constant and never written to the table. It is null until
         * setSavedInstance is called.
         */
        public Object getSavedInstance() {
            return savedInstance;
        }

        public void setSavedInstance(Object savedInstance) {
            this.savedInstance = savedInstance;
        }

        public EnumFactory.REQUEST_TYPE getRequestType() {
            return this.requestType;
        }
    }


    public String getKeytype() {
        return keytype;
    }

    public void setKeytype(String keytype) {
        this.keytype = keytype;
    }

    public long getSavedTime() {
        return savedTime;
    }

    /**
     * Lets a caller restore the epoch-millisecond value read back from the table in place of the
     * construction time.
     */
    public void setSavedTime(long savedTime) {
        this.savedTime = savedTime;
    }

    /**
     * Replaces the derived id. Because id is the primary key, a value already used by another row
     * makes the insert clash.
     */
    public void setId(int id) {
        this.id = id;
    }

    public int getId() {

        return id;
    }

    public String getKey() {
        return key;
    }

    /**
     * Does not recompute id, so after a key change the id still reflects the old key's hash, or
     * the ordinal-based value from getKeyValue.
     */
    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    /**
     * Replaces only the value. savedTime is not restamped, so it still records when the object was
     * built or last set.
     */
    public void setValue(String value) {
        this.value = value;
    }
}
