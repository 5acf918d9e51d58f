/*
 * Response that carries a single Boolean value.
 */
package com.pelvevan.uapi.common;

import com.pelvevan.uapi.base.BaseResponse;

public class BooleanResponse extends BaseResponse{

    /**
     * Boxed, so it can be null, which the no-argument constructor leaves it as. Null is distinct
     * from false.
     */
    private Boolean value;

    public BooleanResponse(Boolean value){
        this.value = value;
    }

    public BooleanResponse(){

    }

    public Boolean getValue() {
        return value;
    }

    public void setValue(Boolean value) {
        this.value = value;
    }
}
