/*
 * Follows one booking through the Google Analytics enhanced-ecommerce stages of impression,
 * detail, checkout and purchase, building hit builders and carrying state between stages in a
 * single EcommerceObject saved under Constants.EnhanceEcommerceKey in KeyValueDatabase. The calls
 * are meant to run in that order: trackImpression creates the record, trackDetails adds the
 * transaction id and actual price, trackTransaction adds payment and coupon data, and
 * trackFinalBooking reads it all back. Every method except the two price-bucket helpers does
 * nothing when Util.isDebugable() is true, and each one catches and ignores any exception.
 */
package app.zenvivel.util;

import app.common.PreferenceKey;
import app.common.request.ApiBaseRequestObject;
import app.util.Constants;
import app.util.EnumFactory;
import app.util.Util;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.base.KeyValueDatabase;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;

public class EnhancedEcommerce {

    /**
     * Stage record shared across calls; it is written and read back as JSON through
     * KeyValueDatabase, so its public fields are the persisted state.
     */
    static class EcommerceObject extends ApiBaseRequestObject {
        public String id;
        public String category;
        public String name;
        /**
         * Set in trackDetails from the current time in milliseconds and reused by the checkout and
         * purchase actions.
         */
        public String transactionId;
        public int quantity;
        /**
         * Filled by trackTransaction with its couponPrice argument and sent as revenue at
         * purchase.
         */
        public double price;
        /**
         * Price from trackDetails; used as the product price at checkout, at purchase and in the
         * price bucket.
         */
        public double actualPrice;
        public String paymentMedium;
        /**
         * The payment fee preference parsed as a double at checkout, later sent as tax at
         * purchase.
         */
        public double paymentfee;
        /**
         * Holds trackTransaction's price argument, sent as shipping at purchase.
         */
        public double discount;
        public String couponCode;

        public EcommerceObject(String id, String category,
                               String name, int quantity) {
            this.id = id;
            this.category = category;
            this.name = name;
            this.quantity = quantity;

        }
    }

    public static void trackImpression(BaseDefaultActivity activity, String id, String name, String category, int quantity) {
        try {
            // The impression carries no price; the record saved below starts the chain that later
            // stages read.
            if(!Util.isDebugable()) {

                Product product = new Product()
                        .setId(id)
                        .setCategory(category)
                        .setQuantity(quantity);

                HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder()
                        .addImpression(product,
                                "Search Results");

                EcommerceObject object = new EcommerceObject(id, category, name, quantity);
                KeyValueDatabase.saveValueFor(activity, Constants.EnhanceEcommerceKey, object);
            }
        }
        catch (Exception e) {}
    }

    public static void trackDetails(BaseDefaultActivity activity, double price) {
        try {
            if(!Util.isDebugable()) {

                // Depends on the record saved by trackImpression; if reading it or parsing the fee
                // throws, the catch ends the method with nothing saved.
                EcommerceObject object = KeyValueDatabase.getObject(EcommerceObject.class, activity, Constants.EnhanceEcommerceKey, EnumFactory.REQUEST_TYPE.JSON);
                object.transactionId = System.currentTimeMillis() + "";
                object.actualPrice = price;
                Product product = new Product()
                        .setId(object.id)
                        .setCategory(object.category)
                        .setPrice(price)
                        .setQuantity(object.quantity);

                // The stored payment fee, read with "0.0" passed as the default, is sent as
                // transaction tax with the detail action.
                ProductAction productAction = new ProductAction(ProductAction.ACTION_DETAIL)
                        .setProductListSource(
                                "Search Results")
                        .setProductActionList(
                                "Search Results")
                        .setTransactionId(object.transactionId)
                        .setTransactionRevenue(price)
                        .setTransactionTax(
                                Double.parseDouble(PreferenceManagerHelper.getString(
                                        activity, PreferenceKey.PAYMENT_FEE, "0.0")));

                HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder()
                        .addProduct(product)
                        .setProductAction(productAction);

                // The updated record must be saved so that trackTransaction and trackFinalBooking
                // see the transaction id and actual price.
                KeyValueDatabase.saveValueFor(activity, Constants.EnhanceEcommerceKey, object);
                addPriceProduct(activity, object.category, price);

            }
        }
        catch (Exception e) {}
    }

