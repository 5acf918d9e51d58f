/*
 * Plain holder for a fetched bill: amount, bill date, number and period, customer name, due date,
 * and a list of extra key-value entries, each set and read through simple accessors with no checks
 * or defaults.
 */
package app.billpayment;

import java.util.ArrayList;

public class BillerResponse {

    /**
     * Kept as text, so any number parsing or formatting is left to the caller.
     */
    private String amount;
    private String billDate;
    private String billNumber;
    private String billPeriod;
    /**
     * Null until setBillerResponseList is called; the getter returns the stored list itself.
     */
    private ArrayList<BillerResponseKeyValueData> billerResponseList;
    private String customerName;
    private String dueDate;

    public String getAmount() {
        return amount;
    }

    public String getBillDate() {
        return billDate;
    }

    public String getBillNumber() {
        return billNumber;
    }

    public String getBillPeriod() {
        return billPeriod;
    }

    public ArrayList<BillerResponseKeyValueData> getBillerResponseList() {
        return billerResponseList;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public void setBillNumber(String billNumber) {
        this.billNumber = billNumber;
    }

    public void setBillPeriod(String billPeriod) {
        this.billPeriod = billPeriod;
    }

    public void setBillerResponseList(ArrayList<BillerResponseKeyValueData> billerResponseList) {
        this.billerResponseList = billerResponseList;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }
}
