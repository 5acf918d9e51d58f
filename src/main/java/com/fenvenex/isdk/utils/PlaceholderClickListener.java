/*
 * Click handler with an empty onClick; the UiUtils owner it stores is not read here.
 */
package com.fenvenex.isdk.utils;

import android.view.View;

class PlaceholderClickListener implements View.OnClickListener {
    final UiUtils owner;

    PlaceholderClickListener(UiUtils uiUtils) {
        this.owner = uiUtils;
    }

    public void onClick(View view) {
    }
}
