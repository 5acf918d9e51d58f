/*
 * Groups three public string fields, all empty until assigned directly.
 */
package com.bravano.itzswipe.object;

public class ObjRefund {

    public String resposnedesc = "";
    public String requestid = "";
    public String resposnecode = "";
}
