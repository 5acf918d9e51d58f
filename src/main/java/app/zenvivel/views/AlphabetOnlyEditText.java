/*
 * Restricts a text field to letters and spaces by appending one InputFilter to the filters the
 * field already has. Each of the three constructors runs the same init after the superclass has
 * read the layout attributes.
 */
package app.zenvivel.views;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

/**
 * Text field for names: typed or pasted characters other than letters and spaces are dropped.
 */
public class AlphabetOnlyEditText extends ViaEditText {

    public AlphabetOnlyEditText(Context context) {
        super(context);
        init();
    }

    public AlphabetOnlyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AlphabetOnlyEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        InputFilter[] filters = getFilters();
        InputFilter[] withAlphabet = new InputFilter[filters.length + 1];
        // keeps filters set in XML, such as maxLength
        System.arraycopy(filters, 0, withAlphabet, 0, filters.length);
        withAlphabet[filters.length] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // The filter collects the surviving characters of the inserted range start..end,
                // e.g. pasting "Ann-2 Lee" inserts "Ann Lee". If every character survives it
                // returns null, so the edit goes through untouched.
                StringBuilder kept = new StringBuilder();
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    // Character.isLetter accepts letters of any script, so é or ß pass, while
                    // digits, hyphens and punctuation are dropped.
                    if (Character.isLetter(c) || c == ' ') {
                        kept.append(c);
                    }
                }
                // null keeps the input unchanged
                return kept.length() == end - start ? null : kept;
            }
        };
        setFilters(withAlphabet);
    }
}
