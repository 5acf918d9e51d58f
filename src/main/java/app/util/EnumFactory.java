/*
 * Defines the app's shared enums and a tolerant way to parse enum names. Product flows link to
 * support tags, and order types link to product flows, so an order type leads to its flow string
 * and then its tag. Other enums carry display strings, ids or bit values. Some of them add their
 * own lookups: response-type detection from text, title codes to names, and the next ticket status
 * in declaration order.
 */
package app.util;

import java.util.HashMap;

public class EnumFactory {


    public static <E extends Enum<E>> String getString(E e) {
        return e.toString();
    }

    /**
     * A null value returns defaultValue. Otherwise the exact constant name is tried first and then
     * an upper-cased copy, so "post" with RequestMethod gives POST, and text that matches neither
     * gives defaultValue.
     */
    public static <E extends Enum<E>> E getEnumParse(String value, Class<E> enumType, E defaultValue) {
        try {
            if (value != null) {
                return Enum.valueOf(enumType, value);
            }
        } catch (Exception e) {
            try {
                return Enum.valueOf(enumType, value.toUpperCase());
            } catch (Exception e1) {
                return defaultValue;
            }
        }
        return defaultValue;
    }


    /**
     * Each flow pairs a flow string with a support tag. Several constants share a flow string, for
     * example AIRORDER and INTLAIRORDER both use "FLIGHTS_FLOW", so the string alone does not
     * identify a single constant.
     */
    public enum PRODUCT_FLOW {

        AIRORDER("FLIGHTS_FLOW", HELPSHIFT_TAG.AIRORDER),
        INTLAIRORDER("FLIGHTS_FLOW", HELPSHIFT_TAG.AIRORDER),
        BUSORDER("BUS_FLOW", HELPSHIFT_TAG.BUSORDER),
        VIAHOTELORDER("VIA_HOTEL_FLOW", HELPSHIFT_TAG.VIAHOTELORDER),
        HOLIDAYS_FLOW("HOLIDAYS_FLOW", HELPSHIFT_TAG.HOLIDAYS_FLOW),
        RAIL_FLOW("RAIL_FLOW", HELPSHIFT_TAG.RAIL_FLOW),
        TOPUP_FLOW("TOPUP_FLOW", HELPSHIFT_TAG.TOP_UP),
        BILL_PAYMENT_ORDER("BILL_PAYMENT_ORDER", HELPSHIFT_TAG.BILLPAYMENTORDER),
        DTH_FLOW("DTH_FLOW", HELPSHIFT_TAG.DTHORDER),
        OTHER("OTHER", HELPSHIFT_TAG.OTHER),
        B2B_VIAHOTEL_ORDER("B2B_VIA_HOTEL_FLOW", HELPSHIFT_TAG.B2B_HOTEL_FLOW),
        RECHARGE("RECHARGE", HELPSHIFT_TAG.RECHARGE),
        B2B_BUSORDER("B2B_BUS_FLOW", HELPSHIFT_TAG.B2B_BUS_FLOW),
        MONEYTRANSFERORDER("MONEY_TRANSFER",HELPSHIFT_TAG.MONEYTRANSFER),
        IMPS_FLOW("IMPS_FLOW",HELPSHIFT_TAG.IMPS_FLOW),
        CARORDER("CAR_FLOW", HELPSHIFT_TAG.CARORDER),
        INSURANCEORDER("INSURANCE_FLOW", HELPSHIFT_TAG.INSURANCE),
        CORP_VIAHOTEL_ORDER("CORP_VIA_HOTEL_FLOW", HELPSHIFT_TAG.B2B_HOTEL_FLOW),
        EBIXCASH_FEEDBACK("feedback",HELPSHIFT_TAG.EBIXCASH_FEEDBACK),
        EBIXCASH_MERCHANT("MERCHANT",HELPSHIFT_TAG.EBIXCASH_FEEDBACK)
        ;


