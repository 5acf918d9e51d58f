/*
 * Holds five string fields describing a response reason (codes, reason texts and an approval
 * reference number) as a plain bean with get/set pairs and no validation; every field stays null
 * until its setter is called.
 */
package app.billpayment;

public class Reason {

    /**
     * Kept as given, with no parsing or trimming, so leading zeros, empty strings and null all
     * pass through unchanged.
     */
    private String responseCode;
   
    private String responseReason;
    private String complianceRespCd;
    private String complianceReason;
    private String approvalRefNum;

    /**
     * 
     * @return
     *     The responseCode
     */
    public String getResponseCode() {
        return responseCode;
    }

    /**
     * 
     * @param responseCode
     *     The responseCode
     */
    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    /**
     * 
     * @return
     *     The responseReason
     */
    public String getResponseReason() {
        return responseReason;
    }

    /**
     * 
     * @param responseReason
     *     The responseReason
     */
    public void setResponseReason(String responseReason) {
        this.responseReason = responseReason;
    }

    /**
     * 
     * @return
     *     The complianceRespCd
     */
    public String getComplianceRespCd() {
        return complianceRespCd;
    }

    /**
     * 
     * @param complianceRespCd
     *     The complianceRespCd
     */
    public void setComplianceRespCd(String complianceRespCd) {
        this.complianceRespCd = complianceRespCd;
    }

    /**
     * 
     * @return
     *     The complianceReason
     */
    public String getComplianceReason() {
        return complianceReason;
    }

    /**
     * 
     * @param complianceReason
     *     The complianceReason
     */
    public void setComplianceReason(String complianceReason) {
        this.complianceReason = complianceReason;
    }

    /**
     * 
     * @return
     *     The approvalRefNum
     */
    public String getApprovalRefNum() {
        return approvalRefNum;
    }

    /**
     * 
     * @param approvalRefNum
     *     The approvalRefNum
     */
    public void setApprovalRefNum(String approvalRefNum) {
        this.approvalRefNum = approvalRefNum;
    }

}
