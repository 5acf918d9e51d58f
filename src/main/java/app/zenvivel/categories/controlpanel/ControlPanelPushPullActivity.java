/*
 * Shows a dynamic form screen. The form definition comes either from the launching intent or from
 * a Firebase node chosen by form id. onCreate reads the intent extras and picks a submit handler.
 * It then does one of four things: loads the definition from Firebase
 * (ControlPanelValueEventListener later calls updateUI and addListnersToExpandables), runs a pull
 * request, redirects to a web view, or renders the intent's form directly. updateUI builds field
 * views through DynamicFormHandler, prefills them from extraInfo via fillForm, and wires the
 * submit button either to return values to the caller or to pass them to abstractBaseHandler.
 * Sub-forms open another instance of this activity with request code 2017, and their returned
 * values are merged back in onActivityResult.
 */
package app.zenvivel.categories.controlpanel;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.common.HttpLinks;
import app.dynamicform.DefaultDatabaseReference;
import app.dynamicform.DynamicForm;
import app.dynamicform.DynamicFormField;
import app.dynamicform.DynamicFormHandler;
import app.util.EnumFactory;
import app.util.ListUtil;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.activity.DynamicPermissionsHandler;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.categories.NavDrawerItem;
import app.zenvivel.categories.billpayment.dth.DthRechargeHandler;
import app.zenvivel.util.UIUtilities;
import app.zenvivel.views.ViaLinearLayout;
import app.webview.CommonWebViewActivity;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.database.DatabaseReference;
import com.google.gson.reflect.TypeToken;
import com.pelvevan.uapi.util.Pair;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ControlPanelPushPullActivity extends BaseDefaultActivity {

    /**
     * Firebase form id from the "form_id" extra. When non-empty it takes priority over the
     * serialized form in onCreate, and onStart compares it with "GET_AGENT_DATA".
     */
    private String whichForm;
    public LinearLayout mLinearLayout;
    public RelativeLayout parantMLinearLayout;
    /**
     * Overwritten in getDataFromIntent by the "form" extra, so it is null when the launch carried
     * only a form id. loadFromFireBase and setHandler branch on that.
     */
    public DynamicForm form = new DynamicForm();
    public DynamicFormHandler dynamicFormHandler;
    /**
     * Chosen by setHandler and receives the collected values when the submit form does not just
     * return a result.
     */
    public AbstractBaseHandler abstractBaseHandler;
    /**
     * Parsed from an API URL with a null default, so an unrecognised URL leaves it null.
     */
    public HttpLinks.LINK requestLink;
    public String formId;
    public String formTitle;
    /**
     * Name/value pairs from the "extra_info" JSON. They prefill fields, are forwarded to sub-forms
     * and are appended to request params in loadFromFireBase.
     */
    public List<Pair> extraInfo;
	/**
	 * Field ids dropped from the form in updateUI before any view is built.
	 */
	public List<String> hiddenFields;
	public GoogleMapHandler mapHandler;
    private GoogleApiClient mGoogleApiClient;
    /**
     * Values parsed from the "form_data" JSON and sent with a pull request when the form has no
     * request params of its own.
     */
    private Map<String, Object> formDataMap;
    private ControlPanelPushPullActivity activity;
    private String[] permissions = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_control_panel_category);
        setStatusBarColor(com.bravano.itzswipe.R.color.pink_ebix);
        UIUtilities.setToolBar(this);
        // Must run before setHandler, which reads whichForm and form.
        getDataFromIntent();
        setHandler(whichForm);
        // A title passed in the intent wins over the form's own title.
        if (formTitle != null) {
            UIUtilities.setActionBarTitle(this, formTitle);
        } else {
            if (form != null) {
                UIUtilities.setActionBarTitle(this, form.getFormTitle());
            }
        }
        mLinearLayout = (LinearLayout) findViewById(R.id.search_order_form);
	        parantMLinearLayout = (RelativeLayout) findViewById(R.id.parent_search_order_form);

        // Created before any load path because loadFromFireBase, the pull handlers and updateUI
        // all use it; when form is null the listener later assigns the fetched form to it.
        dynamicFormHandler = new DynamicFormHandler(this, form);
        new DynamicPermissionsHandler(this).displayMultiplePermissionsDialog(new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION});
        // The form id path is tried first; the form's API URL is only considered when no id was
        // passed.
        if(!StringUtil.isNullOrEmpty(whichForm)) {
            loadFromFireBase(whichForm, formTitle);
        } else if(!StringUtil.isNullOrEmpty(form.getApiUrl())) {
            // An unrecognised URL parses to null and so falls through to the web view branch
            // below.
            requestLink = EnumFactory.getEnumParse(form.getApiUrl(), HttpLinks.LINK.class, null);
            formId = form.getFormId();
            if (requestLink == HttpLinks.LINK.CONTROL_PANEL_PULL_REQUEST) {
                // When detailed data is required, the definition is fetched from Firebase by the
                // form's id and the listener issues the pull after rendering.
                if(!form.isDetailedDataRequired()) {
                    // Without request params the pull is keyed by form id, formDataMap and
                    // extraInfo; otherwise the form object carries its own params.
                    if(ListUtil.isEmpty(form.getRequestParams()))
                        new ControlPanelPullHandler(this, dynamicFormHandler, mLinearLayout).executePullRequest(formId, formDataMap, extraInfo,
                                form.isDetailedDataRequired());
                    else
                        new ControlPanelPullHandler(this, dynamicFormHandler, mLinearLayout).executePullRequest(form);
                } else {
                    loadFromFireBase(form.getFormId(), formTitle);
                }
            } else {
                // Any other API URL, including an unrecognised one, is opened as a page in the web
                // view, and this activity finishes so Back skips it.
                Intent intent = new Intent(activity, CommonWebViewActivity.class);
                intent.putExtra("web_url", UIUtilities.getMobileWebsiteURL(activity, form.getApiUrl()));
                intent.putExtra("show_toolbar", true);
                intent.putExtra("title", form.getFormTitle());
                finish();
                activity.startActivity(intent);
            }
        } else {
	        // No API URL means the intent's form is rendered as given.
	        updateUI(form);
            addListnersToExpandables();
        }
    }

    /**
     * Scans only the direct children of mLinearLayout as they exist now, so it must run after
     * updateUI. Each child tagged with a DynamicForm becomes a link that opens a new instance of
     * this activity with that sub-form, its title, extraInfo and hiddenFields, and expects a
     * result on request code 2017.
     */
    public void addListnersToExpandables() {
        int count = mLinearLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = mLinearLayout.getChildAt(i);
            if (child.getTag() instanceof DynamicForm) {
                child.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(activity, ControlPanelPushPullActivity.class);
                        // The tag is read at click time from the clicked view, not captured when
                        // the listener is made.
                        DynamicForm form = (DynamicForm) view.getTag();
                        intent.putExtra("form", form);
                        intent.putExtra("form_title", form.getFormTitle());
                        intent.putExtra("extra_info", Util.getJSON(activity.extraInfo));
                        intent.putExtra("hidden_fields", Util.getJSON(activity.hiddenFields));
                        activity.startActivityForResult(intent, 2017);
                    }
                });
            }
        }
    }

    /**
     * The JSON extras are parsed with Gson type tokens: "form_data" as a string map, "extra_info"
     * as a list of Pair, and "hidden_fields" as a list of strings.
     */
    private void getDataFromIntent() {
        whichForm = getIntent().getStringExtra("form_id");
        form = (DynamicForm) getIntent().getSerializableExtra("form");
        formTitle = getIntent().getStringExtra("form_title");
        String formValues = getIntent().getStringExtra("form_data");
        formDataMap = Util.parseGson(formValues, new TypeToken<Map<String, String>>() {
        }.getType());

        Type requestParamJson = new TypeToken<ArrayList<Pair>>() {
        }.getType();
        Type requestParamJson2 = new TypeToken<ArrayList<String>>() {
        }.getType();
        extraInfo = Util.parseGson(getIntent().getStringExtra("extra_info"),
                requestParamJson);
	     hiddenFields = Util.parseGson(getIntent().getStringExtra("hidden_fields"),
                requestParamJson2);

    }

    /**
     * A null form renders nothing. Hidden fields are removed from form.getFields() in place, so
     * the form object itself loses them, not just the screen.
     */
    public void updateUI(final DynamicForm form) {
		if (form == null)
			return;

	    if(!ListUtil.isEmpty(hiddenFields)) {
		    for(String fieldId : hiddenFields) {
			    // Only the first field with each hidden id is removed, and the break stops the
			    // scan before the shifted indices matter. For example, hidden ["b"] with fields a,
			    // b, b leaves a, b.
			    for(int i = 0; i < form.getFields().size(); i++) {
				    DynamicFormField dynamicFormField = form.getFields().get(i);
				    if(dynamicFormField.getId() != null && dynamicFormField.getId().equals(fieldId)) {
					    form.getFields().remove(i);
					    break;
				    }
			    }
		    }
	    }

        // Clears earlier views so that a re-render replaces the form instead of appending to it.
        mLinearLayout.removeAllViews();
        boolean isExpandable = false;
        UIUtilities.setActionBarTitle(this, form.getFormTitle());

        dynamicFormHandler.setFormHeader(mLinearLayout, form.getHeader());
        if (!ListUtil.isEmpty(form.getFields())) {
            for (DynamicFormField ff : form.getFields()) {
                // Input types that fail to parse count as TEXT. Any EXPANDABLE field suppresses
                // the padding applied at the end.
                if(EnumFactory.getEnumParse(ff.getInputType(), DynamicFormHandler.DynamicFieldType.class, DynamicFormHandler.DynamicFieldType.TEXT) == DynamicFormHandler.DynamicFieldType.EXPANDABLE) {
                    isExpandable = true;
                }
                mLinearLayout.addView(dynamicFormHandler.getViewFromFormField(ff));
            }
            // Prefill runs only after every field view exists, because fillForm walks the layout's
            // children.
            fillForm(mLinearLayout, extraInfo);
        }

        // A listener is attached here only when the form defines an on-submit form; otherwise the
        // button is added without one.
        Button submit = dynamicFormHandler.getSubmitButton(mLinearLayout);
        if(form.getOnSubmitForm() != null) {
	       submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Proceeds only when createSubmitData returns false; the collected values are
                    // then in dynamicFormHandler.formData.
                    if (!dynamicFormHandler.createSubmitData()) {
                        // This path hands the values back to the parent instance, whose
                        // onActivityResult receives them under request code 2017 and prefills its
                        // own fields.
                        if (form.getOnSubmitForm().isSetResult()) {
                            Intent intent = new Intent();
                            intent.putExtra("form_request_info", dynamicFormHandler.formData);
                            setResult(2017, intent);
                            finish();
                        } else {
                            // Records the submit target. FormActionHandler parses the on-submit
                            // URL again itself rather than reading this field.
                            requestLink = EnumFactory.getEnumParse(form.getOnSubmitForm().getApiUrl(), HttpLinks.LINK.class, null);
                            abstractBaseHandler.executeTask(dynamicFormHandler.formData, form);
                        }
                    }
                }
            });
        }
	    // A bottom-aligned submit button goes into the parent RelativeLayout outside
	    // mLinearLayout; in every other case it is appended after the fields.
	    if(form.getOnSubmitForm()!=null) {
	        if (form.getOnSubmitForm().getIsBottomAligned()) {
	            parantMLinearLayout.addView(submit);
	        } else {
	            mLinearLayout.addView(submit);
	        }
	    } else {
		    mLinearLayout.addView(submit);
	    }

        // setPadding takes pixels, so these values are raw pixels, not dp.
        if(!isExpandable)
	       mLinearLayout.setPadding(10, 25, 10, 25);
    }

    /**
     * Prefills the currently shown form, for example with values returned by a sub-form.
     */
    public void fillForm(List<Pair> extraInfo) {
        fillForm(mLinearLayout, extraInfo);
    }

        /**
         * Does nothing when extraInfo is empty. Each field row is a LinearLayout tagged with its
         * DynamicFormField, with the input view at child index 1. Other children and rows tagged
         * with a DynamicForm are skipped. Values are matched by field id.
         */
        public void fillForm(LinearLayout layout, List<Pair> extraInfo) {
	        if(!ListUtil.isEmpty(extraInfo)) {
	            for (int index = 0; index < layout.getChildCount(); index++) {
	                if (!(layout.getChildAt(index) instanceof LinearLayout))
	                    continue;
	                LinearLayout parent = (LinearLayout) layout.getChildAt(index);
	                View child = parent.getChildAt(1);
	                if (parent.getTag() instanceof DynamicForm) {
	                    continue;
	                }
	                DynamicFormField formField = (DynamicFormField) parent.getTag();
	                DynamicFormHandler.DynamicFieldType dynamicFieldType = EnumFactory.getEnumParse(
	                        formField.getInputType(), DynamicFormHandler.DynamicFieldType.class, DynamicFormHandler.DynamicFieldType.TEXT);
	                // findKey yields the first pair with this id, or null when there is none.
	                Object keyValue = findKey(extraInfo, formField.getId());
	                switch (dynamicFieldType) {
	                    case LABEL: {
	                        if (keyValue != null) {
	                            if (child instanceof TextView) {
	                                TextView editText = (TextView) child;
	                                String text = String.valueOf(keyValue);
	                                editText.setText(text);
	                            }
	                        } else {
	                            // A label with no value is hidden only when the first value in its
	                            // title box is also empty.
	                            if( StringUtil.isNullOrEmpty(getFieldValueFromMap(formField.getTitleBox())) && keyValue == null)
	                                parent.setVisibility(View.GONE);
	                        }
	                        break;
	                    }
	                    case NUMBER:
	                    case NUMBER_STRING: {
	                        if (keyValue != null) {
	                            // Number fields wrap their input in a ViaLinearLayout.
	                            // String.valueOf writes a Double 5.0 as "5.0".
	                            ViaLinearLayout holderLayout = (ViaLinearLayout) child;
	                            View cc = holderLayout.getChildAt(0);
	                            if(cc instanceof TextInputLayout) {
	                                TextInputLayout editText = (TextInputLayout) cc;
	                                editText.getEditText().setText(String.valueOf(keyValue));
	                            } else if (child instanceof TextView) {
	                                TextView editText = (TextView) child;
	                                String text = String.valueOf(keyValue);
	                                editText.setText(text);
	                            }
	                        }
	                        break;
	                    }
	                    case EMAIL:
	                    case TEXT: {
	                        if (keyValue != null) {
	                            if(child instanceof TextInputLayout) {
	                                TextInputLayout editText = (TextInputLayout) child;
	                                editText.getEditText().setText(String.valueOf(keyValue));
	                            } else if (child instanceof TextView) {
	                                TextView editText = (TextView) child;
	                                String text = String.valueOf(keyValue);
	                                editText.setText(text);
	                            }
	                        }
	                        break;
	                    }
	                    case RADIO:
	                    case RADIO2: {
	                        RadioGroup editText = (RadioGroup) child;
	                        List<Pair> listData = new ArrayList<>();

	                        // A list value replaces the options rather than selecting one. Each
	                        // element is converted through JSON into a Pair and stored under
	                        // "list" in the field's value box, and the radio buttons are rebuilt
	                        // from the pair names with nothing checked.
	                        if(keyValue instanceof List) {
	                            if(!ListUtil.isEmpty((List<Pair>) keyValue)) {

	                                for (Object object : (List<Object>) findKey(extraInfo,
	                                        formField.getId())) {
	                                    Pair pair = Util.parseGson(Pair.class, Util.getJSON(object));
	                                    listData.add(pair);
	                                }
	                            }
	                            if(!ListUtil.isEmpty(listData)) {
	                                formField.getValueBox().put("list", listData);
	                                editText.removeAllViews();
	                                for (Pair pair : listData) {
	                                    RadioButton rb = new RadioButton(activity);
	                                    LinearLayout.LayoutParams params = new RadioGroup.LayoutParams(
	                                            RadioGroup.LayoutParams.WRAP_CONTENT,
	                                            RadioGroup.LayoutParams.WRAP_CONTENT);
	                                    params.setMargins(0, 0, 30, 0);
	                                    rb.setLayoutParams(params);
	                                    rb.setText(pair.getName());
	                                    editText.addView(rb);
	                                }
	                            }
	                            break;
	                        } else {
	                            // A string value checks the button whose text matches ignoring
	                            // case. If several match, the last one checked stays selected.
	                            String value = (String) keyValue;
	                            if (value != null) {
	                                for (int j = 0; j < editText.getChildCount(); j++) {
	                                    if (editText.getChildAt(j) instanceof RadioButton) {
	                                        RadioButton rb = (RadioButton) editText.getChildAt(j);
	                                        if (rb.getText().toString().equalsIgnoreCase(value)) {
	                                            editText.check(rb.getId());
	                                        }
	                                    }
	                                }
	                            }
	                        }
	                        break;
	                    }
	                    case BOOLEAN: {
	                        // The stored value must be a Boolean to drive the checked state.
	                        if (keyValue != null)
	                            ((CheckBox) child).setChecked((Boolean) keyValue);
	                        break;
	                    }
	                    case CHECKBOX: {
	                        // For this type the value becomes the checkbox's label, not its
	                        // checked state, and a missing value hides the row.
	                        if (keyValue != null) {
	                            String value = keyValue.toString();
	                            ((CheckBox) child).setText(value);
	                        } else {
	                            parent.setVisibility(View.GONE);
	                        }

	                        break;
	                    }
	                    case SPINNER:
	                    case SPINNER2: {
	                        if (keyValue != null) {
	                            // Only Double values are matched, by equals against each option's
	                            // value. For example, 2.0 matching the third option (i = 2)
	                            // selects spinner position 3.
	                            if (keyValue instanceof Double) {
	                                ArrayList<Object> list = (ArrayList<Object>) formField.getValueBox().get("list");
	                                if (!ListUtil.isEmpty(list)) {
	                                    int i = 0;
	                                    for (Object object : list) {
	                                        Pair pair = Util.parseGson(Pair.class, Util.getJSON(object));
	                                        if (pair.getValue().equals(keyValue)) {
	                                            // spinner position 0 is taken by the placeholder entry
	                                            ((Spinner) child).setSelection(i + 1);
	                                            break;
	                                        }
	                                        i++;
	                                    }
	                                }
	                            }
	                        }
	                        break;
	                    }

	                }
	            }
	        }
	    }

        /**
         * Returns the string form of the first entry the map's iterator yields, or "" for a null
         * or empty map or a null value. With several entries in a HashMap, which entry comes first
         * is not defined by insertion order.
         */
        private String getFieldValueFromMap(HashMap<String, Object> map){
	        if(map!=null && map.size()>0) {
		        Map.Entry<String,Object> entry= map.entrySet().iterator().next();
		        if(entry!=null && entry.getValue()!=null)
			        return entry.getValue().toString();
	        }

	        return "";


        }

    /**
     * Each element is converted through JSON into a Pair, so any element that serialises with a
     * name and a value works. Returns the first match, or null when the list is empty or has no
     * match.
     */
    public Object findKey(List<Pair> extraInfo, String key) {
        if(!ListUtil.isEmpty(extraInfo)) {
            for (Object object : extraInfo) {
                Pair pair = Util.parseGson(Pair.class, Util.getJSON(object));
                if (pair.getName().equals(key))
                    return pair.getValue();
            }
        }
        return null;
    }

    /**
     * Shows a progress dialog that the listener hides in every outcome. When a form already
     * exists, extraInfo is appended to that form's own request-param list, which is created if
     * missing, and that list is passed on; otherwise extraInfo goes to the listener directly.
     */
    public void loadFromFireBase(String formId, String formTitle) {
        DatabaseReference databaseReference = DefaultDatabaseReference.getDatabaseReferenceByFormID(formId);
        dynamicFormHandler.showProgressDialog("Loading Form...");
        if (form == null) {
            databaseReference.addListenerForSingleValueEvent(new ControlPanelValueEventListener(this, formTitle, dynamicFormHandler, mLinearLayout, extraInfo));
        } else {
            if (form.getRequestParams() == null)
                form.setRequestParams(new ArrayList<>());
            if(!ListUtil.isEmpty(extraInfo))
                form.getRequestParams().addAll(extraInfo);
            databaseReference.addListenerForSingleValueEvent(new ControlPanelValueEventListener(this, formTitle, dynamicFormHandler, mLinearLayout, form.getRequestParams()));
        }
        // Keeps the Firebase node cached and synced locally after this one read.
        databaseReference.keepSynced(true);
    }

    public NavDrawerItem.DRAWER_ACTON getDisplayNavDrawer() {
        return NavDrawerItem.DRAWER_ACTON.CONTROL_PANEL;
    }

    /**
     * FormActionHandler is the default. Only the id "FETCH_DTH_FIELDS", from the intent or from
     * the form, switches to DthRechargeHandler seeded with the form's request params as a map. The
     * fallback assignment changes only this parameter, not the whichForm field.
     */
    private void setHandler(String whichForm) {
            abstractBaseHandler = new FormActionHandler(this);
        if(StringUtil.isNullOrEmpty(whichForm))
            whichForm = form.getFormId();
        if(!StringUtil.isNullOrEmpty(whichForm) && whichForm.equals("FETCH_DTH_FIELDS")){
            abstractBaseHandler = new DthRechargeHandler(this);
            abstractBaseHandler.setObjectValue(createMapFromPairs(form != null && form.getRequestParams() != null ? form.getRequestParams() : new ArrayList<Pair>()));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
	    // Compares the field, which holds only the intent's "form_id", so the map client is built
	    // only when the screen was launched with that id.
	    if(whichForm!=null && whichForm.equals("GET_AGENT_DATA")) {
	        mapHandler = new GoogleMapHandler(this);
		    mGoogleApiClient = mapHandler.getGoogleApiClient();
	        mGoogleApiClient.connect();
	    }
    }

    @Override
    public void onStop() {
        // The client exists only when onStart created it.
        if (mGoogleApiClient != null)
            mGoogleApiClient.disconnect();
        super.onStop();
    }

    /**
     * Handles three request codes. Code 100 passes a picked file to the form handler, 2017
     * prefills from a sub-form's returned values, and 691 reads a picked contact. The result code
     * is not checked for 2017, so any returned data is applied.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 100 && data != null) {
            Uri uri = data.getData();
            dynamicFormHandler.setFileDetails(resultCode, uri);
        }
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==2017 && data!=null) {
            // The sub-form put its formData map under this key, and it is turned into pairs
            // because fillForm matches on pair names.
            Map<String, Object> formDataMap = (Map<String, Object>) data.getSerializableExtra("form_request_info");
            fillForm(createPairsFromMap(formDataMap));
        } else if (requestCode == 691 && resultCode == RESULT_OK) {
            Cursor cursor = null;
            try {

                Uri result = data.getData();
                cursor = getContentResolver().query(result, null, null, null, null);
                // Only the first row of the picked contact is read.
                cursor.moveToFirst();

                String readHasPhoneNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                if (readHasPhoneNumber.equalsIgnoreCase("1")) {


                    // Reads the number column from the same cursor; getColumnIndexOrThrow raises
                    // an error when the column is absent, which the catch below turns into a
                    // message.
                    String phoneNo = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    phoneNo = phoneNo.replaceAll("[-+*()#,\\s]", ""); // To Remove +,-,* ,#,(),',',space

                    // Keeps the last 10 digits. "+1 (555) 123-4567" becomes "15551234567" and then
                    // "5551234567". Shorter numbers are still passed on after the warning.
                    if (phoneNo.length() > 10) {
                        phoneNo = phoneNo.substring(phoneNo.length() - 10);
                    } else if (phoneNo.length() < 10) {
                        UIUtilities.showSnackBar(this, getResources().getString(R.string.less_than_10_char));
                    }

                    dynamicFormHandler.setSelectedContact(phoneNo);

                } else {
                    UIUtilities.showSnackBar(this, getResources().getString(R.string.no_number));

                }

            } catch (Exception e) {
                // Any failure while reading the contact, such as missing data or a null cursor,
                // shows a generic message instead of crashing.
                UIUtilities.showSnackBar(this, getResources().getString(R.string.contact_read));
            } finally {
                // The cursor is closed on every path, including after an error.
                if (cursor != null) {
                    cursor.close();
                }
            }

        }
    }

    /**
     * A null map gives an empty list; the order follows the map's iteration order.
     */
    public static List<Pair> createPairsFromMap(Map<String, Object> summaryMap) {
        List<Pair> summaryList = new ArrayList<>();
        if (summaryMap != null) {
            for (Map.Entry<String, Object> entry : summaryMap.entrySet()) {
                Pair summaryInfo = new Pair(entry.getKey(), entry.getValue());
                summaryList.add(summaryInfo);
            }
        }
        return summaryList;
    }

    /**
     * Duplicate names keep the last value; for example, pairs a=1 and a=2 give {a=2}.
     */
    public static Map<String, Object> createMapFromPairs(List<Pair> requestParams) {
        Map<String, Object> objectMap = new HashMap<>();
	    for(Pair pair : requestParams) {
		    objectMap.put(pair.getName(), pair.getValue());
	    }
        return objectMap;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        // Only request code 511 is handled. A grant enables the my-location layer on the form's
        // map before setLocation runs; a denial runs setLocation without it.
        switch (requestCode) {
            case (511): {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    UIUtilities.showToast(this, getString(R.string.location_permission_granted), false);
	                dynamicFormHandler.formMapLayout.setMyLocationEnabled(true);
	                dynamicFormHandler.setLocation();
                } else {
                    dynamicFormHandler.setLocation();
                }
            }
        }
    }
}
