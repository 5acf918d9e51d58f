/*
 * Describes one input field that a biller asks for: its label, help text, demo image, whether it
 * is mandatory, and its length and numeric limits, all mapped by Gson from the annotated keys.
 * paramName is the key BillPaymentHistoryObject uses to look up the entered value in a request's
 * param map, and displayName is the label printed beside that value.
 */
package app.billpayment;

import com.google.gson.annotations.SerializedName;

public class BillPaymentBillerInputDetails {

    @SerializedName("billerId")
    private String billerId;

    @SerializedName("displayName")
    private String displayName;

    @SerializedName("helpText")
    private String helpText;

    @SerializedName("imageUrlForDemo")
    private String imageUrlForDemo;

    /**
     * Kept as text rather than a boolean, so callers compare the string themselves.
     */
    @SerializedName("isMandatory")
    private String isMandatory;

    /**
     * Stays -1 when the JSON has no such key, because Gson builds the object through the implicit
     * no-argument constructor and so keeps this initializer.
     */
    @SerializedName("minLength")
    private int minLength = -1;

    /**
     * Same -1 value when absent as minLength; neither limit is checked against the other here.
     */
    @SerializedName("maxLength")
    private int maxLength = -1;

    /**
     * The accessors are isNumeric and setNumeric, so bean-style tools see a property named
     * "numeric" while Gson uses the annotated key.
     */
    @SerializedName("isNumeric")
    private boolean isNumeric = false;

    @SerializedName("name")
    private String name;

    @SerializedName("paramName")
    private String paramName;

    @SerializedName("remarks")
    private String remarks;

    @SerializedName("type")
    private String type;

    public String getBillerId() {
        return billerId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getHelpText() {
        return helpText;
    }

    public String getImageUrlForDemo() {
        return imageUrlForDemo;
    }

    public String getIsMandatory() {
        return isMandatory;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public int getMinLength() {
        return minLength;
    }

    public String getName() {
        return name;
    }

    public String getParamName() {
        return paramName;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getType() {
        return type;
    }

    public boolean isNumeric() {
        return isNumeric;
    }

    public void setBillerId(String billerId) {
        this.billerId = billerId;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setHelpText(String helpText) {
        this.helpText = helpText;
    }

    public void setImageUrlForDemo(String imageUrlForDemo) {
        this.imageUrlForDemo = imageUrlForDemo;
    }

    public void setIsMandatory(String isMandatory) {
        this.isMandatory = isMandatory;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setMinLength(int minLength) {
        this.minLength = minLength;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumeric(boolean numeric) {
        isNumeric = numeric;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setType(String type) {
        this.type = type;
    }
}
