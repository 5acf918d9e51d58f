/*
 * Extra-service data holding the offered insurance plans and a code, both mapped to short JSON
 * keys by Gson.
 */
package com.pelvevan.uapi.insurance;

import com.google.gson.annotations.SerializedName;
import com.pelvevan.uapi.common.ExtraServiceData;

import java.util.ArrayList;
import java.util.List;

public class InsuranceInfo extends ExtraServiceData {

	@SerializedName("A")
	List<InsurancePlan> plans;
	@SerializedName("B")
	String code;

	public void addPlan(InsurancePlan plan) {
		// Creates the list on the first add, so getPlans returns null until then.
		if (plans == null)
			plans = new ArrayList<InsurancePlan>();

		plans.add(plan);
	}

	public String getCode() {
		return code;
	}

	public List<InsurancePlan> getPlans() {
		return plans;
	}

}
