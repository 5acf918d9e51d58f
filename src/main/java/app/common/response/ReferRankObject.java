/*
 * Gson response carrying two integers from the "numberOfInstalls" and "referRank" keys, on top of
 * whatever ApiBaseResponseObject maps; either stays 0 when its key is absent.
 */
package app.common.response;

import com.google.gson.annotations.SerializedName;

public class ReferRankObject extends ApiBaseResponseObject {

    @SerializedName("numberOfInstalls")
    private int numberOfInstalls;

    @SerializedName("referRank")
    private int referRank;

    public int getNumberOfInstalls() {
        return numberOfInstalls;
    }

    public int getReferRank() {
        return referRank;
    }

    public void setNumberOfInstalls(int numberOfInstalls) {
        this.numberOfInstalls = numberOfInstalls;
    }

    public void setReferRank(int referRank) {
        this.referRank = referRank;
    }
}
