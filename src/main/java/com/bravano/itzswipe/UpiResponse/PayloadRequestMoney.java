/*
 * Wraps a single RequestMoneyData under the data field, with a plain getter and setter.
 */
package com.bravano.itzswipe.UpiResponse;

public	class PayloadRequestMoney{
private RequestMoneyData data;

public	RequestMoneyData getData(){
		return data;
		}

public	void setData(RequestMoneyData data){
		this.data=data;
		}
        }
