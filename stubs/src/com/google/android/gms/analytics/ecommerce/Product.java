// Stand-in for com.google.android.gms.analytics.ecommerce.Product (Google Analytics v4, retired):
// analytics record nothing here.
package com.google.android.gms.analytics.ecommerce;

public class Product {

    public Product setId(String id) {
        return this;
    }

    public Product setCategory(String category) {
        return this;
    }

    public Product setPrice(double price) {
        return this;
    }

    public Product setQuantity(int quantity) {
        return this;
    }
}
