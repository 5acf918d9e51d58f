/*
 * Contract for types that expose an Integer code and a message.
 */
package com.pelvevan.uapi.common;

public interface CustomErrorInfo {

    public Integer getCode();

    public String getMessage();

}
