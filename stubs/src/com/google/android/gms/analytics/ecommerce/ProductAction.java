// Stand-in for com.google.android.gms.analytics.ecommerce.ProductAction (Google Analytics v4,
// retired): analytics record nothing here.
package com.google.android.gms.analytics.ecommerce;

/**
 * Every setter here ignores its argument and returns this, and the constructor drops the action;
 * the library keeps them for the hit.
 */
public class ProductAction {

    public static final String ACTION_DETAIL = "detail";
    public static final String ACTION_CHECKOUT = "checkout";
    public static final String ACTION_PURCHASE = "purchase";

    public ProductAction(String action) {
    }

    public ProductAction setProductListSource(String source) {
        return this;
    }

    public ProductAction setProductActionList(String list) {
        return this;
    }

    public ProductAction setTransactionId(String id) {
        return this;
    }

    public ProductAction setTransactionAffiliation(String affiliation) {
        return this;
    }

    public ProductAction setTransactionRevenue(double revenue) {
        return this;
    }

    public ProductAction setTransactionTax(double tax) {
        return this;
    }

    public ProductAction setTransactionShipping(double shipping) {
        return this;
    }

    public ProductAction setTransactionCouponCode(String couponCode) {
        return this;
    }
}
