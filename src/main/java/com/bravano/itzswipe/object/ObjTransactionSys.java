/*
 * Pairs a key string with a value string, both initially empty.
 */
package com.bravano.itzswipe.object;

public class ObjTransactionSys {
    public String key = "";
    public String value = "";
}
