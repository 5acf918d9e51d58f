package com.pelvevan.uapi.common;

/**
 * Every product need to add it's ExtraServiceType and at the time of deserialization
 * management will happen on product data based on this.
 */
public enum ExtraServiceType {
    /**
     * These names must match the plain-string ClassType keys in ExtraServiceInfo.
     */
    LOUNGE, FOREX, CAB, INSURANCE
}
