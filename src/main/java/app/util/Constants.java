/*
 * Collects the values the rest of the app shares: string keys under which objects, flags and
 * request parameters are passed or stored, integer request and result codes, bounds for traveller
 * counts and history sizes, millisecond durations, date pattern strings, currency symbols,
 * icon-font characters, bit flags for markets and app kinds, and the FLOW enum naming four product
 * lines. The class has no methods and no instance state, so callers read its static fields
 * directly. Final fields with constant initializers are compile-time constants, which Java copies
 * into each class that reads them, so changing one means rebuilding those classes. Fields without
 * final are ordinary static variables, read at run time, that any code can reassign. A key finds
 * an entry only by its exact text, so two constants holding the same string reach the same entry.
 */
package app.util;

/**
 * <h>Constants file</h>
 * This file contains the list of constants used across the entire application
 */
public class Constants {
    /**
     * Not final, so these two can't serve as case labels in a switch or as annotation values,
     * which Java restricts to constant expressions; compare them with == instead.
     */
    public static int VAS_LOGIN = 1234;
    public static int REFER_EARN_BENEFITS = 1233;
    public static final String PAX_TITLES = "paxTitles";
    public static final String CARRIER_SET = "carrier_set";
    /**
     * The key text is IS_RETURN in capitals, which is a different key from the lower-case
     * is_return held by PARAM_FLIGHTS_IS_RETURN.
     */
    public static final String JOURNEY_TYPE = "IS_RETURN";
    public static final String FLIGHT_REPRICING_RESULT = "flightRepricingResult";
    public static final String FLIGHT_REPRICE_KEY = "FLIGHT_REPRICE_KEY";
    public static final String FLIGHT_SEAT_MAP_OBJECT = "flight_seat_map_object";
    public static final String OFFER = "offer";
    public static final String BOOKING_REQUEST_ID = "bookingRequestId";
    public static final String IS_GDS_RT = "isGdsRT";
    public static final String IS_HISTORY_SEARCH = "is_history_search";


    /**
     * Not final: reassigning either changes which entry later reads and writes reach, while values
     * already put under the old text stay there.
     */
    public static String ONWORD_TIME = "onwordTime";
    public static String RETURN_TIME = "returnTiem";


    //Payment Request Key----------------------
    public static final String MULTIPART_DATA = "multipart_data";


    public static final String IS_INTERNATIONAL = "IS_INTERNATIONAL";
    /**
     * Holds two capitalised words with a space, the form shared by PRODUCT_TYPE, MODE_OF_PAYMENT,
     * ORDER_STATUS and the booking and transaction labels, unlike the snake_case and camelCase
     * keys around it.
     */
    public static final String FARE_TYPE = "Fare Type";
    public static final String PAYMENT_MODE = "paymentMode";
    public static final String PAYMENT_LINK = "paymentLink";
    /**
     * Same texts as RETURN and ONWARD in the status group, so either constant of each pair matches
     * the same value or entry.
     */
    public static final String RETURN_FARE_RULES = "RETURN";
    public static final String ONWARD_FARE_RULES = "ONWARD";
    public static final String PAYMENT_FLOW = "paymentFlow";
    /**
     * Single-character role codes: partner is S, corporate is L and B2C is the digit zero rather
     * than the letter O; as Strings they must be compared with equals, and a char or int holding 0
     * will not match.
     */
    public static final String USER_ROLE_PARTNER = "S";
    public static final String ONWARD_INFO = "onwardInfo";
    public static final String RETURN_INFO = "returnInfo";
    public static final String PRODUCT_TYPE = "Product Type";
    public static final String USER_ROLE_CORPORATE = "L";
    public static final String USER_ROLE_B2C = "0";
    public static final String PAYMENT_PAGE = "PAYMENT_PAGE";
    /**
     * Separate gift ids for live and testing, 11 and 51; the caller decides which one applies to
     * the running build.
     */
    public static final int LIVE_RECHARGE_GIFT_ID = 11;
    public static final int TESTING_RECHARGE_GIFT_ID = 51;
    public static final int TOP_UP_VOUCHER_GIFT_ID = 555;
    public static final String MULTIPLE_AIRLINE = "Multiple";
    public static final String AIRLINES = "Airlines";
    public static final String FETCH_DTH_FIELDS = "FETCH_DTH_FIELDS";
    public static final String DTH_OPERATOR_LIST = "DTH_GET_OPERATORS";
    /**
     * Instalment lengths in months, rising in steps of three from 3 to 12.
     */
    public static final int EMI_DURATION_THREE_MONTH = 3;
    public static final int EMI_DURATION_SIX_MONTH = 6;
    public static final int EMI_DURATION_NINE_MONTH = 9;
    public static final int EMI_DURATION_TWELVE_MONTH = 12;
    /**
     * These permission request codes form one block with the flight location code (514) and the
     * multiple-permission code (515) further down, so a permission result can be matched to its
     * request by number.
     */
    public static final int LOCATION_PERMISSION_REQUEST_CODE = 511;
    public static final int STORAGE_PERMISSION_REQUEST_CODE = 512;
    /**
     * Child and infant counts start from zero, whereas adults start at MIN_ADULT = 1; MAX_SEATS is
     * 6 while MAX_ADULT is 9, so the two caps are separate values and neither is derived from the
     * other.
     */
    public static final int MIN_INFANT = 0;
    public static final int MAX_INFANT = 8;
    public static final int MIN_CHILD = 0;
    public static final int MAX_CHILD = 8;
    public static final int MAX_SEATS = 6;
    public static final String DATE_OF_BIRTH = "dob_";
    public static final String PARAM_FLIGHTS_FILTER_SIZE = "flights_filter_size";
    public static final String PARAM_FLIGHTS_IS_RETURN = "is_return";
    /**
     * The key text is do_filter_return, which the constant's name does not spell out, so trace
     * readers by this text as well as by the name.
     */
    public static final String PARAM_FLIGHTS_IS_FILTER = "do_filter_return";
    public static final String IMAGEBASEURL = "imageBaseURL";
    public static final String EDIT_TEXT_TAG = "EditTextTag";
    public static final String MOBILE_NUMBER = "mobile_number";
    public static final String RETURN_TYPE = "returnType";
    /**
     * -1 lies below every real count of stops, which starts at 0 for non-stop, so it can't be
     * mistaken for a stop count.
     */
    public final static int DEFAULT_STOPS = -1;
    /**
     * ISO 4217 three-letter code for the Indian rupee; the symbol form is RUPEES_SYMBOL.
     */
    public final static String DEFAULT_CURRENCY = "INR";
    public static final String STOPS_FILTER = "stopsFilter";
    /**
     * Starts with an ampersand, so it may only be appended to a URL that already has a query
     * string; %3D is the percent-encoded equals sign, which keeps utm_source=notification inside
     * the single referrer value instead of splitting it into its own parameter.
     */
    public static final String APP_NOTI_URL_SUFFIX = "&referrer=utm_source%3Dnotification";
    public static final String UTM_APP_REFERRAL = "app_referral";
    public static final String MULTI = "multi";
    public static final String O_FARE_BASIS = "ofareBasis";
    public static final String R_FARE_BASIS = "rfareBasis";
    public static final String C_FARE_BASIS = "cfareBasis";

