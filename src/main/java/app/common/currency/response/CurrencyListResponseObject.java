/*
 * Holds an API response whose currency entries Gson reads from the JSON key "A", alongside
 * whatever fields the base response class adds.
 */
package app.common.currency.response;

import app.common.response.ApiBaseResponseObject;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CurrencyListResponseObject extends ApiBaseResponseObject {

    /**
     * Starts as an empty list, so the getter returns a non-null list until deserialization or the
     * setter replaces it.
     */
    @SerializedName("A")
    public ArrayList<CurrencyResponseObject> currencyList = new ArrayList<CurrencyResponseObject>();

    public ArrayList<CurrencyResponseObject> getCurrencyList() {
        return currencyList;
    }

    public void setCurrencyList(ArrayList<CurrencyResponseObject> currencyList) {
        this.currencyList = currencyList;
    }

}
