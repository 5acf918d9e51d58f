/*
 * Keeps a LinearLayout of fare rows, one inflated row per fare key, in step with a map from each
 * key to its last amount and a visibility flag. The String overload creates or refreshes a row,
 * the Boolean overload shows or hides an existing row, and invalidate clears both the map and the
 * rows so the two never disagree.
 */
package app.zenvivel.activity.paymentoption.fareBreakup;

import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.via.library.R;

import java.util.HashMap;

public class FareBreakupAdapter {

    private LayoutInflater lInflater;
    private LinearLayout llFareBreakUp;
    private FareBreakupModel fareBreakupModel;

    public FareBreakupAdapter(LayoutInflater layoutInflater, View inflatedLayout) {
        fareBreakupModel = new FareBreakupModel();
        lInflater = layoutInflater;
        llFareBreakUp = (LinearLayout) inflatedLayout;
    }

    public void addOrUpdateFareBreakup(String fareDetailKey, String fareDetailValue) {
        Pair<String, Boolean> breakUp = fareBreakupModel.fareBreakupMap.get(fareDetailKey);
        View v;
        if (breakUp == null) {
            // A new row is tagged with its key so later calls can find it with findViewWithTag;
            // the map entry written below is what marks the row as present.
            v = lInflater.inflate(R.layout.fare_breakup, null, false);
            v.setTag(fareDetailKey);
            llFareBreakUp.addView(v);

        } else {
            v = llFareBreakUp.findViewWithTag(fareDetailKey);
            Boolean isBreakupGone = breakUp.second;
            // A row whose stored flag is false is made visible again, while a row whose flag is
            // true keeps its current visibility.
            if (!isBreakupGone) {
                v.setVisibility(View.VISIBLE);
            }
        }

        ((TextView) v.findViewById(R.id.tvFareType)).setText(fareDetailKey);
        ((TextView) v.findViewById(R.id.tvFareAmount)).setText(fareDetailValue);

        fareBreakupModel.fareBreakupMap.put(fareDetailKey, new Pair<>(fareDetailValue, true));
    }

    public void invalidate() {
        fareBreakupModel.fareBreakupMap = new HashMap<>();
        llFareBreakUp.removeAllViews();
    }

    public void addOrUpdateFareBreakup(String gone, Boolean isGone) {
        Pair<String, Boolean> breakUp = fareBreakupModel.fareBreakupMap.get(gone);
        // Keys never added through the String overload are ignored, so no row lookup happens for
        // them.
        if (breakUp == null) {
            return;
        }
        View v = llFareBreakUp.findViewWithTag(gone);

        if (isGone) {
            v.setVisibility(View.VISIBLE);
        } else {
            v.setVisibility(View.GONE);
        }
        fareBreakupModel.fareBreakupMap.put(gone, new Pair<>(breakUp.first, isGone));

    }
}
