package com.bravano.itzswipe.GPRResponse;

/**
 * Data of a card-image answer: the URL of the card image.
 */
public class GPRCardDetailData {

    private String url;

    public String getUrl() {
        return url;
    }
}