    /**
     * Fallback address parts; the country is the lower-case word india, which is neither
     * COUNTRY_CODE_INDIA (IN) nor the dialling code, so compare each with its own constant.
     */
    public static final String DEFAULT_LOCATION_CITY = "Bangalore";
    public static final String DEFAULT_LOCATION_COUNTRY = "india";

    public static final String DEFAULT_LOCATION_STREET = "Example Street";
    public static final String DEFAULT_LOCATION_PINCODE = "000000";
    /**
     * Card form keys share the CC_ prefix with CVV_NO, PAYMENT_CC_TYPE, EXPIRY_MONTH and
     * EXPIRY_YEAR; FEE_MEDIUM holds the same CC text as CREDIT_CARD.
     */
    public static final String CREDIT_CARD_NO = "CC_number";
    public static final String CARD_HOLDER_NAME = "CC_holderName";
    public static final String FEE_MEDIUM = "CC";
    /**
     * The sub-medium is the string 2, not a number, so it must be compared with equals and won't
     * match an int.
     */
    public static final String FEE_SUB_MEDIUM = "2";
    public static final String SSR_CHANGED_EVEN_ONCE = "ssrChangedEvenOnce";
    /**
     * Both arrow constants hold the same character, U+21CC, one typed directly and one as a
     * Unicode escape, so either renders identically.
     */
    public static final String RIGHT_ARROW_OVER_LEFT_ARROW_HALF = "⇌";
    public static final String RIGHT_ARROW_OVER_LEFT_ARROW = "\u21CC";
    /**
     * U+20B9, the same character that RUPEES_SYMBOL types directly.
     */
    public static final String ICON_RUPEE = "\u20B9";
    public static final String HOLIDAY_RECENT_SEARCH_CITY = "holiday_recent_search_city";
    /**
     * PACKAGE_ID, PACKAGE_NAME, NUMBER_OF_ROOM, TOTAL_ADULT and TOTAL_CHILD are not final and are
     * read at run time, so other classes see any reassignment without being rebuilt.
     */
    public static String PACKAGE_ID = "package_id";
    public static final String TRAVEL_TYPE_DATE = "TravelTypeDate";
    public static String PACKAGE_NAME = "package_name";
    public static String NUMBER_OF_ROOM = "number_of_room";
    public static final String ROOM_LIST = "room_list";
    public static String TOTAL_ADULT = "total_adult";
    public static String TOTAL_CHILD = "total_child";
    /**
     * Digits shown after the decimal point: with 2, a price of 1234.5 shows as 1234.50;
     * INR_PRICE_FRACTION_DIGIT is 0, which shows no decimal part.
     */
    public static final int DEFAULT_PRICE_FRACTION_DIGIT = 2;
    /**
     * Two-letter ISO 3166-1 country code, the same scheme as the other COUNTRY_CODE_ constants;
     * INDIA_COUNTRY_CODE holds the dialling prefix +91 instead.
     */
    public static final String COUNTRY_CODE_INDIA = "IN";
    public static final int HOLIDAY_DEPART_DATE_REQUEST_CODE = 830;
    /**
     * Keys ending in _v3 carry the suffix in their text; changing or dropping it means lookups no
     * longer find values put under the old text.
     */
    public static final String HOTEL_SEARCH_REQUEST = "hotel_request_v3";
    /**
     * A 365-day year in milliseconds: 365 × 86,400,000 = 31,536,000,000, which is larger than
     * Integer.MAX_VALUE (2,147,483,647) and so needs the L suffix and a long.
     */
    public static final long ONE_YEAR = 31536000000L;
    /**
     * One day in milliseconds, 24 × 60 × 60 × 1000 = 86,400,000, the same value as ONE_DAY.
     */
    public static final long TIME_INTERVAL = 86400000L;
    /**
     * Several history limits equal 10: this one, SAVED_HISTORY_LIMIT, HOTEL_SEARCH_HISTORY_LIMIT,
     * BUS_HISTORY_LIMIT, BUS_RCENTLY_SEARCHED_HISTORY_LIMIT, BILL_PAYMENT_HISTORY_LIMIT and
     * UPI_ID_SAVED_LIMIT, while HOTEL_RECENTLY_SEARCH_CITY_LIMIT is 5.
     */
    public static final int HOLIDAY_RECENT_SEARCHED_HISTORY_LIMIT = 10;
    public static final String HOLIDAYS_SEARCH_HISTORY = "holidays_search_history";
    public static final String BUS_FRAGMENT_PAGE = "bus_fragment_page";
    /**
     * Pick the fragment by the URL: the ? form starts a query string on a URL that has none, and
     * the & form adds to one that already has a ?; the wrong choice yields a malformed URL or
     * merges this into the previous parameter.
     */
    public static String IS_MOBILE_APP = "?ismobileapp=true";
    public static String IS_MOBILE_APP_AMPERSAND = "&ismobileapp=true";
    /**
     * The scheme text, for use with the bare host names such as INDIA_URL, which carry no scheme.
     */
    public static String PREFIX_HTTPS = "https://";
    public static final String INSURANCE_ID = "domestic_insurance";
    /**
     * 60 × 1000 = 60,000 ms, computed in int and widened to long on assignment.
     */
    public static final long ONE_MINUTE = 60 * 1000;
    /**
     * In java.text.SimpleDateFormat syntax KK is the hour 0–11, so half past noon prints as 00:30
     * PM rather than 12:30 PM; the two spaces before the hour are literal and print as two spaces.
     */
    public static final String POINTS_SUMMARY_DATE_FORMAT = "MMM dd  KK:mm a";
    public static final String SHORTLISTED_HOTEL = "shortlsted_hotel";
    public static final String HOTEL_STATIC_INFO = "hotel_static_info";
    public static final String HOTEL_REPRICE_RESPONSE = "hotel_reprice_response_v3";
    public static final String RUPEES_SYMBOL = "₹";
    /**
     * 86,400,000 ms; the L on the last factor makes the product long, although this value would
     * also fit in an int.
     */
    public static final long ONE_DAY = 24 * 60 * 60 * 1000L;
    /**
     * 30 × 86,400,000 = 2,592,000,000 ms, beyond Integer.MAX_VALUE; the product is computed in
     * long only because ONE_DAY is long, and a month here is a fixed 30 days.
     */
    public static final long ONE_MONTH = 30 * ONE_DAY;
    public static final String ONCE_CHAT_NOTIFICATION = "OnceChatNotification";
    public static final int SHORTlIST_LIMIT = 50;
    /**
     * Same text, CC_cvv, as SAVED_CARD_CC_CVV, so both constants address one entry.
     */
    public static final String CVV_NO = "CC_cvv";
    public static final String PAYMENT_CC_TYPE = "CC_type";
    public static final String EXPIRY_MONTH = "CC_expiryMonth";
    public static final String EXPIRY_YEAR = "CC_expiryYear";
    public static final int RESULT_TIMER_CONTINUE = 1;
    /**
     * Market flags are distinct powers of two (India 1, Singapore 2, Indonesia 4, UAE 0x08,
     * Thailand 0x10, Philippines 0x20, Oman 0x40), so several fit in one int mask: India | UAE = 1
     * | 8 = 9, and (mask & UAE_COUNTRY_BIT) != 0 tests one market.
     */
    public static final int THAILAND_COUNTRY_BIT = 0x10;
    public static final int UAE_COUNTRY_BIT = 0x08;
    public static final int PHILIPPINES_COUNTRY_BIT = 0x20;
    public static final int SINGAPORE_COUNTRY_BIT = 2;
    public static final int INDONESIA_COUNTRY_BIT = 4;
    public static final int INDIA_COUNTRY_BIT = 1;
    /**
     * App-kind flags are powers of two as well, B2C 1, B2B 2, corporate 4, so B2C | CORPORATE = 5;
     * they reuse the numbers of the India, Singapore and Indonesia market flags, so a mask must be
     * read with the right set of constants.
     */
    public static final int B2B_APP_BIT = 2;
    public static final int CORPORATE_APP_BIT = 4;
    public static final int B2C_APP_BIT = 1;
    /**
     * Its size limit is HOTEL_RECENTLY_SEARCH_CITY_LIMIT, 5.
     */
    public static final String HOTEL_RECENTLY_SEARCH_CITY = "hotel_recently_search_city_v3";
    /**
     * PAYMENT_SUB_TYPE_ITZ (ITZ) is a prefix of this text, so a startsWith or contains check for
     * ITZ also matches it; only equals separates the two.
     */
    public static final String PAYMENT_SUB_TYPE_EBIX_WALLET = "ITZWALLET";
    /**
     * Sits apart from the bus (900, 901) and flight (100, 101) source codes.
     */
    public static final int HOTEL_RESULT_SOURCE = 999;
    public static final String LAST_NAME_REQUIRED = "last_name_required";
    public static final String POINT_EXPIRY_FORMATE = "dd MMM yyyy";
    public static final String ACCOUNT_NUMBER = "ACCOUNT_NUMBER";
    /**
     * VERSION is a key name, while APP_VERSION is a query fragment that starts with & and ends
     * with =, so the version text goes right after it; neither is final.
     */
    public static String VERSION = "APP_VERSION";
    public static String APP_VERSION = "&app_version=";
    public static final String SINGLE_HOTEL_SEARCH_RESPONSE = "single_hotel_search_response";
    public static final String HOTEL_NAME = "hotel_name";
    public static final String HOTEL_IMAGE = "hotel_image";
    public static final String HOTEL_CHECKIN_DATE = "checkin_date";
    public static final String HOTEL_CHECKOUT_DATE = "checkout_date";
    public static final String HOTEL_SEARCH_CITY = "source_city";
    public static final String HOTEL_SEARCH_ID = "hotel_search_id";
    public static final String HOTEL_ID = "hotel_id";
    public static final String HOTEL_TYPE_ID = "typeId";
    public static final String PARAM_USER_ID = "user_id";
    public static final String CALENDAR_DATE = "calendarDate";
    /**
     * Dialling prefix with its plus sign; the two-letter code IN lives in COUNTRY_CODE_INDIA.
     */
    public static final String INDIA_COUNTRY_CODE = "+91";
    public static final String PAYMENT_SUB_TYPE_ITZ = "ITZ";
    public static final String PAYMENT_SUB_TYPE_DEPOSIT = "DEPOSIT";
    /**
     * DistCredit is contained in PAYMENT_SUB_TYPE_DEPOSIT_DIST, and DEPOSIT differs from its start
     * only by case, so substring or case-insensitive tests mix these up; compare with equals.
     */
    public static final String PAYMENT_SUB_TYPE_DISTRIBUTOR = "DistCredit";
    public static final String PAYMENT_SUB_TYPE_DEPOSIT_DIST = "DepositandDistCredit";
    public static final String PAYMENT_SUB_TYPE = "PaymentSubTypes";
    public static final String SUB_MEDIUM = "submedium";
    public static final String HIDDEN_FIELDS = "hidden_fields";
    public static final String ADDED_MARKUP_AMOUNT = "added_markup_amount";
    public static final String CHARGED_AMOUNT = "amountToCharge";
    public static final String DEPOSIT_AMOUNT = "depositAmt";
    /**
     * Consecutive codes 555 and 556 for refer-and-earn and its payment.
     */
    public static final int REFER_AND_EARN_PAYMENT = 556;
    public static final int REFER_AND_EARN = 555;
    public static final String CALENDAR_LAST_TRAVEL_DATE = "lastTravelDate";
    public static final int FORM_LINK_REQUEST_CODE = 2017;
    public static final String VIA_POINTS = "points";
    public static final String DRAWER_ACTION_INSTANCE = "drawer_action_instance";
    public static final String PAYMENT_TYPE_NAME = "payment_type_name";
    public static final String DEEPLINK_DATA = "deeplink_data";
    /**
     * The key text is action1, not action.
     */
    public static final String ACTION = "action1";
    public static final String IMAGE_POSITION = "position";
    public static final String PAYMENT_INFO = "payment_info";
    public static final String SHOW_TOOLBAR = "show_toolbar";
    public static final String IS_FROM_DEEPLINK = "deeplink";


