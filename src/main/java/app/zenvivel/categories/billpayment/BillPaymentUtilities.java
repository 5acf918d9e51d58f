package app.zenvivel.categories.billpayment;

import com.bravano.itzswipe.R;

/**
 * Fixed set of bill-payment utility kinds, each pairing a lower-case display label with a string
 * resource id. Every constant uses the same icon resource.
 */
public enum BillPaymentUtilities {

    MOBILE("prepaid mobile", R.string.icon_ebix_water),
    DTH("dth", R.string.icon_ebix_water),
    BROADBAND("broadband / telephone", R.string.icon_ebix_water),
    ELECTRICITY("electricity", R.string.icon_ebix_water),
    GAS("gas", R.string.icon_ebix_water),
    INSURANCE("insurance", R.string.icon_ebix_water),
    POSTPAID("postpaid mobile", R.string.icon_ebix_water),
    TELEPHONE("landline", R.string.icon_ebix_water),
    WATER("water", R.string.icon_ebix_water),
    GIFT("gift", R.string.icon_ebix_water);


    private int image;
    public String name;

    BillPaymentUtilities(String name, int image) {
        this.name = name;
        this.image = image;
    }

    public int getImage() {
        return image;
    }

    /**
     * Returns the label, such as "prepaid mobile", not the enum's name(), which would give
     * "MOBILE".
     */
    public String getName() {
        return name;
    }
}
