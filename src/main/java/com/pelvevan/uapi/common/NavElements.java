/*
 * Models one node of a navigation menu tree, with display text, link, CSS classes, script and
 * child nodes.
 */
package com.pelvevan.uapi.common;

import java.util.ArrayList;
import java.util.List;

public class NavElements {
	public String className;
	public String listClassName;
	public String onclickJavascript;
	String displayName;
	String displayURL;
	List<NavElements> subElementList;

	private Integer parentActionId;
	private Integer orderInMenuTree;
	
	public boolean selected = false;
	public boolean tempNav = false;
	
	public String subElementsHTML;
	/**
	 * Both position fields start at 0 rather than null.
	 */
	public NavElements() {
		orderInMenuTree = parentActionId = 0;
	}

	/**
	 * Creates the child list on the first add, so a leaf keeps it null. Children stay in insertion
	 * order.
	 */
	public void addToList(final NavElements navElements) {
		if (subElementList == null) {
			subElementList = new ArrayList<NavElements>();
		}
		subElementList.add(navElements);
	}
}
