/*
 * Pairs an identity document type with its number; the no-argument constructor leaves both null.
 */
package com.pelvevan.uapi.v2.bus.common;

public class IdentityInformation {
    private IdentityType type;
    private String number;
    public IdentityInformation(String number , IdentityType type){
        this.number=number;
        this.type=type;
    }
    public IdentityInformation() {
    }
}
