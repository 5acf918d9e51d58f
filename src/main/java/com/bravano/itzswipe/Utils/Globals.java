/*
 * Two mutable static values shared across the whole process; the index starts at 0 and the key
 * starts as an empty string.
 */
package com.bravano.itzswipe.Utils;

public class Globals {
    public static int horizontal_selected_item;
    public static String strKeyDropdown="";
}
