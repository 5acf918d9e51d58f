/*
 * Criteria for one leg of a bus search: source and destination ids and names, departure date,
 * passenger count, supplier, product type and operator. Only the date and the two names have
 * getters here.
 */
package com.pelvevan.uapi.bus.search;

import com.pelvevan.uapi.base.BaseRequest;

import java.util.Date;

public class BusSearchResultRequest extends BaseRequest {

    /**
     * The fields are boxed types left null until assigned, so an unset value can be told apart
     * from zero or false.
     */
    private Integer source = null;

    private Integer destination = null;

    private String sourceName = null;

    private String destinationName = null;

    private Boolean isSeniorCitizen = null;

    private Integer numBusPax = null;

    private Integer supplier = null;

    private Date dateOfDep = null;

    private Character productType = null;

    private String operatorName = null;

    public Date getDateOfDep() {
        return dateOfDep;
    }

    public String getDestinationName() {
        return destinationName;
    }

    public String getSourceName() {
        return sourceName;
    }
}
