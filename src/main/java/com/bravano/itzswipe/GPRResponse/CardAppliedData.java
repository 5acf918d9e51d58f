/*
 * Carries four strings from a card application reply: vkycCompletionDate, cardType, crn and
 * lastLogin. The date-like values stay as raw strings, so any parsing is left to the caller. A key
 * absent from the reply leaves its field null.
 */
package com.bravano.itzswipe.GPRResponse;

public class CardAppliedData {

    private String vkycCompletionDate;

    private String cardType;

    private String crn;

    private String lastLogin;

    public String getVkycCompletionDate() {
        return vkycCompletionDate;
    }

    public void setVkycCompletionDate(String vkycCompletionDate) {
        this.vkycCompletionDate = vkycCompletionDate;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getCrn() {
        return crn;
    }

    public void setCrn(String crn) {
        this.crn = crn;
    }

    public String getLastLogin() {
        return lastLogin;
    }

    public void setLastLogin(String lastLogin) {
        this.lastLogin = lastLogin;
    }
}
