package com.pelvevan.uapi.common;

import com.google.gson.annotations.SerializedName;

/*This Class is used to maintain source,destination endpoint details*/

public class EndPointDesc
{
    /*Code of Endpoint*/
    @SerializedName(value = "A", alternate = "code")
    private String code;

    /*Name of Endpoint*/
    @SerializedName(value = "B", alternate = "name")
    private String name;

    /*Country of Endpoint*/
    @SerializedName(value = "C", alternate = "country")
    private String country;

    /*City of Endpoint*/
    @SerializedName(value = "D", alternate = "city")
    private String city;


    /**
     * Gson writes these fields as "A" to "D", but when reading it also accepts "code", "name",
     * "country" and "city".
     */
    public EndPointDesc(String code, String name, String country, String city) {
        this.code = code;
        this.name = name;
        this.country = country;
        this.city = city;
    }

    public EndPointDesc() {
    }

    @Override
    public String toString()
    {
        // Built from the getters, so a missing name prints as empty. For example, a null name with
        // country "India" gives " - India".
        return this.getName() + " - " + this.getCountry();
    }

    /*get Code of Endpoint*/
    public String getCode()
    {
        // Null fields read back as empty strings, so callers never see null even though the stored
        // field can be null.
        if(this.code == null) return "";
        return code;
    }

    /*get Name of Endpoint*/
    public String getName()
    {
        if(this.name == null) return "";
        return name;
    }

    /*get Country of Endpoint*/
    public String getCountry()
    {
        if(this.country == null) return "";
        return country;
    }

    /*get City of Endpoint*/
    public String getCity()
    {
        if(this.city == null) return "";
        return city;
    }
    public void setCity(String city) {
        this.city = city;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setName(String name) {
        this.name = name;
    }
}
