package com.pelvevan.uapi.v3.hotels.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelvevan.uapi.helper.gson.GsonWrapper;

import org.junit.Test;

/**
 * The /apiv3/hotel/book answer is read with the app's Gson: the booking reference the payment
 * screen goes on with comes from "B", the payment link from "action1", and the /apiv2 envelope
 * ("U" success, "W" error) tells a refused booking.
 */
public class HotelBookingResponseTest {

    @Test
    public void bookingReferenceAndEnvelopeComeFromTheShortKeys() {
        HotelBookingResponse booked = GsonWrapper.getGson().fromJson(
                "{\"U\":true,\"B\":\"HB1001\",\"action1\":\"https://pay.example/HB1001\"}", HotelBookingResponse.class);
        assertTrue(booked.getSuccessNewApi());
        assertEquals("HB1001", booked.getReference());
        assertEquals("https://pay.example/HB1001", booked.getPaymentlink());
        assertEquals("", booked.getErrorDetail());

        HotelBookingResponse refused = GsonWrapper.getGson().fromJson(
                "{\"U\":false,\"W\":{\"errorCode\":1030,\"detail\":\"Verify your mobile first\"}}", HotelBookingResponse.class);
        assertFalse(refused.getSuccessNewApi());
        assertEquals("Verify your mobile first", refused.getErrorDetail());
        assertEquals(Integer.valueOf(1030), refused.getErrorNewApi().getErrorCode());
    }
}
