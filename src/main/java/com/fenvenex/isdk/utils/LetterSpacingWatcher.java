/*
 * Watches the text in PaymentScreens.primaryInput as the user types. It widens the letter spacing
 * while the field holds any text and sets it back to zero when the field is empty. It then passes
 * whether the length is exactly four to setButtonStyle for the submit button, and at four
 * characters it turns the top separator green. The separator is never set back, so it stays green
 * if the text later changes. All the views it touches are static fields of PaymentScreens, so they
 * must be assigned before the first text change.
 */
package com.fenvenex.isdk.utils;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import java.lang.reflect.Method;

class LetterSpacingWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence str, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence str, int start, int before, int count) {
        //setLetterSpacing is looked up first, as not every platform version has it
        try {
            Method[] allMethods = PaymentScreens.primaryInput.getClass().getMethods();
            if (allMethods != null) {
                for (int i = 0; i < allMethods.length; i++) {
                    if (allMethods[i].getName().equalsIgnoreCase("setLetterSpacing")) {
                        if (str.toString().length() > 0) {
                            PaymentScreens.primaryInput.setLetterSpacing((float) 3.5);
                        }
                        else {
                            PaymentScreens.primaryInput.setLetterSpacing((float) 0.0);
                        }
                        // Setting i to the length ends the loop at the first matching method, so
                        // the spacing is applied only once.
                        i = allMethods.length;
                    }
                }
            }
        } catch (Exception e) {
            Log.e("Error Occured in setLetterSpacing", e.toString());
        }

        // The button style follows the length on every change, so "12345" turns it back off just
        // as "123" does.
        PaymentScreens.setButtonStyle(PaymentScreens.submitButton, str.toString().length() == 4);

        if (str.toString().length() == 4) {
            PaymentScreens.separatorTop.setBackgroundColor(Color.GREEN);
        }
    }

    @Override
    public void afterTextChanged(Editable arg0) {
    }
}
