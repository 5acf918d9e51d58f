/*
 * Manages bus seat blocking around the payment screen, keeping its state in fields of
 * BookingPaymentOptionActivity. init copies the blocking flag, seat id and parsed blocking request
 * from the launch bundle and saves the request in the key-value store.
 * executeBusSeatMapBlockingRequest then runs the blocking call only when blocking is required.
 * isSameSeatBlocked reads a stored "id/time" pair and, while the earlier block is still within the
 * allowed minutes, shows a dialog. The dialog lets the user keep that earlier blocking id or, in
 * the B2C app, reload the seat map.
 */
package app.zenvivel.activity.paymentoption;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import app.bus.activity.bussearchresult.BusSeatMapHandler;
import app.bus.activity.confirmbooking.BusSeatBlockingHandler;
import app.bus.searchbox.SaveBusFragment;
import app.common.PreferenceKey;
import app.common.response.GKeyValueDatabase;
import app.countrywise.AppTypeController;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;

import com.pelvevan.uapi.v2.bus.book.BusBlockingRequest;
import com.pelvevan.uapi.v2.bus.common.BusJourneyType;
import com.pelvevan.uapi.v2.bus.seatmap.BusSeatMapRequest;

public class BusPaymentOptionHandler {


    private BookingPaymentOptionActivity context;

    public BusPaymentOptionHandler(BookingPaymentOptionActivity context) {

        this.context = context;
    }

    public void init(Bundle bundle) {

        // Each key is read only if present, so a missing flag or seat id keeps whatever value the
        // activity already holds.
        if (bundle.containsKey("is_bus_blocking_required")) {
            context.isBusBlockingRequired = bundle.getBoolean("is_bus_blocking_required");
        }

        if (bundle.containsKey("bus_blocking_seat_id")) {
            context.busBlockingSeatId = bundle.getString("bus_blocking_seat_id");
        }

        // The seat request is parsed even when blocking is not required, and the parsed object is
        // stored under BUS_BLOCKING_SEAT_REQUEST_OBJECT.
        context.busBlockingRequest = Util.parseGson(BusBlockingRequest.class, bundle.getString("bus_seat_request"));
        KeyValueDatabase.saveObject(context, GKeyValueDatabase.KEY.BUS_BLOCKING_SEAT_REQUEST_OBJECT, context.busBlockingRequest);
    }

    public void executeBusSeatMapBlockingRequest() {

        if (context.isBusBlockingRequired) {

            // The handler is created once and kept on the activity, so repeated calls reuse it
            // with the request captured on first use.
            if (context.busSeatBlockingHandler == null) {
                context.busSeatBlockingHandler = new BusSeatBlockingHandler(context, context.busBlockingRequest);
            }
            context.busSeatBlockingHandler.executeBusBlockingRequest();
        }
    }

    // Stored value has the form "<blockingId>/<blockedAtMillis>"
    private boolean isSameSeatBlocked() {

        String value = PreferenceManagerHelper.getString(context, PreferenceKey.BUS_SEAT_BLOCKING_ID, "");
        if (!StringUtil.isNullOrEmpty(value)) {
            // Index 1 of the split is the blocking time in milliseconds and index 0 is the
            // blocking id.
            long PreviousTime = Long.parseLong(value.split("/")[1]);
            String requestId = value.split("/")[0];
            long time = System.currentTimeMillis();
            // The elapsed time is truncated to whole minutes; for example, a value "R1/1000000"
            // read at 1300000 gives 300000 / 60000 = 5.
            int diff = (int) ((time - PreviousTime) / (1000 * 60));

            int allowTime = Integer.parseInt(KeyValueDatabase.getValueFor(context, GKeyValueDatabase.KEY.BUS_SEAT_BLOCKING_TIME));

            // True means either no earlier block is stored or it is older than the configured
            // minutes. With an allowance of 10, an elapsed time of 5 shows the dialog and returns
            // false.
            if (diff > allowTime) {
                return true;
            } else {
                // The count is diff + 1, so a block under one minute old (diff 0) is reported as
                // 1.
                showAlertDialog(context.getResources().getQuantityString(R.plurals.bus_seat_blocking_message, diff + 1, diff + 1), requestId);
                return false;
            }
        } else {
            return true;
        }
    }

    private void showAlertDialog(String message, final String requestId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Seat Blocking");
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton("Continue", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int id) {
                // Continuing adopts the earlier blocking id as the activity's current seat id.
                context.busBlockingSeatId = requestId;
                dialog.dismiss();
            }
        });
        // Only the B2C app gets a second button for picking another seat.
        if (AppTypeController.isB2CApp(context)) {
            builder.setNegativeButton("Select another", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int id) {

                    BusSeatMapHandler makeSeatMapRequest = new BusSeatMapHandler(context);
                    SaveBusFragment seatRequest = PreferenceManagerHelper.getObject(context, PreferenceKey.BUS_FRAGMENT_PAGE, SaveBusFragment.class);
                    BusSeatMapRequest onwardSeatmapRequest;
                    BusJourneyType busJourneyType = null;
                    // With no saved search fragment, the second button only closes the dialog.
                    if (seatRequest != null) {

                        // Despite its name, onwardSeatmapRequest holds the return-leg request for
                        // round trips, paired with BusJourneyType.RETURN.
                        if (seatRequest.isRoundTrip()) {
                            onwardSeatmapRequest = PreferenceManagerHelper.getObject(context, PreferenceKey.RETURN_BUS_SEAT_MAP_REQUEST, BusSeatMapRequest.class);
                            busJourneyType = BusJourneyType.RETURN;
                        } else {
                            busJourneyType = BusJourneyType.ONEWAY;
                            onwardSeatmapRequest = PreferenceManagerHelper.getObject(context, PreferenceKey.ONWARD_BUS_SEAT_MAP_REQUEST, BusSeatMapRequest.class);
                        }
                        makeSeatMapRequest.executeBusSeatMapRequest(onwardSeatmapRequest, busJourneyType);
                    }
                }
            });
        }
        UIUtilities.showDialog(builder);
    }
}
