/*
 * Wraps a Domestic object with the domestic channel settings; GPRData holds it as card_limit.
 */
package com.bravano.itzswipe.GPRResponse;

public class CardLimit {
    private Domestic domestic;

    public CardLimit() {
    }

    public Domestic getDomestic() {
        return domestic;
    }

    public void setDomestic(Domestic domestic) {
        this.domestic = domestic;
    }
}
