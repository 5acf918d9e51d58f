/*
 * Holder for one gift card's name, reference string and int imageUrl, which the constructor sets
 * together.
 */
package com.bravano.itzswipe.model;

// ----------------- GIFT CARD OBJECT ----------------------
public class GiftCardClass {
    /**
     * The fields are public, so code can change them directly and bypass the setters, which add no
     * checks anyway.
     */
    public String cardName;
    public String cardRefrence;
    /**
     * An int, not text; it holds whatever int the caller passes.
     */
    public int imageUrl;

    public GiftCardClass(String cardName, String cardRefrence, int imageUrl) {
        this.cardName = cardName;
        this.cardRefrence = cardRefrence;
        this.imageUrl = imageUrl;
    }

    public String getCardName() {
        return this.cardName;
    }

    public String getCardRefrence() {
        return this.cardRefrence;
    }

    public int getImageUrl() {
        return this.imageUrl;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCardRefrence(String cardRefrence) {
        this.cardRefrence = cardRefrence;
    }

    public void setImageUrl(int imageUrl) {
        this.imageUrl = imageUrl;
    }
}
