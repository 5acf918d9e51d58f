/*
 * Collects what a page header needs: primary and secondary navigation lists, a currency set,
 * support contacts and user details. The lists and the set start null, and the add methods create
 * them on first use. A header with nothing added therefore keeps them null rather than empty.
 */
package com.pelvevan.uapi.common;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class HeaderData {

	List<NavElements> primaryNavElementList;
	List<NavElements> secondaryNavElementList;
	Set<String> currencySet;
	String viaSupportEmailId;
	String viaSupportPhoneNum;
	private UserDetails userDetails;
	
	String userSupportEmailId;
	String userSupportPhoneNum;

    /**
     * Appends in call order and keeps duplicates, including null elements.
     */
    public void addPrimaryNavElementsToList(final NavElements headerUtilData) {
        if (primaryNavElementList == null) {
            primaryNavElementList = new ArrayList<NavElements>();
        }
        primaryNavElementList.add(headerUtilData);
    }

    public void addSecondarNavElementsToList(final NavElements headerUtilData) {
        if (secondaryNavElementList == null) {
            secondaryNavElementList = new ArrayList<NavElements>();
        }
        secondaryNavElementList.add(headerUtilData);
    }

    /**
     * The HashSet drops repeated currency strings and keeps no insertion order.
     */
    public void addCurrencyToSet(final String currencyString) {
        if (currencySet == null) {
            currencySet = new HashSet<>();
        }
        currencySet.add(currencyString);
    }
}
