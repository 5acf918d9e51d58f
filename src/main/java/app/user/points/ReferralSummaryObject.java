/*
 * One entry of a referral points summary, filled by Gson from the keys amount, date, expiryDate,
 * id, misc and type, with no logic beyond getters and setters.
 */
package app.user.points;

import com.google.gson.annotations.SerializedName;

public class ReferralSummaryObject {

    /**
     * An int, so a reply without "amount" leaves 0, which cannot be told apart from an explicit
     * zero.
     */
    @SerializedName("amount")
    private int amount;

    /**
     * Kept as a raw string, and no parsing or format check happens here, which also holds for
     * expiryDate.
     */
    @SerializedName("date")
    private String date;

    @SerializedName("expiryDate")
    private String expiryDate;

    /**
     * A boxed Long, so a missing "id" stays null rather than 0, and unboxing it unchecked would
     * throw NullPointerException.
     */
    @SerializedName("id")
    private Long id;

    @SerializedName("misc")
    private String misc;

    @SerializedName("type")
    private String type;

    public int getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public Long getId() {
        return id;
    }

    public String getMisc() {
        return misc;
    }

    public String getType() {
        return type;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMisc(String misc) {
        this.misc = misc;
    }

    public void setType(String type) {
        this.type = type;
    }
}
