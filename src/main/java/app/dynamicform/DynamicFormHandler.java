/*
 * Builds Android input views from DynamicForm field descriptions and later reads them back,
 * validates them and publishes the result in formData. getViewFromFormField wraps each field in a
 * LinearLayout tagged with the field object and puts the input view inside it, tagged with the
 * field id. createSubmitDataTill finds each wrapper again with findViewWithTag(field) under
 * baseLinearLayout, reads and checks the value, and passes the collected map and any picked file
 * URIs to submitForm, which uploads the files to Firebase Storage before merging everything into
 * formData. Image, file, contact and location input arrive later through activity results.
 * clickedImageTag and clickedFileTag record which field started a picker. Inside this class
 * baseLinearLayout is assigned only by getSubmitButton, so that call has to come before any submit
 * or contact lookup.
 */
package app.dynamicform;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.FragmentTransaction;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.location.Location;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.InputType;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.common.PreferenceKey;
import app.util.EnumFactory;
import app.util.ListUtil;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.activity.DynamicPermissionsHandler;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.base.TransparentProgressDialog;
import app.zenvivel.categories.DefaultFragment;
import app.zenvivel.categories.controlpanel.ControlPanelPullHandler;
import app.zenvivel.categories.controlpanel.ControlPanelPushHandler;
import app.zenvivel.categories.controlpanel.ControlPanelPushPullActivity;
import app.zenvivel.util.FormLocation;
import app.zenvivel.util.Log;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;
import app.zenvivel.views.IconTextView;
import app.zenvivel.views.ViaLinearLayout;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageMetadata;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.pelvevan.uapi.util.Pair;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * One instance serves one rendered form, and its state lasts across submissions. That state is
 * formData, the picker tags, the shared calendar, the last location layout and the CDM bank rule.
 */
public class DynamicFormHandler {
    /**
     * Root searched by createSubmitDataTill and setSelectedContact. The only assignment in this
     * class is in getSubmitButton.
     */
    protected LinearLayout baseLinearLayout;
    /**
     * Request codes for the file and image pickers. The host's onActivityResult has to pass these
     * results on to setFile or setImage, since this class receives no callbacks itself.
     */
    public static final int FILE_REQUEST_CODE = 100, IMAGE_REQUEST_CODE = 200;
    /**
     * Results keyed by field id, written with putAll, so a later submission overwrites equal keys.
     * It is never cleared here, so keys that a later pass omits keep their old values.
     */
    public final HashMap<String, Object> formData = new HashMap<>();
    /**
     * Map view of the most recently built location field. locationWrapper updates only this one,
     * so when a form has several location fields only the last one built gets the position.
     */
    public FormMapLayout formMapLayout=null;
    private static final String TAG = "DynamicFormHandler";
    private final BaseDefaultActivity activity;
    private DefaultFragment fragment;
    private TransparentProgressDialog mProgressDialog;
    /**
     * Id of the field whose image or file button was tapped last, read back when the picker result
     * arrives. Launching a second picker before the first result comes back replaces it.
     */
    private String clickedImageTag, clickedFileTag;
    public DynamicForm form;
    /**
     * Shared by every date field, so each date picker opens on the date chosen last in any of
     * them.
     */
    private Calendar myCalendar;
    private final StorageReference storageRef;
    /**
     * Layout of the last location field built. locationWrapper writes the latitude, longitude and
     * address text views inside it.
     */
    private LinearLayout formLocationLayout;
    private IconTextView pickFromContacts;
    private String etMobileNumber;
    /**
     * Bank names from the cdmNo field's mandatoryOn entry. They are appended during each
     * createSubmitDataTill pass and never cleared, so repeated submissions add duplicates.
     * contains() is unaffected by these.
     */
    List<String> mandatoryCDMNoBanks = new ArrayList<>();
    /**
     * Set when the spinner tagged toBank is read and tested when the cdmNo number field is read.
     * Both happen inside the same field loop, so the result depends on field order and on earlier
     * passes. For example, with toBank listed before cdmNo, the first pass looks the bank up while
     * mandatoryCDMNoBanks is still empty.
     */
    private boolean isCDMNoMandatory = false;
    private String bankName = "";

    /**
     * Input kinds a field can declare. field.getInputType() is resolved to one of these through
     * EnumFactory.getEnumParse, and TEXT is used when nothing matches.
     */
    public enum DynamicFieldType {
        TEXT("text"),
        EMAIL("email"),
        EXPANDABLE("expandable"),
        NUMBER("number"),
        NUMBER_STRING("numberString"),
        SPINNER2("spinner2"),
        SPINNER("spinner"),
        DATE("date"),
        IMAGE("image"),
        FILE("file"),
        BOOLEAN("boolean"),
        RADIO("radio"),
        RADIO2("radio2"),
        PASSWORD("password"),
        LABEL("label"),
        LOCATION("location"),
        LINK("link"),
        BUTTON("button"),
        CHECKBOX("checkbox");
        String type;

        DynamicFieldType(String type) {
            this.type = type;
        }
    }

    /**
     * Link kinds for getLinkForm. Each names a FormLinkHandler class that is created by reflection
     * on click, so the class needs an accessible no-argument constructor.
     */
    public enum LinkType {
        OPENFORM("openForm", OpenFormHandler.class);
        String linkType;
        Class handler;

        LinkType(String linkType, Class handler) {
            this.linkType = linkType;
            this.handler = handler;
        }
    }

    /**
     * Leaves form and fragment null. form has to be assigned through the public field before
     * getSubmitButton or createSubmitDataTill, and pickers are started from the activity.
     */
    public DynamicFormHandler(BaseDefaultActivity activity) {
        myCalendar = Calendar.getInstance();
        storageRef = FirebaseStorage.getInstance().getReference();
        this.activity = activity;
    }

    /**
     * Keeps the fragment so the image and file pickers start from it and their results go to the
     * fragment's onActivityResult. The contact picker still uses the activity.
     */
    public DynamicFormHandler(DefaultFragment fragment) {
        this.fragment = fragment;
        myCalendar = Calendar.getInstance();
        storageRef = FirebaseStorage.getInstance().getReference();
        activity = fragment.getBaseDefaultActivity();
    }

    /**
     * The only constructor that sets form. Several paths in this class cast activity to
     * ControlPanelPushPullActivity anyway.
     */
    public DynamicFormHandler(ControlPanelPushPullActivity activity, DynamicForm form) {
        myCalendar = Calendar.getInstance();
        storageRef = FirebaseStorage.getInstance().getReference();
        this.activity = activity;
        this.form = form;
    }

    /**
     * Creates the dialog once and reuses it, changing only the message on later calls. Without an
     * activity nothing is shown.
     */
    public void showProgressDialog(String message) {
        if (activity == null) {
            return;
        }
        if (mProgressDialog == null) {
            mProgressDialog = new TransparentProgressDialog(activity, R.drawable.spinner);
            mProgressDialog.setCancelable(true);
        }
        mProgressDialog.setMessage(message);
        UIUtilities.showDialog(mProgressDialog);
    }

