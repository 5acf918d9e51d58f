package com.bravano.itzswipe.room;

/**
 * The kinds of recharge kept in the operators table.
 */
public enum UtilityType {
    MOBILE, DTH
}
