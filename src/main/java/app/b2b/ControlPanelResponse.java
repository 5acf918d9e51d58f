/*
 * Extends BaseResponse with a form id, a list of name/value Pairs and a flag read through
 * isDetailDataVisible; the id and list accessors pass references through unchanged.
 */
package app.b2b;

import com.pelvevan.uapi.base.BaseResponse;
import com.pelvevan.uapi.util.Pair;

import java.util.List;

public class ControlPanelResponse extends BaseResponse {

	private List<Pair> fields;
	String formId;
	boolean isDetailDataVisible;


	public boolean isDetailDataVisible() {

		return this.isDetailDataVisible;
	}

	public void setDetailDataVisible(boolean detailDataVisible) {

	}


	public List<Pair> getFields() {
		return this.fields;
	}

	public String getFormId() {
		return this.formId;
	}

	public void setFields(List<Pair> fields) {
		this.fields = fields;
	}

	public void setFormId(String formId) {
		this.formId = formId;
	}
}
