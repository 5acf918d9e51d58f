/*
 * Holds five string fields: the application status, the approvedByAgent and approvedByAuditor
 * values, and the agent and auditor remarks. These are the same names as in DataVkyc minus
 * applicationJourney, but the shown types never convert one to the other. No field has a default
 * or validation, so each is null until set.
 */
package com.bravano.itzswipe.VKYCResponse;

public class KycStatusDate {
    /**
     * Setters overwrite without checks, so a null argument clears the stored value.
     */
    private String agentKycStatusRemark;
    private String applicationStatus;
    private String approvedByAgent;
    private String approvedByAuditor;
    private String auditorKycStatusRemark;

    public String getAgentKycStatusRemark() {
        return agentKycStatusRemark;
    }

    public String getApplicationStatus() {
        return applicationStatus;
    }

    public String getApprovedByAgent() {
        return approvedByAgent;
    }

    public String getApprovedByAuditor() {
        return approvedByAuditor;
    }

    public String getAuditorKycStatusRemark() {
        return auditorKycStatusRemark;
    }

    public void setAgentKycStatusRemark(String agentKycStatusRemark) {
        this.agentKycStatusRemark = agentKycStatusRemark;
    }

    public void setApplicationStatus(String applicationStatus) {
        this.applicationStatus = applicationStatus;
    }

    public void setApprovedByAgent(String approvedByAgent) {
        this.approvedByAgent = approvedByAgent;
    }

    public void setApprovedByAuditor(String approvedByAuditor) {
        this.approvedByAuditor = approvedByAuditor;
    }

    public void setAuditorKycStatusRemark(String auditorKycStatusRemark) {
        this.auditorKycStatusRemark = auditorKycStatusRemark;
    }
}