        /**
         * Enum constants are single shared instances, so calling setFlow or setTag changes the
         * value for every user of that constant for the rest of the process.
         */
        public String flow;
        public HELPSHIFT_TAG tag;

        PRODUCT_FLOW(String flow, HELPSHIFT_TAG tag) {
            this.flow = flow;
            this.tag = tag;
        }

        public String getFlow() {
            return flow;
        }

        public void setFlow(String flow) {
            this.flow = flow;
        }

        public HELPSHIFT_TAG getTag() {
            return tag;
        }

        public void setTag(HELPSHIFT_TAG tag) {
            this.tag = tag;
        }
    }

    /**
     * The tag string is what is passed on. RATE_US_FEEDBACK and EBIXCASH_FEEDBACK both carry
     * "feedback", so the string cannot be mapped back to a single constant.
     */
    public enum HELPSHIFT_TAG {

        AIRORDER("flight"),
        BUSORDER("bus"),
        VIAHOTELORDER("hotel"),
        HOLIDAYS_FLOW("holidays"),
        RAIL_FLOW("rail"),
        TOP_UP("top_up"),
        OTHER("other"),
        RATE_US_FEEDBACK("feedback"),
        BILLPAYMENTORDER("bill_payment_order"),
        RECHARGE("recharge"),
        DTHORDER("dth_order"),
        B2B_HOTEL_FLOW("b2b_hotel_order"),
        B2B_BUS_FLOW("b2b_bus_order"),
        MONEYTRANSFER("money_transfer"),
        IMPS_FLOW("imps_flow"),
        CARORDER("car"),
        INSURANCE("insurance"),
        CORP_HOTEL_FLOW("corp_hotel_order"),
        EBIXCASH_FEEDBACK("feedback"),
        EBIXCASH_MERCHANT("merchant")
       ;
        public String tag;

        HELPSHIFT_TAG(String tag) {
            this.tag = tag;
        }

    }


    public enum HELPSHIFT_KEYS {
        FMN,
        PRODUCT,
        INTERNATIONAL_APP,
        FEEDBACK,
        MERCHANT
        ;
    }


    public enum RequestMethod {
        GET,
        POST,
        POSTBODY,
        POST_WITH_MULTIPART,
        PUT
        ;
    }

    public enum DISCOUNT_TYPE {
        VOUCHER,
        POINTS
        ;
    }

    public enum GIFT_TYPE {
        MISC,
        RECHARGE,
        TICKET_WINNER,
        VOUCHER ;
    }

    public enum UTM_TRACK {
        TRUE,
        FALSE
        ;
    }

    public enum REFERRAL_FAILURE_TYPE {

        INVALID_OTP,
        MOBILE_EXIST,
        DEVICE_EXIST,
        EMAIL_EXIST,
        INVALID_EMAIL,
        DEFAULT
        ;
    }


    public enum FORMAT_TYPE {
        DOUBLE,
        STRING
        ;
    }

    public enum LOGIN_TYPE {
        VIA,
        FACEBOOK,
        GOOGLE,
        OTHER
        ;
    }




    public enum SUPPORT_TYPE {
        CALL ,
        EMAIL,
        CHAT;

    }

    public enum REQUEST_TYPE {
        JSON,
        MAP,
        STRING,
        XML,
        FILE
        ;
    }

    public enum ResponseMesssagType {

        AirConfirmBlockingResponse,
        GeneralInfoResponse,
        UnknownResponseMessageType,
        AutoCompleteRequest,
        LogoutUserResponse,
        OrderListResponse,
        AuthenticateUserResponse,
        InternationalAirFareSearchResponse,
        AirFareSearchResponse,
        AirPriceResponse,
        AirBookingResponse,
        AirBookingStatusResponse,
        ErrorResponseMessageType,
        BookingSearchResponse,
        OrderListResponseObject

        ;

