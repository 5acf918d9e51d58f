/*
 * Gson response model for a referral summary: the JSON "list" array fills pointsSummary with
 * ReferralSummaryObject entries, and "totalAmount" fills an int total.
 */
package app.user.points;

import app.common.response.ApiBaseResponseObject;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ReferralSummaryListObject extends ApiBaseResponseObject {

    /**
     * Starts as an empty list so callers can iterate even when nothing assigned it. The setter
     * swaps the reference and does not copy it.
     */
    @SerializedName("list")
    private ArrayList<ReferralSummaryObject> pointsSummary = new ArrayList<ReferralSummaryObject>();

    public ArrayList<ReferralSummaryObject> getPointsSummary() {
        return pointsSummary;
    }

    @SerializedName("totalAmount")
    private int totalAmount;

    public int getTotalAmount() {
        return totalAmount;
    }

    public void setPointsSummary(ArrayList<ReferralSummaryObject> pointsSummary) {
        this.pointsSummary = pointsSummary;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }
}
