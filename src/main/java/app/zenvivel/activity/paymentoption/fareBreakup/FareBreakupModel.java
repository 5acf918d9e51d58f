/*
 * Holds the map from fare key to shown amount and visibility flag used by FareBreakupAdapter.
 */
package app.zenvivel.activity.paymentoption.fareBreakup;

import android.util.Pair;

import java.util.HashMap;
import java.util.Map;

public class FareBreakupModel {
    Map<String, Pair<String, Boolean>> fareBreakupMap;

    public FareBreakupModel() {
        fareBreakupMap = new HashMap<>();
    }
}
