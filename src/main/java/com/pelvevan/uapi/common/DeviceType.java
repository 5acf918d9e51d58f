/*
 * Two device categories, desktop and mobile, with no data attached.
 */
package com.pelvevan.uapi.common;

public enum DeviceType {
    DESKTOP,
    MOBILE;

}