    //Api RequestId Constants
    public static final String DEVICE_ID = "deviceId";
    /**
     * DEVICE_ID (deviceId) and DEVICE_ID_HYPE (device-id) are different texts, so a value sent
     * under one is not found under the other.
     */
    public static final String USER_ID = "userId";
    public static final String IS_SSR_SELECTED = "isSSRSelected";
    public static final String DEVICE_ID_HYPE = "device-id";
    public static final String MODE_OF_PAYMENT = "Payment Mode";
    public static final String PAYMENT_GATEWAY = "gateway_redirect_data_action";

    //Icons
    public static final String ICON_TIME_CLOCK = "\uE633";
    /**
     * Code points in the Unicode Private Use Area (U+E000 to U+F8FF) have no standard glyph, so
     * these icons show correctly only when drawn with the icon font that maps them; in another
     * font they appear as blanks or boxes.
     */
    public static final String ICON_BEFORE_10 = "\uE62A";
    public static final String ICON_BEFORE_3 = "\uE62B";
    public static final String ICON_BEFORE_8 = "\uE62C";
    public static final String ICON_AFTER_8 = "\uE62D";
    /**
     * Stop icons cover four buckets: none, one, two and more than two.
     */
    public static final String ICON_NON_STOP = "\uE62E";
    public static final String ICON_ONE_STOP = "\uE62F";
    public static final String ICON_TWO_STOP = "\uE630";
    public static final String ICON_TWO_PLUS_STOP = "\uE631";
    /**
     * Currency symbols per market; several are more than one character, so layout must not assume
     * one glyph per symbol.
     */
    public static final String DOLLOR_SYMBOL = "$";
    public static final String INDONESIA_SYMBOL = "Rp";
    public static final String UAE_SYMBOL = "\u062F\u002E\u0625";
    public static final String SINGAPORE_DOLLOR_SYMBOL = "S$";
    public static final String OMAN_SYMBOL = "\uFDFC";
    public static final String THAILAND_SYMBOL = "฿";
    public static final String PHILIPPINES_SYMBOL = "₱";
    /**
     * Market positions run 1 to 6, and for each of these six markets the matching flag equals 1 <<
     * (position − 1): Indonesia at 3 gives 1 << 2 = 4, and Thailand at 5 gives 1 << 4 = 0x10. Each
     * pair is written out separately, so a new market needs both entered consistently; Oman has a
     * flag, 0x40, but no position.
     */
    public static final int INDIA_POSITION = 1;
    public static final int THAILAND_POSITION = 5;
    public static final int UAE_POSITION = 4;
    public static final int PHILIPPINES_POSITION = 6;
    public static final String BP_DETAIL_OBJECT = "bp_detail_object";
    public static final String BP_APP_REQUEST_OBJECT = "bp_app_detail_object";
    public static final String PARAM_REQUEST_DATA = "requestData";
    /**
     * Month first, while SDF_PASSPORT_EXPIRY_FLIGHT puts the day first with the same slashes, so
     * 03/04 is the fourth of March under one and the third of April under the other; pick by where
     * the text comes from.
     */
    public static final String MM_DD_YYYY = "MM/dd/yyyy";
    /**
     * EEE gives a short day name, MMM a short month name and d the day without a leading zero; the
     * hh variant prints 12-hour time with an am/pm marker and no year.
     */
    public static final String EEE_MMM_D_YYYY_FORMATER = "EEE, MMM d, yyyy";
    public static final String EEE_MMM_D_hh_mm_a_FORMATER = "EEE, MMM d, hh:mm a";
    public static final String DESK_USER_ADD_FORM_ID = "CT_ADD_STAFF";
    public static final String DESK_USER_MANAGE_FORM_ID = "CT_MANAGE_STAFF";
    public static final String AGENT_FORM_ID = "GET_AGENT_DATA";
    public static final String BLOCK_HOTEL_WITHOUT_PAYMENT = "block_hotel_without_payment";
    public static final String ONWARD_BUS_SELECTED_SEATS = "onward_bus_selected_seats";
    public static final String RETURN_BUS_SELECTED_SEATS = "return_bus_selected_sets";
    /**
     * Adult bounds 1 to 9 for flights, against HOTEL_MIN_ADULTS to HOTEL_MAX_ADULTS (1 to 5) for
     * hotels and 1 to 3 for holidays.
     */
    public static final int MIN_ADULT = 1;
    public static final int MAX_ADULT = 9;
    public static final String ROOM_DETAILS_LIST = "room_details_list";