        /**
         * A new map is built on every call, so toString and toEnum pay that cost each time. Only
         * the constants put here have a string; the second put for OrderListResponse only
         * overwrites the same value.
         */
        public static HashMap<ResponseMesssagType, String> getHashMap() {
            HashMap<ResponseMesssagType, String> toReturn = new HashMap<>();
            toReturn.put(UnknownResponseMessageType, "unknown");
            toReturn.put(AuthenticateUserResponse, "AuthenticateUserResponse");
            toReturn.put(AirFareSearchResponse, "AirFareSearchResponse");
            toReturn.put(AirPriceResponse, "AirPriceResponse");
            toReturn.put(AirBookingResponse, "AirBookingResponse");
            toReturn.put(AirBookingStatusResponse, "AirBookingStatusResponse");
            toReturn.put(OrderListResponse, "OrderListResponse");
            toReturn.put(LogoutUserResponse, "LogoutUserResponse");
            toReturn.put(AutoCompleteRequest, "AutoCompleteRequest");
            toReturn.put(OrderListResponse, "OrderListResponse");
            toReturn.put(GeneralInfoResponse, "GeneralInfoResponse");
            toReturn.put(AirConfirmBlockingResponse, "AirConfirmBlockingRequest");
            return toReturn;

        }

        /**
         * Matching is by exact, case-sensitive equality with the mapped strings. Text that matches
         * none of them, including null, returns UnknownResponseMessageType.
         */
        public static ResponseMesssagType toEnum(String type) {
            HashMap<ResponseMesssagType, String> hashMap = getHashMap();
            for (ResponseMesssagType responseMesssagType : hashMap.keySet()) {
                if (hashMap.get(responseMesssagType).equals(type))
                    return responseMesssagType;
            }
            return UnknownResponseMessageType;
        }

        @Override
        public String toString() {
            return getHashMap().get(this);
        }


        /**
         * The checks use substring containment and stop at the first match, so their order decides
         * the result. For example, text containing "InternationalAirFareSearchResponse" also
         * contains "AirFareSearchResponse" and so returns AirFareSearchResponse. Text containing
         * "BookingSearchResponse" returns OrderListResponseObject, and a null response throws.
         */
        public static ResponseMesssagType getResponseMessageType(String response) {
            if (response.contains(AirConfirmBlockingResponse.name())) {
                return AirConfirmBlockingResponse;
            } else if (response.contains(AuthenticateUserResponse.name())) {
                return AuthenticateUserResponse;
            } else if (response.contains(AirFareSearchResponse.name())) {
                return AirFareSearchResponse;
            } else if (response.contains(AirPriceResponse.name())) {
                return AirPriceResponse;
            } else if (response.contains(AirBookingResponse.name())) {
                return AirBookingResponse;
            } else if (response.contains(AirBookingStatusResponse.name())) {
                return AirBookingStatusResponse;
            } else if (response.contains(LogoutUserResponse.name())) {
                return LogoutUserResponse;
            } else if (response.contains(OrderListResponse.name())) {
                return OrderListResponse;
            } else if (response.contains(AutoCompleteRequest.name())) {
                return AutoCompleteRequest;
            }else if(response.contains(BookingSearchResponse.name())){
                return OrderListResponseObject;
            } else if (response.contains(GeneralInfoResponse.name())) {
                return GeneralInfoResponse;
            } else {
                return UnknownResponseMessageType;
            }
        }

    }



    /**
     * Each countryBit is a distinct power of two, so countries can be combined and tested as a bit
     * mask; for example, INDIA | UAE gives 1 | 8 = 9.
     */
    public enum COUNTRY {

        INDIA(1,"India"),
        SINGAPORE(2,"Singapore"),
        INDONESIA(4,"Indonesia"),
        UAE(8,"UAE"),
        THAILAND(16,"Thailand"),
        PHILIPPINES(32,"Philippines"),
        OMAN(64,"Oman")
        ;

        public String country;
        public int countryBit;

         COUNTRY(int countryBit, String country){
            this.countryBit=countryBit;
            this.country=country;
        }

