/*
 * Holds three public strings, empty until assigned, with no methods.
 */
package com.bravano.itzswipe.object;

public class ObjResendOPT {

    public String mobileno = "";
    public String responseCode = "";
    public String responseDesc = "";
}
