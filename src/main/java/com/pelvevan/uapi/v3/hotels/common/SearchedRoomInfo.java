/*
 * Describes one searched room as lists of Adult and Children entries and counts how many of them
 * need a name. The combined count equals the adult count plus the child count. Each loop relies on
 * getNameRequired turning a null flag into false.
 */
package com.pelvevan.uapi.v3.hotels.common;

import java.util.List;

public class SearchedRoomInfo {

    private List<Adult> adults;
    private List<Children> children;

    /**
     * Both lists must be non-null; an empty list contributes zero. Example: adults flagged true
     * and false plus one child flagged true gives 1 + 1 = 2.
     */
    public int getNumberOfRequiredPassengerDetail() {
        int count = 0;
        for (Adult adult : adults) {
            if (adult.getNameRequired()) {
                count++;
            }
        }
        for (Children child : children) {
            if (child.getNameRequired()) {
                count++;
            }
        }
        return count;
    }


    public int getNumberOfRequiredAdultsDetail() {
        int count = 0;
        for (Adult adult : adults) {
            if (adult.getNameRequired()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Counts the flagged children only, the second part of the combined count above.
     */
    public int getNumberOfRequiredChilldDetail() {
        int count = 0;
        for (Children child : children) {
            if (child.getNameRequired()) {
                count++;
            }
        }
        return count;
    }

    public List<Adult> getAdults() {
        return adults;
    }

    public List<Children> getChildren() {
        return children;
    }

    public void setAdults(List<Adult> adults) {
        this.adults = adults;
    }

    public void setChildren(List<Children> children) {
        this.children = children;
    }
}
