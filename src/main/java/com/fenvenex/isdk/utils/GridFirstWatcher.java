package com.fenvenex.isdk.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Moves the focus from the first grid field to the second once its two digits are entered.
 */
class GridFirstWatcher implements TextWatcher {
    private final EditText current;
    private final EditText next;

    GridFirstWatcher(EditText current, EditText next) {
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
