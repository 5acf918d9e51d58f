/*
 * Posts a hotel booking request as JSON to the HOTEL_BOOK link on HOTEL_SERVER_IP and passes the
 * parsed reply, with its reference as the booking ID, to the shared handling in GenerateFMNNumber.
 */
package app.zenvivel.activity.booking.productWiseBooking;

import app.common.HttpLinks;
import app.util.Util;
import app.zenvivel.ViaOkHttpClient;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.activity.booking.GenerateFMNNumber;
import app.zenvivel.activity.paymentoption.BookingPaymentOptionActivity;

import com.pelvevan.uapi.common.ProductType;
import com.pelvevan.uapi.v3.hotels.book.HotelBookingRequest;
import com.pelvevan.uapi.v3.hotels.book.HotelBookingResponse;

public class HotelGenerateFMNNumber extends GenerateFMNNumber implements ResponseParserListener<HotelBookingResponse> {

    public HotelGenerateFMNNumber(BookingPaymentOptionActivity activity, HotelBookingRequest hotelBookingRequest) {
        super(activity, hotelBookingRequest, ProductType.HOTEL);
    }

    @Override
    public void requestFMNNumber() {
        // Runs first so the voucher is set before the request is turned into JSON below.
        super.requestFMNNumber();
        ViaOkHttpClient<HotelBookingResponse> viaOkHttpClient = new ViaOkHttpClient<>(activity, HttpLinks.LINK.HOTEL_BOOK,
                null, this, "", Util.getJSON(bookingRequest),"");
        // Unlike the bus flow, this call passes HttpLinks.HOTEL_SERVER_IP to execute as a second
        // argument.
        viaOkHttpClient.execute(false,HttpLinks.HOTEL_SERVER_IP);
    }

    @Override
    public void onEndParsingResponse(HotelBookingResponse response) {
        // Guards the getReference() call below, which is evaluated before the base class checks
        // for null.
        if (response == null)
            return;
        super.onResponse(response, response.getReference());
    }
}
