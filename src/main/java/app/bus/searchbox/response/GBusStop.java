/*
 * Describes one stop of a bus route: id, name, type, time, landmark, address and phone, serialized
 * under keys A to G. GBusSearchResponseObject reads the type, counting "P" or no type as a pick-up
 * and "D" as a drop-off, and groups stops by name.
 */
package app.bus.searchbox.response;

import app.common.response.ApiBaseResponseObject;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GBusStop extends ApiBaseResponseObject implements Serializable{

    @SerializedName("A")
    private String busstopid;

    @SerializedName("B")
    private String busstopname;

    @SerializedName("C")
    private String busstoptype;

    @SerializedName("D")
    private String busstoptime;

    @SerializedName("E")
    private String busstoplandmark;

    @SerializedName("F")
    private String busstopaddress;

    @SerializedName("G")
    private String busstopphone;

    /**
     * Sets only the five given fields, so address and phone stay null.
     */
    public GBusStop(String busstopid, String busstopname, String busstoptype,
                    String busstoptime, String busstoplandmark) {
        super();
        this.busstopid = busstopid;
        this.busstopname = busstopname;
        this.busstoptype = busstoptype;
        this.busstoptime = busstoptime;
        this.busstoplandmark = busstoplandmark;
    }

    public GBusStop() {
        super();
        // Starts the id as an empty string while every other field stays null.
        this.busstopid="";
    }

    public String getBusstopaddress() {
        return busstopaddress;
    }

    public String getBusstopid() {
        return busstopid;
    }

    public String getBusstoplandmark() {
        // Returns an empty string for a null landmark so it can be shown directly, whereas the
        // other getters may return null.
        return busstoplandmark==null?"":busstoplandmark;
    }

    public String getBusstopname() {
        return busstopname;
    }

    public String getBusstopphone() {
        return busstopphone;
    }

    public String getBusstoptime() {
        return busstoptime;
    }

    public String getBusstoptype() {
        return busstoptype;
    }

    public void setBusstopaddress(String busstopaddress) {
        this.busstopaddress = busstopaddress;
    }

    public void setBusstopid(String busstopid) {
        this.busstopid = busstopid;
    }

    public void setBusstoplandmark(String busstoplandmark) {
        this.busstoplandmark = busstoplandmark;
    }

    public void setBusstopname(String busstopname) {
        this.busstopname = busstopname;
    }

    public void setBusstopphone(String busstopphone) {
        this.busstopphone = busstopphone;
    }

    public void setBusstoptime(String busstoptime) {
        this.busstoptime = busstoptime;
    }

    public void setBusstoptype(String busstoptype) {
        // The type checks in GBusSearchResponseObject ignore case, so "p" and "P" both count as a
        // pick-up.
        this.busstoptype = busstoptype;
    }

}
