/*
 * Handles an open-form link by starting ControlPanelPushPullActivity for a result with request
 * code 2017. When the params given through setParams hold a "formId" entry, its value and the
 * caller's extraInfo as JSON go into the intent as extras. Otherwise the activity starts with no
 * extras.
 */
package app.dynamicform;

import android.content.Intent;

import app.util.ListUtil;
import app.util.Util;
import app.zenvivel.categories.controlpanel.ControlPanelPushPullActivity;

import com.pelvevan.uapi.util.Pair;

import java.util.List;

public class OpenFormHandler implements FormLinkHandler {
    private List<com.pelvevan.uapi.util.Pair> params;
    @Override
    public void getLinkReturnData(ControlPanelPushPullActivity activity) {
        Intent intent = new Intent(activity, ControlPanelPushPullActivity.class);
        if (findKey(params, "formId")!= null) {
            intent.putExtra("form_id", findKey(params, "formId").toString());
            intent.putExtra("extra_info", Util.getJSON(activity.extraInfo));
        }
        activity.startActivityForResult(intent, 2017);
    }
    /**
     * Converts each element to JSON and back into a Pair, so any element whose JSON has matching
     * name and value fields is accepted; returns the first match's value, or null when the list is
     * empty or no name matches.
     */
    public Object findKey(List<com.pelvevan.uapi.util.Pair> paramList, String string) {
        if (!ListUtil.isEmpty(paramList)) {
            for (Object object : paramList) {
                Pair pair = Util.parseGson(Pair.class, Util.getJSON(object));
                if (pair.getName().equals(string)) return pair.getValue();
            }
        }
        return null;
    }
    public void setParams(List<com.pelvevan.uapi.util.Pair> params) {
        this.params = params;
    }
}
