/*
 * Describes one field of a form as plain mutable properties: an id, a dependency and the name of
 * what it depends on, a visibility value, submit text, and title and value boxes held as
 * string-keyed maps of arbitrary objects. The fields list holds further B2BFormField instances, so
 * a form forms a tree. Accessors store and return references as given, with no checks or defaults,
 * so anything never set reads as null.
 */
package app.b2b;

import java.util.List;
import java.util.Map;

public class B2BFormField {

	private String dependency;
	private String dependentOn;
	private List<B2BFormField> fields;
	private String id;
	private String submitText;
	private Map<String, Object> titleBox;
	private Map<String, Object> valueBox;
	private String visibility;

	public String getDependency() {
		return dependency;
	}

	public String getDependentOn() {
		return dependentOn;
	}

	public List<B2BFormField> getFields() {
		return fields;
	}

	public String getId() {
		return id;
	}

	public String getSubmitText() {
		return submitText;
	}

	public Map<String, Object> getTitleBox() {
		return titleBox;
	}

	public Map<String, Object> getValueBox() {
		return valueBox;
	}

	public String getVisibility() {
		return visibility;
	}

	public void setDependency(String dependency) {
		this.dependency = dependency;
	}

	public void setDependentOn(String dependentOn) {
		this.dependentOn = dependentOn;
	}

	public void setFields(List<B2BFormField> fields) {
		this.fields = fields;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setSubmitText(String submitText) {
		this.submitText = submitText;
	}

	public void setTitleBox(Map<String, Object> titleBox) {
		this.titleBox = titleBox;
	}

	public void setValueBox(Map<String, Object> valueBox) {
		this.valueBox = valueBox;
	}

	public void setVisibility(String visibility) {
		this.visibility = visibility;
	}
}
