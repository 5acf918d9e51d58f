package app.renvirix;

/**
 * A state (telecom circle) for mobile top-up, from the top-up state list.
 */
public class TopUpStatesResponseObject {

	private String stateCode;

	private String stateName;

	public String getStateCode() {
		return stateCode;
	}

	public void setStateCode(String stateCode) {
		this.stateCode = stateCode;
	}

	public String getStateName() {
		return stateName;
	}

	public void setStateName(String stateName) {
		this.stateName = stateName;
	}
}
