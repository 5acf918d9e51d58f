/*
 * Static helpers for null-tolerant string checks, defaulting, parsing, case and entity cleanup,
 * joining and stream reading. Most helpers pass their input through isNullOrEmpty first, so null,
 * whitespace-only text and the word "null" in any case all take the same empty branch. The parse
 * helpers return the caller's default instead of throwing.
 */
package com.pelvevan.uapi.v3.hotels.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class StringUtil 
{
	public static boolean isNullOrEmpty(String value)
	{
		// Trimmed text equal to "null" in any case counts as empty, so " NULL " returns true just
		// like null or "   ".
		if((value==null) || ("".equals(value.trim())) || value.trim().equalsIgnoreCase("null"))
			return true;
		
		return false;
	}
	
	public static String replaceSpaces(String text)
	{
		// Only plain space characters become %20, and only after trimming, so "a b " gives "a%20b"
		// while tabs stay as they are.
		if(text==null)
			return null;
		else
			return text.trim().replaceAll(" ", "%20");
	}
	
	/**
	 * Nullsafe trim
	 */
	public static String trim(String text)
	{
		if(text==null)
			return null;
		else
			return text.trim();
	}
	
	/**
	 * Exception safe Integer.parseInt
	 * @param value String
	 * @param defValue default value if value is not convertible
	 * @return integer
	 */
	public static int parseInt(String value , int defValue)
	{
		try 
		{
			// A null or non-numeric value throws NumberFormatException, which the catch turns into
			// defValue; "12 " also falls back because parseInt does not trim.
			return Integer.parseInt(value);
		}
		catch (Exception e) 
		{
			return defValue;
		}
	}
	
	/**
	 * Exception safe Double.parseDouble
	 * @param value String
	 * @param defValue default value if value is not convertible
	 * @return double
	 */
	public static double parseDouble(String value , double defValue)
	{
		try 
		{
			// Double.parseDouble ignores surrounding whitespace, so " 1.5 " parses; null throws
			// and yields defValue.
			return Double.parseDouble(value);
		}
		catch (Exception e) 
		{
			return defValue;
		}
	}
	
	/**
	 * Exception safe Boolean.parseBoolean
	 * @param value String
	 * @param defValue default value if value is not convertible
	 * @return boolean
	 */
	public static boolean parseBoolean(String value , boolean defValue)
	{
		try 
		{
			return Boolean.parseBoolean(value);
		}
		catch (Exception e) 
		{
			return defValue;
		}
	}
	
	/** Hashes the text the way equalsIgnoreCase compares it; null hashes to 0. */
	public static int caseInsensitiveHash(String value)
	{
		int hash = 0;
		if (value != null) {
			for (int i = 0; i < value.length(); i++) {
				// Folding each char through upper and then lower case gives "Abc" and "aBC" the
				// same hash, and the 31 multiplier is the same polynomial String.hashCode uses,
				// e.g. "ab" gives 31*97+98 = 3105.
				hash = 31 * hash + Character.toLowerCase(Character.toUpperCase(value.charAt(i)));
			}
		}
		return hash;
	}
	
	public static boolean isNullOrEmptyOrZero(String value)
	{
		// isNullOrEmpty runs first, so value.trim() is reached only for non-null input; " 0 "
		// counts as zero but "0.0" does not.
		return ((isNullOrEmpty(value)) || (value.trim().equals("0")));
	}
	
	public static String getNullToZero(String value)
	{
		// Non-blank values come back trimmed, while null, blank or "null" become "0".
		return isNullOrEmpty(value)?"0":value.trim();
	}
	
	/** Returns the value, or the default when it is null or blank. */
	public static String valueOrDefault(String value, String default_value){
		if(isNullOrEmpty(value))
			return default_value;
		else
			return value;
	}
	
	/** Returns the value, or an empty string when it is null or blank. */
	public static String emptyIfBlank(String value){
		if(isNullOrEmpty(value))
			return "";
		else
			return value;
	}
	
	/** Like valueOrDefault(value, default_value), but cuts the value when it is longer than maxLength. */
	public static String truncateOrDefault(String value, String default_value, int maxLength){
		if(isNullOrEmpty(value))
			return default_value;
		else
		{
			// A maxLength of zero or less turns off the length check and returns the value
			// untouched.
			if (maxLength <= 0 || value.length() <= maxLength)
			{
				return value;
			} else {
				return value.substring (0, maxLength - 1);
			}
		}
	}
	
	public static String lower(String s){
		if(isNullOrEmpty(s))
			return "";
		return s.toLowerCase();
	}
	public static String display(String s){
		// Underscores become spaces, e.g. "ROOM_TYPE" gives "ROOM TYPE"; blank input gives "".
		if(isNullOrEmpty(s))
			return "";
		else
			return s.replace("_", " ");
	}
	
	public static String elipsize(String s, int len){
		if (s.length() > len)
		{
			return s.substring(0, len-1) + "...";
		}
		return s;
	}
	
	public static boolean isNumber(String s ){
		try {
			// Only int-range integers count, so "3.5", "99999999999" and null all return false.
			Integer.parseInt(s);
			return true;
		}catch(Exception ex ){
			return false;
		}
	}
	
	public static String readable(String val)
	{
		// "&amp;" is replaced last, so "&amp;quot;" becomes "&quot;" rather than a quote.
		return val
			.replace("&quot;", "'")
			.replace("&lsquo;", "'")
			.replace("&rsquo;", "'")
			.replace("&ndash;", "-")
			 .replace("&amp;", "&");				
	}
	
	public static String capitalizeEveryWord(String text, String separator)
	{
		String result = "";
		if(isNullOrEmpty(text))
			return "";

		// The separator is a regular expression, and empty pieces from repeated separators are
		// skipped, so "NEW__york" split on "_" gives "New York".
		String[] parts = text.toLowerCase().trim().split(separator);
		for(String part:parts)
		{
			if(!isNullOrEmpty(part))
				result += " " + capitalize(part);
		}

		return result.trim();
	}
	
	public static String replaceAll(String text, String regex, String replacement)
	{
		String result = "";

		if(isNullOrEmpty(text))
			return "";

		text = text.trim();

		// Each non-blank piece is capitalized and prefixed with replacement, so "new york" with "
		// " and "-" gives "-New-York"; the final trim strips only whitespace, not a leading
		// replacement.
		String[] parts = text.split(regex);
		for(String part:parts)
		{
			if(!isNullOrEmpty(part))
				result += replacement + capitalize(part);
		}

		return result.trim();
	}
	
	public static String capitalize(String text)
	{
		if(isNullOrEmpty(text))
			return "";

		// Trimming comes first, so " hOTEL" becomes "Hotel"; blank input returns early, so a first
		// character always exists here.
		return text.trim().substring(0, 1).toUpperCase() + text.trim().substring(1).toLowerCase();
	}
	
	public static String stringFromArray(String[] a, String separator){
		// The result always starts with "-1", so {"a","b"} with "," yields "-1,a,b" and an empty
		// array yields "-1".
		String out = "-1";
		for(String s:a)
			out += separator + s;
		return out;
	}
	
	public static String replaceString(String text, String oldSubStr, String newSubStr)
	{
		if(isNullOrEmpty(text))
			return "";
		
		return text.replace(oldSubStr, newSubStr);
	}	
	
	public static String getReferAndEarnString(String text, String value)
	{
		if(isNullOrEmpty(text))
			return "";
		
		// Both placeholder tokens are swapped wherever they occur, the first for the given value
		// and the second for the fixed label "Points".
		return text.replace("refer_cash_value", value).replace("refer_point_name", "Points");
	}
	
	public static String readFully(InputStream in, String charset) throws IOException {
	    // The bytes are decoded with the named charset, and an unsupported charset name throws
	    // UnsupportedEncodingException, which is an IOException.
	    return new String(readFully(in), charset);
	}
	
	private static byte[] readFully(InputStream in) throws IOException {
	    ByteArrayOutputStream baos = new ByteArrayOutputStream();
	    byte[] buffer = new byte[1024];
	    // Reads 1024-byte chunks until read reports -1; the stream is left open for the caller to
	    // close.
	    for (int count; (count = in.read(buffer)) != -1;) {
	        baos.write(buffer, 0, count);
	    }
	    return baos.toByteArray();
	}
	
	public static boolean isContainSpecialCharacterOrDigit(String name)
	{
		try
		{
			// Only ASCII letters and spaces pass, so "Anna Lee" gives false while "O'Neil" or
			// "Room 2" gives true; a null name throws inside the try and also yields true.
			if(name.matches("[a-zA-Z ]*"))
				return false;
		}
		catch(Exception ex)
		{
			return true;
		}
		
		return true;
	}
	
	public static String getSubString(String text,int startIndex,int endIndex)
	{
		String resultString = "";
		// When text is shorter than endIndex the whole text is returned and startIndex is ignored,
		// e.g. ("abc",1,5) gives "abc", while ("abcdef",1,3) gives "bc".
		if(text.length() < endIndex)
		{
			resultString = text;
		}
		else
		{
			resultString = text.substring(startIndex, endIndex);
		}
		return resultString;
	}
	
	public static String getStringFromArrayStartingWithDelimeter(String[] arr, String delimeter)
	{
		StringBuilder resultStr = new StringBuilder("");
		if(arr!=null && arr.length>0)
		{
			for(String s:arr)
			{
				// Every element, the first included, is preceded by the delimiter: {"a","b"} with
				// "," gives ",a,b"; a null or empty array gives "".
				resultStr.append(delimeter).append(s);
			}
		}
		return resultStr.toString();
	}
	
	public static String getStringFromArrayStartingWithString(String[] arr, String delimeter)
	{
		String resultStr = "";
		StringBuilder str = new StringBuilder("");
		if(arr!=null && arr.length>0)
		{
			for(String s:arr)
			{
				str.append(resultStr).append(s);
				
				// resultStr is empty for the first element and holds the delimiter after that, so
				// {"a","b","c"} with "," gives "a,b,c".
				if(isNullOrEmpty(resultStr))
					resultStr = delimeter;
			}
		}
		return str.toString();
	}
	
	public static String getStringFromList(List<String> list, String delimeter)
	{
		// list must be non-null; the output starts with the delimiter, as in the array version.
		return getStringFromArrayStartingWithDelimeter(list.toArray(new String[list.size()]), delimeter);
	}

	public static String checkNullEmpty(String value) {
		// Null, blank or "null" text becomes ""; any other value comes back untrimmed.
		if (isNullOrEmpty(value)) {
			return "";
		}
		return value;
	}
}
