/*
 * Response that accumulates express-checkout cards in a list created on the first addCard.
 */
package com.pelvevan.uapi.payment;

import com.pelvevan.uapi.base.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class ExpressCheckoutCardDetails extends BaseResponse {
	/**
	 * Null until addCard runs; it keeps duplicates.
	 */
	List<ExpressCheckoutCardDetail> cardList;
	
	public void addCard(ExpressCheckoutCardDetail card){
		if(cardList == null)
			cardList = new ArrayList<ExpressCheckoutCardDetail>();
		cardList.add(card);		
	}
}
