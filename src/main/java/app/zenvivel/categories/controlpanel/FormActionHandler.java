/*
 * Default submit action for the activity's forms. When the submit target parses to
 * CONTROL_PANEL_PUSH_REQUEST, it pushes the on-submit form id, the activity's layout, extraInfo
 * and the target's request params through ControlPanelPushHandler. Any other target opens a new
 * instance of the activity showing the on-submit form, with the collected values passed as
 * "form_data" JSON.
 */
package app.zenvivel.categories.controlpanel;

import android.content.Intent;

import app.common.HttpLinks;
import app.dynamicform.DynamicForm;
import app.util.EnumFactory;
import app.util.Util;

import java.util.HashMap;

public class FormActionHandler extends AbstractBaseHandler{

    public FormActionHandler(ControlPanelPushPullActivity activity) {
        super(activity);
    }

    @Override
    public void executeTask(HashMap<String, Object> formData, DynamicForm form) {
        if(EnumFactory.getEnumParse(form.getOnSubmitForm().getApiUrl(), HttpLinks.LINK.class, null) == HttpLinks.LINK.CONTROL_PANEL_PUSH_REQUEST) {
            // Overwrites the activity's formId with the submit target's id before pushing.
            activity.formId = form.getOnSubmitForm().getFormId();
            new ControlPanelPushHandler(activity, activity.dynamicFormHandler).executePushRequest(activity.formId, activity.mLinearLayout, activity.extraInfo, form.getOnSubmitForm().getRequestParams());
        } else {
            Intent intent = new Intent(activity.getApplicationContext(), ControlPanelPushPullActivity.class);
            intent.putExtra("form", form.getOnSubmitForm());
            intent.putExtra("form_data", Util.getJSON(activity.dynamicFormHandler.formData));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
    }

}