    public static void trackTransaction(BaseDefaultActivity activity, double couponPrice, double price, String couponCode, String payingBy, String bankName) {
        try {
            if(!Util.isDebugable()) {

                EcommerceObject object = KeyValueDatabase.getObject(EcommerceObject.class, activity, Constants.EnhanceEcommerceKey, EnumFactory.REQUEST_TYPE.JSON);
                // For example, payingBy "Card" and bankName "Bank" give the affiliation
                // "Card/Bank".
                String medium = payingBy + "/" + bankName;

                Product product = new Product()
                        .setId(object.id)
                        .setCategory(object.category)
                        .setQuantity(object.quantity)
                        .setPrice(object.actualPrice);

                // couponPrice is sent as revenue and price as shipping; the same values are stored
                // below as price and discount for the purchase stage.
                ProductAction productAction = new ProductAction(ProductAction.ACTION_CHECKOUT)
                        .setProductListSource("Search Results")
                        .setProductActionList(
                                "Search Results")
                        .setTransactionId(object.transactionId)
                        .setTransactionAffiliation(medium)
                        .setTransactionRevenue(couponPrice)
                        .setTransactionTax(Double.parseDouble(PreferenceManagerHelper.getString(
                        activity, PreferenceKey.PAYMENT_FEE, "0.0")))
                        .setTransactionShipping(price)
                        .setTransactionCouponCode(couponCode);

                HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder()
                        .addProduct(product)
                        .setProductAction(productAction);
                object.paymentMedium = medium;
                // The fee is parsed again here so that the purchase stage can send it without
                // reading the preference.
                object.paymentfee = Double.parseDouble(PreferenceManagerHelper.getString(
                                        activity, PreferenceKey.PAYMENT_FEE, "0.0"));
                object.discount = price;
                object.couponCode = couponCode;
                object.price = couponPrice;
                KeyValueDatabase.saveValueFor(activity, Constants.EnhanceEcommerceKey, object);

            }
        }
        catch (Exception e) {}

    }

    public static void trackFinalBooking(BaseDefaultActivity activity) {

        try {
            if(!Util.isDebugable()) {
                // Only reads the record and saves nothing, so the values sent are the ones left by
                // trackTransaction.
                EcommerceObject object = KeyValueDatabase.getObject(EcommerceObject.class, activity, Constants.EnhanceEcommerceKey, EnumFactory.REQUEST_TYPE.JSON);
                Product product = new Product()
                        .setId(object.id)
                        .setCategory(object.category)
                        .setPrice(object.actualPrice)
                        .setQuantity(object.quantity);

                ProductAction productAction = new ProductAction(ProductAction.ACTION_PURCHASE)
                        .setProductListSource("Search Results")
                        .setProductActionList(
                                "Search Results")
                        .setTransactionId(object.transactionId)
                        .setTransactionAffiliation(object.paymentMedium)
                        .setTransactionRevenue(object.price)
                        .setTransactionTax(object.paymentfee)
                        .setTransactionShipping(object.discount)
                        .setTransactionCouponCode(object.couponCode);

                HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder()
                        .addProduct(product)
                        .setProductAction(productAction);

                // The price-bucket purchase uses the same record and runs only when the main
                // purchase action was built without an exception.
                trackFinalBookingPriceProduct(activity, object);
            }
        }
        catch (Exception e) {}
    }

    /**
     * Builds a "Price Bucket" impression whose id names the thousand-wide range the price falls in
     * and puts a 0 before bounds below 10K; Math.floor and Math.ceil return doubles, so each bound
     * keeps a ".0".
     */
    public static void addPriceProduct(BaseDefaultActivity activity, String category, double price) {

        try {
            boolean below10K = price < 10000;
            boolean greaterThan9K = price >=9000 && price <= 10000;
            // Worked examples: 4500 gives "04.0K - 05.0K"; 9500 gives "09.0K - 10.0K" because the
            // 9K to 10K case drops the second 0; 12500 gives "12.0K - 13.0K"; an exact 5000 gives
            // "05.0K - 05.0K".
            String id = (below10K ? "0" : "") + Math.floor(price / 1000) + "K - "
                    + (below10K && !greaterThan9K ? "0" : "") + Math.ceil(price / 1000) + "K";

            Product priceProduct = new Product()
                    .setId(id)
                    .setCategory(category)
                    .setPrice(price)
                    .setQuantity(1);

            HitBuilders.ScreenViewBuilder priceBuilder = new HitBuilders.ScreenViewBuilder()
                    .addImpression(priceProduct,
                            "Price Bucket");
        }
        catch (Exception e) {}
    }

    /**
     * Repeats the bucket id from addPriceProduct for actualPrice and attaches a purchase action
     * built from the stored payment fields, but with a new transaction id taken from the current
     * time instead of the record's transactionId.
     */
    public static void trackFinalBookingPriceProduct(BaseDefaultActivity activity, EcommerceObject object) {
        try {
            boolean below10K = object.actualPrice < 10000;
            boolean greaterThan9K = object.actualPrice >=9000 && object.actualPrice <= 10000;
            String id = (below10K ? "0" : "") + Math.floor(object.actualPrice / 1000) + "K - "
                    + (below10K && !greaterThan9K ? "0" : "") + Math.ceil(object.actualPrice / 1000) + "K";

            Product priceProduct = new Product()
                    .setId(id)
                    .setCategory(object.category)
                    .setPrice(object.actualPrice)
                    .setQuantity(object.quantity);

            ProductAction productAction = new ProductAction(ProductAction.ACTION_PURCHASE)
                    .setProductActionList("Price Bucket")
                    .setProductListSource("Price Bucket")
                    .setTransactionId(System.currentTimeMillis() + "")
                    .setTransactionAffiliation(object.paymentMedium)
                    .setTransactionRevenue(object.price)
                    .setTransactionTax(object.paymentfee)
                    .setTransactionShipping(object.discount)
                    .setTransactionCouponCode(object.couponCode);

            HitBuilders.ScreenViewBuilder priceBuilder = new HitBuilders.ScreenViewBuilder()
                    .addProduct(priceProduct)
                    .setProductAction(productAction);
        }
        catch (Exception e) {}
    }

}