    /**
     * Dismisses only a dialog that exists and is showing. Any exception from dismiss is swallowed.
     */
    public void hideProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            try {
                mProgressDialog.dismiss();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Wraps one field in the basic_form_field layout and adds the input view that matches its
     * type. The wrapper's tag is the field object itself, not its id, because createSubmitDataTill
     * looks it up with findViewWithTag(field). Most branches hide the title because the input
     * shows the title as its hint or label. RADIO, RADIO2, FILE and IMAGE keep it visible.
     */
    public LinearLayout getViewFromFormField(final DynamicFormField field) {
        LinearLayout fieldLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.basic_form_field, null, false);
        fieldLayout.setTag(field);
        TextView titleTextView = fieldLayout.findViewById(R.id.field_name);
        // The title box must contain "text"; if it is missing, toString throws a
        // NullPointerException. The title shown gets " :" appended, so "Name" is displayed as
        // "Name :".
        titleTextView.setText(field.getTitleBox().get("text").toString() + " :");
        setVisibility(titleTextView, field.getVisibility());
        DynamicAttributes.setTextViewAttributes(activity, titleTextView, (HashMap) field.getTitleBox().get("attributes"));
        // An unknown or misspelled input type falls back to TEXT, which gives a plain text box.
        DynamicFieldType type = (DynamicFieldType) EnumFactory.getEnumParse(field.getInputType(), DynamicFieldType.class, DynamicFieldType.TEXT);
        switch (type) {
            case BOOLEAN:
            case CHECKBOX:
                titleTextView.setVisibility(View.GONE);
                fieldLayout.addView(getBooleanForm(field.getId(), field.getTitleBox().get("text").toString()));
                break;
            case SPINNER:
                titleTextView.setVisibility(View.GONE);
                fieldLayout.addView(getSpinnerForm(field));
                break;
            case SPINNER2:
                titleTextView.setVisibility(View.GONE);
                fieldLayout.addView(getSpinnerForm2(field));
                break;
            case NUMBER_STRING:
            case NUMBER:
                titleTextView.setVisibility(View.GONE);
                fieldLayout.addView(getNumberForm(field));
                break;
            case PASSWORD:
                titleTextView.setVisibility(View.GONE);
                fieldLayout.addView(getPasswordForm(field));
                break;
            case EXPANDABLE:
                titleTextView.setVisibility(View.GONE);
                // Replaces the field tag with the expand form. As a result createSubmitDataTill's
                // lookup by field returns null for this wrapper.
                fieldLayout.setTag(field.getOnExpandForm());
                fieldLayout.addView(getExpandableForm(field.getTitleBox().get("text").toString(), field.getTitleBox().get("subTitle"), fieldLayout, field.getVisibility()));
                break;
            case EMAIL:
                titleTextView.setVisibility(View.GONE);
                fieldLayout.addView(getEmailForm(field.getValueBox(), field.getId(), field.getVisibility(), field.getTitleBox().get("text").toString()));
                break;
            case DATE:
                titleTextView.setVisibility(View.GONE);
                fieldLayout.addView(getDateForm(field.getValueBox(), field.getId(), field.getTitleBox().get("text").toString()));
                break;
            case RADIO:
                fieldLayout.addView(getRadioGroupForm(field.getValueBox(), field.getId(), field.getTitleBox().get("text").toString()));
                break;
            case RADIO2:
                fieldLayout.addView(getRadioGroupForm2(field.getValueBox(), field.getId(), field.getTitleBox().get("text").toString()));
                break;
            case LABEL:
                titleTextView.setVisibility(View.GONE);
                fieldLayout.addView(getLabelForm(field));
                break;
            case TEXT:
                titleTextView.setVisibility(View.GONE);
                // Fields marked autocomplete get a dropdown text box. All other TEXT fields get a
                // plain EditText.
                if (!(field.isAutoComplete())) {
                    fieldLayout.addView(getTextForm(field.getValueBox(), field.getId(), field.getVisibility(), field.getTitleBox().get("text").toString()));
                } else {
                    fieldLayout.addView(getAutoCompleteTextForm(field));
                }
                break;
            case FILE:
                fieldLayout.addView(getFileForm(field.getValueBox(), field.getId()));
                break;
            case IMAGE:
                fieldLayout.addView(getImageForm(field.getValueBox(), field.getId()));
                break;
            case LOCATION:
                titleTextView.setVisibility(View.GONE);
                fieldLayout.addView(getLocationForm(field));
                break;
            case LINK:
                titleTextView.setVisibility(View.GONE);
                fieldLayout.addView(getLinkForm(field));
                break;
            case BUTTON:
                titleTextView.setVisibility(View.GONE);
                fieldLayout.addView(getButtonForm(field));
        }
        return fieldLayout;
    }

    /**
     * Applies a visibility word, ignoring case. Null or empty leaves the view unchanged. "GONE"
     * hides it and takes no space, "invisible" keeps the space. Any other word, such as "hidden",
     * makes the view visible.
     */
    private void setVisibility(View view, String visibility) {
        if (StringUtil.isNullOrEmpty(visibility)) {
            return;
        }
        switch (visibility.toLowerCase()) {
            case "gone":
                view.setVisibility(View.GONE);
                break;
            case "visible":
                view.setVisibility(View.VISIBLE);
                break;
            case "invisible":
                view.setVisibility(View.INVISIBLE);
                break;
            default:
                view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the file row and tags it with the field id. setFile later finds the row by that id,
     * hides add_file_button and puts the chosen Uri in field_file's tag. createSubmitDataTill
     * takes the hidden button as the sign that a file was picked.
     */
    private View getFileForm(HashMap<String, Object> valueBox, final String id) {
        View inflatedView = LayoutInflater.from(activity).inflate(R.layout.file_form_field, null, false);
        inflatedView.setTag(id);
        TextView fileTextView = inflatedView.findViewById(R.id.field_file);
        DynamicAttributes.setTextViewAttributes(activity, fileTextView, (HashMap) valueBox.get("attributes"));

        Button button = inflatedView.findViewById(R.id.add_file_button);
        button.setText(valueBox.get("text").toString());
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The id is stored before the picker starts, because the result arrives later
                // without any field information.
                DynamicFormHandler.this.clickedFileTag = id;
                // "fileTypes" must be a list in the value box. It is turned into the picker's
                // EXTRA_MIME_TYPES.
                DynamicFormHandler.this.fileIntentWrapper((ArrayList) valueBox.get("fileTypes"));
            }
        });

