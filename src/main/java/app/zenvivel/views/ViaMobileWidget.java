/*
 * Compound input that inflates the mobile_widget layout into itself and exposes its country code
 * and mobile number fields as plain strings. Every constructor stores the context and runs init,
 * and the getters and setters rely on init having found both EditText fields.
 */
package app.zenvivel.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.via.library.R;

public class ViaMobileWidget extends LinearLayout {

    Context context;
    View mView;

    EditText etMobile;
    EditText etCountryCode;

    public ViaMobileWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    public ViaMobileWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public ViaMobileWidget(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        // Inflating with this as the root attaches the children directly, so mView is this layout.
        // The layout must contain EditTexts with ids etMobile and etCountryCode.
        mView = LayoutInflater.from(context).inflate(R.layout.mobile_widget, this);
        etMobile = (EditText) mView.findViewById(R.id.etMobile);
        etCountryCode = (EditText) mView.findViewById(R.id.etCountryCode);
    }

    public String getCountryCode() {
        return etCountryCode.getText().toString();
    }

    public String getMobileNumber() {
        return etMobile.getText().toString();
    }

    public void setCountryCode(String countryCode) {
        etCountryCode.setText(countryCode);
    }

    public void setMobileNumber(String mobileNumber) {
        etMobile.setText(mobileNumber);
    }

}
