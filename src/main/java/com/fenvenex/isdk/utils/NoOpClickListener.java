/*
 * Click handler whose onClick does nothing; the stored UiUtils owner is not used.
 */
package com.fenvenex.isdk.utils;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final UiUtils owner;

    NoOpClickListener(UiUtils uiUtils) {
        this.owner = uiUtils;
    }

    public void onClick(View view) {
    }
}