        return inflatedView;
    }

    /**
     * Image counterpart of getFileForm. setImage fills field_image and hides add_image_button, and
     * createSubmitDataTill reads the image Uri from the ImageView tag.
     */
    private View getImageForm(HashMap<String, Object> valueBox, final String id) {
        View inflatedView = LayoutInflater.from(activity).inflate(R.layout.image_form_field, null, false);
        inflatedView.setTag(id);
        ImageView imageView = inflatedView.findViewById(R.id.field_image);
        DynamicAttributes.setImageViewAttributes(activity, imageView, (HashMap) valueBox.get("attributes"));

        Button button = inflatedView.findViewById(R.id.add_image_button);
        button.setText(valueBox.get("text").toString());
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                DynamicFormHandler.this.clickedImageTag = id;
                DynamicFormHandler.this.imageIntentWrapper();
            }
        });

        return inflatedView;
    }

    /**
     * Makes one radio button per string in the value box "list". The button whose text equals
     * "default" starts checked. The submitted value is the checked button's text.
     */
    private View getRadioGroupForm(HashMap<String, Object> valueBox, String id, String hint) {
        RadioGroup radioGroup = new RadioGroup(activity);
        List<String> options = (ArrayList<String>) valueBox.get("list");
        // String.valueOf turns a missing entry into "null", which does not match "horizontal", so
        // the group stays vertical.
        String orientation = String.valueOf(valueBox.get("orientation"));
        if ((!StringUtil.isNullOrEmpty(orientation)) && (orientation.equalsIgnoreCase("horizontal"))) {
            radioGroup.setOrientation(RadioGroup.HORIZONTAL);
        }
        for (String option : options) {
            RadioButton radioButton = new RadioButton(activity);
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 25, 0);
            radioButton.setLayoutParams(layoutParams);
            radioButton.setText(option);
            radioGroup.addView(radioButton);
            if (valueBox.get("default") != null && valueBox.get("default").toString().equals(option)) {
                radioButton.setChecked(true);
            }
        }
        radioGroup.setTag(id);
        return radioGroup;
    }

    /**
     * Like getRadioGroupForm, but "list" holds maps. Only each map's "name" becomes a label, and
     * createSubmitDataTill maps the checked name back to its value. For example, {name: "Yes",
     * value: 1} shows "Yes" and submits 1.
     */
    private View getRadioGroupForm2(HashMap<String, Object> valueBox, String id, String hint) {
        List<String> options = new ArrayList<>();
        RadioGroup radioGroup = new RadioGroup(activity);
        List<Map> list = (ArrayList<Map>) valueBox.get("list");
        // A map without a "name" key adds no button.
        for (Map m : list) {
            for (Object key : m.keySet()) {
                if (key.equals("name")) {
                    options.add((String) m.get("name"));
                }
            }
        }
        String orientation = String.valueOf(valueBox.get("orientation"));
        if ((!StringUtil.isNullOrEmpty(orientation)) && (orientation.equalsIgnoreCase("horizontal"))) {
            radioGroup.setOrientation(RadioGroup.HORIZONTAL);
        }
        for (String option : options) {
            RadioButton radioButton = new RadioButton(activity);
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 30, 0);
            radioButton.setLayoutParams(layoutParams);
            radioButton.setText(option);
            radioGroup.addView(radioButton);
            if (valueBox.get("default") != null && valueBox.get("default").toString().equals(option)) {
                radioButton.setChecked(true);
            }

        }
        radioGroup.setTag(id);
        return radioGroup;

    }

    /**
     * Builds the expandable header cell. The subtitle is shown only when it is non-empty. The
     * visibility rule applies to the whole field wrapper, not just this cell.
     */
    private View getExpandableForm(final String text, final Object subTitleText, final LinearLayout fieldLayout, String visibility) {
        LayoutInflater inflater = activity.getLayoutInflater();
        View inflatedView = inflater.inflate(R.layout.form_expandable_cell, null);
        TextView tvTitle = inflatedView.findViewById(R.id.tvTitle);
        TextView tvSubTitle = inflatedView.findViewById(R.id.tvSubTitle);
        tvTitle.setText(text);
        if (subTitleText != null && !StringUtil.isNullOrEmpty(subTitleText.toString())) {
            tvSubTitle.setVisibility(View.VISIBLE);
            tvSubTitle.setText(subTitleText.toString());
        }
        setVisibility(fieldLayout, visibility);
        return inflatedView;
    }

    /**
     * Date input whose text is set only through the picker. Because the EditText is not focusable,
     * a tap opens the DatePickerDialog instead of the keyboard. The submitted value is the
     * formatted text, not the calendar.
     */
    private View getDateForm(HashMap<String, Object> valueBox, String id, String hint) {
        final EditText dateValue = new EditText(activity);
        final TextInputLayout textInputLayout = new TextInputLayout(activity);
        LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dateValue.setLayoutParams(textViewParams);
        textInputLayout.setHint(hint);
        textInputLayout.addView(dateValue, textViewParams);
        // Replaces the LinearLayout params with FrameLayout params, which is the parent type the
        // TextInputLayout gives its EditText.
        dateValue.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dateValue.setHintTextColor(ContextCompat.getColor(activity, R.color.new_bottle_green));
        dateValue.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        dateValue.setTag(id);
        dateValue.setFocusable(false);
        dateValue.setClickable(true);
        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. monthOfYear counts
                // from zero, so month index 0 with day 5 prints as "-01-05" after the year.
                DynamicFormHandler.this.myCalendar.set(1, year);
                DynamicFormHandler.this.myCalendar.set(2, monthOfYear);
                DynamicFormHandler.this.myCalendar.set(5, dayOfMonth);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                dateValue.setText(sdf.format(DynamicFormHandler.this.myCalendar.getTime()));
            }
        };
        dateValue.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The picker opens on the calendar's current value. That is today's date until a
                // date is chosen in any date field of this handler.
                new DatePickerDialog(DynamicFormHandler.this.activity, date, DynamicFormHandler.this.myCalendar.get(1), DynamicFormHandler.this.myCalendar.get(2), DynamicFormHandler.this.myCalendar.get(5)).show();
            }
        });
        DynamicAttributes.setEditTextAttributes(activity, dateValue, (HashMap) valueBox.get("attributes"));
        // The EditText tagged with the id sits inside this layout, so findViewWithTag on the
        // wrapper still finds it.
        return (View) textInputLayout;
    }

    /**
     * Text box with a dropdown list. The entries come either from a pull request, when
     * fetchListFromApi is true, or from the "name" entries of the value box "list". A
     * DynamicAutoCompleteEditText is used when "autocomplete_details" is present.
     */
    private View getAutoCompleteTextForm(final DynamicFormField field) {
        HashMap<String, Object> valueBox = field.getValueBox();
        final String id = field.getId();
        String visibility = field.getVisibility();
        String hint = field.getTitleBox().get("text").toString();
        AutoCompleteDetails autoCompleteDetails = null;
        if (valueBox.get("autocomplete_details") != null) {
            autoCompleteDetails = new AutoCompleteDetails((HashMap) valueBox.get("autocomplete_details"));
        }
        AutoCompleteTextView textView = null;
        if (autoCompleteDetails != null) {
            textView = new DynamicAutoCompleteEditText(activity, autoCompleteDetails);
        } else {
            textView = new AutoCompleteTextView(activity);
        }
        textView.setThreshold(0);
        final AutoCompleteTextView textValue = textView;
        // Tapping opens the full dropdown whatever has been typed, so the user can pick without
        // typing.
        textValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textValue.showDropDown();
            }
        });

        TextInputLayout textInputLayout = new TextInputLayout(activity);
        LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textValue.setLayoutParams(textViewParams);
        textInputLayout.setHint(hint);
        textInputLayout.addView(textValue, textViewParams);
        textValue.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textValue.setHintTextColor(ContextCompat.getColor(activity, R.color.new_bottle_green));
        textValue.setInputType(InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE);
        textValue.setTag(id);
        List<Map> list = (ArrayList<Map>) valueBox.get("list");
        String url = (String) valueBox.get("formId");
        List<String> stringList = new ArrayList<>();
        // The flag has to be stored as a Boolean, because the cast fails for any other type. In
        // this branch no adapter is set here; the pull handler receives the view and the field. It
        // needs a ControlPanelPushPullActivity and uses the value box "formId" as the request URL.
        if (valueBox.get("fetchListFromApi") != null && (boolean) valueBox.get("fetchListFromApi")) {
            Map param = new HashMap();
            param.put("api", "api");
            new ControlPanelPullHandler((ControlPanelPushPullActivity) activity, textValue, field, this).executePullRequest(
                    url, param, ((ControlPanelPushPullActivity) activity).extraInfo, false);

        } else {
            // An empty or missing list gives an empty adapter, so the dropdown has nothing to
            // show.
            if (!(ListUtil.isEmpty(list))) {
                for (Map m : list) {
                    for (Object key : m.keySet()) {
                        if (key.equals("name")) {
                            stringList.add(((String) m.get(key)));
                        }
                    }
                }
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_dropdown_item_1line, stringList);
            textValue.setAdapter(adapter);
        }
        DynamicAttributes.setEditTextAttributes(activity, textValue, (HashMap) valueBox.get("attributes"));

        // Visibility is applied to the text box, not to the TextInputLayout that holds it.
        setVisibility(textValue, visibility);
        return (View) textInputLayout;
    }

    /**
     * Plain text input. The value submitted is the raw text, with empty text omitted from the
     * result.
     */
    private View getTextForm(HashMap<String, Object> valueBox, String id, String visibility, String hint) {
        EditText textValue = new EditText(activity);
        TextInputLayout textInputLayout = new TextInputLayout(activity);
        LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textValue.setLayoutParams(textViewParams);
        textInputLayout.setHint(hint);
        textInputLayout.addView(textValue, textViewParams);
        textValue.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textValue.setHintTextColor(ContextCompat.getColor(activity, R.color.new_bottle_green));
        textValue.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        textValue.setTag(id);
        DynamicAttributes.setEditTextAttributes(activity, textValue, (HashMap) valueBox.get("attributes"));
        // maxDigits must be a Long, or the cast throws. With a value of 10, anything longer than
        // 10 characters is cut off as it is entered.
        if (valueBox.get("maxDigits") != null) {
            textValue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(((Long) valueBox.get("maxDigits")).intValue())});
        }
        // The value is compared as text, so both a Boolean false and the string "false" disable
        // the field.
        if ((valueBox.get("enabled") != null) && (valueBox.get("enabled").toString().equals("false"))) {
            textValue.setEnabled(false);
        }
        setVisibility(textValue, visibility);
        return (View) textInputLayout;
    }

    /**
     * Spinner whose item list is the value box "list" itself, with the hint inserted at index 0.
     * The submitted value is the selected text. If nothing is chosen, that text is the title,
     * which checkError treats as no selection.
     */
    protected View getSpinnerForm(DynamicFormField field) {
        final HashMap valueBox = field.getValueBox();
        String id = field.getId();
        final String hint = field.getTitleBox().get("text").toString();
        Spinner spinner = (Spinner) LayoutInflater.from(activity).inflate(R.layout.underlined_spinner, null, false);
        spinner.setTag(id);
        ArrayList<String> options = (ArrayList) valueBox.get("list");
        // This changes the field's own list in place, not a copy.
        options.add(0, hint);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter(activity, android.R.layout.simple_spinner_item, options) {
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tv = (TextView) super.getView(position, convertView, parent);
                DynamicAttributes.setTextViewAttributes(DynamicFormHandler.this.activity, tv, (HashMap) valueBox.get("attributes"));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 5, 0, 5);
                tv.setLayoutParams(params);
                // Items equal to the default spinner text or to the hint are drawn green to mark
                // them as placeholders. This applies only to the closed spinner view; drop-down
                // rows use the standard layout.
                if (tv.getText().toString().equals(DynamicFormHandler.this.activity.getString(R.string.default_spinner_value)) || tv.getText().toString().equals(hint)) {
                    tv.setTextColor(ContextCompat.getColor(DynamicFormHandler.this.activity, R.color.new_bottle_green));
                }
                return tv;
            }
        };
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(arrayAdapter);

        DynamicAttributes.setSpinnerAttributes(activity, spinner, (HashMap) valueBox.get("attributes"));
        return spinner;
    }

    /**
     * Spinner whose labels are the "name" entries of map items. createSubmitDataTill turns the
     * selected name back into the matching value. The hint is at index 0 and has no matching
     * value, so a spinner left on the hint submits nothing.
     */
    protected View getSpinnerForm2(DynamicFormField field) {
        final HashMap valueBox = field.getValueBox();
        String id = field.getId();
        final String hint = field.getTitleBox().get("text").toString();
        Spinner spinner = (Spinner) LayoutInflater.from(activity).inflate(R.layout.underlined_spinner, null, false);
        spinner.setTag(id);
        List<Map> list = (ArrayList<Map>) valueBox.get("list");
        boolean fetchListFromApi = (valueBox.get("fetchListFromApi") != null) && (boolean) valueBox.get("fetchListFromApi");
        String url = (String) valueBox.get("formId");
        List<String> options = new ArrayList<>();
        options.add(0, hint);
        // When data is fetched, the adapter created below holds only the hint until the pull
        // handler, which receives this spinner, supplies more.
        if (fetchListFromApi) {
            Map param = new HashMap();
            param.put("api", "api");
            new ControlPanelPullHandler((ControlPanelPushPullActivity) activity, spinner, field, this).executePullRequest(
                    url, param, ((ControlPanelPushPullActivity) activity).extraInfo, false);
        } else if (!(ListUtil.isEmpty(list))) {
            for (Map m : list) {
                for (Object key : m.keySet()) {
                    if (key.equals("name")) {
                        options.add(((String) m.get(key)));
                    }
                }
            }
        }
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter(activity, android.R.layout.simple_spinner_item, options) {
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tv = (TextView) super.getView(position, convertView, parent);
                DynamicAttributes.setTextViewAttributes(DynamicFormHandler.this.activity, tv, (HashMap) valueBox.get("attributes"));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 5, 0, 5);
                tv.setLayoutParams(params);
                if (tv.getText().toString().equals(DynamicFormHandler.this.activity.getString(R.string.default_spinner_value)) || tv.getText().toString().equals(hint)) {
                    tv.setTextColor(ContextCompat.getColor(DynamicFormHandler.this.activity, R.color.new_bottle_green));
                }
                return tv;
            }
        };
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(arrayAdapter);
        DynamicAttributes.setSpinnerAttributes(activity, spinner, (HashMap) valueBox.get("attributes"));
        return spinner;
    }

    /**
     * Bold label whose title text may contain HTML. Its displayed text is submitted as the value,
     * unless it is empty.
     */
    private View getLabelForm(DynamicFormField field) {
        TextView fieldDescription = new TextView(activity);
        fieldDescription.setTypeface(null, Typeface.BOLD);
        DynamicAttributes.setTextViewAttributes(activity, fieldDescription, (HashMap) field.getTitleBox().get("attributes"));
        fieldDescription.setTag(field.getId());
        fieldDescription.setText(UIUtilities.fromHtml(field.getTitleBox().get("text").toString()));
        fieldDescription.setTag(field.getId());
        setVisibility(fieldDescription, field.getVisibility());
        return fieldDescription;
    }

    /**
     * Number input in a horizontal row. When the value box has a "contacts" key, a contact-book
     * icon sits beside it, with the input taking 0.85 of the width and the icon 0.15. NUMBER
     * submits the text as a Double; NUMBER_STRING submits it as typed.
     */
    private View getNumberForm(DynamicFormField field) {
        HashMap valueBox = field.getValueBox();
        String id = field.getId();
        String hint = field.getTitleBox().get("text").toString();
        ViaLinearLayout viaLinearLayout = new ViaLinearLayout(activity);
        viaLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        viaLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Every number row gets the same ids. setSelectedContact uses findViewById, which stops at
        // the first match, so a picked contact always goes to the first number field in the form.
        viaLinearLayout.setId(R.id.firebase_number);
        EditText numberEditText = new EditText(activity);
        TextInputLayout textInputLayout = new TextInputLayout(activity);
        // A width of 0 with a weight splits the row by weight; -2 is WRAP_CONTENT.
        textInputLayout.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 0.85f));
        textInputLayout.setHint(hint);
        numberEditText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        numberEditText.setHintTextColor(ContextCompat.getColor(activity, R.color.new_bottle_green));
        numberEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        numberEditText.setTag(id);
        numberEditText.setId(R.id.firebase_contact);
        textInputLayout.addView(numberEditText);
        viaLinearLayout.addView(textInputLayout);
        DynamicAttributes.setEditTextAttributes(activity, numberEditText, (HashMap) valueBox.get("attributes"));
        if (valueBox.get("maxDigits") != null) {
            numberEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(((Long) valueBox.get("maxDigits")).intValue())});
        }
        if ((valueBox.get("enabled") != null) && (valueBox.get("enabled").toString().equals("false"))) {
            numberEditText.setEnabled(false);
        }
        // Any value under "contacts", even false, adds the picker icon, because only the key is
        // checked.
        if (valueBox.containsKey("contacts")) {
            viaLinearLayout.addView(addContactsIntent());
            numberEditText.setText(etMobileNumber);
        }
        setVisibility(numberEditText, field.getVisibility());
        return viaLinearLayout;
    }

    /**
     * Builds the address-book icon next to a number field. Its size is set in pixels, and tapping
     * it runs openContactBook.
     */
    private View addContactsIntent() {
        IconTextView pickFromContacts = new IconTextView(activity);
        pickFromContacts.setText(activity.getString(R.string.icon_address_book));
        pickFromContacts.setTextColor(activity.getResources().getColor(R.color.new_bottle_green));
        pickFromContacts.setTextSize(30);
        pickFromContacts.setHeight(85);
        pickFromContacts.setWidth(25);
        pickFromContacts.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 0.15f));
        pickFromContacts.setOnClickListener(openContactBook);
        return pickFromContacts;
    }

    /**
     * Starts the phone contact picker with request code 691, always from the activity. The host
     * has to catch that code and pass the chosen number to setSelectedContact. setType clears the
     * data URI given to the constructor, so the picker is chosen by action and the phone MIME
     * type.
     */
    View.OnClickListener openContactBook = new View.OnClickListener() {
        public void onClick(View v) {
            Intent i = new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI);
            i.setType("vnd.android.cursor.dir/phone_v2");
            activity.startActivityForResult(i, 691);
        }
    };

    /**
     * Puts a picked contact number into the first number field under baseLinearLayout.
     * getSubmitButton must have run first, and the form must contain a number field.
     */
    public void setSelectedContact(String selectedContact) {
        LinearLayout layout = (LinearLayout) baseLinearLayout.findViewById(R.id.firebase_number);
        EditText etMobileNumber = layout.findViewById(R.id.firebase_contact);
        etMobileNumber.setText(selectedContact);
    }

    /**
     * Masked text input. maxDigits limits the length of the password in the same way as for text
     * fields.
     */
    private View getPasswordForm(DynamicFormField field) {
        HashMap<String, Object> valueBox = field.getValueBox();
        String id = field.getId();
        String hint = field.getTitleBox().get("text").toString();
        EditText textValue = new EditText(activity);
        TextInputLayout textInputLayout = new TextInputLayout(activity);
        LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textValue.setLayoutParams(textViewParams);
        textInputLayout.setHint(hint);
        textInputLayout.addView(textValue, textViewParams);
        textValue.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textValue.setHintTextColor(ContextCompat.getColor(activity, R.color.new_bottle_green));
        textValue.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        textValue.setTag(id);
        DynamicAttributes.setEditTextAttributes(activity, textValue, (HashMap) valueBox.get("attributes"));
        if (valueBox.get("maxDigits") != null) {
            textValue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(((Long) valueBox.get("maxDigits")).intValue())});
        }
        setVisibility(textValue, field.getVisibility());
        return (View) textInputLayout;
    }

    /**
     * Button that sends a push request for the field's onClick form. It has no listener without an
     * onClick form. createSubmitDataTill reads no value from it.
     */
    protected View getButtonForm(final DynamicFormField field) {
        Button button = new Button(activity);
        button.setText(String.valueOf(field.getTitleBox().get("text")));
        button.setTextColor(activity.getResources().getColor(R.color.white));
        final DynamicFormHandler handler = this;
        button.setTag(field.getId());
        if (field.getOnClick() != null) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DynamicForm clickForm = field.getOnClick();
                    // Uses the activity's mLinearLayout and extraInfo, so this only works inside a
                    // ControlPanelPushPullActivity.
                    new ControlPanelPushHandler(activity, handler).executePushRequest(clickForm.getFormId(),
                            ((ControlPanelPushPullActivity) activity).mLinearLayout,
                            ((ControlPanelPushPullActivity) activity).extraInfo, clickForm.getRequestParams());

                }
            });
        }
        return button;
    }

    /**
     * Email input. Format checking happens only in checkError, and only when the field is
     * required.
     */
    private View getEmailForm(HashMap<String, Object> valueBox, String id, String visibility, String hint) {
        EditText textValue = new EditText(activity);
        TextInputLayout textInputLayout = new TextInputLayout(activity);
        LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textValue.setLayoutParams(textViewParams);
        textInputLayout.setHint(hint);
        textInputLayout.addView(textValue, textViewParams);
        textValue.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textValue.setHintTextColor(ContextCompat.getColor(activity, R.color.new_bottle_green));
        textValue.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        textValue.setTag(id);
        DynamicAttributes.setEditTextAttributes(activity, textValue, (HashMap) valueBox.get("attributes"));
        if (valueBox.get("maxDigits") != null) {
            textValue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(((Long) valueBox.get("maxDigits")).intValue())});
        }
        setVisibility(textValue, visibility);
        return textInputLayout;
    }

    /**
     * Used for both BOOLEAN and CHECKBOX fields. The two differ only in how createSubmitDataTill
     * stores the checked state.
     */
    private View getBooleanForm(String id, String hint) {
        CheckBox checkBox = new CheckBox(activity);
        checkBox.setText(hint);
        checkBox.setTag(id);
        return checkBox;
    }

    /**
     * Builds the location field: a small lite-mode map, a button and text views for latitude,
     * longitude and address. Those text views are what createSubmitDataTill submits. The layout
     * and map are kept in fields so that locationWrapper can fill them.
     */
    private LinearLayout getLocationForm(final DynamicFormField field) {

        formLocationLayout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.location_field_layout, null);

        formMapLayout = new FormMapLayout(activity);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120, activity.getResources().getDisplayMetrics()));
        formMapLayout.setLayoutParams(layoutParams);
        // The map fragment is added into the view with this fixed id. The commit runs later, so
        // the returned layout has to be attached to the activity before the transaction executes.
        // Two location fields would share the same id.
        formMapLayout.setId(1000);
        MapFragment mapFragment = MapFragment.newInstance(new GoogleMapOptions().liteMode(true));
        FragmentTransaction ft = activity.getFragmentManager().beginTransaction();
        ft.add(formMapLayout.getId(), mapFragment);
        ft.commit();
        mapFragment.getMapAsync(formMapLayout);

        LinearLayout mapLayout = formLocationLayout.findViewById(R.id.map);
        mapLayout.addView(formMapLayout);

        Button button = formLocationLayout.findViewById(R.id.getLocationButton);
        button.setText(field.getTitleBox().get("text").toString());

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DynamicPermissionsHandler permissionsHandler = new DynamicPermissionsHandler(activity);
                // The location is filled in only when fine location permission is already granted.
                // Otherwise the permission handler is given request code 511 and a rationale, and
                // the form is not updated here.
                if (permissionsHandler.isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION, 511, activity
                        .getString(R.string.location_permission_rationale))) {
                    setLocation();
                }
            }
        });
        // Runs the same check once while the field is built, so the location fills in without a
        // tap when permission is already granted.
        DynamicPermissionsHandler permissionsHandler = new DynamicPermissionsHandler(activity);
        if (permissionsHandler.isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION, 511, activity.getString(R
                .string.location_permission_rationale))) {
            setLocation();
        }

        return formLocationLayout;
    }

    /**
     * Adds the form header to the given root. A null header adds nothing. The image row appears
     * only when an image URL is set; the description is always filled.
     */
    public void setFormHeader(LinearLayout baseLinearLayout, DynamicFormHeader header) {
        if (header == null) {
            return;
        }
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.basic_form_header,
                baseLinearLayout, false);
        ImageView formImage = linearLayout.findViewById(R.id.formImage);
        TextView formDescription = linearLayout.findViewById(R.id.formDescription);
        if (!(StringUtil.isNullOrEmpty(header.getImageUrl()))) {
            linearLayout.findViewById(R.id.imageLayout).setVisibility(View.VISIBLE);
            UIUtilities.setImageUsingGlide(header.getImageUrl(), formImage);
            DynamicAttributes.setImageViewAttributes(activity, formImage, header.getImageAttributes());
        }
        formDescription.setText(header.getDescription());
        DynamicAttributes.setTextViewAttributes(activity, formDescription, header.getDescriptionAttributes());

        baseLinearLayout.addView(linearLayout);

    }

    /**
     * Stores the root for later view lookups, then builds a submit button with white text. No
     * click listener is attached here. An empty submit text hides the button but still labels it
     * "Submit".
     */
    public Button getSubmitButton(LinearLayout baseLinearLayout) {
        this.baseLinearLayout = baseLinearLayout;
        String buttonTitle = form.getSubmitText();
        Button submitButton = new Button(activity);
        if (StringUtil.isNullOrEmpty(buttonTitle)) {
            submitButton.setVisibility(View.GONE);
            buttonTitle = "Submit";
        }
        submitButton.setText(buttonTitle);
        submitButton.setTextColor(activity.getResources().getColor(R.color.white));
        // Styling is applied only when the form has an onSubmitForm entry.
        if (form.getOnSubmitForm() != null) {
            DynamicAttributes.setButtonAttributes(activity, submitButton, form);
        }

        return submitButton;
    }

    /**
     * Text link whose "class" entry in onLinkClick is matched to a LinkType. An unknown class
     * leaves it as plain coloured text with no listener. "linkText" is required, or toString
     * throws.
     */
    public View getLinkForm(final DynamicFormField field) {
        TextView view = new TextView(activity);
        view.setText(field.getTitleBox().get("linkText").toString());
        final LinkType linkType = (LinkType) EnumFactory.getEnumParse(field.getOnLinkClick().get("class").toString(), LinkType.class, null);
        if (linkType != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // A new handler instance is created on every click.
                        FormLinkHandler handler = (FormLinkHandler) linkType.handler.newInstance();
                        if (handler instanceof OpenFormHandler) {
                            List<Pair> pairList = new ArrayList<>();
                            if (field.getOnLinkClick().get("params") != null) {
                                // Each raw "params" entry is converted to a Pair through a JSON
                                // round trip before being handed to OpenFormHandler.
                                for (Object p : ((List) field.getOnLinkClick().get("params"))) {
                                    pairList.add(Util.parseGson(Pair.class, Util.getJSON(p)));
                                }
                            }
                            ((OpenFormHandler) handler).setParams(pairList);
                        }
                        // If creating the handler fails, the two catch blocks below swallow the
                        // error and the click does nothing.
                        handler.getLinkReturnData((ControlPanelPushPullActivity) activity);
                    } catch (InstantiationException e) {

                    } catch (IllegalAccessException e) {

                    }

                }
            });

        }
        view.setTextColor(ContextCompat.getColor(activity, R.color.new_light_green));
        return view;
    }

    /**
     * Runs the submit pass over every field, because no stop id is given.
     */
    public boolean createSubmitData() {
        return createSubmitDataTill(null);
    }

    /**
     * Collects, validates and submits field values in form order, stopping after the field whose
     * id matches. For example, with fields a, b and c and id "b", a and b are fully processed and
     * c is skipped. A null or empty id processes every field. Returns true if any check failed. In
     * that case the partial values go into formData and nothing is uploaded; otherwise submitForm
     * takes over.
     */
    public boolean createSubmitDataTill(String id) {
        showProgressDialog("Uploading Data!");
        HashMap<String, Object> formDataMap = new HashMap<>();
        HashMap<String, Uri> fileUrls = new HashMap<>();
        Boolean hasError = false;

        for (DynamicFormField field : form.getFields()) {
            // Found by the field object because the wrapper's tag is the field. An expandable
            // wrapper is tagged differently, so the result is null.
            LinearLayout linearLayout = (LinearLayout) baseLinearLayout.findViewWithTag(field);
            // Starting with "" means a field that produces nothing is left out of the result by
            // the empty-string check below.
            Object object = "";
            DynamicFieldType type = (DynamicFieldType) EnumFactory.getEnumParse(field.getInputType(), DynamicFieldType.class, DynamicFieldType.TEXT);
            switch (type) {
                case CHECKBOX:
                    CheckBox checkBox = (CheckBox) linearLayout.findViewWithTag(field.getId());
                    // CHECKBOX is stored as the text "true" or "false", while BOOLEAN below is
                    // stored as a Boolean.
                    object = Boolean.valueOf(checkBox.isChecked()).toString();
                    break;
                case BOOLEAN:
                    CheckBox booleanBox = (CheckBox) linearLayout.findViewWithTag(field.getId());
                    object = booleanBox.isChecked();
                    break;
                case EMAIL:
                case PASSWORD:
                case DATE:
                case TEXT:
                    EditText textValue = (EditText) linearLayout.findViewWithTag(field.getId());
                    object = textValue.getText().toString();
                    break;
                case NUMBER_STRING:
                    EditText numberValue2 = (EditText) linearLayout.findViewWithTag(field.getId());
                    object = numberValue2.getText().toString();
                    break;
                case NUMBER:
                    EditText numberValue = (EditText) linearLayout.findViewWithTag(field.getId());
                    if (!StringUtil.isNullOrEmpty(numberValue.getText().toString())) {
                        // The text is parsed as a Double, so "42" is stored as 42.0. Empty text
                        // leaves "" and the field is omitted.
                        object = Double.parseDouble(numberValue.getText().toString());
                    }
                    // Blocks submission when the bank chosen in the toBank spinner is listed in
                    // mandatoryCDMNoBanks and cdmNo is empty. The message names that bank.
                    if (isCDMNoMandatory && (field.getId().equals("cdmNo")) && StringUtil.isNullOrEmpty(object.toString())) {
                        hasError = true;
                        UIUtilities.showSnackBar(activity, "Bank - " + bankName + " requires CDM Number");
                    }
                    break;
                case LABEL:
                    TextView labelView = (TextView) linearLayout.findViewWithTag(field.getId());
                    object = labelView.getText().toString();
                    break;
                case SPINNER:
                    Spinner spinner = (Spinner) linearLayout.findViewWithTag(field.getId());
                    // Without a real choice this is the hint at index 0, which checkError rejects
                    // for required fields.
                    object = spinner.getSelectedItem().toString();
                    // Remembers the chosen bank for the cdmNo rule. The tag compared here is the
                    // field id set in getSpinnerForm.
                    if (spinner.getTag().equals("toBank")) {
                        isCDMNoMandatory = mandatoryCDMNoBanks.contains(object);
                        bankName = String.valueOf(object);
                    }
                    break;
                case SPINNER2:
                    Spinner spinner2 = (Spinner) linearLayout.findViewWithTag(field.getId());
                    List<Map> list = (ArrayList<Map>) field.getValueBox().get("list");
                    if (!(ListUtil.isEmpty(list))) {
                        for (Object m : list) {
                            Pair p = Util.parseGson(Pair.class, Util.getJSON(m));
                            // Maps the displayed name back to its value. A selection that matches
                            // no entry, such as the hint, leaves "".
                            if (p.getName().equals(spinner2.getSelectedItem())) {
                                object = p.getValue();
                                break;
                            }
                        }
                    }
                    break;
                case RADIO:
                    RadioGroup radioGroup = (RadioGroup) linearLayout.findViewWithTag(field.getId());
                    int checkedRadioId = radioGroup.getCheckedRadioButtonId();
                    // With nothing checked the id is -1, no view is found and the value stays "".
                    RadioButton button = (RadioButton) linearLayout.findViewById(checkedRadioId);
                    if (button != null) {
                        object = button.getText().toString();
                    }
                    break;
                case RADIO2:
                    RadioGroup radioGroup2 = (RadioGroup) linearLayout.findViewWithTag(field.getId());
                    int checkedRadioId2 = radioGroup2.getCheckedRadioButtonId();
                    RadioButton button2 = (RadioButton) linearLayout.findViewById(checkedRadioId2);
                    if (button2 != null) {
                        List<Map> list2 = (ArrayList<Map>) field.getValueBox().get("list");
                        for (Object m : list2) {
                            Pair p = Util.parseGson(Pair.class, Util.getJSON(m));
                            // Submits the value paired with the checked label rather than the
                            // label text.
                            if (p.getName().equals(button2.getText())) {
                                object = p.getValue();
                                break;
                            }
                        }
                    }
                    break;
                case LOCATION:
                    // The position is stored as JSON under "location details", not under the field
                    // id. It is also saved to preferences, which locationWrapper falls back on
                    // when no current location is available.
                    String latitude = ((TextView) linearLayout.findViewById(R.id.latitude)).getText().toString();
                    String longitude = ((TextView) linearLayout.findViewById(R.id.longitude)).getText().toString();
                    FormLocation location = new FormLocation(activity, latitude, longitude);
                    formDataMap.put("location details", Util.getJSON(location));
                    PreferenceManagerHelper.putString(activity.getBaseContext(), PreferenceKey
                            .FORM_LOCATION, Util.getJSON(location));
                    break;
                case IMAGE:
                    if ((linearLayout.findViewById(R.id.add_image_button).getVisibility() == View.GONE)) {  //Checking if image was added
                        // The Uri comes from the ImageView tag set by setImage. It goes to the
                        // upload list, not to the submitted values.
                        ImageView imageView = (ImageView) linearLayout.findViewById(R.id.field_image);
                        Uri uri = (Uri) imageView.getTag();
                        fileUrls.put(field.getId(), uri);
                    }
                    break;
                case FILE:
                    if (linearLayout.findViewById(R.id.add_file_button).getVisibility() == View.GONE) {  //Checking if file was added
                        TextView fileTextView = (TextView) linearLayout.findViewById(R.id.field_file);
                        // The Uri comes from the tag that setFile or setFileDetails put on
                        // field_file.
                        Uri uri = (Uri) fileTextView.getTag();
                        fileUrls.put(field.getId(), uri);
                    }
                    break;
            }
            // Strings are stored only when non-empty. Any other non-null value, such as a Boolean
            // false or 0.0, is always stored.
            if (object instanceof String) {
                if (!(StringUtil.isNullOrEmpty(object.toString()))) {
                    formDataMap.put(field.getId(), object);
                }
            } else if (object != null) {
                formDataMap.put(field.getId(), object);
            }

            //VALIDATIONS
            if (linearLayout == null) {
                // An expandable wrapper carries its expand form as tag, so it has no input to check.
            } else if (checkError(linearLayout.findViewWithTag(field.getId()), object.toString(), field)) {
                // Turns the field title red. The else branch restores the title's configured
                // attributes, so a field that passes on a later attempt loses the red colour.
                hasError = true;
                TextView errorText = linearLayout.findViewById(R.id.field_name);
                errorText.setTextColor(ContextCompat.getColor(activity, R.color.new_via_red));
            } else {
                TextView textView = linearLayout.findViewById(R.id.field_name);
                DynamicAttributes.setTextViewAttributes(activity, textView, (HashMap) field.getTitleBox().get("attributes"));
            }

            //VALIDATIONS FOR CDM NO DEPENDING ON BANKS
            if (field.getId().equalsIgnoreCase("cdmNo")) {
                // mandatoryOn must be a list of bank names. It is merged into the shared list only
                // after cdmNo has been processed in this pass.
                HashMap<String, Object> valueBox = field.getValueBox();
                if (valueBox.get("mandatoryOn") != null) {
                    mandatoryCDMNoBanks.addAll((ArrayList<String>) valueBox.get("mandatoryOn"));
                }
            }

            // Each field's dependency rule runs against the whole form. A field with no dependency
            // resolves to NONE, and any rule that returns false blocks submission.
            BaseFieldDependency formDependency = new BaseFieldDependency();
            DEPENDENCY_TYPE dependencyType = (DEPENDENCY_TYPE) EnumFactory.getEnumParse(field.getDependency(), DEPENDENCY_TYPE.class, DEPENDENCY_TYPE.NONE);
            if (!(formDependency.execute(activity, baseLinearLayout, form, dependencyType, field.getDependentOn(), field, field.getId()))) {
                hasError = true;
            }
            // The check comes after the current field has been read and validated, so the stop
            // field itself is included.
            if ((!StringUtil.isNullOrEmpty(id)) && id.equals(field.getId())) {
                // Finish the loop
                break;
            }
        }

        // On error the dialog is hidden and the partial values are still merged into formData for
        // the caller.
        if (hasError) {
            hideProgressDialog();
            formData.putAll(formDataMap);
        } else {
            UIUtilities.showToast(activity, "FORM SUBMITTING!");
            submitForm(formDataMap, fileUrls);
        }
        return hasError;
    }

    /**
     * Returns true and marks the input when a value fails a rule. The rules are checked in order:
     * required text empty, email format, number min and max range, required radio group with no
     * choice, minimum length, and required spinner left on its title or empty. Most checks apply
     * only to required fields; a non-required EditText just has its old error cleared. The value
     * arrives as the result of object.toString(), so a NUMBER field is checked as text like
     * "42.0".
     */
    protected boolean checkError(View view, String object, DynamicFormField field) {
        HashMap valueBox = field.getValueBox();
        if (field.isRequired() && view instanceof EditText) {
            String val = object;
            if (val.isEmpty()) {
                ((EditText) view).setError(activity.getString(R.string.empty_string_error));
                return true;
            }
            // Only email fields get the format check, through Util.isEmailValid.
            if (EnumFactory.getEnumParse(field.getInputType(), DynamicFieldType.class, DynamicFieldType.TEXT) == DynamicFieldType.EMAIL) {
                if (!Util.isEmailValid(val)) {
                    ((EditText) view).setError(activity.getString(R.string.enter_valid_email_login_error));
                    return true;
                }
            } else if (EnumFactory.getEnumParse(field.getInputType(), DynamicFieldType.class, DynamicFieldType.TEXT) == DynamicFieldType.NUMBER || EnumFactory
                    .getEnumParse(field.getInputType(), DynamicFieldType.class, DynamicFieldType.TEXT) == DynamicFieldType.NUMBER_STRING) {
                String errorMsg = "";
                // minRange and maxRange must be Longs. For example, minRange 5 with input "3"
                // gives the message "Min. 5 ". Non-numeric text here would make parseDouble throw.
                if ((field.getValueBox().get("minRange")) != null) {
                    long minRange = (long) field.getValueBox().get("minRange");
                    if (Double.parseDouble(val) < minRange) {
                        errorMsg += "Min. " + minRange + " ";
                    }
                }
                if ((field.getValueBox().get("maxRange")) != null) {
                    long maxRange = (long) field.getValueBox().get("maxRange");
                    if (Double.parseDouble(val) > maxRange) {
                        errorMsg += "Max. " + maxRange;
                    }
                }
                if (!StringUtil.isNullOrEmpty(errorMsg)) {
                    ((EditText) view).setError(errorMsg);
                    return true;
                }
            }
        }
        // The error is shown on the first radio button, so the group must have at least one
        // option.
        if (field.isRequired() && (view instanceof RadioGroup) && (StringUtil.isNullOrEmpty(object))) {
            ((RadioButton) ((RadioGroup) view).getChildAt(0)).setError(activity.getString(R.string.empty_string_error));
            return true;
        }
        if (field.isRequired() && !(view instanceof Spinner)) {
            // The length counts the value's text. For example, minDigits 10 with "98765" fails
            // because the length is 5. A NUMBER value 42 is checked as "42.0", which has 4
            // characters.
            if ((valueBox.get("minDigits") != null) && (object.length() < (long) valueBox.get("minDigits"))) {
                if (view instanceof EditText) {
                    ((EditText) view).setError(activity.getString(R.string.digits_error, valueBox.get("minDigits").toString()));
                } else {
                    UIUtilities.showToast(activity, activity.getString(R.string.digits_error, valueBox.get("minDigits").toString()));
                }
                return true;
            }
            // A required non-spinner field that passes returns here, before the setError(null) at
            // the end.
            return false;
        }
        if ((view instanceof Spinner)
                && ((object.equals(field.getTitleBox().get("text").toString())) || StringUtil.isNullOrEmpty(object))
                && field.isRequired()) {
            // A configured errorMessage appears both on the selected spinner item and as a toast.
            // Otherwise a generic toast asks the user to choose.
            if (valueBox.get("errorMessage") != null) {
                ((TextView) ((Spinner) view).getSelectedView()).setError(valueBox.get("errorMessage").toString());
                UIUtilities.showToast(activity, valueBox.get("errorMessage").toString());
            } else {
                UIUtilities.showToast(activity, activity.getString(R.string.choose_spinner));
            }
            return true;
        }
        if (view instanceof EditText) {
            ((EditText) view).setError(null);
        }
        return false;
    }

    /**
     * With no files, merges the values at once and hides the dialog. Otherwise each file is
     * uploaded to the storage root, its download URL is fetched, and the URLs are merged once the
     * last one arrives. Task listeners registered without an executor run on the main thread, so
     * the counter in a one-element array is updated by one thread at a time.
     */
    protected void submitForm(final HashMap<String, Object> formDataMap, final HashMap<String, Uri> filesMap) {

        final HashMap<String, String> fileUrls = new HashMap<>();
        final int[] countUploadedFiles = {0};

        if (filesMap.size() == 0) {
            hideProgressDialog();
            formData.putAll(formDataMap);

        } else {
            for (final Map.Entry<String, Uri> entry : filesMap.entrySet()) {

                // Generate file name
                String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH).format(Calendar.getInstance().getTime());

                Pair pair = getMimeType(entry.getValue());
                String ext = pair.getName();
                String fileName = entry.getKey() + timeStamp + "." + ext;

                // An extension with no known MIME type uploads without a content type.
                StorageMetadata metadata = new StorageMetadata.Builder().setContentType(pair.getValue() == null ? null : pair.getValue().toString()).build();
                UploadTask uploadTask = storageRef.child(fileName).putFile(entry.getValue(), metadata);

                // This one listener handles failures of both the upload and the URL lookup. Each
                // failed file shows its own toast, and the other uploads keep running.
                final OnFailureListener uploadFailed = new OnFailureListener() {
                    @Override
                    public void onFailure(Exception exception) {
                        Log.d(TAG, "File: " + entry.getKey() + " has NOT been uploaded.");
                        UIUtilities.showToast(activity, "File Upload unsuccessful! Please try again.");
                        hideProgressDialog();
                    }
                };
                uploadTask.addOnFailureListener(uploadFailed).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                    @Override
                    public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                        Log.d(TAG, "File: " + entry.getKey() + " has been uploaded.");
                        //noinspection VisibleForTests
                        taskSnapshot.getStorage().getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                            @Override
                            public void onSuccess(Uri downloadUri) {
                                String uploadedFileUrl = downloadUri.toString();
                                // Download URL strings are stored under the field id, which
                                // replaces the Uri entries in the submitted values.
                                fileUrls.put(entry.getKey(), uploadedFileUrl);

                                // Checking if all files are uploaded
                                ++countUploadedFiles[0];
                                // formData is filled only once every file has uploaded; a single failed
                                // upload leaves formData untouched and only hides the dialog. Each stored
                                // value is the download URL string, keyed by field id.
                                if (countUploadedFiles[0] == filesMap.size()) {
                                    hideProgressDialog();
                                    formDataMap.putAll(fileUrls);  // Adding all the uploaded file URLs to the list
                                    formData.putAll(formDataMap);

                                }
                            }
                        }).addOnFailureListener(uploadFailed);
                    }
                });
            }
        }
    }


    /**
     * Returns the file extension as the Pair name and its MIME type as the value. Content URIs
     * take the extension from the resolver's MIME type; other URIs take it from the path. For
     * example, a path ending in ".pdf" gives ("pdf", "application/pdf"). A URI with no scheme
     * makes getScheme() return null, and the equals call then throws.
     */
    private Pair getMimeType(Uri uri) {
        String extension;
        if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            extension = mime.getExtensionFromMimeType(activity.getContentResolver().getType(uri));
        } else {
            //If scheme is a File
            //This will replace white spaces with %20 and also other special characters. This will avoid returning null values on file name with
            // spaces and special characters.
            extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(uri.getPath())).toString());
        }

        // Both parts can be null when the type or extension is unknown.
        return new Pair(extension, MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension));
    }

    /**
     * Starts the image picker from the fragment when there is one, so the result returns to
     * whichever component launched it.
     */
    private void imageIntentWrapper() {
        Intent pickImageIntent = ImagePicker.getPickImageIntent(activity);
        if (fragment == null) {
            activity.startActivityForResult(pickImageIntent, IMAGE_REQUEST_CODE);
        } else {
            fragment.startActivityForResult(pickImageIntent, IMAGE_REQUEST_CODE);
        }
    }

    /**
     * Handles the image picker result for the field in clickedImageTag. It writes the bitmap to
     * that field's temp file as PNG and shows it in the field. The temp file Uri is stored in the
     * ImageView tag for upload. The activity layout must contain R.id.linearLayout holding the
     * field.
     */
    public void setImage(int resultCode, Intent data) {
        Bitmap bitmap = ImagePicker.getImageFromResult(activity, resultCode, data);
        if (bitmap == null) {
            UIUtilities.showToast(activity, "There was some error in obtaining image. Please try again.");
            return;
        }
        File file = getTempImageFile(clickedImageTag);
        try {
            FileOutputStream out = new FileOutputStream(file);
            // For PNG the quality value is ignored. If the file cannot be opened the error is
            // swallowed and the view is still updated.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (FileNotFoundException fnfe) {

        }
        LinearLayout linearLayouth = (LinearLayout) activity.findViewById(R.id.linearLayout);
        LinearLayout linearLayout = (LinearLayout) linearLayouth.findViewWithTag(clickedImageTag);
        // Hiding the add button is what marks this image field as filled in createSubmitDataTill.
        linearLayout.findViewById(R.id.add_image_button).setVisibility(View.GONE);
        ImageView imageView = linearLayout.findViewById(R.id.field_image);
        imageView.setVisibility(View.VISIBLE);
        // Clears the previous drawable before the new bitmap is set.
        imageView.setImageResource(android.R.color.transparent);
        imageView.setTag(Uri.fromFile(file));
        imageView.setImageBitmap(bitmap);
        imageView.requestFocus();
    }

    /**
     * One temp file per field id under the app's files/images folder, so picking again for the
     * same field overwrites the earlier image. mkdirs creates the folder when it is missing.
     */
    public File getTempImageFile(String clickedImageTag) {
        File imageFile = new File(activity.getFilesDir() + "/" + "images/" + "/" + clickedImageTag + "_temp" + ".jpg");
        imageFile.getParentFile().mkdirs();
        return imageFile;
    }

    /**
     * Opens the system chooser titled "Select File". Every type is allowed by the wildcard, and
     * the given MIME list is passed along as an extra.
     */
    private void fileIntentWrapper(ArrayList<String> fileTypes) {
        Intent chooseFile = new Intent();
        chooseFile.setAction(Intent.ACTION_GET_CONTENT);
        chooseFile.setType("*/*");
        chooseFile.putExtra(Intent.EXTRA_MIME_TYPES, fileTypes.toArray());
        if (fragment == null) {
            activity.startActivityForResult(Intent.createChooser(chooseFile, "Select File"), FILE_REQUEST_CODE);
        } else {
            fragment.startActivityForResult(Intent.createChooser(chooseFile, "Select File"), FILE_REQUEST_CODE);
        }
    }

    /**
     * Handles the file picker result for the field in clickedFileTag. A cancelled or empty result
     * only shows a toast. Otherwise the add button is hidden, the file's display name is shown,
     * and the Uri is kept in the tag for upload.
     */
    public void setFile(int resultCode, Uri data) {
        if (resultCode != Activity.RESULT_OK || data == null) {
            UIUtilities.showToast(activity, "There was some error in obtaining file. Please try again.");
            return;
        }
        LinearLayout linearLayouth = (LinearLayout) activity.findViewById(R.id.linearLayout);
        LinearLayout linearLayout = (LinearLayout) linearLayouth.findViewWithTag(clickedFileTag);
        linearLayout.findViewById(R.id.add_file_button).setVisibility(View.GONE);
        TextView textView = linearLayout.findViewById(R.id.field_file);
        textView.setText(getFileNameFromUri(data));
        textView.setTag(data);
        textView.setVisibility(View.VISIBLE);
        textView.requestFocus();
    }

    /**
     * Same as setFile, but it looks for the field under R.id.ll_file_fields and shows the raw URI
     * path instead of a display name.
     */
    public void setFileDetails(int resultCode, Uri data) {
        if (resultCode != Activity.RESULT_OK || data == null) {
            UIUtilities.showToast(activity, "There was some error in obtaining file. Please try again.");
            return;
        }
        LinearLayout linearLayouth = (LinearLayout) activity.findViewById(R.id.ll_file_fields);
        LinearLayout linearLayout = (LinearLayout) linearLayouth.findViewWithTag(clickedFileTag);
        linearLayout.findViewById(R.id.add_file_button).setVisibility(View.GONE);
        TextView textView = linearLayout.findViewById(R.id.field_file);
        textView.setTag(data);
        textView.setText(data.getPath());
        textView.setVisibility(View.VISIBLE);
        textView.requestFocus();
    }

    /**
     * Looks up the device location mode. High accuracy fetches the position. Battery saving and
     * sensors only share one case and ask for high accuracy, and off asks the user to turn
     * location on. Any error, including a missing setting, is only logged.
     */
    public void setLocation() {
        try {
            int locationMode = Settings.Secure.getInt(activity.getContentResolver(), Settings
                    .Secure.LOCATION_MODE);

            switch (locationMode) {
                case Settings.Secure.LOCATION_MODE_HIGH_ACCURACY:
                    // perfect, fetch location
                    locationWrapper();
                    break;

                case Settings.Secure.LOCATION_MODE_BATTERY_SAVING:

                case Settings.Secure.LOCATION_MODE_SENSORS_ONLY:
                    // alert the user to enable high accuracy location mode
                    showLocationAlert(activity, activity.getString(R.string.high_accuracy_not_enabled));
                    break;

                case Settings.Secure.LOCATION_MODE_OFF:
                    // ask the user to enable location service
                    showLocationAlert(activity, activity.getString(R.string.gps_network_not_enabled));
                    break;
            }

        } catch (Exception e) {
            Log.e("Fetch Location Mode Fail", e.getMessage());
        }
    }

    private void locationWrapper() {

        // Requires a ControlPanelPushPullActivity that has a mapHandler. A null location falls
        // back to the location last saved by createSubmitDataTill.
        Location location = ((ControlPanelPushPullActivity) activity).mapHandler.getLocation();
        if (location == null) {
            //Work on getting the last fetched location
            FormLocation lastLocation=Util.parseGson(FormLocation.class,PreferenceManagerHelper.getString(activity.getApplicationContext(),PreferenceKey
                    .FORM_LOCATION,""));
            // When no saved location can be parsed, only a toast is shown and the fields stay as
            // they are.
            if(lastLocation==null){
                UIUtilities.showToast(activity, activity.getString(R.string.location_not_found));
                return;
            }
            formMapLayout.setLocation(new LatLng(lastLocation.latitude,lastLocation.longitude));
            ((TextView)formLocationLayout.findViewById(R.id.latitude)).setText(lastLocation.latitude.toString());
            ((TextView)formLocationLayout.findViewById(R.id.longitude)).setText(lastLocation.longitude.toString());
            ((TextView)formLocationLayout.findViewById(R.id.address)).setText(lastLocation.getDisplayAddress());

        } else {
            ((TextView) formLocationLayout.findViewById(R.id.latitude)).setText(String.valueOf(location.getLatitude()));
            ((TextView) formLocationLayout.findViewById(R.id.longitude)).setText(String.valueOf(location.getLongitude()));
            ((TextView) formLocationLayout.findViewById(R.id.address)).setText(new FormLocation(activity.getBaseContext(), Double.valueOf(location.getLatitude()),
                    Double.valueOf(location.getLongitude())).getDisplayAddress());
            // Fills the same three text views that createSubmitDataTill reads, and moves the map
            // of the last location field built.
            formMapLayout.setLocation(new LatLng(location.getLatitude(), location.getLongitude()));
        }
    }

    /**
     * Confirmation dialog whose positive button opens the system location settings. Cancel has no
     * listener and only closes it.
     */
    private void showLocationAlert(final Activity activity, String message) {
        final DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                activity.startActivity(myIntent);
            }
        };
        UIUtilities.showConfirmationAlert(activity, R.string.location_alert, message, R.string.open_location_settings, R.string.cancel, listener, null, true);

    }

    /**
     * Returns the provider's display name for the URI. Any failure, such as a null cursor or a
     * missing column, falls back to the URI path.
     */
    private String getFileNameFromUri(Uri uri) {
        String result;
        try {
            Cursor cursor = activity.getContentResolver().query(uri, null, null, null, null);
            int indexDisplayName = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            cursor.moveToFirst();
            result = cursor.getString(indexDisplayName);
        } catch (Exception e) {
            result = uri.getPath();
        }
        return result;
    }

}
