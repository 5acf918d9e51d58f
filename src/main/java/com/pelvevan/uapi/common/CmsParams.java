/*
 * Key and type pair that CmsRequest's three-argument constructor hands to its base request.
 */
package com.pelvevan.uapi.common;

public class CmsParams {

    private String cmsKey;

    private String cmsType;

    public CmsParams(String cmsKey, String cmsType) {
        this.cmsKey = cmsKey;
        this.cmsType = cmsType;
    }

    /**
     * Leaves the key and the type null until the setters run.
     */
    public CmsParams() {
    }

    public String getCmsKey() {
        return cmsKey;
    }

    public String getCmsType() {
        return cmsType;
    }

    public void setCmsKey(String cmsKey) {
        this.cmsKey = cmsKey;
    }

    public void setCmsType(String cmsType) {
        this.cmsType = cmsType;
    }
}
