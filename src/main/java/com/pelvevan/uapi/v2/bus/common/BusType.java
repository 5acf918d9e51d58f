/*
 * Bus categories, each with a label for display; NONAC shows as "NON AC" and SEMI_SLEEPER as "SEMI
 * SLEEPER".
 */
package com.pelvevan.uapi.v2.bus.common;

public enum BusType{
    SLEEPER("SLEEPER"),SEATER("SEATER"),AC("AC"),NONAC("NON AC"),VOLVO("VOLVO"),SEMI_SLEEPER("SEMI SLEEPER"); // in display fashion
    String displayName;

    BusType(String displayName) {
        this.displayName = displayName;
    }
    /**
     * Returns the label rather than name(), so the two differ for the values with spaces.
     */
    public String displayName()
    {
        return displayName;
    }

}