    /**
     * Constants for General values
     */
    public static final String CREDIT_CARD = "CC";
    public static final String HOTEL = "hotel";
    public static final String SAVED_CARD_DELETE_KEY = "key";
    public static final String DOMESINTER = "domesinter";
    public static final String SAVED_CARD_INFO = "cardInfo";
    public static final String SAVED_CARD_CC_CVV = "CC_cvv";
    /**
     * FAILURE and SUCCESS are lower case, and String.equals is case-sensitive, so they match only
     * failure and success exactly, not Success or SUCCESS.
     */
    public static final String FAILURE = "failure";
    public static final String BAJAJ_FINSERV = "FINSERV";
    public static final String WEB_URL = "web_url";
    public static final String SPICEMAX = "SPICEMAX";
    public static final String UNKNOWN = "UNKNOWN";
    public static final String BANK_URL = "bank_url";
    public static final String EMI = "emi";
    public static final String NET_BANKING = "NetBanking";
    public static final String DEBIT_CARD = "debitCard";
    public static final String HDFC_WALLET_PAYMENT_MODE = "HDFCWallet";
    public static final String PAYTM = "paytm";
    public static final String IS_ATM_BOOKING = "is_atm_booking";
    public static final String IS_POST_PAYMENT = "IS_POST_PAYMENT";
    public static final String PAY_AT_HOTEL = "Pay@Hotel";
    public static final String SUCCESS = "success";
    public static final String BUS_PAX_NO = "paxNo";
    public static final String PARAM_REFERRAL = "referral";
    public static final String CLAIM_REFER = "refer_point_claim";
    public static final String DEFAULT = "Default";
    public static final String ALL = "All";
    /**
     * Ends with a colon and a space, so the status text is concatenated straight after it.
     */
    public static final String TICKET_STATUS = "Ticket Status: ";
    public static final String SSR_AUTH_TOKEN_ANDROID = "YOUR_SSR_AUTH_TOKEN";
    public static final String MONEY_TRANSFER_PAYMENT_REQUEST = "MONEY_TRANSFER_PAYMENT";
    public static final String OTP = "otp";
    public static final String RIGHT_ARROW_SIGN = "→";
    /**
     * Six-digit #RRGGBB colours with no alpha part, so they are fully opaque when parsed.
     */
    public static final String COLOR_BUS_BOOKED_SEAT = "#B1C0CA";
    public static final String COLOR_BUS_SELECTED_SEAT = "#12B58A";
    public static final String COLOR_BUS_LADIES_SEAT = "#F6C9CA";
    public static final String CONTAINER_ID_INDIA = "YOUR_GTM_CONTAINER_ID_INDIA";
    public static final String CONTAINER_ID_UAE = "YOUR_GTM_CONTAINER_ID_UAE";
    public static final String CONTAINER_ID_SINGAPORE = "YOUR_GTM_CONTAINER_ID_SINGAPORE";
    public static final String CONTAINER_ID_INDONESIA = "YOUR_GTM_CONTAINER_ID_INDONESIA";
    public static final String CONTAINER_ID_THAILAND = "YOUR_GTM_CONTAINER_ID_THAILAND";
    /**
     * The 2-suffixed keys repeat the same date parts, month, date, day and year, as a second set,
     * so values for two dates can be held side by side.
     */
    public static final String MONTH = "month";
    public static final String DATE = "date";
    public static final String DAY = "day";
    public static final String YEAR = "year";
    public static final String MONTH2 = "month2";
    public static final String DATE2 = "date2";
    public static final String DAY2 = "day2";
    public static final String YEAR2 = "year2";
    public static final int INR_PRICE_FRACTION_DIGIT = 0;
    /**
     * Ends with email=, so the email text is appended right after it; because it starts with &,
     * the URL must already have a query string.
     */
    public static String B2B_APP_TYPE = "&type=B2B&isB2BSearch=true&email=";

    public static final int CLAIM_REFER_ACTIVITY = 1236;
    public static int ERECHARGE_WEB_REQUEST = 2136;
    public static int PREPAID_RECHARGE = 5453;
    public static final int PREPAID_TOP_UP_ID = 0;
    public static int DTH = 5455;
    public static final int FRAUD_PREVENTION_ERROR = 1030;
    /**
     * 10 is the smallest two-digit number, so any value below it has a single digit.
     */
    public static int DOUBLE_DIGITS = 10;

    //Bus or Holiday Versatile Days Method Times
    public static final int TIME_OF_DAY_ALL = 1;
    /**
     * Codes run 1 to 5 from TIME_OF_DAY_ALL through morning, afternoon, evening and night; 0 is
     * none of them.
     */
    public static final int TIME_OF_DAY_MORNING = 2;
    public static final int TIME_OF_DAY_AFTERNOON = 3;
    public static final int TIME_OF_DAY_EVENING = 4;
    public static final int TIME_OF_DAY_NIGHT = 5;


