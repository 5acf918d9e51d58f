/*
 * Pairs a public option string with a public value string, both starting empty.
 */
package com.bravano.itzswipe.object;

public class Objlistvalue {
    public String option="";
    public String value="";
}
