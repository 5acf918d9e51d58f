/*
 * Holds six string fields: the application status and journey, the approvedByAgent and
 * approvedByAuditor values, and the agent and auditor remarks. It is reached through
 * PayloadVKYC.getData() inside VKYCApplicationStatus. Every field starts null and each setter
 * stores its argument as given, so callers must null-check before comparing.
 */
package com.bravano.itzswipe.VKYCResponse;

public class DataVkyc {
    private String agentKycStatusRemark;
    /**
     * applicationJourney is the only field that KycStatusDate lacks. The two classes share the
     * other five names but are unrelated types, so values are never copied between them here.
     */
    private String applicationJourney;
    private String applicationStatus;
    private String approvedByAgent;
    private String approvedByAuditor;
    private String auditorKycStatusRemark;

    public String getAgentKycStatusRemark() {
        return agentKycStatusRemark;
    }

    public String getApplicationJourney() {
        return applicationJourney;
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

    public void setApplicationJourney(String applicationJourney) {
        this.applicationJourney = applicationJourney;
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