    /**
     * Same text, source, as PARAM_SOURCE, so the two reach the same entry.
     */
    public final static String SOURCE = "source";
    public final static String DESTINATION = "destination";



    public final static String SOURCE_CITY = "sourceCity";
    public final static String DESTINATION_CITY = "destinationCity";

    public final static String START_DATE = "startDate";
    public final static String END_DATE = "endDate";
    public final static String NUMADULTS = "numAdults";
    public final static String NUMCHILDREN = "numChildren";
    public static final String FLIGHT_ONWORD_DETAIL = "flight_onword_detail";
    public static final String FLIGHT_RETURN_DETAIL = "flight_return_detail";
    public static final String SELECTED_SEATS = "selected_seats";
    public static final String FLIGHT_SEARCH_REQUEST = "flight_serch_request";
    public final static String NUMINFANTS = "numInfants";
    public final static String ROUTINGTYPE = "routingType";
    /**
     * Matches the layout that java.util.Date.toString() produces, so that output can be parsed
     * back, provided the parsing locale uses English day and month names.
     */
    public final static String GENERIC_DATE_FORMAT = "E MMM dd HH:mm:ss z yyyy";
    public final static String SRC = "src";
    /**
     * EE prints the short day name; in the second pattern, hh with a gives 12-hour time, where
     * midnight and noon both print as 12.
     */
    public final static String HOLIDAY_DATE_FORMAT = "EE, dd-MMM";
    public final static String HOLIDAY_DATE_FORMATE = "MMM dd, yyyy hh:mm:ss a";
    public final static int SEAT_MAP_RESULT = 501;
    public static final String NAV_DRAWER_ITEM = "NavDrawerItem";
    /**
     * Filter group titles, capitalised and sometimes two words; HOTELS is not final.
     */
    public static final String ORDER_STATUS = "Order Status";
    public static final String ORDER_TYPE = "order_type";
    public static final String CITIES= "Cities";
    public static final String SUBURBS="Suburbs";
    public static final String COUNTRIES="Countries";
    public static final String PLANS="Plans";
    public static String HOTELS="Hotels";
    public static final String BUS_OPERATORS="Bus Operators";
    public static final String INSURANCE_AMOUNT = "INSURANCE_AMOUNT";
    public static final String INSURANCE_RETURN_DATE = "INSURANCE_RETURN_DATE";
    public static final String IS_INSURANCE = "IS_INSURANCE";
    public static final String IS_DOB_REQUIRED = "isDobRequired";
    public static final String IS_PASSPORT_REQUIRED = "IS_PASSPORT_REQUIRED";
    public static final String IS_BUS_BLOCKING_REQUIRED = "is_bus_blocking_required";
    public static final String MONEY_TRANSFER = "Money Transfer";


    //Api Related Constants
    public static final String DESTINATIONL = "destinationL";
    public static final String SOURCEL = "sourceL";
    public static final String DEST_LIST_STRING = "destListString";
    public static final String BUS_HISTORY = "busHistory";
    /**
     * BOOKING_ID_INITIALS and REQUEST_ID_INITIALS both hold RID; they are separate fields, so
     * changing one leaves the other as it was.
     */
    public static final String BOOKING_ID_INITIALS = "RID";
    public static final String REQUEST_ID_INITIALS = "RID";
    public static final String RECHARGE_FLOW = "RECHARGE_FLOW";
    public static final String MACHINE_ID_INITIALS = "MID";
    public static final String SAVED_HISTORY = "savedHistory";
    public static final int SAVED_HISTORY_LIMIT = 10;
    public static final String HOTEL_SEARCH_HISTORY = "hotel_search_history_v3";
    public static final int HOTEL_SEARCH_HISTORY_LIMIT = 10;
    public static final String HOTEL_BOOKING_REQUEST = "hotel_booking_request";
    public static final String RECENTLY_VIEWED_HOTELS = "recently_viewed_hotels_v3";

    /**
     * 200, the same number as the HTTP OK status code.
     */
    public static final int RESULT_OK = 200;

    public static final String SEARCH_QUERY_CAMEL = "searchQuery";
    public final static String BOOKING_ID = "bookingId";
    public final static String REFERENCE_ID = "referenceID";

    public static final String ERECHARGE_SUCCESS = "CC_RECHARGE_RECEIPT_ACTION";
    public static final String ERECHARGE_FAILED = "VIEW_SSL_RECHARGE_ACCOUNT_PAGE_ACTION";
    public static final String LOWER = "lower";
    public static final String MEDIUM = "medium";


    /**
     * Text names for the same three app kinds that B2C_APP_BIT, B2B_APP_BIT and CORPORATE_APP_BIT
     * mark as bits; the class keeps the two forms apart, so converting between them is up to the
     * caller.
     */
    public final static String B2C = "B2C";
    public final static String B2B = "B2B";
    public final static String CORP = "CORP";



    //Miscellaneous
    public final static String ANDROID_REQUEST_SOURCE = "ANDROID_B2C_OS";
    /**
     * Ten digits with no country code; INDIA_COUNTRY_CODE holds the prefix separately.
     */
    public static final String DUMMY_CONTACT_NUMBER = "9123456789";
    public final static String EMAIL_ID  = "email_id";

    public static final String ONLY_SIGN_IN = "only_sign_in";



    /**
     * ISO 8601 calendar-date layout; SDF_FLIGHT_TIME_STAMP holds the same pattern.
     */
    public final static String YYYY_MM_DD = "yyyy-MM-dd";
    /**
     * This pattern has no year, so text parsed with SimpleDateFormat gets its default year, the
     * epoch year, unless a year is set afterwards.
     */
    public final static String EEE_dd_MMM = "EEE, dd MMM";

    //common
    public static final String EXTRA_AMOUNT = "extra_amount";

    public final static String EXTRA_INFO = "extra_info";


    public final static String TITLE = "title";
    public final static String TO_CURRENCY = "toCurrency";
    public static final String CITY_RESULT = "CITY_RESULT";
    /**
     * Paired codes where destination is source + 1: bus 900 and 901, flight 100 and 101.
     */
    public static final int BUS_SOURCE = 900;
    public static final int BUS_DESTINATION = 901;
    public static final int FLIGHT_RESULT_SOURCE = 100;
    public static final int FLIGHT_RESULT_DESTINATION = 101;
    public static final String HOTEL_SEARCH_RESULT = "hotel_search_result";
    public static final String BUS_SEARCH_RESULT = "bus_search_result";
    public static final String BUS_JOURNEY_TYPE = "bus_journey_type";
    public static final String BUS_SELECTED_SOURCE = "bus_selected_source";
    public static final String BUS_SELECTED_DESTINATION = "bus_selected_destination";
    public static final String BUS_RECENT_SEARCH_CITY = "bus_recent_search_city";
    public static final String BUS_POPULAR_CITY = "bus_popular_city";
    public static final String BUS_IS_ROUNDTRIP = "bus_is_roundtrip";
    public static final String BUS_SAVE_FRAGMENT = "bus_save_fragment";
    public static final String BUS_API_ERROR = "BUS_API_ERROR";
    public static final String HOTEL_API_ERROR = "HOTEL_API_ERROR";
    public static final String FLIGHTCLASS = "flightClass";
    public static final String HOLIDAY_PACKAGE_VALID = "holiday_package_valid";
    public static final String IS_MANUAL = "isManual";
    public static final String IS_PASSPORT_ISSUE_DATE_REQ = "isPassportIssueDateReq";
    public static final String IS_SENIOR_CITIZEN_DOC_REQ= "isSeniorCitizenDocReq";
    public static final String IS_PASSPORT_APPLICABLE = "isPassportApplicable";

