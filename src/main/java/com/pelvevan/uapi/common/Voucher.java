/*
 * Identifies a voucher by a string and a points value, with pointsType defaulting to 1 unless the
 * three-argument constructor sets it.
 */
package com.pelvevan.uapi.common;

public class Voucher {
    public String identifier;
    public int points;
    public int pointsType=1;

    public Voucher() {
    }

    /**
     * Parameter order differs from field order: points comes first, then identifier, then
     * pointsType.
     */
    public Voucher(final int points, final String identifier, final int pointsType) {
        this.points = points;
        this.identifier = identifier;
        this.pointsType = pointsType;
    }

    public Voucher(final String identifier) {
        this.identifier = identifier;
    }

    public Voucher(final int points) {
        this.points = points;
    }


}
