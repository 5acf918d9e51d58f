/*
 * Extra-service payload mapped by Gson under single-letter JSON keys. A Java field can be renamed
 * without changing the JSON, but editing a SerializedName value changes the wire format. The class
 * has no accessors, so callers read the fields directly.
 */
package com.pelvevan.uapi.flight.review;

import com.google.gson.annotations.SerializedName;
import com.pelvevan.uapi.flight.book.CabDetail;
import com.pelvevan.uapi.insurance.InsurancePlan;

import java.util.ArrayList;
import java.util.HashMap;

public class AppExtraServiceData {

    @SerializedName("B")
    String code;

    @SerializedName("A")
    public ArrayList<InsurancePlan> plans;

    @SerializedName("C")
    private ArrayList<CabDetail> cabDetails;

    @SerializedName("D")
    private boolean isForexEnabled;

    /**
     * Both lounge maps pair a string key with a double amount, with onward and return amounts held
     * apart.
     */
    @SerializedName("E")
    public HashMap<String, Double> onwardLoungeMap;

    @SerializedName("F")
    public HashMap<String, Double> returnLoungeMap;

    @SerializedName("H")
    public ArrayList<String> cancellationPolicy;

    @SerializedName("G")
    public ArrayList<String> terms;

}
