// Part of the Helpshift stand-in (README "Stand-ins"): the support screen Support's show* calls
// open, one line a text of what the app handed over; back closes it. The delegate hears the
// session begin and end, as the SDK's does.
package com.helpshift.support;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class SupportActivity extends Activity {

    static final String LINES = "com.helpshift.support.LINES";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout lines = new LinearLayout(this);
        lines.setOrientation(LinearLayout.VERTICAL);
        for (String line : getIntent().getStringArrayListExtra(LINES)) {
            TextView text = new TextView(this);
            text.setText(line);
            text.setPadding(24, 12, 24, 12);
            lines.addView(text);
        }
        ScrollView screen = new ScrollView(this);
        screen.addView(lines);
        setContentView(screen);
        if (Support.delegate != null) {
            Support.delegate.sessionBegan();
        }
    }

    @Override
    protected void onDestroy() {
        if (Support.delegate != null) {
            Support.delegate.sessionEnded();
        }
        super.onDestroy();
    }
}
