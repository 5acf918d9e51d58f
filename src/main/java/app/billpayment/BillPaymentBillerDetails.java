/*
 * Holds one biller's record, filled either by Gson from the JSON keys named in the annotations or
 * through the setters by the SAX handler in this package. Besides plain accessors, the class
 * orders records by biller name through compareTo, which Collections.sort uses when lists of
 * billers are filtered by category. flowParam is the only field with a preset value and no JSON
 * key annotation.
 */
package app.billpayment;

import app.common.response.ApiBaseResponseObject;
import app.util.EnumFactory;

import com.google.gson.annotations.SerializedName;

public class BillPaymentBillerDetails extends ApiBaseResponseObject implements Comparable {

    @SerializedName("acceptsAdhoc")
    private String acceptsAdhoc;

    @SerializedName("billerHepText")
    private String billerHepText;

    @SerializedName("billerId")
    private String billerId;

    @SerializedName("billerName")
    private String billerName;

    @SerializedName("blrSupportBillValidation")
    private String blrSupportBillValidation;

    @SerializedName("category")
    private String category;

    @SerializedName("categoryName")
    private String categoryName;

    @SerializedName("fetchRequirement")
    private String fetchRequirement;

    @SerializedName("id")
    private String id;

    @SerializedName("isParent")
    private String isParent;

    @SerializedName("mode")
    private String mode;

    @SerializedName("name")
    private String name;

    /**
     * Starts as the string form of the top-up flow constant and changes only through setFlowParam;
     * with no SerializedName annotation, Gson would match it by its field name.
     */
    private String flowParam = EnumFactory.PRODUCT_FLOW.TOPUP_FLOW.toString();

    /**
     * Orders by billerName using case-sensitive String.compareTo, so "Zed" sorts before "bses"; a
     * null argument ranks below this object, and a null name sorts before any set name. The
     * argument is cast to BillPaymentBillerDetails, so any other type throws ClassCastException.
     */
    @Override
    public int compareTo(Object o) {
        if (o == null) {
            return 1;
        } else if (this.billerName == null) {
            // Two null names compare equal (0); otherwise the record without a name goes first
            // (-1).
            return ((BillPaymentBillerDetails) o).getBillerName() == null ? 0 : -1;
        } else if (((BillPaymentBillerDetails) o).getBillerName() == null) {
            // This side has a name and the other does not, so this one sorts after it.
            return 1;
        }
        // Example: "Airtel" against "Bses" returns a negative value, so Airtel comes first.
        return this.billerName.compareTo(((BillPaymentBillerDetails) o).getBillerName());
    }

    public String getAcceptsAdhoc() {
        return acceptsAdhoc;
    }

    public String getBillerHepText() {
        return billerHepText;
    }

    public String getBillerId() {
        return billerId;
    }

    public String getBillerName() {
        return billerName;
    }

    public String getBlrSupportBillValidation() {
        return blrSupportBillValidation;
    }

    public String getCategory() {
        return category;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getFetchRequirement() {
        return fetchRequirement;
    }

    public String getFlowParam() {
        return flowParam;
    }

    public String getId() {
        return id;
    }

    public String getIsParent() {
        return isParent;
    }

    public String getMode() {
        return mode;
    }

    public String getName() {
        return name;
    }

    public void setAcceptsAdhoc(String acceptsAdhoc) {
        this.acceptsAdhoc = acceptsAdhoc;
    }

    public void setBillerHepText(String billerHepText) {
        this.billerHepText = billerHepText;
    }

    public void setBillerId(String billerId) {
        this.billerId = billerId;
    }

    public void setBillerName(String billerName) {
        this.billerName = billerName;
    }

    public void setBlrSupportBillValidation(String blrSupportBillValidation) {
        this.blrSupportBillValidation = blrSupportBillValidation;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setFetchRequirement(String fetchRequirement) {
        this.fetchRequirement = fetchRequirement;
    }

    public void setFlowParam(String flowParam) {
        this.flowParam = flowParam;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsParent(String isParent) {
        this.isParent = isParent;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setName(String name) {
        this.name = name;
    }

}
