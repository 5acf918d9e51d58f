package com.bravano.itzswipe.beneficiary.response;

/**
 * Answer of the IFSC lookup: the bank, branch, city, state and address of the code.
 */
public class CheckIFSCResponse {

    private String bankName;

    private String branchName;

    private String cityName;

    private String stateName;

    private String address;

    public String getBankName() {
        return bankName;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getStateName() {
        return stateName;
    }

    public String getAddress() {
        return address;
    }
}
