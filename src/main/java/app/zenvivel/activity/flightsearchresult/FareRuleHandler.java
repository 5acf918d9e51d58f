/*
 * Gets fare rules for one journey direction, preferring a copy cached in KeyValueDatabase. A
 * cached rule goes straight to a BookingConfirmationActivity. Otherwise a network request is made,
 * and onEndParsingResponse() stores the JSON under "RETURN" or "ONWARD" before passing the rules
 * to that activity.
 */
package app.zenvivel.activity.flightsearchresult;

import app.common.HttpLinks;
import app.common.response.GKeyValueDatabase;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.ViaOkHttpClient;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.activity.bookingConfirmation.BookingConfirmationActivity;
import app.zenvivel.util.UIUtilities;

import com.pelvevan.uapi.flight.search.FareRules;

public class FareRuleHandler implements ResponseParserListener<FareRules> {

    private BaseDefaultActivity activity;
    /**
     * Forwarded to the network client's execute call. The single-argument constructor sets it to
     * true.
     */
    private boolean hideProgressBar = true;
    private String jType;

    public FareRuleHandler(
            BaseDefaultActivity activity,
            boolean hideProgressBar){
        this.activity = activity;
        this.hideProgressBar = hideProgressBar;
    }

    public FareRuleHandler(BaseDefaultActivity activity) {
        this.hideProgressBar = true;
        this.activity = activity;
    }

    /**
     * The cache is read under jType, while responses are stored under "RETURN" or "ONWARD", so
     * only a jType spelled as one of those finds the stored copy. Only a
     * BookingConfirmationActivity can use a cached rule; any other activity always triggers the
     * request.
     */
    public void execute(String key,String jType) {
        FareRules rule= getFlightRule(jType);
        if(activity!=null && activity instanceof BookingConfirmationActivity && rule!=null){
            ((BookingConfirmationActivity)activity).setFlightRule(rule,"RETURN".equalsIgnoreCase(jType));
        }else {
            activity.setProgressDialogMsgId(app.via.library.R.string.processing);
            new ViaOkHttpClient<FareRules>(activity, HttpLinks.LINK.FARE_RULE, null,
                    this, "", "", UIUtilities.getEncodedString(key) + "/" + jType).execute(hideProgressBar);
            this.jType = jType;
        }
    }

    @Override
    public void onEndParsingResponse(FareRules response) {
        boolean isReturn="RETURN".equalsIgnoreCase(jType);
        if(isReturn){
            KeyValueDatabase.saveValueFor(activity, "RETURN", Util.getJSON(response));
        }else {
            KeyValueDatabase.saveValueFor(activity, "ONWARD", Util.getJSON(response));
        }

        if(activity!=null && activity instanceof BookingConfirmationActivity){
            ((BookingConfirmationActivity)activity).setFlightRule(response,isReturn);
        }
    }

    /**
     * Returns null when nothing is stored for the key or the stored JSON fails to parse, which
     * sends execute() to the network.
     */
    public FareRules getFlightRule(String key) {
        GKeyValueDatabase kvb = KeyValueDatabase.getKVB(activity, key);
        FareRules rule= null;
        if (kvb != null) {
            try {
                rule = (FareRules) Util.parseGson(FareRules.class, kvb.getValue());
            } catch (Exception e) {

            }
        }
        return rule;
    }
}
