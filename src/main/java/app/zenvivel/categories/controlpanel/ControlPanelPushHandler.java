/*
 * Submits a control-panel form to the push endpoint and reacts to the outcome. executePushRequest
 * merges the form's existing pairs, the values collected by the form handler and the extra info
 * into one request. It sends that request either normally or to a given server address, and keeps
 * it in the request field. onEndParsingResponse then opens a dialog form that reuses that request,
 * relaunches ControlPanelPushPullActivity for a returned form id, or shows a success or failure
 * alert. A delete action in the extra info is remembered so that confirming success opens the root
 * control panel form instead of going back.
 */
package app.zenvivel.categories.controlpanel;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.LinearLayout;

import app.b2b.ControlPanelRequest;
import app.b2b.ControlPanelResponse;
import app.common.HttpLinks;
import app.dynamicform.DynamicFormHandler;
import app.util.ListUtil;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.ViaOkHttpClient;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.util.UIUtilities;

import com.pelvevan.uapi.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ControlPanelPushHandler implements
        ResponseParserListener<ControlPanelResponse> {
    private DynamicFormHandler dynamicFormHandler;
    private BaseDefaultActivity activity;
    /**
     * Set when extraInfo carries action=delete; nothing in this class sets it back to false.
     */
    private boolean redirectToHome = false;

    /**
     * Last request sent by executePushRequest; a dialog response rewrites its form id and passes
     * it on to the dialog.
     */
    ControlPanelRequest request;

    public ControlPanelPushHandler(BaseDefaultActivity mActivity,
                                   DynamicFormHandler mDynamicFormHandler) {
        this.dynamicFormHandler = mDynamicFormHandler;
        this.activity = mActivity;
    }

    /**
     * The request is built and sent only when createSubmitData returns false.
     */
    public void executePushRequest(String formId, LinearLayout mLayout, List<Pair> form, List<Pair> extraInfo) {
        request = new ControlPanelRequest();
        dynamicFormHandler.getSubmitButton(mLayout);
        request.setFormId(formId);
        dynamicFormHandler.showProgressDialog("fetching data...");
        String serverIp = "";
        // A serverIp entry in extraInfo sends the request to that address through
        // executeWithServerIp instead of execute; the serverIp pair itself also stays in the sent
        // list.
        if (!ListUtil.isEmpty(extraInfo)) {
            for (Pair pair : extraInfo) {
                if (pair.getName().equals("action") && pair.getValue().equals("delete")) {
                    redirectToHome = true;
                }
                if(pair.getName().equals("serverIp")){
                    serverIp = pair.getValue().toString();
                }
            }
        }
        List<Pair> valueList = new ArrayList<>();
        if (!dynamicFormHandler.createSubmitData()) {
            // Drops from the caller's form list each pair whose name is also a collected value, so
            // the collected value replaces it. For form [a=1, b=2] and formData {b=5}, form
            // becomes [a=1], and the sent list starts a=1, b=5, followed by extraInfo.
            removeExtras(createCriteriaFromMap(dynamicFormHandler.formData), form);
            {// form pairs first, so that extra info ends up at the end
                if (!ListUtil.isEmpty(form)) {
                    for (Pair pair : form) {
                        // contains skips form pairs already added, judged by Pair equality.
                        if (!valueList.contains(pair)) {
                            valueList.add(pair);
                        }
                    }
                }
            }
            valueList.addAll(createCriteriaFromMap(dynamicFormHandler.formData));
            if (!ListUtil.isEmpty(extraInfo)) {
                valueList.addAll(extraInfo);
            }

            request.setValuePairList(valueList);
            // Unlike the pull handler, the payload is passed as a JSON string argument and the
            // parameter map is null.
            ViaOkHttpClient viaOkHttpClient = new ViaOkHttpClient<>(activity,
                    HttpLinks.LINK.CONTROL_PANEL_PUSH_REQUEST, null, this, "", Util.getJSON(request), ""
            );
            if(StringUtil.isNullOrEmpty(serverIp)) {
                viaOkHttpClient.execute();
            }else{
                viaOkHttpClient.executeWithServerIp(serverIp);
            }
        }
    }

    /**
     * Mutates form in place; each extra removes at most one form pair.
     */
    private void removeExtras(List<Pair> extras, List<Pair> form) {
        for (Pair extra : extras) {
            removeKey(form, extra.getName());
        }
    }

    /**
     * Removes only the first pair with that name; a null or empty form, or no match, leaves the
     * list unchanged.
     */
    private void removeKey(List<Pair> form, String name) {
        int index = -1;
        if (!ListUtil.isEmpty(form)) {
            for (int i = 0; i < form.size(); i++) {
                if (form.get(i).getName().equals(name)) {
                    index = i;
                    break;
                }
            }
        }
        if (index != -1) {
            form.remove(index);
        }
    }


    /**
     * Sends an already built request with this handler as listener, so its response also goes
     * through onEndParsingResponse; the redirect flag and the stored request are left untouched.
     */
    public void executePush(ControlPanelRequest request) {
        new ViaOkHttpClient<>(activity,
                HttpLinks.LINK.CONTROL_PANEL_PUSH_REQUEST, null, this, "", Util.getJSON(request), ""
        ).execute();
    }

    /**
     * Same conversion as in the pull handler: a null map yields an empty list.
     */
    private List<Pair> createCriteriaFromMap(Map<String, Object> map) {
        List<Pair> valuePair = new ArrayList<>();
        if (map != null) {
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                valuePair.add(new Pair(entry.getKey(), entry.getValue()));
            }
        }
        return valuePair;
    }


    @Override
    public void onEndParsingResponse(ControlPanelResponse response) {
        dynamicFormHandler.hideProgressDialog();
        if (response.getSuccessNewApi()) {
            final Object objFormId = ((ControlPanelPushPullActivity) activity).findKey(response.getFields(), "formId");
            final Object objFormType = ((ControlPanelPushPullActivity) activity).findKey(response.getFields(), "formType");
            final Object objSubmitForm = ((ControlPanelPushPullActivity) activity).findKey(response.getFields(), "onSubmitForm");
            // A dialog formType opens formId as a dialog; onSubmitForm, when present, becomes the
            // stored request's form id before the request is handed over. Without a formId nothing
            // is shown.
            if (objFormType != null && objFormType.toString().equalsIgnoreCase("dialog")) {
                if (objFormId != null) {
                    if (objSubmitForm != null) {
                        request.setFormId(objSubmitForm.toString());
                    }
                    UIUtilities.showDialogFireBaseForm(activity, objFormId.toString(), response.getMessageNewApi(), request, response.getFields(), this);
                }
            } else {

                if (objFormId != null) {
                    List<Pair> fields = new ArrayList<Pair>();
                    if (!ListUtil.isEmpty(response.getFields())) {
                        for (Pair pair : response.getFields()) {
                            if (pair.getValue() != null) {
                                fields.add(pair);
                            }
                        }
                    }
                    // Outside ControlPanelPushPullActivity the formId is ignored and the success
                    // alert follows.
                    if (activity instanceof ControlPanelPushPullActivity) {
                        Intent intent = new Intent(activity, ControlPanelPushPullActivity.class);
                        intent.putExtra("form_id", objFormId.toString());
                        intent.putExtra("extra_info", Util.getJSON(fields));
                        intent.putExtra("hidden_fields", Util.getJSON(((ControlPanelPushPullActivity) activity).findKey(response.getFields(), "HIDDEN_FIELDS")));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.finish();
                        activity.startActivity(intent);
                        return;
                    }
                }
                UIUtilities.showConfirmationAlert(activity,
                        R.string.success,
                        R.string.data_updated,
                        R.string.dialog_button_Ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // A remembered delete opens the root control panel form; otherwise
                                // confirming returns to the previous screen.
                                if (redirectToHome) {
                                    Intent intent = new Intent(activity, ControlPanelPushPullActivity.class);
                                    intent.putExtra("form_id", "formControlPanel");
                                    intent.putExtra("form_title", "Control Panel");
                                    activity.startActivity(intent);
                                } else {
                                    activity.onBackPressed();
                                }

                            }
                        }, null);
            }
        } else {
            // On failure the server message is shown and the screen stays as it is.
            UIUtilities.showConfirmationAlert(activity,
                    activity.getString(R.string.failed),
                    response.getMessageNewApi(),
                    activity.getString(R.string.dialog_button_Ok), null, false);
        }
    }
}
