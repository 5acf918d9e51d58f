/*
 * Requests pre-book SSR options for the current itinerary and, on a non-empty reply, passes them
 * on to SsrSelectionActivity. execute builds the request from the SSR keys in the activity's
 * apResponse and posts it with this handler as listener, and the reply comes back through
 * onEndParsingResponse. The reply is saved under the MNB key before the selection screen starts,
 * since that screen's fragments and pager read it from there.
 */
package app.zenvivel.activity.travelerinformation;

import android.content.Context;
import android.content.Intent;

import app.common.HttpLinks;
import app.common.PreferenceKey;
import app.common.response.GKeyValueDatabase;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.ViaOkHttpClient;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;

import com.pelvevan.uapi.flight.ssr.v2.AppSSRTypeData;
import com.pelvevan.uapi.flight.ssr.v2.PreBookSSRDataV2;
import com.pelvevan.uapi.flight.ssr.v2.PreBookSSRRequest;
import com.pelvevan.uapi.flight.ssr.v2.SSRTypeV2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SSRHandler implements ResponseParserListener<PreBookSSRDataV2> {
    private Context context;
    private TravelerInformationActivity activity;

    public SSRHandler(TravelerInformationActivity act) {
        activity = act;
        context = activity.getApplicationContext();
    }

    @Override
    public void onEndParsingResponse(PreBookSSRDataV2 response) {
        passSRRViaIntent(response);
    }


    public void execute() {

        // Without SSR data in the repricing response no request is sent; only a snackbar is shown.
        if (activity.apResponse.getSsrData() == null || activity.apResponse.getSsrData().getSsrHeap() == null) {
            UIUtilities.showSnackBar(activity, "SSR services not available");
            return;
        }
        PreBookSSRRequest postData = new PreBookSSRRequest();
        Map<String, List<AppSSRTypeData>> ssrHeap = activity.apResponse.getSsrData().getSsrHeap();
        Iterator<Map.Entry<String, List<AppSSRTypeData>>> iterator = ssrHeap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, List<AppSSRTypeData>> entry = iterator.next();
            List<AppSSRTypeData> ssrTypeData = entry.getValue();
            List<String> keyList = new ArrayList<>();
            for (int i = 0; i < ssrTypeData.size(); i++) {
                keyList.add(ssrTypeData.get(i).getKey());
            }
            // Each heap entry maps its SSR type to the keys of its segment entries. valueOf throws
            // IllegalArgumentException if a map key is not the name of an SSRTypeV2 constant.
            postData.getSsrTypeSegMap().put(SSRTypeV2.valueOf(entry.getKey()), keyList);
        }

        // A missing itinerary key is sent as an empty string.
        postData.setFlightItineraryKey(PreferenceManagerHelper.getString(activity, PreferenceKey.ITIN_KEY, ""));
        activity.setProgressDialogMsg(activity.getString(R.string.ssr_dialog));
        new ViaOkHttpClient<PreBookSSRDataV2>(activity, HttpLinks.LINK.MEALS_BAGGAGE, null, this, "", Util.getJSON(postData), "").execute();
    }


    private void passSRRViaIntent(PreBookSSRDataV2 response) {
        if (response == null || response.getSsrHeap() == null || response.getSsrHeap().isEmpty()) {
            UIUtilities.showSnackBar(context, R.string.no_ssr);
            return;
        }
        // Must come before startActivityForResult, because the screens started there load the
        // response from this key.
        KeyValueDatabase.saveObject(context, GKeyValueDatabase.KEY.MNB, response);
        Intent intent = new Intent(context, SsrSelectionActivity.class);
        intent.putExtra("passengerSsrMap", activity.passengerSSRMap);
        intent.putExtra("ssr_price_map", activity.priceMap);
        intent.putExtra("selected_seats", activity.selectedSeats);
        intent.putExtra("flightRepricingResult", Util.getJSON(activity.apResponse));
        // The selections come back to the activity's onActivityResult under request code 786.
        activity.startActivityForResult(intent, 786);

    }
}
