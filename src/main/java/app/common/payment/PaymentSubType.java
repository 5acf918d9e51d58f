/*
 * Describes one payment subtype through its name, gateway number, id, gateway string, medium,
 * type, fee flag and an encoded month-interest string, all but the booking flag and the map mapped
 * to JSON by @SerializedName. Instances compare equal by name alone, ignoring case.
 * getMonthInterestMap turns the stored string into an integer map on demand.
 */
package app.common.payment;

import app.common.response.ApiBaseResponseObject;
import app.util.MapUtil;
import app.util.StringUtil;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class PaymentSubType  extends ApiBaseResponseObject{

    /**
     * medium and type are public, so code can change them directly as well as through their
     * setters.
     */
    @SerializedName("medium")
    public String medium;
    @SerializedName("type")
    public String type;

    @SerializedName("name")
    private String name = null;
    @SerializedName("gatewayNo")
    private int gatewayNo=0;
    @SerializedName("id")
    private int id = 0;
    @SerializedName("gateWayString")
    private String gateWayString = null;
    @SerializedName("monthInterest")
    private String monthInterest ;
    @SerializedName("isPaymentFeeEnable")
    private boolean isPaymentFeeEnable=false;
    private boolean allowBooking = true;
    private Map<Integer,Integer> monthInterestMap = new HashMap<>();

    public PaymentSubType() {
    }

    /**
     * Leaves medium, type and monthInterest null and the fee flag false, so those must be set
     * separately.
     */
    public PaymentSubType(String name, int gatewayNo, int id, String gateWayString) {
        this.name = name;
        this.gatewayNo = gatewayNo;
        this.id = id;
        this.gateWayString = gateWayString;
    }

    /**
     * Equality is by name alone, ignoring case, so "UPI" equals "upi". A null argument or one of
     * another type is not equal. Otherwise both names must be non-null, or the call throws.
     */
    @Override
    public boolean equals(Object o) {

        if (!(o instanceof PaymentSubType)) return false;
        PaymentSubType paymentSubType = (PaymentSubType) o;

        return paymentSubType.name.equalsIgnoreCase(name);
    }

    /**
     * Returns a new placeholder on each call, with gatewayNo and id of -1 and an empty gateway
     * string; because equals looks only at names, it equals any other subtype with the same dotted
     * name.
     */
    public static PaymentSubType dummyPaymentSubType(){
        return new PaymentSubType(".................", -1, -1, "");
    }

    /**
     * Parses monthInterest again on every call through MapUtil, passing "=" and "," as the two
     * separators, so setMonthInterest takes effect on the next call; a null or empty string gives
     * null rather than an empty map, and callers must check for it.
     */
    public Map<Integer, Integer> getMonthInterestMap()
    {
        if(StringUtil.isNullOrEmpty(monthInterest))
            return null;



        return MapUtil.deserializeIntegerMap(monthInterest,"=",",");
    }

    public String getGateWayString() {
        return gateWayString;
    }

    public int getGatewayNo() {
        return gatewayNo;
    }

    public int getId() {
        return id;
    }

    public String getMedium() {
        return medium;
    }

    public String getMonthInterest() {
        return monthInterest;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public boolean isAllowBooking() {
        return allowBooking;
    }

    public boolean isPaymentFeeEnable() {
        return isPaymentFeeEnable;
    }

    public void setAllowBooking(boolean allowBooking) {
        this.allowBooking = allowBooking;
    }

    public void setGateWayString(String gateWayString) {
        this.gateWayString = gateWayString;
    }

    public void setGatewayNo(int gatewayNo) {
        this.gatewayNo = gatewayNo;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsPaymentFeeEnable(boolean paymentFeeEnable) {
        isPaymentFeeEnable = paymentFeeEnable;
    }

    public void setMedium(String medium) {
        this.medium = medium;
    }

    public void setMonthInterest(String monthInterest) {
        this.monthInterest = monthInterest;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }
}
