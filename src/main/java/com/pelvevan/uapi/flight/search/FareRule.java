/*
 * Links one fare-rule component and its rule text to the segments it covers, named both by integer
 * keys and by string ids. The no-argument constructor leaves both segment lists null;
 * addSegmentKeys and addSegmentId each create their list on first use.
 */
package com.pelvevan.uapi.flight.search;

import java.util.ArrayList;
import java.util.List;

public class FareRule {

	private ArrayList<Integer> segmentKeys;
	private FareRuleComponent fareRule;
	private String rules;
	private ArrayList<String> segmentId;

	/**
	 * Stores the given lists by reference, so later changes by the caller appear here.
	 */
	public FareRule(ArrayList<Integer> SegmentKeys, FareRuleComponent FareRuleComp, String Rules, ArrayList<String> SegmentIds) {
		segmentKeys = SegmentKeys;
		fareRule = FareRuleComp;
		rules = Rules;
		segmentId = SegmentIds;
	}

	public FareRule() {
		rules = null;
	}

	public void addSegmentKeys(Integer SegmentKey) {
		if (segmentKeys == null) {
			segmentKeys = new ArrayList<>();
		}
		segmentKeys.add(SegmentKey);
	}

	public void addSegmentId(String SegmentIds) {
		if (segmentId == null) {
			segmentId = new ArrayList<>();
		}
		segmentId.add(SegmentIds);
	}

	public FareRuleComponent getFareRule() {
		return fareRule;
	}

	public String getRules() {
		return rules;
	}

	public ArrayList<String> getSegmentId() {
		return segmentId;
	}

	/**
	 * Exposes the key list as a List while the setter takes an ArrayList; the result is null when
	 * neither the setter nor addSegmentKeys has run.
	 */
	public List<Integer> getSegmentKeys() {
		return segmentKeys;
	}

	public void setFareRule(FareRuleComponent fareRule) {
		this.fareRule = fareRule;
	}

	public void setRules(String rules) {
		this.rules = rules;
	}

	public void setSegmentId(ArrayList<String> segmentId) {
		this.segmentId = segmentId;
	}

	public void setSegmentKeys(ArrayList<Integer> segmentKeys) {
		this.segmentKeys = segmentKeys;
	}
}