    public static final String SAVE_CARD_DETAILS = "saveccinfocheck";
    public static final int SAVED_CARDS = 671;
    public static final String PASSENGER_DETAIL_LIST = "PassengerDetailsList";

    public static final String MR = "mr";


    public final static String FORM_TITLE = "form_title";
    public final static String HEADER_TITLE = "HEADER_TITLE";


    //Status
    public static final String RETURN = "RETURN";
    public static final String ONWARD = "ONWARD";


    public final static String FORM = "form";
    public final static String PARAM_DATA = "data";
    public final static String FORM_ID = "form_id";



    public final static String TRAVELLER_CONDITIONS = "travellerConditions";


    public static final String PAX_TYPE = "PAX_TYPE";

    public static final String VIA_USER_ID = "via_user_id";

    //Country Code Region
    public static final String THAILAND_LANGUAGE_CODE = "th";
    /**
     * Lower-case in differs from COUNTRY_CODE_INDIA (IN) only by case, so a case-insensitive
     * comparison would treat the Indonesian language code as the Indian country code.
     */
    public static final String INDONESIA_LANGUAGE_CODE = "in";
    /**
     * Bare host names with no scheme or trailing slash, one per market; prepend PREFIX_HTTPS for a
     * full address.
     */
    public static final String INDIA_URL = "in.travel.example";
    public static final String UAE_URL = "ae.travel.example";
    public static final String THAILAND_URL = "th.travel.example";
    public static final String INDONESIA_URL = "www.travel-id.example";
    public static final String SINGAPORE_URL = "sg.travel.example";
    /**
     * Day first with 24-hour HH:mm, so afternoon and evening hours print as 13 to 23 with no am/pm
     * marker.
     */
    public static final String BUS_DATE_FORMAT = "dd/MM/yyyy HH:mm";
    public static final String FLIGHT_REPRICING_REQUEST = "flightRepricingRequest";
    public static final String RT_FLIGHT_SET = "rt_flight_set";
    public static final String COUNTRY_CODE_PHILIPPINES = "PH";

    public static final String COUNTRY_CODE_OMAN = "OM";
    /**
     * 0x40 = 64, the next power of two after the Philippines flag 0x20, so Oman's flag stays
     * distinct in a mask.
     */
    public static final int OMAN_COUNTRY_BIT = 0x40;
    public static final String COUNTRY_CODE_THAILAND = "TH";
    public static final String COUNTRY_CODE_UAE = "AE";
    public static final String COUNTRY_CODE_SINGAPORE = "SG";
    public static final String COUNTRY_CODE_INDONESIA = "ID";
    //Bus Static Key
    public static final String BUS_REVIEW_KEY = "bus_review_key";
    public static final String BUS_PASSENGER_RESULT = "bus_passenger_result";
    public static final String ONWARD_BAGGAGE = "onward_baggage";
    public static final String RETURN_BAGGAGE = "return_baggage";


    /**
     * POINT_AMOUNT_CHARGE (amount_to_charge) and CHARGED_AMOUNT (amountToCharge) are different
     * texts, so values under one are not found under the other.
     */
    public static final String IS_BLOCKABLE = "isblockable";
    public static final String POINT_AMOUNT_CHARGE = "amount_to_charge";



    public static final String IS_FLIGHT_BLOCK_PRESSED = "isFlightBlockPressed";

    public static final int BUS_RCENTLY_SEARCHED_HISTORY_LIMIT = 10;

    public static final String BUS_PHOTO_ID_REQUIRED = "bus_photo_id_required";

    public static final String HOLIDAY_PACKAGE_OBJECT = "holiday_package_object";

    public static String HOLIDAY_BOOKING_REQUEST = "holiday_booking_request";

    /**
     * Single-letter pay codes, U for now and L for later, neither final; L is also the text of
     * USER_ROLE_CORPORATE, so a lone L needs its context to tell which meaning applies.
     */
    public static String HOTEL_PAY_NOW = "U";
    public static String HOTEL_PAY_LATER = "L";

    public static final String PASSENGER_DETAIL = "passengerDetails";

    public static final String PASSENGER_SSR_MAP = "passengerSsrMap";
    public static final String IS_ONWARD_BAGGAGE = "isOnwardBaggage";
    public static final String IS_RETURN_BAGGAGE = "isReturnBaggage";
    public static final String IS_RETURN_FLIGHT = "isReturnFlight";

    public static final String ONWARD_DEPARTURE_TIME = "Onward Departure Time";
    public static final String RETURN_DEPARTURE_TIME = "Return Departure Time";
    public static final String SSR_PRICE_MAP = "ssr_price_map";

    public static final String SELECTED_SSR = "seleceted_ssr";
    public static final String TOTAL_PRICE_SSR = "total_price_ssr";

    public static final String IS_RT = "isRt";
    public static final String HOTEL_IDS = "hotel_ids";
    public static String HOTEL_PASSENGERS = "hotel_passengers_v3";
    public static final String USER_CODE = "USER_CODE";

    /**
     * Fixed-width digits from year down to second with no separators, so names built from it sort
     * by time when sorted as text.
     */
    public static final String FILE_TIMESTAMP_FORMAT = "yyyyMMddHHmmss";
    public static final String IS_SHARED = "is_shared";


    public static final String BOOKING_MONTH = "Booking Month";
    public static final String TRANSACTION_STATUS = "Transaction Status";
    public static final String TRANSACTION_TYPE = "Transaction Type";
    public static final String TRANSACTION_MONTH = "Transaction Month";

    public static final String FINAL_PAYABLE_AMOUNT = "final_payable_amount";
    public static final String CLOSE_ALL_ACTIVITY = "CLOSE_ALL";
    /**
     * Hyphenated, capitalised names in the style of HTTP header names, unlike the parameter keys.
     */
    public static final String VIA_USER_TOKEN = "Via-User-Token";
    public static final String VIA_ACCESS_TOKEN = "Via-Access-Token";

    /**
     * Age thresholds: 60 for senior citizen and 12 for adult, so an 11-year-old is below
     * ADULT_MIN_AGE, and a 60-year-old meets SENIOR_CITIZEN_MIN_AGE when the check is >=.
     */
    public static final int SENIOR_CITIZEN_MIN_AGE = 60;
    public static final int ADULT_MIN_AGE = 12;

    public static String TRAVEL_DETAIL = "travel_detail";
    /**
     * These request codes are multiples of five from 440 to 465 (flight return 440, flight depart
     * 445, bus depart 450, GST 455, bus onward details 460, bus return 465), so each result can be
     * told apart by number.
     */
    public static final int FLIGHT_DEPART_DATE_REQUEST_CODE = 445;
    public static final int FLIGHT_RETURN_DATE_REQUEST_CODE = 440;

