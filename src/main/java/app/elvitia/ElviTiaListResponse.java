package app.elvitia;

import app.common.response.ApiBaseResponseObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;

public class ElviTiaListResponse extends ApiBaseResponseObject implements Serializable {

	private ArrayList<ElviTiaObject> elviTiaList;

	/**
	 * Returns a new list of offers whose type matches offerType ignoring case, sorted by amount
	 * through compareTo, and empty when none match. Requires elviTiaList to be set and every
	 * offer type to be non-null.
	 */
	public ArrayList<ElviTiaObject> getElviTiaDetails(String offerType){
		ArrayList<ElviTiaObject> elviTiaListByType = new ArrayList<ElviTiaObject>();
		for(int i=0 ;i<elviTiaList.size(); i++)
		{
			ElviTiaObject elviTiaObject = elviTiaList.get(i);

			if(elviTiaObject.getOfferType().equalsIgnoreCase(offerType))
				elviTiaListByType.add(elviTiaList.get(i));

		}

		Collections.sort(elviTiaListByType);

		return elviTiaListByType;
	}
	
	/**
	 * Distinct offer types in first-seen order. The match is case-sensitive, unlike the filter
	 * above, so "Data" and "data" both appear.
	 */
	public ArrayList<String> getElviTiaStringList(){
		ArrayList<String> elviTiaStringList = new ArrayList<String>();
		
		for(int i=0 ;i<elviTiaList.size(); i++)
			if(!elviTiaStringList.contains(elviTiaList.get(i).getOfferType()))
				elviTiaStringList.add(elviTiaList.get(i).getOfferType());
		
		return elviTiaStringList;
	}

	public ArrayList<ElviTiaObject> getElviTiaList() {
		return elviTiaList;
	}

	public void setElviTiaList(final ArrayList<ElviTiaObject> elviTiaList) {
		this.elviTiaList = elviTiaList;
	}
}
