/*
 * Static helpers that parse strings into numbers or booleans, returning a fallback instead of
 * throwing, format a double to two decimals and build a passenger-count label. Both
 * logExceptionInGA overloads have empty bodies.
 */
package com.pelvevan.uapi.v3.hotels.util;

import java.text.DecimalFormat;

public class CommonUtil {
	
	// Intentionally does nothing
	public static void logExceptionInGA(Exception e) {
	}
	
	// Intentionally does nothing
	public static void logExceptionInGA(OutOfMemoryError e) {
	}
	
	/**
	 * Any parse failure, including null or text such as "12a", yields -1, so the input "-1" and a
	 * failure give the same result.
	 */
	public static int parseInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (Exception exception) {
            return -1;
        }
    }
 
	/**
	 * Same as the method above, except that the caller chooses the fallback value.
	 */
	public static int parseInt(String value, int def) {
        try {
            return Integer.parseInt(value);
        } catch (Exception ex) {
            return def;
        }
    }
	 
	public static double parseDouble(String value, double def) {
        try {
            return Double.parseDouble(value);
        } catch (Exception exception) {
            return def;
        }
    }
	 
	public static boolean parseBoolean(String value, boolean def) {
        try {
            return Boolean.parseBoolean(value);
        } catch (Exception exception) {
            return def;
        }
    }
	
	public static long parseLong(String value, long def) {
        try {
            return Long.parseLong(value);
        } catch (Exception exception) {
            return def;
        }
    }
	
	/**
	 * The "#.00" pattern always prints two fraction digits and omits a zero integer part, so
	 * 3.14159 gives "3.14" and 0.5 gives ".50". The decimal separator follows the default locale.
	 * def is returned as text only if formatting throws.
	 */
	public static String formatDoubleTo2Decimal(double number, double def) {
		DecimalFormat df;
        try {
        	df = new DecimalFormat("#.00");
            return df.format(number);
        } catch (Exception exception) {
			return def + "";
        }
    }
	
	/**
	 * Builds the label from the counts above zero with singular or plural nouns, so (2, 1, 0)
	 * gives "2 Adults, 1 Child". Counts of zero or below add nothing.
	 */
	public static String getPassengersString(int adults, int children, int infants) {
		String passengers = "";
		if(adults > 1) {
			passengers = adults+" Adults";
		} else if(adults == 1) {
			passengers = adults+" Adult";
		}
		if(children > 1) {
			passengers = passengers +", "+children+" Children";
		} else if(children == 1){
			passengers = passengers +", "+children+" Child";
		}
		if(infants > 1) {
			passengers = passengers +", "+infants+" Infants";
		} else if(infants == 1){
			passengers = passengers +", "+infants+" Infant";
		}
		return passengers;
	}

}
