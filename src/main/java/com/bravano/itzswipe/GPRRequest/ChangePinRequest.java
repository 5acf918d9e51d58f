package com.bravano.itzswipe.GPRRequest;

/**
 * Body of the card PIN and card-detail calls: the card's CRN and its displayed number.
 */
public class ChangePinRequest {

    private String crn;

    private String displayCardNumber;

    public void setCrn(String crn) {
        this.crn = crn;
    }

    public void setDisplayCardNumber(String displayCardNumber) {
        this.displayCardNumber = displayCardNumber;
    }
}