    public static final int BUS_DEPART_DATE_REQUEST_CODE = 450;

    public static final int BUS_RETURN_DATE_REQUEST_CODE = 465;

    public static final int GST_DETAILS_REQUEST_CODE = 455;

    public static final int BUS_ONWARD_DETAILS_REQUEST_CODE = 460;

    public static final String BUS_SELECTED_SEAT_LIST = "bus_selected_seat_list";
    public static final String PHOTO_ARRAY = "photo_array";

    public static final String WALLET_TYPE = "vendor";



    /**
     * The two texts differ only by a trailing s, usergstdetails and usergstdetail, so a one-letter
     * slip moves a value to the other key.
     */
    public static final String USER_GST_DETAILS = "usergstdetails";
    public static final String SELECTED_USER_GST_DETAIL = "usergstdetail";


    /**
     * Two-letter ISO 639-1 language code, like THAILAND_LANGUAGE_CODE.
     */
    public static final String ENGLIGH_LANGUAGE_CODE = "en";

    //EnhanceEcommerce
    public static String EnhanceEcommerceKey = "enhanceEcommerceKey";


    //Extra
    public static final int CREDIT_CARD_MIN_LENGTH = 10;
    /**
     * Minimum input lengths, 10 for a card number and 3 for a CVV.
     */
    public static final int CVV_MIN_LENGTH = 3;

    /**
     * Same pattern as YYYY_MM_DD.
     */
    public static final String SDF_FLIGHT_TIME_STAMP = "yyyy-MM-dd";
    //Fonts Icon
    public static final String ICON_FLIGHT_SLANTED = "\uE621";
    /**
     * Private Use Area characters like the icons further up, so they also depend on the icon font.
     */
    public static final String ICON_HOTEL = "\uE61D";
    public static final String ICON_BUS = "\uE61C";
    public static final String ICON_MONEY_TRANSFER = "\uE936";
    public static final String ICON_BILL_PAYMENT = "\uE91B";
    public static final String ICON_HOLIDAYS = "\uE61E";
    public static final String ICON_DOWN_ARROW = "\uE607";
    public static final String ICON_UP_ARROW = "\uE608";
    public static final String ICON_SHARE = "\uE60D";
    public static final String ICON_RATE = "\uE612";
    public static final String ICON_MY_TRAVELLERS = "\uE617";
    /**
     * Lower-case hex digits in an escape mean the same as upper-case, so U+E90C here is the same
     * kind of value as the upper-case escapes around it.
     */
    public static final String ICON_RECHARGE = "\ue90c";
    public static final String ICON_ONE_WAY_FLIGHT = "\ue622";
    public static final String ICON_BUS_NON_AC = "\ue66a";
    public static final String ICON_BUS_AC = "\ue662";
    public static final String ICON_BUS_SEATER = "\ue66d";
    public static final String ICON_BUS_SLEEPER = "\ue66e";

    /**
     * Booked and empty variants for seater, sleeper and horizontal sleeper; each holds its own
     * code point.
     */
    public static final String ICON_BUS_SEATER_EMPTY = "\ue66c";
    public static final String ICON_BUS_HORIZONTAL_SLEEPER_BOOKED = "\ue663";
    public static final String ICON_BUS_HORIZONTAL_SLEEPER_EMPTY = "\ue664";
    public static final String ICON_BUS_SLEEPER_EMPTY = "\ue666";
    public static final String ICON_BUS_SEATER_BOOKED = "\ue66b";
    public static final String ICON_BUS_SLEEPER_BOOKED = "\ue665";

    public static final String ICON_GIFT = "\uE907";
    public static final String ICON_INSURANCE = "\uE910";

    /**
     * Not final, so it can be reassigned at run time.
     */
    public static int HOURS_IN_DAY =  24;

    /**
     * 10 × 60,000 = 600,000 ms, ten times ONE_MINUTE, written as a literal.
     */
    public static final long TEN_MINUTE = 600000;


    public static final int POINT_REDEEM_LOGIN_CODE = 333;

    //splash
    public static final String DRAWER_ACTION = "drawer_action";
    public static final String OPEN_DRAWER = "open_drawer";


    /**
     * 60 × 60 × 1000 = 3,600,000 ms, one hour, which fits in an int.
     */
    public static final int MIN_RETURN_FLIGHT_DIFF = 60 * 60 * 1000;


    public static final String IS_NEAR_BY = "is_near_by";
    /**
     * Hotel bounds: children 0 to 3, adults 1 to 5, and HOTEL_ROOMS = 5.
     */
    public static final int HOTEL_MIN_CHILD = 0;
    public static final int HOTEL_MAX_CHILD = 3;
    public static final int HOTEL_ROOMS = 5;
    public static final int HOTEL_MIN_ADULTS = 1;
    public static final int HOTEL_MAX_ADULTS = 5;


    public static final int INDONESIA_POSITION = 3;
    public static final int SINGAPORE_POSITION = 2;
    public static final String PARAM_SEARCH_QUERY = "search_query";

    public static final String HOTEL_BOOK_OPTION = "Hotel_book_option";


    //New for calendar
    public static final String SDF_CALENDAR_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS";
    /**
     * Day, short month and 24-hour time, with no year.
     */
    public static final String SDF_DATE_TIME = "dd MMM HH:mm";
    public static final String SDF_PASSPORT_EXPIRY_FLIGHT = "dd/MM/yyyy";


    public final static int OPEN_INTRO = 420;


    public static final String ANDROID_TEST_EMAIL = "android@travel.example";


    /**
     * A sentence meant for the user, not a key.
     */
    public static final String B2B_SIGNUP_TRACKER = "Thanks for registering with ExampleTravel. Our support team will contact you soon.";


    public static final String BILL_PAYMENT_AND_TOPUP_HISTORY = "billpaymentandtopuphistory";
    public static final int BILL_PAYMENT_HISTORY_LIMIT = 10;
    public static final int UPI_ID_SAVED_LIMIT = 10;

