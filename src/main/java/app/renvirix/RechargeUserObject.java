/*
 * Gathers what a recharge screen needs about the user and the chosen operator and state. The main
 * constructor copies the number and email from a TopUpRequestObject and stores the operator and
 * state objects. It also snapshots their names into plain string fields. The name getters prefer
 * the live object's name and fall back to the snapshot. The flow getter supplies "Top Up" when no
 * flow is set.
 */
package app.renvirix;

import app.common.request.ApiBaseRequestObject;
import app.util.StringUtil;

public class RechargeUserObject extends ApiBaseRequestObject {

	private String						email;
	private String						mobileNumber;
	private String						name;
	private String						rechargeType;
	private TopUpOperatorResponseObject	selectedOperator;
	private TopUpStatesResponseObject	selectedState;
	/**
	 * These start as "" so the name getters return an empty string, not null, when nothing has
	 * been selected.
	 */
	private String						selectedOperatorName	= "";
	private String						selectedStateName		= "";
	private String						rechargeFlow;


	public RechargeUserObject() {

	}

	/**
	 * The operator and state must be non-null, because their setters read getOperatorName and
	 * getStateName right away. The name and rechargeType fields are not filled here and stay null
	 * until their setters run.
	 */
	public RechargeUserObject(TopUpRequestObject request, TopUpOperatorResponseObject mobileOperatorObject, TopUpStatesResponseObject selectedState, String rechargeFlow) {
		mobileNumber = request.getMobileNumber();
		setEmail(request.getContactEmail());
		setSelectedOperator(mobileOperatorObject);
		setSelectedState(selectedState);
		setRechargeFlow(rechargeFlow);
	}

	public String getEmail() {
		return email;
	}


	public String getMobileNumber() {
		return mobileNumber;
	}

	public String getName() {
		return name;
	}

	public String getRechargeFlow() {
		// Example: a flow of null or "" gives "Top Up", while "Postpaid" is returned unchanged.
		if (StringUtil.isNullOrEmpty(rechargeFlow))
			return "Top Up";
		return rechargeFlow;
	}

	public String getRechargeType() {
		return rechargeType;
	}

	public TopUpOperatorResponseObject getSelectedOperator() {
		return selectedOperator;
	}

	public String getSelectedOperatorName() {
		// Setting the name by hand does not override an operator that has its own name. For
		// example, after setSelectedOperatorName("X"), a selected operator named "Y" still makes
		// this return "Y". "X" is returned only when no operator is set or the operator's name is
		// null or empty.
		if (selectedOperator != null && !StringUtil.isNullOrEmpty(selectedOperator.getOperatorName())) {
			return selectedOperator.getOperatorName();
		}
		return selectedOperatorName;

	}

	public TopUpStatesResponseObject getSelectedState() {
		return selectedState;
	}

	public String getSelectedStateName() {
		// This follows the same precedence as the operator name: the state object's non-empty name
		// wins over the stored selectedStateName.
		if (selectedState != null && !StringUtil.isNullOrEmpty(selectedState.getStateName())) {
			return selectedState.getStateName();
		}
		return selectedStateName;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setRechargeFlow(String rechargeFlow) {
		this.rechargeFlow = rechargeFlow;
	}

	public void setRechargeType(String rechargeType) {
		this.rechargeType = rechargeType;
	}

	public void setSelectedOperator(TopUpOperatorResponseObject selectedOperator) {
		this.selectedOperator = selectedOperator;
		// The name is snapshotted here so the fallback in getSelectedOperatorName stays in step.
		// This line throws if selectedOperator is null.
		this.selectedOperatorName = selectedOperator.getOperatorName();
	}

	public void setSelectedOperatorName(String selectedOperatorName) {
		this.selectedOperatorName = selectedOperatorName;
	}

	public void setSelectedState(TopUpStatesResponseObject selectedState) {
		this.selectedState = selectedState;
		// The name is snapshotted for the fallback in getSelectedStateName. This line throws if
		// selectedState is null.
		this.selectedStateName = selectedState.getStateName();
	}

	public void setSelectedStateName(String selectedStateName) {
		this.selectedStateName = selectedStateName;
	}
}
