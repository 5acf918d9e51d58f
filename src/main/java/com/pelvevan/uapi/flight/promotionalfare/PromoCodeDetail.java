/*
 * Holds one promo code entry as four independent strings: code, message, target segment key and
 * type. There is no validation or default, and each field stays null until its setter runs.
 */
package com.pelvevan.uapi.flight.promotionalfare;

public class PromoCodeDetail {

    private String code;

    private String msg;

    private String segmentKey;

    private String type;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getSegmentKey() {
        return segmentKey;
    }

    public String getType() {
        return type;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSegmentKey(String segmentKey) {
        this.segmentKey = segmentKey;
    }

    public void setType(String type) {
        this.type = type;
    }

}
