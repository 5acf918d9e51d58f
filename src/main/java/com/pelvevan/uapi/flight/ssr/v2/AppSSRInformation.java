/*
 * Flat option record that serializes as a single JSON object. It joins the base code and amount
 * (A, B) to the baggage fields (C to F) and the seat fields: seat number, seat grid configuration,
 * override types and booked flag (G to J). Keys A to F match AbstractSSRInformation and
 * BaggageInformation, so the same JSON fits either shape. Only code, amount and description have
 * getters, so the rest are filled by deserialization alone.
 */
package com.pelvevan.uapi.flight.ssr.v2;

import com.google.gson.annotations.SerializedName;
import com.pelvevan.uapi.flight.common.BaggageUnit;

import java.io.Serializable;
import java.util.List;

public class AppSSRInformation implements Serializable{
    @SerializedName(value="D")
    private BaggageUnit unit;
    @SerializedName(value="E")
    private Integer quantity;
    /* (EMERGENCY,AIRPORT_CHECKIN_SEAT,RESERVED_SEAT,CANNOT_ASSIGN,WOMAN,SPICEMAX) */
    @SerializedName(value="I")
    private List<OverrideTypeV2> overrideTypes;
    @SerializedName(value="J")
    private Boolean isBooked;

    @SerializedName(value="F")
    private Boolean isDescAvailable;

    @SerializedName(value="H")
    private GridConfiguration seatConfiguration;

    @SerializedName(value="G")
    private String seatNumber;

    @SerializedName(value="C")
    private String desc;


    @SerializedName(value="A")
    private String code;
    @SerializedName(value="B")
    private Double amount;

	/**
	 * Parameter order is code, description, amount. Every field it does not set stays null.
	 */
	public AppSSRInformation(String code, String desc, Double amount){
	    this.code = code;
	    this.amount = amount;
	    this.desc = desc;
	}
	/**
	 * Default Constructor for deserialization
	 */
	public AppSSRInformation(){
	}

    /**
     * @return Double
     */
    public Double getAmount() {
        return amount;
    }

    /**
     * @return String
     */
    public String getCode() {
        return code;
    }
    
    /**
     * @return String
     */
    public String getDesc() {
        return desc;
    }

}
