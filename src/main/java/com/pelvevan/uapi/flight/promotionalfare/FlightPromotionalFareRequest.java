/*
 * A review request that adds an itinerary key, a review key and the promo code entries to apply.
 * It inherits the currency, flight keys and extra-service and SSR flags from FlightReviewRequest.
 */
package com.pelvevan.uapi.flight.promotionalfare;

import com.pelvevan.uapi.flight.review.FlightReviewRequest;

import java.util.ArrayList;

public class FlightPromotionalFareRequest extends FlightReviewRequest {

    private String itineraryKey;

    /**
     * Null until set. The setter keeps the caller's list itself, so later edits to that list show
     * here.
     */
    private ArrayList<PromoCodeDetail> promoCodeDetail;

    private String reviewKey;

    public String getItineraryKey() {
        return itineraryKey;
    }

    public ArrayList<PromoCodeDetail> getPromoCodeDetail() {
        return promoCodeDetail;
    }

    public String getReviewKey() {
        return reviewKey;
    }

    public void setItineraryKey(String itineraryKey) {
        this.itineraryKey = itineraryKey;
    }

    public void setPromoCodeDetail(ArrayList<PromoCodeDetail> promoCodeDetail) {
        this.promoCodeDetail = promoCodeDetail;
    }

    public void setReviewKey(String reviewKey) {
        this.reviewKey = reviewKey;
    }

}
