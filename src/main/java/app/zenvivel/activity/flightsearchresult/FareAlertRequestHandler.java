/*
 * Lets the user set a fare alert on the searched route. showFareAlertDialog() collects a target
 * price; once it passes validation, executeAlertRequest() posts the alert and
 * onEndParsingResponse() confirms it with a snackbar. The constructor derives the departure date
 * and an optional return date from the search request's sectors. The dialog and the request share
 * those date fields and maxAlertPrice. The first sector supplies source, destination and departure
 * date, so the search request needs at least one sector.
 */
package app.zenvivel.activity.flightsearchresult;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.HttpLinks;
import app.common.response.BaseResponseObject;
import app.flight.farerule.request.FareAlertNetworkRequestObject;
import app.util.CommonUtil;
import app.util.DateUtil;
import app.util.StringUtil;
import app.via.library.R;
import app.zenvivel.activity.base.HttpRequestTask;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.util.UIUtilities;

import com.pelvevan.uapi.flight.search.FlightSearchRequest;

public class FareAlertRequestHandler implements ResponseParserListener<BaseResponseObject> {

    FlightSearchResultActivity activity;
    private FlightSearchRequest requestObject;
    String departureDate = "";
    String returnDate = "";
    /**
     * Null until the dialog accepts a price, and executeAlertRequest() is called from that point
     * with it set.
     */
    Double maxAlertPrice;

    public FareAlertRequestHandler(FlightSearchResultActivity activity, FlightSearchRequest requestObject) {
        this.activity = activity;
        this.requestObject = requestObject;
        setDates();
    }

    /**
     * Builds the alert from the first sector's source and destination codes, both formatted dates
     * and maxAlertPrice. returnDate is empty for one-way searches. The alert is flattened into
     * name-value pairs on the task, which is started with this handler as the response listener.
     */
    public void executeAlertRequest() {
        HttpRequestTask<BaseResponseObject> fareAlertRequestTask = new HttpRequestTask<>(
                HttpLinks.LINK.FARE_ALERT, activity, this, "");
        FareAlertNetworkRequestObject fareAlertRequest = new FareAlertNetworkRequestObject("AJAX_STORE_FARE_ALERT_REQUEST",
                requestObject.getSectorInfoList().get(0).getSource().getCode(),
                requestObject.getSectorInfoList().get(0).getDestination().getCode(), departureDate,
                returnDate, maxAlertPrice, true);
        fareAlertRequestTask.setNameValuePairListFromNetworkRequestObject(fareAlertRequest);
        fareAlertRequestTask.startMyTask();

    }

    @Override
    public void onEndParsingResponse(BaseResponseObject baseResponseObject) {
        UIUtilities.showSnackBar(activity, app.via.library.R.string.fare_alert_successful);
    }

    /**
     * Dates use dd/MM/yyyy. A return date is set only when there are exactly two sectors, so one
     * sector, or three or more, leave returnDate empty.
     */
    private void setDates() {
        departureDate = DateUtil.getDateStringFromTimeStamp(
                requestObject.getSectorInfoList().get(0).getDate().getTime(), "dd/MM/yyyy");

        if (requestObject.getSectorInfoList().size() == 2)
            returnDate = DateUtil.getDateStringFromTimeStamp(
                    requestObject.getSectorInfoList().get(1).getDate().getTime(), "dd/MM/yyyy");
    }

    /**
     * Builds the dialog body in code: a notice, from, to and departure lines, a return line only
     * when returnDate is non-empty, and a digits-only price field. The blank strings passed to the
     * string resources pad the labels, and the margins are in pixels.
     */
    public void showFareAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        final EditText etMaxPrice = new EditText(activity);
        etMaxPrice.setHint(activity.getString(app.via.library.R.string.traget_price));
        etMaxPrice.setInputType(InputType.TYPE_CLASS_NUMBER);
        TextView notificationText = new TextView(activity);
        notificationText.setText(activity.getString(app.via.library.R.string.fare_notification));
        TextView leavingText = new TextView(activity);
        leavingText.setText(activity
                .getString(app.via.library.R.string.leaving_from, "       ",
                        requestObject.getSectorInfoList().get(0).getSource().getName()));
        TextView goingText = new TextView(activity);
        goingText.setText(activity.getString(app.via.library.R.string.going_to, "              ",
                requestObject.getSectorInfoList().get(0).getDestination().getName()));
        TextView departureText = new TextView(activity);
        departureText
                .setText(activity.getString(app.via.library.R.string.alert_departure_date, "   ", departureDate));
        TextView arrivalText = new TextView(activity);
        arrivalText.setText(activity.getString(app.via.library.R.string.alert_arrival_date, "      ", returnDate));
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(20, 10, 20, 10);
        layout.addView(notificationText, params);
        layout.addView(leavingText, params);
        layout.addView(goingText, params);
        layout.addView(departureText, params);
        if (!StringUtil.isNullOrEmpty(returnDate)) layout.addView(arrivalText, params);

        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params2.setMargins(20, 30, 20, 10);

        layout.addView(etMaxPrice, params2);
        builder.setView(layout);

        builder.setCancelable(true);
        builder.setCustomTitle(UIUtilities.setCustomDialogTitle(activity,
                activity.getString(R.string.fare_alert)));
        builder.setPositiveButton(activity.getString(R.string.accept),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        builder.setNegativeButton(activity.getString(R.string.dialog_button_Cancel), null);
        AlertDialog dialog = builder.create();

        // AlertDialog.getButton gives no button until the dialog has been created and shown, so
        // the override below has to follow this call.
        UIUtilities.showDialogWithGreenDivider(activity, dialog);
        // Replaces the default positive handler so the dialog stays open on invalid input
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 0 is the default handed to the parser and is treated the same as no entry. For
                // example, "50" is rejected with the minimum-price toast. "250" stores 250.0 in
                // maxAlertPrice, closes the dialog and sends the request. Empty input shows the
                // enter-price toast.
                String maxPrice = etMaxPrice.getText().toString();
                double maxPriceInt = CommonUtil.parseInt(maxPrice, 0);
                if (!StringUtil.isNullOrEmpty(maxPrice) && maxPriceInt != 0) {
                    if (maxPriceInt < 100) {
                        UIUtilities.showToast(activity, activity.getString(
                                app.via.library.R.string.max_price_shoud_more));
                    } else {
                        maxAlertPrice = maxPriceInt;
                        dialog.dismiss();
                        executeAlertRequest();
                    }
                } else
                    UIUtilities.showToast(activity, activity.getString(
                            app.via.library.R.string.enter_max_price));

            }
        });
    }
}