        public String getCountry(){
            return country;
        }


        public int getCountryBit(){
            return countryBit;
        }
    }

    public enum TASK_STATUS {
        NOT_COMPLETE,
        COMPLETE_WITH_SUCCESS,
        COMPLETE_BUT_FAILED
    }

    public enum TITLE_TYPE {
        Mr("1"),
        Mrs("2"),
        Miss("3"),
        Mstr("4"),
        Ms("5")
        ;

        private String value;

        TITLE_TYPE(String value) {
            this.value = value;
        }


        /**
         * Maps a stored code back to its constant name, so "2" gives "Mrs". A code with no match
         * is returned unchanged, and null also comes back as null because equals(null) is false.
         */
        public static String getTitle(String value) {
            for (TITLE_TYPE title : TITLE_TYPE.values()) {
                if (title.getValue().equals(value)) {
                    return title.name();
                }
            }
            return value;
        }

        public String getValue() {
            return value;
        }

    }

    public enum PAX_TYPE {

        A,
        C,
        I

        ;

    }

    public enum HOLIDAY_TICKET_STATUS {
        MANUAL,
        NEW,
        CONFIRMED,
        CANCELLED,
        BLOCKED,
        DEFAULT,
        ABORTED,
        CHARGING,
        CHARGED,
        TOCANCEL,
        PROCESSING,
        TOCONFIRM
        ;
    }

    public enum HOTEL_PAX_TYPE {
        A,C;
    }

    public enum HOTEL_TICKET_STATUS {
        MANUAL,
        N,
        CONFIRMED,
        CANCELLED,
        BLOCKED,
        DEFAULT
        ;
    }

    public enum BUS_TICKET_STATUS {
        M,N,A,D,C,I,H, DEFAULT
    }

    public enum FLIGHT_TYPE {
        REFUNDABLE,
        NON_REFUNDABLE,
        NONE

        ;

    }

    public enum JOURNEY_TYPE {

        ONWARD_FLIGHT,
        RETURN_FLIGHT

        ;
    }

    public enum CROSS_VOUCHER_TYPE {

        AMAZON_PER_20(1),
        FLIPKART_FLAT_200(2)
        ;

        public int type;

