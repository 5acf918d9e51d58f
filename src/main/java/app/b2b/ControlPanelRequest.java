/*
 * Bundles a form id, a detailed-data flag and a list of name/value Pairs for a control panel
 * request, with two ways to merge more pairs into that list.
 */
package app.b2b;

import com.pelvevan.uapi.util.Pair;

import java.util.List;

public class ControlPanelRequest {

	String formId;
	boolean isDetailedDataRequired;
	/**
	 * Null until setValuePairList is called; both add methods need it set first and add into that
	 * same list object.
	 */
	List<Pair> valuePairList;

	public void addValuePairList(List<Pair> newList) {
		this.valuePairList.addAll(newList);
	}

	/**
	 * Adds only pairs whose name is not yet present; the check runs against the growing list, so
	 * existing [a] plus new [a, b, b] yields [a, b].
	 */
	public void addNewValuePairList(List<Pair> newList) {
		for (Pair item : newList) {
			if (!findItem(this.valuePairList, item.getName())) {
				this.valuePairList.add(item);
			}
		}
	}

	boolean findItem(List<Pair> mainList, String name) {
		for (Pair item : mainList) {
			if (item.getName().equals(name)) {
				return true;
			}
		}
		return false;
	}

	public String getFormId() {
		return this.formId;
	}

	public List<Pair> getValuePairList() {
		return this.valuePairList;
	}

	public boolean isDetailedDataRequired() {
		return this.isDetailedDataRequired;
	}

	public void setDetailedDataRequired(boolean isDetailedDataRequired) {
		this.isDetailedDataRequired = isDetailedDataRequired;
	}

	public void setFormId(String formId) {
		this.formId = formId;
	}

	public void setValuePairList(List<Pair> valuePairList) {
		this.valuePairList = valuePairList;
	}

}
