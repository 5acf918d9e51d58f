package com.fenvenex.isdk.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Moves the focus from the second grid field to the third once its two digits are entered.
 */
class GridSecondWatcher implements TextWatcher {
    private final EditText current;
    private final EditText next;

    GridSecondWatcher(EditText current, EditText next) {
        this.current = current;
        this.next = next;
    }

    @Override
    public void beforeTextChanged(CharSequence str, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence str, int start, int before, int count) {
        if (str.toString().length() == 2 && current.hasFocus()) {
            next.requestFocus();
        }
    }

    @Override
    public void afterTextChanged(Editable arg0) {
    }
}
