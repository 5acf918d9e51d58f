/*
 * Carries one deal's hsq, terms, cancellation policy lines, passenger-name counts, booking params,
 * amount to charge, booking summary and special requests.
 */
package com.pelvevan.uapi.hotels.reprice;

import java.util.ArrayList;
import java.util.List;

public class HotelPopulateDeal {

    private String hsq;
    private String terms;
    /**
     * Both lists start empty rather than null, so a fresh object can be iterated without a null
     * check.
     */
    private List<String> cancellationPolicy = new ArrayList<String>();
    private List<PassengerNamesRequired> passengerNamesRequired = new ArrayList<PassengerNamesRequired>();
    private Params params;
    private Double amountToCharge;
    private BookingSummary bookingSummary;
    private SpecialRequests specialRequests;
}
