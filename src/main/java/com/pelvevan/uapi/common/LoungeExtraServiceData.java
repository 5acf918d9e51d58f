/*
 * Extends ExtraServiceData with lounge data under short Gson keys. It holds cancellation policy
 * and terms as string lists, and onward and return maps from string keys to Double values.
 */
package com.pelvevan.uapi.common;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;

public class LoungeExtraServiceData extends ExtraServiceData {

    @SerializedName("H")
    private ArrayList<String> cancellationPolicy;
    @SerializedName("E")
    private HashMap<String, Double> onwardLoungeMap;
    @SerializedName("F")
    private HashMap<String, Double> returnLoungeMap;
    @SerializedName("G")
    private ArrayList<String> terms;

}
