/*
 * Identity document kinds, each carrying a readable label that getValue returns.
 */
package com.pelvevan.uapi.v2.bus.common;

public enum IdentityType {
    AADHAR("Aadhar Card"), DL("Driving License"), PASSPORT("Passport"), PAN("Pan Card"), VOTER_ID("Voter Id"), RATION("Ration Card");
    /**
     * The label field is public and not final.
     */
    public String value;

    IdentityType(String value ){
        this.value=value;
    }

    public String getValue() {
        return value;
    }
}
