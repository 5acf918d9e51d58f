// Stand-in for com.google.android.gms.analytics.HitBuilders (Google Analytics v4, retired):
// analytics record nothing here, so the builders keep nothing.
package com.google.android.gms.analytics;

import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;

public class HitBuilders {

    @SuppressWarnings("unchecked")
    public static class HitBuilder<T extends HitBuilder> {

        public T addImpression(Product product, String impressionList) {
            return (T) this;
        }

        public T addProduct(Product product) {
            return (T) this;
        }

        public T setProductAction(ProductAction action) {
            return (T) this;
        }
    }

    public static class ScreenViewBuilder extends HitBuilder<ScreenViewBuilder> {
    }
}
