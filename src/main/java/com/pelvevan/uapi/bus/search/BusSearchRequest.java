/*
 * Bus search request with an onward leg request, a return leg request and a journey type. Only
 * getters are declared here.
 */
package com.pelvevan.uapi.bus.search;

import com.pelvevan.uapi.common.AbstractSearchRequest;

public class BusSearchRequest extends AbstractSearchRequest{

    private BusSearchResultRequest onwardRequest = null;

    private BusSearchResultRequest returnRequest = null;

    /**
     * Defaults to "OW" when nothing assigns it. Both leg requests start null, so callers must
     * check them before use.
     */
    private String journeyType = "OW";


    public String getJourneyType() {
        return journeyType;
    }

    public BusSearchResultRequest getOnwardRequest() {
        return onwardRequest;
    }

    public BusSearchResultRequest getReturnRequest() {
        return returnRequest;
    }
}
