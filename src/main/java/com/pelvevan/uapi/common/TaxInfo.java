package com.pelvevan.uapi.common;

/**
 * One line of a holiday package's price break-up (PackagePricingInfo, PackageTicketPaymentDetails).
 * The app only passes the lists along and reads no field of it.
 */
public class TaxInfo {
}
