package app.customviews;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import java.util.regex.Pattern;

import base.network.R;

/**
 * TextInputLayout that checks its field against a pattern while the user types: text the pattern
 * does not find shows an error (so isErrorEnabled() tells whether the entry is valid); an empty
 * field shows none.
 */
public class ViaTextInputLayout extends TextInputLayout {

    private Pattern pattern;

    private final TextWatcher patternWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            validate();
        }
    };

    public ViaTextInputLayout(Context context) {
        super(context);
    }

    public ViaTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViaTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Checks the field against regex from now on, starting with its current text.
     */
    public void validatePattern(String regex) {
        pattern = Pattern.compile(regex);
        EditText editText = getEditText();
        if (editText != null) {
            editText.removeTextChangedListener(patternWatcher);
            editText.addTextChangedListener(patternWatcher);
        }
        validate();
    }

    private void validate() {
        EditText editText = getEditText();
        if (pattern == null || editText == null) {
            return;
        }
        String text = editText.getText().toString();
        if (text.length() > 0 && !pattern.matcher(text).find()) {
            setErrorEnabled(true);
            setErrorTextAppearance(R.style.via_textinputLayout_error);
            setError(getContext().getString(R.string.via_text_input_invalid,
                    getHint() == null ? "" : getHint()));
        } else {
            setError(null);
            setErrorEnabled(false);
        }
    }
}
