/*
 * Holds one pickup point's name, id, time and landmark as strings under keys A to D. Gson fills an
 * instance through the empty constructor, while code can build a filled one with the four-argument
 * constructor. Nothing here parses the time or checks the id.
 */
package app.bus.bookingStatus.response;

import app.common.response.ApiBaseResponseObject;

import com.google.gson.annotations.SerializedName;

public class GBusPickUpPointsDetailResponseObject extends ApiBaseResponseObject {

    @SerializedName("A")
    private String pickuppointname;

    @SerializedName("B")
    private String pickuppointid;

    /**
     * The time is raw text, so sort or compare it only after parsing. As strings, "9:30" sorts
     * after "10:15" because '9' is greater than '1'.
     */
    @SerializedName("C")
    private String pickuppointtime;

    @SerializedName("D")
    private String busstoplandmark;

    public GBusPickUpPointsDetailResponseObject(){

    }

    /**
     * Argument order (name, id, time, landmark) follows key order A to D. The body assigns them in
     * a different order, which has no effect since each assignment is independent.
     */
    public GBusPickUpPointsDetailResponseObject(String pickuppointname, String pickuppointid, String pickuppointtime, String busstoplandmark){
        this.pickuppointid = pickuppointid;
        this.busstoplandmark = busstoplandmark;
        this.pickuppointname = pickuppointname;
        this.pickuppointtime = pickuppointtime;
    }

    /**
     * Returns null when the reply had no key "D" and no constructor or setter supplied a landmark.
     */
    public String getBusstoplandmark() {
        return busstoplandmark;
    }

    public void setBusstoplandmark(String busstoplandmark) {
        this.busstoplandmark = busstoplandmark;
    }

    public String getPickuppointid() {
        return pickuppointid;
    }

    public void setPickuppointid(String pickuppointid) {
        this.pickuppointid = pickuppointid;
    }

    public String getPickuppointname() {
        return pickuppointname;
    }

    public void setPickuppointname(String pickuppointname) {
        this.pickuppointname = pickuppointname;
    }

    public String getPickuppointtime() {
        return pickuppointtime;
    }

    public void setPickuppointtime(String pickuppointtime) {
        this.pickuppointtime = pickuppointtime;
    }
}
