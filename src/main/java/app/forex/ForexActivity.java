/*
 * Shows a customer form with a transaction-type drop-down and moves on to
 * ForexDocumentationActivity when the proceed button is tapped. onCreate blocks screen recording,
 * inflates the layout, tints the status bar, binds the views and then fills the spinner. The click
 * handler starts the next screen with an intent that carries no extras, so nothing typed here
 * reaches it through the intent.
 */
package app.forex;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import app.via.library.R;

import com.bravano.itzswipe.Utils.ItzUtilities;

import java.util.ArrayList;

public class ForexActivity extends AppCompatActivity implements View.OnClickListener {
    private Intent intent;
    private AppCompatButton btnProceed;
    private AppCompatTextView textCustomerName, textMobNo;
    private AppCompatEditText edtName, edtMob, edtAdddress;
    private Spinner spinnerType;
    private ArrayList<String> arrayListType = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ItzUtilities.disableScreenRecording(this);
        setContentView(R.layout.activity_forex);
        setStatusBarColor(com.bravano.itzswipe.R.color.pink_ebix);
        // Binding must come before setTranscationType, which calls setAdapter on spinnerType; in
        // the other order spinnerType would still be null and the call would throw a
        // NullPointerException.
        findView();
        setTranscationType();
    }

    private void findView() {
        btnProceed = findViewById(R.id.btnProceed);
        textCustomerName = findViewById(R.id.textCustomerName);
        textMobNo = findViewById(R.id.textMobNo);
        edtName = findViewById(R.id.edtName);
        edtMob = findViewById(R.id.edtMob);
        edtAdddress = findViewById(R.id.edtAdddress);
        spinnerType = findViewById(R.id.spinnerType);
        btnProceed.setOnClickListener(this);
    }

    private void setTranscationType() {
        // The first entry is a prompt label, not a real choice, so it sits at position 0 and is
        // selected by default; the two payment kinds are at positions 1 and 2.
        arrayListType.add("Transaction Type");
        arrayListType.add("Full Payment");
        arrayListType.add("Partial Payment");
        // A raw ArrayAdapter over the same list; each entry is shown through its toString, which
        // for a String is the text itself.
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, arrayListType);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerType.setAdapter(arrayAdapter);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnProceed) {
            intent = new Intent(getApplicationContext(), ForexDocumentationActivity.class);
            startActivity(intent);
        }
    }

    public void setStatusBarColor(int statusColor) {
        // Zero is never a valid resource id, so a 0 argument falls back to the pink colour;
        // onCreate already passes that colour explicitly.
        if (statusColor == 0) {
            statusColor = com.bravano.itzswipe.R.color.pink_ebix;
        }
        Window window = getWindow();
        // let the window draw the status bar background so its colour can be set
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // ContextCompat turns the colour resource id into an ARGB int, which setStatusBarColor
        // needs; passing the raw id would paint an arbitrary colour.
        window.setStatusBarColor(ContextCompat.getColor(getApplicationContext(), statusColor));
    }

}
