/*
 * Fetches control-panel data from the pull endpoint and applies the response to the current
 * screen. A request is built either from a form or from a form id plus collected values. It is
 * posted as JSON under the "data" key, and the response comes back asynchronously through
 * onEndParsingResponse. That method picks one outcome: an error snack bar, a web view, a relaunch
 * of ControlPanelPushPullActivity for another form, filling one bound field, or filling the whole
 * layout. The field and dynamicFormField state chooses between field-level and form-level
 * handling, and the autocomplete and spinner listeners reassign that state before chaining further
 * pulls so each response lands in the dependent field.
 */
package app.zenvivel.categories.controlpanel;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.b2b.ControlPanelRequest;
import app.b2b.ControlPanelResponse;
import app.common.HttpLinks;
import app.dynamicform.DynamicAttributes;
import app.dynamicform.DynamicForm;
import app.dynamicform.DynamicFormField;
import app.dynamicform.DynamicFormHandler;
import app.util.ListUtil;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.ViaOkHttpClient;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.util.UIUtilities;
import app.webview.CommonWebViewActivity;

import com.pelvevan.uapi.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ControlPanelPullHandler implements
        ResponseParserListener<ControlPanelResponse> {

    /**
     * Target view for field-level pulls. It is null when the handler is built with the layout
     * constructor, which makes onEndParsingResponse treat the response as data for the whole form;
     * the listeners below reassign it to the dependent field before each chained pull.
     */
    private View field;
    private DynamicFormHandler dynamicFormHandler;
    /**
     * Container that is filled or rebuilt in form-level mode; the field constructor leaves it
     * null.
     */
    private LinearLayout mLinearLayout;
    /**
     * Form field describing the bound view. Its valueBox carries the autocomplete flag and the
     * onItemSelected config, and it receives the fetched list under "list".
     */
    private DynamicFormField dynamicFormField;
    private ControlPanelPushPullActivity activity;

    /**
     * Form-level constructor: field and dynamicFormField stay null.
     */
    public ControlPanelPullHandler(ControlPanelPushPullActivity mActivity,
                                   DynamicFormHandler mDynamicFormHandler,
                                   LinearLayout mLinearLayout) {
        this.dynamicFormHandler = mDynamicFormHandler;
        this.activity = mActivity;
        this.mLinearLayout = mLinearLayout;
    }

    /**
     * Field-level constructor: mLinearLayout stays null, so the response has to be handled by the
     * field branches.
     */
    public ControlPanelPullHandler(ControlPanelPushPullActivity mActivity, View field,
                                   DynamicFormField dynamicFormField,
                                   DynamicFormHandler mDynamicFormHandler) {
        this.dynamicFormHandler = mDynamicFormHandler;
        this.activity = mActivity;
        this.field = field;
        this.dynamicFormField = dynamicFormField;
    }

    /**
     * Sends the form's own id, request params and detail flag. The progress dialog shown here is
     * hidden first thing in onEndParsingResponse, and this handler is passed as the listener for
     * the response.
     */
    public void executePullRequest(DynamicForm form) {
        ControlPanelRequest request = new ControlPanelRequest();
        request.setFormId(form.getFormId());
        request.setValuePairList(form.getRequestParams());
        request.setDetailedDataRequired(form.isDetailedDataRequired());
        dynamicFormHandler.showProgressDialog("fetching data...");
        Map<String, Object> map = new HashMap<String, Object>();
        // The whole request travels as one JSON string in the "data" entry of the parameter map.
        map.put("data", Util.getJSON(request));
        new ViaOkHttpClient<>(activity,
                HttpLinks.LINK.CONTROL_PANEL_PULL_REQUEST, map, this, "", "", "").execute();
    }

    /**
     * Variant used for chained pulls. Collected values become pairs and extraInfo is appended
     * after them, so the list holds form values first; a null data map gives only the extra pairs.
     */
    public void executePullRequest(String formId, Map<String, Object> data, List<Pair> extraInfo, boolean detailedDataRequired) {
        ControlPanelRequest request = new ControlPanelRequest();
        request.setFormId(formId);
        List<Pair> valueList = createCriteriaFromMap(data);
        if (!ListUtil.isEmpty(extraInfo)) {
            valueList.addAll(extraInfo);
        }
        request.setValuePairList(valueList);
        request.setDetailedDataRequired(detailedDataRequired);
        dynamicFormHandler.showProgressDialog("fetching data...");
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("data", Util.getJSON(request));
        new ViaOkHttpClient<>(activity,
                HttpLinks.LINK.CONTROL_PANEL_PULL_REQUEST, map, this, "", "", "").execute();
    }

    /**
     * Converts each map entry to a Pair in the map's iteration order; a null map yields an empty
     * list.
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

    /**
     * Turns each top-level response pair into an expandable field whose onExpand form repeats a
     * pull with that pair's contents as request params. Empty or null input returns an empty list.
     */
    private List<DynamicFormField> getExpandableFields(List<Pair> fields, String formId) {
        List<DynamicFormField> dynamicFormFields = new ArrayList<>();
        if (ListUtil.isEmpty(fields)) {
            return dynamicFormFields;
        }
        // detailedDataRequired, msg and formId live outside the loop, so a value read from one
        // pair carries over into later pairs that lack that key; formId starts as the response's
        // form id.
        boolean detailedDataRequired = true;
        String msg = "";
        for (Pair field : fields) {
            DynamicForm expandedForm = new DynamicForm();
            expandedForm.setFormTitle(String.valueOf(field.getName()));
            // A list value can carry control keys: msg becomes the subtitle,
            // isDetailedDataRequired sets the flag, and formId switches the expanded form to that
            // id and clears its title.
            if (field.getValue() instanceof ArrayList) {
                detailedDataRequired = isDetailedDataRequired((List<Pair>) field.getValue());
                Object objFormId = activity.findKey((List<Pair>) field.getValue(), "msg");
                if (objFormId != null) {
                    msg = objFormId.toString();
                }
                objFormId = activity.findKey((List<Pair>) field.getValue(), "formId");
                if (objFormId != null) {
                    formId = objFormId.toString();
                    expandedForm.setFormTitle(null);
                }
            }
            expandedForm.setApiUrl(HttpLinks.LINK.CONTROL_PANEL_PULL_REQUEST.name());
            expandedForm.setDetailedDataRequired(detailedDataRequired);
            List<Pair> requestPairs = new ArrayList<>();
            // Request params come from a Map value entry by entry, or from an ArrayList value with
            // each element round-tripped through JSON into a Pair; any other value type gives no
            // params.
            if (field.getValue() instanceof Map) {
                for (Map.Entry<String, Object> entry : ((Map<String, Object>) field.getValue()).entrySet()) {
                    requestPairs.add(new Pair(entry.getKey(), entry.getValue()));
                }
            }
            if (field.getValue() instanceof ArrayList) {
                for (Object obj : (List<Object>) field.getValue()) {
                    requestPairs.add(Util.parseGson(Pair.class, Util.getJSON(obj)));
                }
            }
            expandedForm.setFormId(formId);
            expandedForm.setRequestParams(requestPairs);
            DynamicFormField _dynamicFormField = new DynamicFormField();
            // The title box text is the pair name and its subtitle is the current msg; the value
            // box sets only the input type "expandable".
            HashMap<String, Object> titleBox = new HashMap<>();
            titleBox.put("text", field.getName().toString());
            titleBox.put("subTitle", msg);
            _dynamicFormField.setTitleBox(titleBox);
            HashMap<String, Object> valueBox = new HashMap<>();
            valueBox.put("inputType", "expandable");
            _dynamicFormField.setValueBox(valueBox);
            _dynamicFormField.setOnExpandForm(expandedForm);
            dynamicFormFields.add(_dynamicFormField);
        }
        return dynamicFormFields;
    }

    @Override
    public void onEndParsingResponse(ControlPanelResponse response) {
        dynamicFormHandler.hideProgressDialog();
        if (response.getErrorNewApi() != null) {
            UIUtilities.showSnackBar(activity, response.getErrorNewApi().getDetail());
        } else {
            // A webViewUrl in the fields replaces this screen with a web view titled from the
            // current form; finish is called so this screen does not stay behind it.
            String webViewUrl = (String) activity.findKey(response.getFields(), "webViewUrl");
            if (!StringUtil.isNullOrEmpty(webViewUrl)) {
                Intent intent = new Intent(activity, CommonWebViewActivity.class);
                intent.putExtra("web_url", webViewUrl);
                intent.putExtra("show_toolbar", true);
                intent.putExtra("title", activity.form.getFormTitle());
                activity.finish();
                activity.startActivity(intent);
            } else {
                // A formId means the server points to another form. This activity is relaunched
                // with that id, the non-null response pairs as extra_info and the HIDDEN_FIELDS
                // value as hidden_fields, all JSON-encoded; the formId value must be a String for
                // the cast to succeed.
                String formId = (String) activity.findKey(response.getFields(), "formId");
                if (formId != null) {
                    List<Pair> fields = new ArrayList<Pair>();
                    if (!ListUtil.isEmpty(response.getFields())) {
                        for (Pair pair : response.getFields()) {
                            if (pair.getValue() != null) {
                                fields.add(pair);
                            }
                        }
                    }
                    Intent intent = new Intent(activity, ControlPanelPushPullActivity.class);
                    intent.putExtra("form_id", formId);
                    intent.putExtra("extra_info", Util.getJSON(fields));
                    intent.putExtra("hidden_fields", Util.getJSON(activity.findKey(response.getFields(), "HIDDEN_FIELDS")));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.finish();
                    activity.startActivity(intent);
                } else {
                    // Field-level mode. An AutoCompleteTextView is a TextView, so it enters the
                    // first branch; a Spinner is not, so the two checks never both apply.
                    if (field != null) {
                        if (field instanceof TextView) {
                            // With autocomplete set in the value box, the whole list becomes
                            // suggestions. Otherwise the text is set to the response value whose
                            // key equals the view's tag, and only when the first pair has a
                            // non-null value.
                            if (dynamicFormField.getValueBox().get("autocomplete") != null && (Boolean) dynamicFormField.getValueBox().get("autocomplete"))
                                setAutoCompleteAdapter(field, response.getFields());
                            else if (!ListUtil.isEmpty(response.getFields()) && response.getFields().get(0).getValue() != null) {
                                Object objFields = activity.findKey(response.getFields(), field.getTag().toString());
                                if (objFields != null) {
                                    ((TextView) field).setText(objFields.toString());
                                }
                            }
                        }
                        if (field instanceof Spinner) {
                            setSpinnerAdapter(field, response.getFields());
                        }
                    } else {
                        // Form-level mode: detailed responses go to fillForm; otherwise the layout
                        // is cleared and rebuilt from expandable fields.
                        if (response.isDetailDataVisible()) {
                            activity.fillForm(mLinearLayout, response.getFields());
                        } else {
                            List<DynamicFormField> dynamicFormFields = getExpandableFields(response.getFields(), response.getFormId());
                            mLinearLayout.removeAllViews();
                            if (!ListUtil.isEmpty(dynamicFormFields)) {
                                for (DynamicFormField dynamicFormField : dynamicFormFields) {
                                    mLinearLayout.addView(dynamicFormHandler.getViewFromFormField(dynamicFormField));
                                    // Called once per added view, right after each addView.
                                    activity.addListnersToExpandables();
                                }
                            } else {
                                // No expandable fields means there is nothing to show, so the
                                // server message is displayed and confirming it navigates back.
                                UIUtilities.showConfirmationAlert(activity, activity.getString(R.string.alert),
                                        response.getMessageNewApi(),
                                        activity.getString(R.string.dialog_button_Ok), "", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                activity.onBackPressed();

                                            }
                                        }, null, false
                                );
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the boolean value of the first pair named isDetailedDataRequired, defaulting to true
     * for an empty list or when no such pair exists. Each element is round-tripped through JSON
     * into a Pair, so elements need not already be Pair instances; the matching value must be a
     * Boolean or the cast fails.
     */
    private boolean isDetailedDataRequired(List<Pair> pairs) {
        if (ListUtil.isEmpty(pairs)) {
            return true;
        }
        for (Object field : pairs) {
            Pair pair = (Util.parseGson(Pair.class, Util.getJSON(field)));
            if (pair.getName().equals("isDetailedDataRequired")) {
                return (boolean) (pair.getValue());
            }
        }
        return true;
    }

    @SuppressWarnings("rawtypes")
    private void setAutoCompleteAdapter(View view, final List<Pair> dataList) {
        final List tempList = new ArrayList();
        dynamicFormField.getValueBox().put("list", dataList);
        for (Pair pair : dataList) {
            tempList.add(pair.getName());
        }
        if (view instanceof AutoCompleteTextView) {
            ArrayAdapter adapter = new ArrayAdapter(activity, android.R.layout.simple_dropdown_item_1line, tempList);
            final AutoCompleteTextView autoCompleteField = (AutoCompleteTextView) view;
            autoCompleteField.setAdapter(adapter);
            // onItemSelected configures a chained pull: fetchField names the dependent field's tag
            // and id, and formId names the form to pull. Without it no click listener is set.
            final Map onItemSelectedMap = (Map) dynamicFormField.getValueBox().get("onItemSelected");
            final String fieldID = dynamicFormField.getId();
            if (onItemSelectedMap != null) {
                autoCompleteField.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int
                            position, long id) {
                        if (onItemSelectedMap.get("fetchField") != null) {
                            // Retargets this handler to the dependent field before the pull, so
                            // the next response fills that field rather than this one. If no form
                            // field id matches, dynamicFormField keeps its old value; when several
                            // match, the last one wins.
                            field = activity.mLinearLayout.findViewWithTag(onItemSelectedMap.get("fetchField"));
                        }
                        for (DynamicFormField dynamicFormField : dynamicFormHandler.form.getFields()) {
                            if (dynamicFormField.getId().equals(onItemSelectedMap.get("fetchField"))) {
                                ControlPanelPullHandler.this.dynamicFormField = dynamicFormField;
                            }
                        }
                        // formData is rebuilt from scratch up to this field, and the pull is sent
                        // only when createSubmitDataTill returns false.
                        dynamicFormHandler.formData.clear();
                        if (!dynamicFormHandler.createSubmitDataTill(fieldID)) {
                            if (onItemSelectedMap.get("formId") != null)
                                executePullRequest(onItemSelectedMap.get("formId").toString(), dynamicFormHandler.formData, activity.extraInfo, false);
                        }
                    }
                });

            }
        }
    }

    @SuppressWarnings("rawtypes")
    private void setSpinnerAdapter(View view, final List<Pair> dataList) {
        // Position 0 of the spinner holds the field's title text, so the pair at dataList index i
        // appears at position i + 1.
        final List tempList = new ArrayList();
        dynamicFormField.getValueBox().put("list", dataList);
        tempList.add(dynamicFormField.getTitleBox().get("text").toString());
        for (Pair pair : dataList) {
            tempList.add(pair.getName());
        }
        if (view instanceof Spinner) {
            final Spinner spinner = (Spinner) view;

            ArrayAdapter adapter = new ArrayAdapter(activity, android.R.layout.simple_spinner_item, tempList) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    // Each displayed row gets the field's text attributes and vertical margins;
                    // the title row or the default spinner text is colored green.
                    TextView v = (TextView) super.getView(position, convertView, parent);
                    DynamicAttributes.setTextViewAttributes(activity, v,
                            (HashMap<String, Object>) dynamicFormField.getValueBox().get("attributes"));
                    LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    lparams.setMargins(0, 5, 0, 5);
                    v.setLayoutParams(lparams);
                    if (v.getText().toString().equals(activity.getString(R.string.default_spinner_value)) ||
                            v.getText().toString().equals(dynamicFormField.getTitleBox().get("text").toString()))
                        v.setTextColor(ContextCompat.getColor(activity, R.color.new_bottle_green));
                    return v;
                }
            };
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
            final Map onItemSelectedMap = (Map) dynamicFormField.getValueBox().get("onItemSelected");
            if (onItemSelectedMap != null) {
                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Position 0 is the title row and never triggers a pull. Otherwise the
                        // handler is retargeted to fetchField as in the autocomplete case,
                        // formData is refreshed by createSubmitData, and the pull is sent.
                        if (position != 0) {
                            if (onItemSelectedMap.get("fetchField") != null) {
                                field = activity.mLinearLayout.findViewWithTag(onItemSelectedMap.get("fetchField"));
                            }
                            for (DynamicFormField dynamicFormField : dynamicFormHandler.form.getFields()) {
                                if (dynamicFormField.getId().equals(onItemSelectedMap.get("fetchField"))) {
                                    ControlPanelPullHandler.this.dynamicFormField = dynamicFormField;
                                }
                            }
                            dynamicFormHandler.createSubmitData();
                            if (onItemSelectedMap.get("formId") != null)
                                executePullRequest(onItemSelectedMap.get("formId").toString(), dynamicFormHandler.formData, activity.extraInfo, false);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
            } else {
                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Without a chained pull, the selected pair's list value is converted to
                        // Pairs and passed to fillForm. index starts at 1 to skip the title row,
                        // so position 2 stops at the second pair, dataList.get(1); an empty
                        // converted list fills nothing.
                        if (!ListUtil.isEmpty(dataList) && position != 0) {
                            int index = 1;
                            for (Pair value : dataList) {
                                if (position == index) {
                                    List<Pair> pairs = new ArrayList<Pair>();
                                    if (value.getValue() != null && value.getValue() instanceof List) {
                                        for (Object obj : (List<Object>) value.getValue()) {
                                            pairs.add(Util.parseGson(Pair.class, Util.getJSON(obj)));
                                        }
                                    }
                                    if (!ListUtil.isEmpty(pairs)) {
                                        activity.fillForm(pairs);
                                    }
                                    break;
                                }
                                index++;
                            }
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
            }
            // Preselects the entry that matches the current form's request params: an entry
            // matches when the first pair of its list value has the same name and value as a
            // non-null param. The break leaves only the inner loop, so a later param that also
            // matches overrides the selection.
            if (activity.form != null && !ListUtil.isEmpty(activity.form.getRequestParams())) {
                for (Pair pair : activity.form.getRequestParams()) {
                    for (int i = 0; i < dataList.size(); i++) {
                        if (pair.getValue() != null && dataList.get(i).getValue() instanceof List
                                && !((List<Object>) dataList.get(i).getValue()).isEmpty()) {
                            Pair pair1 = Util.parseGson(Pair.class, Util.getJSON(((List<Object>) dataList.get(i).getValue()).get(0)));
                            if (pair1.getName().equals(pair.getName()) && pair1.getValue().equals(pair.getValue())) {
                                // position 0 holds the title entry
                                spinner.setSelection(i + 1);
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

}
