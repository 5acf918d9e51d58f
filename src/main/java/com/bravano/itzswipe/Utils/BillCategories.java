/*
 * Enumerates bill-payment categories, pairing each one with a lowercase key string and a drawable
 * resource id for its icon.
 */
package com.bravano.itzswipe.Utils;

import com.bravano.itzswipe.R;

public enum BillCategories {

    MOBILE("mobile", R.drawable.mobile),
    DTH("dth", R.drawable.dth),
    GAS("gas", R.drawable.gas),
    WATER("water", R.drawable.water),
    ELECTRICITY("electricity", R.drawable.electricity),
    LANDLINE("landline", R.drawable.landline),
    INSURANCE("insurance", R.drawable.insurance),
    GIFT("gift", R.drawable.gift);

    BillCategories(String name, int image) {
        this.name = name;
        this.image = image;
    }

    /**
     * This is separate from the built-in name(), which returns the constant name such as MOBILE.
     * getName returns this lowercase key instead, for example mobile.
     */
    public String name;

    private int image;

    public int getImage() {
        return image;
    }

    public String getName() {
        return name;
    }
}
