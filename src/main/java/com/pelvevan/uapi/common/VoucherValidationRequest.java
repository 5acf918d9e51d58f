package com.pelvevan.uapi.common;

import com.pelvevan.uapi.flight.book.DeliveryData;

/**
 * Request to validate one voucher against an itinerary. The only constructor takes every field, so
 * there is no no-argument form.
 */
public class VoucherValidationRequest {

    private String itinKey;
    /**
     * The traveller and voucher are held by reference, so later changes to those objects show up
     * here.
     */
    private Traveller traveller;

    private DeliveryData deliveryData;
    /**
     * The 0.0 default is always replaced by the constructor argument, which may be null.
     */
    private Double totalAmount = 0.0;

    private ProductType productType;

    private Voucher voucher;

    /**
     * @param itinKey
     * @param productType
     * @param voucher
     * @param traveller
     * @param deliveryData
     * @param totalAmount
     */
    public VoucherValidationRequest(final String itinKey, final ProductType productType,final Voucher voucher,
                                    final Traveller traveller, final DeliveryData deliveryData, final Double totalAmount) {
        super();
        this.itinKey = itinKey;

        this.productType = productType;
        this.voucher = voucher;
        this.traveller = traveller;
        this.deliveryData = deliveryData;
        // A null totalAmount overrides the 0.0 default, and getTotalAmount then returns null.
        this.totalAmount = totalAmount;
    }

    /**
     * @return the deliveryData
     */
    public DeliveryData getDeliveryData() {
        return this.deliveryData;
    }

    /**
     * @return the itinKey
     */
    public String getItinKey() {
        return this.itinKey;
    }

    /**
     * @return the productType
     */
    public ProductType getProductType() {
        return this.productType;
    }

    /**
     * @return the totalAmount
     */
    public Double getTotalAmount() {
        return this.totalAmount;
    }

    /**
     * @return the traveller
     */
    public Traveller getTraveller() {
        return this.traveller;
    }

    /**
     * @return the voucher
     */
    public Voucher getVoucher() {
        return this.voucher;
    }

    /**
     * @param deliveryData the deliveryData to set
     */
    public void setDeliveryData(final DeliveryData deliveryData) {
        this.deliveryData = deliveryData;
    }

    /**
     * @param itinKey the itinKey to set
     */
    public void setItinKey(final String itinKey) {
        this.itinKey = itinKey;
    }

    /**
     * @param productType the productType to set
     */
    public void setProductType(final ProductType productType) {
        this.productType = productType;
    }

    /**
     * @param totalAmount the totalAmount to set
     */
    public void setTotalAmount(final Double totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * @param traveller the traveller to set
     */
    public void setTraveller(final Traveller traveller) {
        this.traveller = traveller;
    }

    /**
     * @param voucher the voucher to set
     */
    public void setVoucher(final Voucher voucher) {
        this.voucher = voucher;
    }

}
