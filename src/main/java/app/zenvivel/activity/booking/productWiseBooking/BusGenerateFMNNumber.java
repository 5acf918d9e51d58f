/*
 * Posts a bus booking request as JSON to the BUS_BOOK link and passes the parsed BookingResponse,
 * with its reference as the booking ID, to the shared handling in GenerateFMNNumber.
 */
package app.zenvivel.activity.booking.productWiseBooking;

import app.common.HttpLinks;
import app.util.Util;
import app.zenvivel.ViaOkHttpClient;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.activity.booking.GenerateFMNNumber;
import app.zenvivel.activity.paymentoption.BookingPaymentOptionActivity;

import com.pelvevan.uapi.common.ProductType;
import com.pelvevan.uapi.flight.book.BookingResponse;
import com.pelvevan.uapi.v2.bus.book.BusBookingRequest;

public class BusGenerateFMNNumber extends GenerateFMNNumber implements ResponseParserListener<BookingResponse> {


    public BusGenerateFMNNumber(BookingPaymentOptionActivity activity, BusBookingRequest busBookingRequest) {
        super(activity, busBookingRequest, ProductType.BUS);
    }

    @Override
    public void requestFMNNumber() {
        // The base call must come first so the voucher is on the request before Util.getJSON
        // serializes it.
        super.requestFMNNumber();
        ViaOkHttpClient<BookingResponse> viaOkHttpClient = new ViaOkHttpClient<>(activity, HttpLinks.LINK.BUS_BOOK,
                null, this, "", Util.getJSON(bookingRequest),"");
        viaOkHttpClient.execute(false);
    }

    @Override
    public void onEndParsingResponse(BookingResponse response) {
        // This check is needed before response.getReference() is evaluated; the base null check
        // comes too late for that call.
        if (response == null)
            return;
        super.onResponse(response, response.getReference());
    }
}
