/*
 * Shows the activity_fastag_list layout after first calling ItzUtilities.disableScreenRecording on
 * this activity.
 */
package com.bravano.itzswipe.Fastag.FastagActivity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bravano.itzswipe.R;
import com.bravano.itzswipe.Utils.ItzUtilities;

public class FastagListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first so the activity is set up before its window and content
        // are touched.
        super.onCreate(savedInstanceState);
        ItzUtilities.disableScreenRecording(this);
        setContentView(R.layout.activity_fastag_list);
    }
}
