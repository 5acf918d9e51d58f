/*
 * Turns hotel search pricing into single numbers for display, and returns -1 whenever a needed
 * value is missing. The Pricing overloads read room-night fields. The RoomResult overloads read
 * totals from the first rate plan only. Display and strike prices depend on whether
 * AppTypeController reports a corporate app: a corporate app shows the agent net price with the
 * sell price as strike, while any other app shows the sell price with the original price as
 * strike. Net price and tax are read the same way for both app types.
 */
package app.hotel.activity.hotelpriceutil;

import app.countrywise.AppTypeController;
import app.zenvivel.activity.base.BaseDefaultActivity;

import com.pelvevan.uapi.v3.hotels.search.response.Pricing;
import com.pelvevan.uapi.v3.hotels.search.response.RatePlanOption;
import com.pelvevan.uapi.v3.hotels.search.response.RoomResult;

import java.util.List;

public class HotelPricing {


    /**
     * The null checks run left to right, so a missing Pricing, agent block or net value falls
     * through to -1 instead of throwing. Callers must treat -1 as "no price"; for example,
     * FavHotelAdapter hides the price when it gets -1 or 0.
     */
    public static double getDisplayPrice(BaseDefaultActivity baseDefaultActivity, Pricing mPricing) {
        if (AppTypeController.isCorpApp(baseDefaultActivity)) {
            if (mPricing != null && mPricing.getAgentPricing() != null && mPricing.getAgentPricing().getRoomNightNetPrice() != null)
                return mPricing.getAgentPricing().getRoomNightNetPrice();
        } else {
            if (mPricing != null && mPricing.getRoomNightSellPrice() != null) {
                return mPricing.getRoomNightSellPrice();
            }
        }
        return -1;
    }

    /**
     * In a corporate app the sell price is the struck-through figure above the net display price.
     * In other apps the original price plays that role above the sell price.
     */
    public static double getStrikePrice(BaseDefaultActivity baseDefaultActivity, Pricing mPricing) {

        if (AppTypeController.isCorpApp(baseDefaultActivity)) {
            if (mPricing != null && mPricing.getRoomNightSellPrice() != null) {
                return mPricing.getRoomNightSellPrice();
            }
        } else {
            if (mPricing != null && mPricing.getRoomNightOriginalPrice() != null) {
                return mPricing.getRoomNightOriginalPrice();
            }
        }
        return -1;
    }

    /**
     * The activity and app type are not consulted here: the agent room-night net price is returned
     * whenever it is present.
     */
    public static double getNtaPrice(BaseDefaultActivity baseDefaultActivity, Pricing mPricing) {
        if (mPricing != null && mPricing.getAgentPricing() != null && mPricing.getAgentPricing().getRoomNightNetPrice() != null)
            return mPricing.getAgentPricing().getRoomNightNetPrice();
        else
            return -1;
    }

    /**
     * Taxes are per room night here; the RoomResult overload returns total taxes instead.
     */
    public static double getDisplayTax(BaseDefaultActivity baseDefaultActivity, Pricing mPricing) {
        if (mPricing != null && mPricing.getRoomNightTaxes() != null) {
            return mPricing.getRoomNightTaxes();
        }
        return -1;
    }

    /**
     * Only rate plan 0 is consulted, so for rate plans [A, B] only A's totals are used. A null or
     * empty list, a null first entry or missing pricing all give -1.
     */
    public static double getDisplayPrice(BaseDefaultActivity baseDefaultActivity, RoomResult roomResult) {
        List<RatePlanOption> rpo = roomResult.getRatePlans();
        Pricing mPricing;
        if (rpo != null && !rpo.isEmpty() && rpo.get(0) != null && rpo.get(0).getPricing() != null) {
            mPricing = rpo.get(0).getPricing();
            if (AppTypeController.isCorpApp(baseDefaultActivity)) {
                if (mPricing.getAgentPricing() != null && mPricing.getAgentPricing().getTotalNetPrice() != null)
                    return mPricing.getAgentPricing().getTotalNetPrice();
            } else {
                if (mPricing.getTotalSellPrice() != null)
                    return mPricing.getTotalSellPrice();
            }
        }

        return -1;
    }

    /**
     * Same corporate split as the room-night version, but it uses the total fields of the first
     * rate plan.
     */
    public static double getStrikePrice(BaseDefaultActivity baseDefaultActivity, RoomResult roomResult) {
        List<RatePlanOption> rpo = roomResult.getRatePlans();
        Pricing mPricing;
        if (rpo != null && !rpo.isEmpty() && rpo.get(0) != null && rpo.get(0).getPricing() != null) {
            mPricing = rpo.get(0).getPricing();
            if (AppTypeController.isCorpApp(baseDefaultActivity)) {
                if (mPricing.getTotalSellPrice() != null)
                    return mPricing.getTotalSellPrice();
            } else {
                return mPricing.getTotalOriginalPrice();
            }
        }
        return -1;
    }

    /**
     * The net total comes from the agent pricing of the first rate plan, for every app type.
     */
    public static double getNtaPrice(BaseDefaultActivity baseDefaultActivity, RoomResult roomResult) {

        List<RatePlanOption> rpo = roomResult.getRatePlans();
        Pricing mPricing;
        if (rpo != null && !rpo.isEmpty() && rpo.get(0) != null && rpo.get(0).getPricing() != null) {
            mPricing = rpo.get(0).getPricing();
            if (mPricing.getAgentPricing() != null && mPricing.getAgentPricing().getTotalNetPrice() != null)
                return mPricing.getAgentPricing().getTotalNetPrice();
        }

        return -1;

    }

    /**
     * Gives the first rate plan's total taxes, or -1 when any link in the chain is missing.
     */
    public static double getDisplayTax(BaseDefaultActivity baseDefaultActivity, RoomResult roomResult) {
        List<RatePlanOption> rpo = roomResult.getRatePlans();
        Pricing mPricing;
        if (rpo != null && !rpo.isEmpty() && rpo.get(0) != null && rpo.get(0).getPricing() != null) {
            mPricing = rpo.get(0).getPricing();
            if (mPricing.getTotalTaxes() != null) {
                return mPricing.getTotalTaxes();
            }
        }
        return -1;
    }
}
