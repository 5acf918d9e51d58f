/*
 * Extends the review response with the promo code entries, so one object carries both the full
 * review data and the promo results.
 */
package com.pelvevan.uapi.flight.promotionalfare;

import com.pelvevan.uapi.flight.review.FlightReviewResponse;

import java.util.ArrayList;

public class FlightPromotionalFareResponse extends FlightReviewResponse {

    private ArrayList<PromoCodeDetail> promoCodeDetail;

    public ArrayList<PromoCodeDetail> getPromoCodeDetail() {
        return promoCodeDetail;
    }

    public void setPromoCodeDetail(ArrayList<PromoCodeDetail> promoCodeDetail) {
        this.promoCodeDetail = promoCodeDetail;
    }

}
