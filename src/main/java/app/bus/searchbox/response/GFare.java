/*
 * Carries one fare of a search result, with seat name, total fare and resellerKickback as strings
 * under keys A to C. Equality depends on the total alone.
 */
package app.bus.searchbox.response;

import app.common.request.ApiBaseRequestObject;
import app.util.CommonUtil;

import com.google.gson.annotations.SerializedName;

public class GFare extends ApiBaseRequestObject {

    @SerializedName("A")
    private String seatName;

    @SerializedName("B")
    private String totalFare;

    @SerializedName("C")
    private String resellerKickback;

    public GFare(String seatName, String totalFare, String resellerKickback) {
        super();

        this.seatName = seatName;
        this.totalFare = totalFare;
        this.resellerKickback = resellerKickback;
    }

    public GFare() {
        super();
        // Only the total gets a default, so seat name and resellerKickback stay null.
        this.totalFare = "";
    }

    // Fares are equal when their totals match to two decimals
    @Override
    public boolean equals(Object o) {
        // Both totals are parsed with 0.0 passed as the fallback, formatted to two decimals and
        // then compared as strings, ignoring case. For example, "10" and "10.00" match. The
        // argument must be a non-null GFare, or the cast or the call throws.
        return (CommonUtil.formatDoubleTo2Decimal(
                CommonUtil.parseDouble(((GFare) o).getTotalFare(), 0.0), 0.0).equalsIgnoreCase(
                CommonUtil.formatDoubleTo2Decimal(
                        CommonUtil.parseDouble(this.getTotalFare(), 0.0), 0.0)));

    }

    public String getResellerKickback() {
        return resellerKickback;
    }

    public String getSeatName() {
        return seatName;
    }

    public String getTotalFare() {
        return totalFare;
    }

    public void setResellerKickback(String resellerKickback) {
        this.resellerKickback = resellerKickback;
    }

    public void setSeatName(String seatName) {
        this.seatName = seatName;
    }

    public void setTotalFare(String totalFare) {
        this.totalFare = totalFare;
    }

}
