/*
 * Serializable bus stop whose name, landmark and contact getters never return null.
 */
package com.pelvevan.uapi.v2.bus.common;

import com.pelvevan.uapi.v3.hotels.util.StringUtil;

import java.io.Serializable;

public class BusStop implements Serializable {
    private Integer id;
    private String name;
    private String landmark;
    private String contact;
    private String time;
    private String address;

    /**
     * Replaces a null or empty name with "" and keeps it, so BusUIData.setBusDetails can lowercase
     * the name without a null check.
     */
    public String getName() {
    	if(StringUtil.isNullOrEmpty(name)) {
    		name="";
    	}
        return name;
    }

    public String getLandmark() {
    	if(StringUtil.isNullOrEmpty(landmark)) {
    		landmark="";
    	}
        return landmark;
    }

    public String getContact() {
    	if(StringUtil.isNullOrEmpty(contact)) {
    		contact="";
    	}
        return contact;
    }

    /**
     * Unlike the other getters, the time is returned as stored and may be null.
     */
    public String getTime() {
        return time;
    }
}
