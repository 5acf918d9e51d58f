/*
 * Base for request objects, holding a debug flag and CmsParams that subclasses or callers set
 * through the two constructors or the setters.
 */
package com.pelvevan.uapi.base;

import com.pelvevan.uapi.common.CmsParams;

public class BaseRequest {

    /**
     * Starts as false. The no-arg constructor sets false again, while the two-argument constructor
     * stores whatever it is given, null included.
     */
    private Boolean debug = Boolean.valueOf(false);
    CmsParams cmsParams;

    public CmsParams getCmsParams() {
        return this.cmsParams;
    }

    public Boolean getDebug() {
        return this.debug;
    }

    public void setCmsParams(CmsParams cmsParams) {
        this.cmsParams = cmsParams;
    }

    public void setDebug(Boolean debug) {
        this.debug = debug;
    }

    /**
     * Takes both values as given, so getDebug can return null if null is passed here.
     */
    public BaseRequest(Boolean debug, CmsParams cmsParams) {
        this.debug = debug;
        this.cmsParams = cmsParams;
    }

    public BaseRequest() {
        this.debug = Boolean.valueOf(false);
    }
}
