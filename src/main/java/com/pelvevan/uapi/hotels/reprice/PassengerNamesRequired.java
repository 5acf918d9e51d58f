/*
 * Adult and child counts; both default to 0 as primitives.
 */
package com.pelvevan.uapi.hotels.reprice;

public class PassengerNamesRequired {

    private int adults;
    private int children;
}
