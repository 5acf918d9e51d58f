/*
 * Checks one form field against another by reading the text of both EditTexts from the rendered
 * layout and comparing the two values according to the dependant field's input type. execute finds
 * the views and picks the comparison from DEPENDENCY_TYPE, then hands off to executeGT for date
 * order or executeEqual for matching values. Failures show a snackbar, and a failed equality check
 * also puts an error on the copy field's EditText.
 */
package app.dynamicform;

import android.widget.EditText;
import android.widget.LinearLayout;

import app.util.EnumFactory;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.util.UIUtilities;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BaseFieldDependency {

    /**
     * Returns true when no form field has the id dependantField or when compareMethod is NONE, so
     * an unresolved dependency counts as passing. Only the first field with a matching id is
     * checked.
     */
    public Boolean execute(BaseDefaultActivity baseDefaultActivity,
                           LinearLayout parent,
                           DynamicForm dynamicForm,
                           DEPENDENCY_TYPE compareMethod,
                           String dependantField,
                           DynamicFormField copyField,
                           String copyTo) {


        for (DynamicFormField parentField : dynamicForm.getFields()) {
            if (parentField.getId().equals(dependantField)) {
                // Each field's layout is found by using its DynamicFormField object as the tag.
                // The EditTexts inside are found by the id strings dependantField and copyTo.
                // These tags must be set when the form is built, or the dereferences below fail.
                LinearLayout dependantFieldView = (LinearLayout) parent.findViewWithTag(parentField);
                LinearLayout copyFieldView = (LinearLayout) parent.findViewWithTag(copyField);
                EditText dependantFieldEditText = (EditText) dependantFieldView.findViewWithTag(dependantField);
                EditText copyFieldEditText = (EditText) copyFieldView.findViewWithTag(copyTo);

                String dependentString = dependantFieldEditText.getText().toString();
                String copyToString = copyFieldEditText.getText().toString();

                if (compareMethod == DEPENDENCY_TYPE.GREATER_THAN) {
                    return executeGT(baseDefaultActivity,
                            EnumFactory.getEnumParse(parentField.getInputType(), DynamicFormHandler.DynamicFieldType.class, DynamicFormHandler.DynamicFieldType.TEXT),
                            dependentString,
                            copyToString);
                } else if (compareMethod == DEPENDENCY_TYPE.STRING_EQUAL) {
                    Boolean result = executeEqual(baseDefaultActivity,
                            EnumFactory.getEnumParse(parentField.getInputType(), DynamicFormHandler.DynamicFieldType.class, DynamicFormHandler.DynamicFieldType.TEXT),
                            dependentString,
                            copyToString);
                    // On a mismatch, the copy field also shows the errorMessage from its valueBox,
                    // if one is configured, on top of any snackbar from executeEqual.
                    if (!result) {
                        if (copyField.getValueBox().get("errorMessage") != null) {
                            copyFieldEditText.setError(copyField.getValueBox().get("errorMessage").toString());
                        }
                    }
                    return result;
                }
            }
        }

        return true;
    }

    /**
     * Parse errors are swallowed, so an empty or unparsable date on either side returns false
     * without a snackbar.
     */
    public Boolean executeGT(BaseDefaultActivity baseDefaultActivity,
                             DynamicFormHandler.DynamicFieldType dynamicFieldType,
                             String dependString,
                             String copyToValue) {
        Date depDate = null;
        Date copyDate = null;
        // Only the constant at ordinal 7 is handled and every other type returns false. Reordering
        // DynamicFieldType changes which type reaches this case.
        switch (dynamicFieldType.ordinal()) {
            case 7: // date field
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                try {
                    depDate = sdf.parse(dependString);
                    copyDate = sdf.parse(copyToValue);
                } catch (ParseException e) {
                }
                if (depDate != null && copyDate != null) {
                    // Equal dates pass. Only a dependant date strictly after the copy date shows
                    // the snackbar and fails.
                    if (depDate.compareTo(copyDate) > 0) {
                        UIUtilities.showSnackBar(baseDefaultActivity, "Start Date Can't be greater than end date");
                    } else {
                        return true;
                    }
                }
                break;
        }

        return false;
    }

    /**
     * Any type other than the four handled cases returns false.
     */
    public Boolean executeEqual(BaseDefaultActivity baseDefaultActivity,
                                DynamicFormHandler.DynamicFieldType dynamicFieldType,
                                String dependString,
                                String copyToValue) {
        switch (dynamicFieldType) {
            case TEXT:
            case PASSWORD:
            case NUMBER_STRING:
                // The comparison is exact and case-sensitive: "Abc" against "abc" fails and shows
                // the snackbar.
                if (copyToValue.equals(dependString)) {
                    return true;
                } else {
                    UIUtilities.showSnackBar(baseDefaultActivity, "Strings not matching");
                }
                break;
            case NUMBER:
                try {
                    // Values are compared as ints, so "007" equals "7". Non-numeric text, or text
                    // outside the int range, fails without a snackbar.
                    if (Integer.parseInt(copyToValue) == Integer.parseInt(dependString)) {
                        return true;
                    }
                } catch (NumberFormatException e) {
                }
                break;
        }

        return false;
    }

}
