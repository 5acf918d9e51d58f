/*
 * Holds supplier name strings in fields named by number, so under Gson's default naming each key
 * such as _1 binds to one field.
 */
package com.pelvevan.uapi.hotels.search;

public class SupplierNames {
    /**
     * Each field stands alone; nothing here looks a name up by number.
     */
    private String _1;
    private String _2;
    private String _3;
    private String _4;
    private String _5;
    private String _6;
    private String _7;
    private String _8;
    private String _9;
    private String _10;
    private String _11;
    private String _13;
    private String _14;
    private String _15;
    private String _16;
    private String _17;
    private String _18;
    private String _19;
    private String _20;
    private String _21;
    private String _22;
    private String _23;
    private String _24;
}
