/*
 * One bookable room from a search: ids, name, meal plan, inclusions, price totals, refund and
 * blocking flags, deals, extra params and pay options. Fields through rc bind to the JSON keys in
 * their SerializedName; the later fields use Gson's naming policy, which by default is the field
 * name.
 */
package com.pelvevan.uapi.hotels.search;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class RoomResult {
    @SerializedName("Inclusions") private List<String> inclusions;
    @SerializedName("SkuCode") private String skuCode;
    @SerializedName("Blockable") private Boolean blockable;
    @SerializedName("DiscountTypeId") private Integer discountTypeId;
    @SerializedName("RoomName") private String roomName;
    /**
     * Deal totals sit beside the plain totals; roomDeals holds the deals themselves.
     */
    @SerializedName("TotalDealStayPrice") private Double totalDealStayPrice;
    @SerializedName("NonRefundable") private Boolean nonRefundable;
    @SerializedName("TotalDealResellerNetPrice") private Double totalDealResellerNetPrice;
    @SerializedName("TotalStayPrice") private Double totalStayPrice;
    @SerializedName("TotalPrice") private Double totalPrice;
    @SerializedName("TotalTaxes") private Double totalTaxes;
    @SerializedName("Sharing") private Integer sharing;
    /**
     * Values are untyped Object, so Gson fills them with its default types: maps, lists, strings,
     * and numbers as Double by default.
     */
    @SerializedName("RoomExtraParams") private Map<String,Object> roomExtraParams;
    @SerializedName("MinimumNights") private Integer minimumNights;
    @SerializedName("RoomDeals") private List<RoomDeal> roomDeals;
    @SerializedName("CoolType") private String coolType;
    @SerializedName("HotelId") private Integer hotelId;
    @SerializedName("roomImage") private String roomImage;
    @SerializedName("isDealApplicable") private Boolean isDealApplicable;
    @SerializedName("Refundable") private Boolean refundable;
    @SerializedName("MealPlan") private String mealPlan;
    @SerializedName("TotalResellerNetPrice") private Double totalResellerNetPrice;
    @SerializedName("Remaining") private Integer remaining;
    @SerializedName("RoomId") private String roomId;
    @SerializedName("BookingFlowId") private Integer bookingFlowId;
    @SerializedName("ProductId") private Integer productId;
    @SerializedName("rc") private Double resellerCommission;



    /**
     * These unannotated fields start null and stay null until set.
     */
    private String paymentString = null;

    private Boolean payAtHotel = null;

    private String cancellationPolicy = null;

    //Supplier LOGO
    private String supplierLogo = null;

    private List<RoomGrid> roomGrids = null;

    /**
     * Keyed by string; each value is a HotelPayType with its own amount, info and booking mode.
     */
    private Map<String,HotelPayType> payTypes = null;

    private String payByDate;

    /**
     * A Long, while the other ids here are Integer or String.
     */
    private Long mealPlanId = null;


}
