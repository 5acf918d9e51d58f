package com.pelvevan.uapi.hotels.reprice;

/**
 * One selectable choice with display text, a value and a selected flag that defaults to false.
 */
public class SpecialRequestOption {

    private String display;
    private boolean selected;
    private String value;
}
