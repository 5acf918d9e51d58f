/*
 * Holds per-category package prices read from a JSON response through the Gson key names, applies
 * the response's percentage discount inside the getters, and turns the results into labelled
 * display lines. Each *PriceString method reads its getter, so the discounted figure is the one
 * that gets labelled, and getPriceDetailArrayList gathers those lines in a fixed order. The
 * discount is applied on each read and never written back, so the fields keep the values as
 * received and repeated calls give the same result. Quad sharing, hex sharing, markup and total
 * prices are returned without the discount.
 */
package app.holiday.holidaypackagedetail.response;

import app.common.response.ApiBaseResponseObject;
import app.util.Util;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PriceDetails extends ApiBaseResponseObject {
    @SerializedName("childWithOutBedPrice")
    private double childWithOutBedPrice;
    @SerializedName("discount")
    private double discount = 0.0;
    @SerializedName("extraAdultPrice")
    private double extraAdultPrice;
    @SerializedName("extraChildPrice")
    private double extraChildPrice;
    @SerializedName("hexSharingPrice")
    private double hexSharingPrice;
    @SerializedName("infantPrice")
    private double infantPrice;
    @SerializedName("markupPercent")
    private double markupPercent;
    @SerializedName("quadSharingPrice")
    private double quadSharingPrice;
    @SerializedName("singleAdultPrice")
    private double singleAdultPrice;
    @SerializedName("smallchildPrice")
    private double smallchildPrice;
    @SerializedName("totalPackagePrice")
    private double totalPackagePrice;
    @SerializedName("twinSharingPrice")
    private double twinSharingPrice;

    /**
     * Returns an empty string rather than null when the price is zero or negative, so the result
     * can go straight into a list or label; the value reaches Util.formatPrice as a string built
     * by concatenation, so 4500.0 arrives as "4500.0", with 0 as the second argument.
     */
    public String getQuadSharingPriceString() {
        if (getQuadSharingPrice() > 0) {
            return "Per person price for 4 Pax: " + Util.formatPrice("" + getQuadSharingPrice(), 0);
        }
        return "";
    }

    public String getHexSharingPriceString() {
        if (getHexSharingPrice() > 0) {
            return "Per person price for 6 Pax: " + Util.formatPrice("" + getHexSharingPrice(), 0);
        }
        return "";
    }

    public String getSmallchildPriceString() {
        if (getSmallchildPrice() > 0) {
            return "Small Child Price: " + Util.formatPrice("" + getSmallchildPrice(), 0);
        }
        return "";
    }

    public String getSingleAdultPriceString() {
        if (getSingleAdultPrice() > 0) {
            return "Single Adult Price: " + Util.formatPrice("" + getSingleAdultPrice(), 0);
        }
        return "";
    }

    /**
     * Labels the discounted twin sharing figure, not the raw twinSharingPrice; with
     * twinSharingPrice 20000 and discount 10 the line carries the formatted 18000.0.
     */
    public String getDiscountedTwinSharingPriceString() {
        if (getDiscountedTwinSharingPrice() > 0) {
            return "Per person on twin sharing basis: " + Util.formatPrice("" + getDiscountedTwinSharingPrice(), 0);
        }
        return "";
    }

    public String getExtraAdultPriceString() {
        if (getExtraAdultPrice() > 0) {
            return "Extra Adult Price: " + Util.formatPrice("" + getExtraAdultPrice(), 0);
        }
        return "";
    }

    public String getExtraChildPriceString() {
        if (getExtraChildPrice() > 0) {
            return "Extra Child Price: " + Util.formatPrice("" + getExtraChildPrice(), 0);
        }
        return "";
    }

    public String getChildWithOutBedPriceString() {
        if (getChildWithOutBedPrice() > 0) {
            return "Child Without Bed Price: " + Util.formatPrice("" + getChildWithOutBedPrice(), 0);
        }
        return "";
    }

    public String getInfantPriceString() {
        if (getInfantPrice() > 0) {
            return "Infant Price: " + Util.formatPrice("" + getInfantPrice(), 0);
        }
        return "";
    }

    /**
     * Always returns nine entries in the same order: twin, quad, hex, single adult, extra adult,
     * extra child, child without bed, small child, infant. The empty strings of prices that are
     * zero or below are kept, so the size never changes and a caller that wants only priced lines
     * has to skip the blank entries itself.
     */
    public ArrayList<String> getPriceDetailArrayList() {
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(getDiscountedTwinSharingPriceString());
        arrayList.add(getQuadSharingPriceString());
        arrayList.add(getHexSharingPriceString());
        arrayList.add(getSingleAdultPriceString());
        arrayList.add(getExtraAdultPriceString());
        arrayList.add(getExtraChildPriceString());
        arrayList.add(getChildWithOutBedPriceString());
        arrayList.add(getSmallchildPriceString());
        arrayList.add(getInfantPriceString());
        return arrayList;
    }

    /**
     * @return the childWithOutBedPrice
     */
    public double getChildWithOutBedPrice() {
        // Takes discount as a percentage of the stored price: childWithOutBedPrice 3000 with
        // discount 15 gives 3000 - (15 * 3000) / 100 = 2550. A discount above 100 gives a negative
        // result, which the matching string method then turns into an empty string.
        if (discount > 0) {
            return childWithOutBedPrice - ((discount * childWithOutBedPrice) / 100);
        }
        return childWithOutBedPrice;
    }

    public double getDiscount() {
        return discount;
    }

    /**
     * @return the discountedTwinSharingPrice
     */
    public double getDiscountedTwinSharingPrice() {
        // Applies the same percentage reduction as the other discounting getters;
        // getTwinSharingPrice below returns the undiscounted field for callers that need the value
        // as received.
        if (discount > 0) {
            return twinSharingPrice - ((discount * twinSharingPrice) / 100);
        }
        return twinSharingPrice;
    }

    /**
     * @return the extraAdultPrice
     */
    public double getExtraAdultPrice() {
        if (discount > 0) {
            return extraAdultPrice - ((discount * extraAdultPrice) / 100);
        }
        return extraAdultPrice;
    }

    public double getExtraChildPrice() {
        if (discount > 0) {
            return extraChildPrice - ((discount * extraChildPrice) / 100);
        }
        return extraChildPrice;
    }

    /**
     * @return the hexSharingPrice
     */
    public double getHexSharingPrice() {
        // No discount is applied here, so the per person line for 6 Pax shows the price as
        // received even when discount is set.
        return hexSharingPrice;
    }

    /**
     * @return the infantPrice
     */
    public double getInfantPrice() {
        if (discount > 0) {
            return infantPrice - ((discount * infantPrice) / 100);
        }
        return infantPrice;
    }

    /**
     * @return the markupPercent
     */
    public double getMarkupPercent() {
        // Returned as received; nothing in this class uses markupPercent in any price calculation.
        return markupPercent;
    }

    /**
     * @return the quadSharingPrice
     */
    public double getQuadSharingPrice() {
        // Like the hex price, returned without the discount, so the 4 Pax line ignores discount.
        return quadSharingPrice;
    }

    /**
     * @return the singleAdultPrice
     */
    public double getSingleAdultPrice() {
        if (discount > 0) {
            return singleAdultPrice - ((discount * singleAdultPrice) / 100);
        }
        return singleAdultPrice;
    }

    /**
     * @return the smallchildPrice
     */
    public double getSmallchildPrice() {
        if (discount > 0) {
            return smallchildPrice - ((discount * smallchildPrice) / 100);
        }
        return this.smallchildPrice;
    }

    /**
     * @return the totalPackagePrice
     */
    public double getTotalPackagePrice() {
        // Returned as received; the discount is not applied to the total, and
        // getPriceDetailArrayList does not include it.
        return totalPackagePrice;
    }

    /**
     * @return the twinSharingPrice
     */
    public double getTwinSharingPrice() {
        return twinSharingPrice;
    }

    /**
     * @param childWithOutBedPrice
     *            the childWithOutBedPrice to set
     */
    public void setChildWithOutBedPrice(double childWithOutBedPrice) {
        this.childWithOutBedPrice = childWithOutBedPrice;
    }

    /**
     * @param discount
     *            the discount to set
     */
    public void setDiscount(double discount) {
        // A new discount takes effect on the next call to any discounting getter or string method,
        // because no derived price is cached.
        this.discount = discount;
    }

    /**
     * @param extraAdultPrice
     *            the extraAdultPrice to set
     */
    public void setExtraAdultPrice(double extraAdultPrice) {
        this.extraAdultPrice = extraAdultPrice;
    }

    public void setExtraChildPrice(double extraChildPrice) {
        this.extraChildPrice = extraChildPrice;
    }

    /**
     * @param hexSharingPrice
     *            the hexSharingPrice to set
     */
    public void setHexSharingPrice(double hexSharingPrice) {
        this.hexSharingPrice = hexSharingPrice;
    }

    /**
     * @param infantPrice
     *            the infantPrice to set
     */
    public void setInfantPrice(double infantPrice) {
        this.infantPrice = infantPrice;
    }

    /**
     * @param markupPercent
     *            the markupPercent to set
     */
    public void setMarkupPercent(double markupPercent) {
        this.markupPercent = markupPercent;
    }

    /**
     * @param quadSharingPrice
     *            the quadSharingPrice to set
     */
    public void setQuadSharingPrice(double quadSharingPrice) {
        this.quadSharingPrice = quadSharingPrice;
    }

    /**
     * @param singleAdultPrice
     *            the singleAdultPrice to set
     */
    public void setSingleAdultPrice(double singleAdultPrice) {
        this.singleAdultPrice = singleAdultPrice;
    }

    /**
     * @param smallchildPrice
     *            the smallchildPrice to set
     */
    public void setSmallchildPrice(double smallchildPrice) {
        this.smallchildPrice = smallchildPrice;
    }

    /**
     * @param totalPackagePrice
     *            the totalPackagePrice to set
     */
    public void setTotalPackagePrice(double totalPackagePrice) {
        this.totalPackagePrice = totalPackagePrice;
    }

    /**
     * @param twinSharingPrice
     *            the twinSharingPrice to set
     */
    public void setTwinSharingPrice(double twinSharingPrice) {
        this.twinSharingPrice = twinSharingPrice;
    }

}
