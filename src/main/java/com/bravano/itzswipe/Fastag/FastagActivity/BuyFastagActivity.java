/*
 * Collects a vehicle registration number and class and hands both to the support chat, with no
 * server call of its own. All wiring happens in onCreate. The class spinner is filled from a
 * string-array resource. The submit listener normalizes the typed number and checks its shape. On
 * a bad number it shows an alert and stops; on a good one it opens the chat with a prefilled
 * request.
 */
package com.bravano.itzswipe.Fastag.FastagActivity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.util.HelpshiftUtils;

import com.bravano.itzswipe.R;
import com.bravano.itzswipe.Utils.ItzUtilities;
import com.bravano.itzswipe.base.MasterFragment;

/**
 * Buy a FASTag: the vehicle's registration number (e.g. MH12AB1234) and class; the request goes to
 * customer support as a chat prefilled with both (the wallet has no FASTag service of its own).
 */
public class BuyFastagActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ItzUtilities.disableScreenRecording(this);
        setContentView(R.layout.activity_buy_fastag);
        findViewById(R.id.imgback).setOnClickListener(v -> onBackPressed());
        ((TextView) findViewById(R.id.txttitle_header)).setText(R.string.buy_fastag);
        EditText vehicleNumber = findViewById(R.id.edtVehicleNumber);
        Spinner vehicleClass = findViewById(R.id.spinnerVehicleClass);
        // The spinner's items are the strings of R.array.fastag_vehicle_classes, so
        // getSelectedItem in the submit listener yields one of those strings for the request text.
        vehicleClass.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.fastag_vehicle_classes)));
        Button submit = findViewById(R.id.btnSubmitFastag);
        submit.setOnClickListener(v -> {
            // Spaces are dropped and letters uppercased before the check, so "ka 5 1234" becomes
            // "KA51234".
            String number = vehicleNumber.getText().toString().replace(" ", "").toUpperCase();
            // Two letters, one or two digits, zero to three letters, then four digits. "KA51234"
            // passes as KA, 5, no letters, 1234; "MH123AB1234" fails because three digits follow
            // the state letters.
            if (!number.matches("[A-Z]{2}[0-9]{1,2}[A-Z]{0,3}[0-9]{4}")) {
                MasterFragment.alertMessage(this, getString(R.string.alert_error), getString(R.string.enter_valid_vehicle_number));
                return;
            }
            // The normalized number and the chosen class fill the two format arguments of
            // R.string.buy_fastag_request.
            HelpshiftUtils.chatWithUs(this, getString(R.string.buy_fastag_request, number, vehicleClass.getSelectedItem()), "Buy FASTag");
        });
    }
}
