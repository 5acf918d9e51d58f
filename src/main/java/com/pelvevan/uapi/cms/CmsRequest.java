/*
 * Request that names a content type. The three-argument constructor passes the locale flag and CMS
 * parameters to the base request before it stores the type.
 */
package com.pelvevan.uapi.cms;

import com.pelvevan.uapi.base.BaseRequest;
import com.pelvevan.uapi.common.CmsParams;

public class CmsRequest extends BaseRequest {

    /**
     * Package-private and settable after construction. The one-argument and no-argument
     * constructors use the base no-argument constructor.
     */
    String requestType;

    public CmsRequest(Boolean fetchLocale, CmsParams cmsParams, String requestType) {
        super(fetchLocale, cmsParams);
        this.requestType = requestType;
    }

    public CmsRequest(String requestType) {
        this.requestType = requestType;
    }

    public CmsRequest() {
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }
}
