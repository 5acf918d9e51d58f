/*
 * Serializable description of a dynamic form. It holds the fields, title and type, a header,
 * submit text, an API URL with request parameters, and several flags. A nested DynamicForm in
 * onSubmitForm carries submit-step settings, which DynamicAttributes.setButtonAttributes reads for
 * button style and placement. Instances are filled from Firebase snapshots through the getters and
 * setters.
 */
package app.dynamicform;

import com.pelvevan.uapi.util.Pair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DynamicForm implements Serializable{

    private String apiUrl;
    private boolean detailedDataRequired;
    private boolean setResult;
    private List<Pair> requestParams;
    private ArrayList<DynamicFormField> fields;
    private String formId;
    private DynamicFormHeader header;
    private String submitText;
    private String formTitle;
    private String formType;
    private String type;
    private boolean isBottomAligned;

    /**
     * Nesting the same type lets a form point to a further form, and Java serialization writes the
     * whole chain.
     */
    private DynamicForm onSubmitForm;

    public String getApiUrl() {
        return apiUrl;
    }

    /**
     * Returns the stored list itself, so changes made by callers alter this form. It is null until
     * set.
     */
    public List<DynamicFormField> getFields() {
        return fields;
    }

    public String getFormId() {
        return formId;
    }

    public String getFormTitle() {
        return formTitle;
    }

    public String getFormType() {
        return formType;
    }

    public DynamicFormHeader getHeader() {
        return header;
    }

    /**
     * Named with get rather than is. Bean mapping derives the property from accessor names,
     * pairing this with setIsBottomAligned as isBottomAligned.
     */
    public boolean getIsBottomAligned() {
        return isBottomAligned;
    }

    public DynamicForm getOnSubmitForm() {
        return onSubmitForm;
    }

    public List<Pair> getRequestParams() {
        return requestParams;
    }

    public String getSubmitText() {
        return submitText;
    }

    public String getType() {
        return type;
    }

    public boolean isDetailedDataRequired() {
        return detailedDataRequired;
    }

    public boolean isSetResult() {
        return setResult;
    }

    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    public void setDetailedDataRequired(boolean detailedDataRequired) {
        this.detailedDataRequired = detailedDataRequired;
    }

    public void setFields(ArrayList<DynamicFormField> fields) {
        this.fields = fields;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public void setFormTitle(String formTitle) {
        this.formTitle = formTitle;
    }

    public void setFormType(String formType) {
        this.formType = formType;
    }

    public void setHeader(DynamicFormHeader header) {
        this.header = header;
    }

    public void setIsBottomAligned(boolean isBottomAligned) {
        this.isBottomAligned = isBottomAligned;
    }

    public void setOnSubmitForm(DynamicForm onSubmitForm) {
        this.onSubmitForm = onSubmitForm;
    }

    public void setRequestParams(List<Pair> requestParams) {
        this.requestParams = requestParams;
    }

    public void setSetResult(boolean setResult) {
        this.setResult = setResult;
    }

    public void setSubmitText(String submitText) {
        this.submitText = submitText;
    }

    public void setType(String type) {
        this.type = type;
    }
}
