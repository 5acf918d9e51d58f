/*
 * Receives the single Firebase read started by loadFromFireBase and turns the snapshot into a
 * DynamicForm. It applies the caller's title, hands the form to the handler, re-renders the
 * activity and then attaches the request params. When the form targets CONTROL_PANEL_PULL_REQUEST,
 * it then runs the pull request. A missing node, cancellation or success all end by hiding the
 * progress dialog.
 */
package app.zenvivel.categories.controlpanel;

import android.widget.LinearLayout;

import app.common.HttpLinks;
import app.dynamicform.DynamicForm;
import app.dynamicform.DynamicFormHandler;
import app.util.EnumFactory;
import app.util.StringUtil;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.pelvevan.uapi.util.Pair;

import java.util.List;

public class ControlPanelValueEventListener implements ValueEventListener {

    private final ControlPanelPushPullActivity activity;
    private final String formTitle;
    private final DynamicFormHandler dynamicFormHandler;
    private final LinearLayout mLinearLayout;
    private List<Pair> requestParams;

    ControlPanelValueEventListener(ControlPanelPushPullActivity activity, String formTitle, DynamicFormHandler dynamicFormHandler, LinearLayout mLinearLayout, List<Pair> requestParams) {
        this.formTitle = formTitle;
        this.activity = activity;
        this.dynamicFormHandler = dynamicFormHandler;
        this.mLinearLayout = mLinearLayout;
        this.requestParams = requestParams;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        DynamicForm form = snapshot.getValue(DynamicForm.class);
        if (form == null) {
            dynamicFormHandler.hideProgressDialog();
            return;
        }
        // The handler must hold the new form before updateUI builds views from it.
        dynamicFormHandler.form = form;
        if (!StringUtil.isNullOrEmpty(formTitle)) {
            form.setFormTitle(formTitle);
        }
        activity.updateUI(form);
        activity.addListnersToExpandables();
        // Replaces any params stored in the definition. This happens after rendering and before
        // the pull request, which must carry them.
        form.setRequestParams(requestParams);
        if (!StringUtil.isNullOrEmpty(form.getApiUrl())) {
            HttpLinks.LINK link = EnumFactory.getEnumParse(form.getApiUrl(), HttpLinks.LINK.class, null);
            if (link == HttpLinks.LINK.CONTROL_PANEL_PULL_REQUEST) {
                new ControlPanelPullHandler(activity, dynamicFormHandler, mLinearLayout).executePullRequest(form);
            }

        }
        dynamicFormHandler.hideProgressDialog();
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        dynamicFormHandler.hideProgressDialog();
    }
}
