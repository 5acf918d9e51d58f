/*
 * Shows the forex documentation and payment-summary screen. It blocks screen recording, inflates
 * its layout and binds the amount labels, documentation spinner, checkbox and payment button. No
 * text, adapter or listener is set on any of them, so the screen shows only what the layout itself
 * defines.
 */
package app.forex;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import app.via.library.R;

import com.bravano.itzswipe.Utils.ItzUtilities;

public class ForexDocumentationActivity extends AppCompatActivity {
    private CheckBox chk_select;
    private AppCompatTextView textPaybleAmount, textTotalBill, textTaxes, textOtherCharges;
    private Spinner spinnerDocumentation;
    private AppCompatButton btnProceedPayment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ItzUtilities.disableScreenRecording(this);
        setContentView(R.layout.activity_forex_documentation);
        findView();
    }

    /**
     * Runs after setContentView because findViewById searches the inflated layout; called earlier,
     * every lookup would return null.
     */
    private void findView() {
        textPaybleAmount = findViewById(R.id.textPaybleAmount);
        textTotalBill = findViewById(R.id.textTotalBill);
        textTaxes = findViewById(R.id.textTaxes);
        textOtherCharges = findViewById(R.id.textOtherCharges);
        btnProceedPayment = findViewById(R.id.btnProceedPayment);
        spinnerDocumentation = findViewById(R.id.spinnerDocumentation);
        chk_select = findViewById(R.id.chk_select);
    }
}