        CROSS_VOUCHER_TYPE(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * Each order type points to the product flow that supplies its flow string and support tag.
     * Some types share a flow: INTLAIRORDER uses AIRORDER's flow, PACKAGEORDER uses HOLIDAYS_FLOW,
     * and both DTHFLOW and DTHORDER use DTH_FLOW.
     */
    public enum ORDER_TYPE {


        AIRORDER(PRODUCT_FLOW.AIRORDER),
        BUSORDER(PRODUCT_FLOW.BUSORDER),
        INTLAIRORDER(PRODUCT_FLOW.AIRORDER),
        VIAHOTELORDER(PRODUCT_FLOW.VIAHOTELORDER),
        HOLIDAYS_FLOW(PRODUCT_FLOW.HOLIDAYS_FLOW),
        TOPUPORDER(PRODUCT_FLOW.TOPUP_FLOW),
        PACKAGEORDER(PRODUCT_FLOW.HOLIDAYS_FLOW),
        BILLPAYMENTORDER(PRODUCT_FLOW.BILL_PAYMENT_ORDER),
        DTHFLOW(PRODUCT_FLOW.DTH_FLOW),
        RAILORDER(PRODUCT_FLOW.RAIL_FLOW),
        MONEYTRANSFERORDER(PRODUCT_FLOW.MONEYTRANSFERORDER),
        CARORDER(PRODUCT_FLOW.CARORDER),
        DTHORDER(PRODUCT_FLOW.DTH_FLOW),
        INSURANCEORDER(PRODUCT_FLOW.INSURANCEORDER),
        OTHER(PRODUCT_FLOW.OTHER),

        ;

        public PRODUCT_FLOW productFlow;

        ORDER_TYPE(PRODUCT_FLOW productFlow) {
            this.productFlow = productFlow;
        }

    }


    /**
     * Each redeem type carries a numeric id and a short message text, both readable through public
     * fields or getters.
     */
    public enum POINT_REDEEM_TYPE {

        TOP_UP(1,"Top Up"),
        FLIGHT_VOUCHER(2,"flight voucher"),
        CROSS_VOUCHER(3,"voucher")
        ;

        public int id;

        public String msg;

        POINT_REDEEM_TYPE(int id, String msg) {
            this.id = id;
            this.msg = msg;
        }

        public int getId() {
            return id;
        }

        public String getMsg() {
            return msg;
        }
    }


    /**
     * Several statuses share the same printStatus label, so the label alone does not identify a
     * status.
     */
    public enum TICKET_STATUS {

        New("Not Confirmed"),
        Charging("Not Confirmed"),
        Charged("Not Confirmed"),
        Manual("Under processing"),
        ToCancel("Under processing"),
        Cancelled("Cancelled"),
        Print("Under processing"),
        Blocked("Under processing"),
        OnRequest("Under processing"),
        Default("Under processing"),
        Undefined("Under processing"),
        Success("Confirmed"),
        Aborted("Not confirmed"),
        ToDeliver("Confirmed")
        ;

        public String printStatus;

        TICKET_STATUS(String printStatus) {
            this.printStatus = printStatus;
        }

        /**
         * The "next" status is the one that follows in declaration order, so Charged gives Manual.
         * Null gives New, and the last constant, ToDeliver, returns itself.
         */
        public static TICKET_STATUS getNextTicketStatus(TICKET_STATUS ticketStatus) {
            if (ticketStatus == null) {
                return TICKET_STATUS.New;
            }
            TICKET_STATUS[] statuses = TICKET_STATUS.values();
            boolean found = false;
            for (TICKET_STATUS val : statuses) {
                if (found)
                    return val;
                else {
                    if (val == ticketStatus)
                        found = true;
                }
            }
            return ticketStatus;

        }

        public String getPrintStatus() {
            return printStatus;
        }
    }

    public enum BIRTH_TYPE {
        UPPER,
        LOWER
        ;


    }

    public enum ITINERARY_SORTER {

        PRICE_SORTER,
        DURATION_SORTER,
        DEPARTURE_SORTER,
        ARRIVAL_SORTER,
        POPULARITY_SORTER,
        STAR_RATING_SORTER,
        DEAL_SORTER,
        HOTEL_DISTANCE_SORTER

        ;

    }

    public enum SSR {
        MEAL,
        BAGGAGE,
        SEAT
        ;
    }

    public enum PASSENGER_MAPPING {
        ONE_ADULT,
        MULTIPLE_PASSENGERS
        ;
    }

    public enum TAG_TYPE {

        CITY_SEARCH;

    }

 /**
  * Each constant's value is the key string used for that parameter, so the Java name and the key
  * can differ, as in HOLIDAY_PACKAGE_ID and "pid".
  */
 public enum   DEEPLINK_PARAMS {
     HOTEL_CITY_CODE("city"),
     HOTEL_CITY_NAME("cityname"),
     ACTIVITY("activity"),
     RESULT_CODE("code"),
     SOURCE_CODE("sourceCity"),
     DESTINATION_CODE("destinationCity"),
     SOURCE_NAME("sourceName"),
     DESTINATION_NAME("destinationName"),
     FAQ_ID("faqId"),
     HELPSHIFT_SECTION_ID("sectionId"),
     ONWARD_DATE("onwardDate"),
     RETURN_DATE("returnDate"),
     CATEGORY("category"),
     IS_SEARCH("isSearch"),
     HOLIDAY_ID("id"),
     HOLIDAY_PTYPE("pType"),
     HOLIDAY_PACKAGE_ID("pid");



     public String value;

     DEEPLINK_PARAMS(String value) {
         this.value = value;
     }
    }


}