    public static final String AGE_REQUIRED = "age_required";
    public static final String ALERT_DES = "dest_code";
    public static final String ALERT_FARE = "fare";
    public static final String ALERT_ONWARD = "onward_date";
    public static final String ALERT_RETURN = "return_date";
    public static final String ALERT_SRC = "src_code";
    public static final String ALERT_XREQ = "__xreq__";
    /**
     * Departure-time labels for four windows across the day, in order: before 10am, 10am–3pm,
     * 3pm–8pm and after 8pm.
     */
    public static final String BEFORE_10AM = "Before 10am";
    public static final String BEFORE_12PM = "After 8pm";
    public static final String BEFORE_3PM = "10am-3pm";
    public static final String BEFORE_8PM = "3pm-8pm";
    public static String BLOCKED_STATUS = "blocked_status";
    public static final String BUS_AGENT_CICKBACK_FARE = "bus_agent_cickback_fare";
    public static final String BUS_BLOCKING_SEAT_ID = "bus_blocking_seat_id";
    public static final String BUS_BOARDING_POINT = "bus_boarding_point";
    public static final String BUS_DROP_POINT = "bus_drop_point";
    public static final int BUS_HISTORY_LIMIT = 10;
    public static final String BUS_MARKUP_AMOUNT = "bus_markup_amount";
    public static final String BUS_NO_OF_SEARCHED_SEATS = "bus_no_of_searched_seats";
    public static final String BUS_NO_OF_SEATS = "bus_no_of_seats";
    public static String BUS_PASSENGERS = "bus_passengers";
    public static final String BUS_PASSENGER_DETAIL_LIST = "bus_passenger_detail_list";
    public static final String BUS_PASSENGER_LIST = "bus_passenger_list";
    public static final String BUS_PASSENGER_TOTAL_FARE = "bus_passenger_total_fare";
    public static final String BUS_SEARCH_TIME = "bus_search_time";
    public static final String BUS_SEATS_MAP_OBJECT = "bus_seats_map_object";
    public static final String BUS_SEAT_BLOCK_REQUEST = "bus_seat_request";
    public static final String BUS_TERMS_CONDITION = "bus_terms_condition";
    public static final String DEPARTURE_TIME = "Departure Time";
    public static final String EMI_OPTION = "emiTerm";
    public static final String FLIGHT_API_ERROR = "FLIGHT_API_ERROR";
    public static final String FMN_ID = "fmn_id";
    public static final String FMN_NUMBER = "fmnNumber";
    public static final String FORM_DATA = "form_data";
    public static final String FORM_REQUEST_DATA = "form_request_info";
    public static final String GOOGLE_CLIENT_ID = "YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com";
    public static final String HDFC_WALLET_GATEWAY_STRING = "HDFC_Wallet";
    /**
     * Holiday adults range 1 to 3, narrower than flights (1 to 9) and hotels (1 to 5).
     */
    public static final int HOLIDAY_MAX_ADULTS = 3;
    public static final int HOLIDAY_MIN_ADULTS = 1;
    public static String HOLIDAY_ROOMS_DETAIL_RESPONSE = "holiday_rooms_detail_response";
    public static String HOLIDAY_ROOM_DETAILS = "holiday_room_details";
    public static final String HOLIDAY_TAG = "holiday_tag";
    public static final int HOTEL_RANGE_CODE = 424;
    public static final int HOTEL_RECENTLY_SEARCH_CITY_LIMIT = 5;
    public static final String ICICI_WALLET_GATEWAY_STRING = "ICICI_Pocket";
    public static final String INDEX_NO = "index_no";
    /**
     * The key text isFlightBlockEnabled differs from IS_FLIGHT_BLOCK_PRESSED
     * (isFlightBlockPressed) by one word, so the two are separate entries.
     */
    public static final String IS_FLIGHT_BOOKABLE = "isFlightBlockEnabled";
    public static final String IS_INSURANCE_APPLIED = "isInsuranceApplied";
    public static final String ITEM = "item";
    public static final int LOCATION_PERMISSION_REQUEST_CODE_FOR_FLIGHT = 514;
    public static final String MARKUP_AMOUNT = "markup_amount";
    public static final int MULTIPLE_PERMISSION_REQUEST_CODE = 515;
    public static final String NORMAL_FARE = "Normal Fare";
    public static final String NO_OF_PAX = "noPax";
    public static final String ORDER_ACTIVITY = "order_activity";
    public static final int OTP_COUNTER_TIME = 180000;
    public static final String PACKAGE_PRICE = "package_price";
    public static final String PARAMS_TYPE = "type";
    public static final String PARAM_ACTION_ID = "actionId";
    public static final String PARAM_AUTH = "auth";
    public static final String PARAM_CONTACT_EMAIL = "contactEmail";
    public static final String PARAM_CONTACT_PHONE = "contactPhone";
    public static final String PARAM_IDENTIFIER = "identifier";
    public static final String PARAM_MOBILE_APP = "is_mobile_application";
    public static final String PARAM_ONWARD_FLIGHTS = "onward_flight";
    public static final String PARAM_PAYMENT_STATUS = "PAYMENT_STATUS";
    public static final String PARAM_RETURN_FLIGHTS = "return_flight";
    public static final String PARAM_SOURCE = "source";
    public static final String PARAM_XML_REQUEST = "xmlRequest";
    public static final String PASSENGER_LAST_NAME = "passengerLastName";
    public static final String PAYMENTFEE_AJAX = "PAYMENTFEE_AJAX_ACTION";
    public static final int PAYMENT_TYPE = 1;
    /**
     * Labels with capitals and a space, separate from the single-letter HOTEL_PAY_NOW and
     * HOTEL_PAY_LATER codes.
     */
    public static final String PAY_LATER = "Pay Later";
    public static final String PAY_NOW = "Pay Now";
    public static final String PRODUCT_FLOW = "product_flow";
    public static final String RECENTLY_SEARCHED_HISTORY = "newRecentlySearchedHistory";
    public static final String REFEREE_EMAIL = "referee_email";
    public static final String REFERREE_USER_ID_PARAM = "referree_user_id";
    /**
     * REFERRER_CODE and REFERRER_EMAIL hold the same text, referrer_email, so writing under one
     * overwrites what was put under the other; REFEREE_EMAIL is a different key.
     */
    public static final String REFERRER_CODE = "referrer_email";
    public static final String REFERRER_EMAIL = "referrer_email";
    public static final String REQUEST_EXECUTION_TIME = "request_execution_time";
    public static final String RETURN_BUS_BOARDING_POINT = "return_bus_boarding_point";
    public static final String RETURN_BUS_DROP_POINT = "return_bus_drop_point";
    public static final String RETURN_BUS_SELECTED_SEAT_LIST = "return_bus_selected_seat_list";
    public static final int ROOM_LIST_REQUEST_CODE = 120;
    public static final int RQS_PICK_CONTACT = 691;
    public static final String SERVICE_CHARGE = "service_charge";
    public static final String SHORTCUT_ICON = "shortcut";
    public static final int SSR_DONE = 786;
    /**
     * U+2606, an outline star.
     */
    public static final String STAR_SYMBOL = "\u2606";
    public static final String TIMER_VALUE = "remainingTimerValue";
    public static final String TOP_UP_OBJECT = "top_up_object";
    public static final String TOP_UP_REQUEST_OBJECT = "top_up_request_object";
    public static final int UPLOAD_FILES_REQUEST_CODE = 1947;
    public static final String USER_KYC_FORM_UPDATE = "USER_KYC_FORM_UPDATE";
    public static final String USER_TIMEZONE = "user_timezone";
    /**
     * Ends with a slash, so a path is appended directly after it.
     */
    public static final String VIA_DEEPLINK_PREFIX = "android-app://app.via/http/in.travel.example/mobileapp/";

    /**
     * Names the four product lines. Java numbers enum constants by declaration order, FLIGHT 0 to
     * HOLIDAY 3, so reordering or inserting constants changes ordinal() and breaks any stored
     * ordinals, while name() stays tied to each constant.
     */
    public enum FLOW {
        FLIGHT,
        BUS,
        HOTEL,
        HOLIDAY
    }
}
