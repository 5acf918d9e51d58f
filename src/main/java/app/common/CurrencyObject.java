/*
 * Holds one currency for display and conversion. getINRCurrencyObject supplies a ready-made
 * default, and equals identifies currencies by code alone.
 */
package app.common;

import com.google.gson.annotations.SerializedName;

/**
 * Currency code, display symbol and exchange rate, all kept as strings. The currency-rate list
 * (CurrencyResponseObject) sends code and rate under "A" and "B"; both are read here too.
 */
public class CurrencyObject {
    @SerializedName(value = "currency", alternate = "A")
    private String currency;

    @SerializedName("currency_symbol")
    private String currencySymbol;

    @SerializedName(value = "exchange_rate", alternate = "B")
    private String exchangeRate;

    public CurrencyObject() {
    }

    /**
     * Leaves exchangeRate null.
     */
    public CurrencyObject(String currency, String currencySymbol) {
        this.currency = currency;
        this.currencySymbol = currencySymbol;
    }


    /**
     * Builds a new INR entry with rate "1" on every call, so a caller can change it without
     * affecting other callers.
     */
    public static CurrencyObject getINRCurrencyObject() {
        CurrencyObject currencyObject = new CurrencyObject();
        currencyObject.setCurrency("INR");
        currencyObject.setCurrencySymbol("₹");
        currencyObject.setExchangeRate("1");
        return currencyObject;
    }

    @Override
    public boolean equals(Object obj) {
        // Compares only the codes, ignoring case, so symbol and rate play no part. The argument is
        // cast directly, so it must be a CurrencyObject, and both objects need a non-null code.
        return ((CurrencyObject) obj).getCurrency().equalsIgnoreCase(getCurrency());
    }

    public String getCurrency() {
        return this.currency;
    }

    public String getCurrencySymbol() {
        return this.currencySymbol;
    }

    public String getExchangeRate() {
        return this.exchangeRate;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public void setExchangeRate(String exchangeRate) {
        this.exchangeRate = exchangeRate;
    }
}
