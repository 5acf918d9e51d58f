/*
 * Serializable model of one form field: its id, title and value attribute maps, visibility, a
 * dependency on another field, and optional nested forms or a link map for expand and click
 * actions. Typed flags and the input type are read from the valueBox map. BaseFieldDependency also
 * reads errorMessage from that map.
 */
package app.dynamicform;

import java.io.Serializable;
import java.util.HashMap;

public class DynamicFormField implements Serializable {

    private String id;
    private HashMap<String,Object> titleBox;
    private HashMap<String,Object> valueBox;
    private String visibility;

    private String dependentOn;
    private String dependency;

    private DynamicForm onExpandForm;
    private HashMap<String,Object> onLinkClick;
    private DynamicForm onClick;

    /**
     * valueBox must be set and must contain "inputType", or this throws NullPointerException. The
     * value's toString() is returned, so non-string values are accepted.
     */
    public String getInputType() {
        return valueBox.get("inputType").toString();
    }

    public boolean isAutoComplete() {
        return checkBoolean("autocomplete");
    }

    /**
     * A missing key reads as false, and a present value must be a Boolean. For example,
     * {"required": true} gives true, while the string "true" throws ClassCastException.
     */
    private boolean checkBoolean(String key) {
        if (valueBox.get(key) == null) {
            return false;
        }
        return (boolean) valueBox.get(key);
    }

    public boolean isRequired() {
        return checkBoolean("required");
    }

    public String getDependency() {
        return dependency;
    }

    public String getDependentOn() {
        return dependentOn;
    }

    public String getId() {
        return id;
    }

    public DynamicForm getOnClick() {
        return onClick;
    }

    public DynamicForm getOnExpandForm() {
        return onExpandForm;
    }

    public HashMap<String, Object> getOnLinkClick() {
        return onLinkClick;
    }

    public HashMap<String, Object> getTitleBox() {
        return titleBox;
    }

    /**
     * Returns the stored map itself, so writes through it alter this field.
     */
    public HashMap<String, Object> getValueBox() {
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

    public void setId(String id) {
        this.id = id;
    }

    public void setOnClick(DynamicForm onClick) {
        this.onClick = onClick;
    }

    public void setOnExpandForm(DynamicForm onExpandForm) {
        this.onExpandForm = onExpandForm;
    }

    public void setOnLinkClick(HashMap<String, Object> onLinkClick) {
        this.onLinkClick = onLinkClick;
    }

    public void setTitleBox(HashMap<String, Object> titleBox) {
        this.titleBox = titleBox;
    }

    public void setValueBox(HashMap<String, Object> valueBox) {
        this.valueBox = valueBox;
    }

    public void setVisibility(String visibility) {
        this.visibility = visibility;
    }
}
