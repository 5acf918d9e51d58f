/*
 * Holds a list of EmiTerm entries behind a plain getter and setter pair.
 */
package app.common.payment;

import java.util.List;

public class EmiTerms {
	public List<EmiTerm> emiTerms;
	public List<EmiTerm> getEmiTerms() {
		return emiTerms;
	}

	public void setEmiTerms(List<EmiTerm> emiTerms) {
		this.emiTerms = emiTerms;
	}

}
