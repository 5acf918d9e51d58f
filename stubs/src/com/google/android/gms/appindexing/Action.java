// Stand-in for com.google.android.gms.appindexing.Action: the content a screen reports to app
// indexing (type, title, deep link); app indexing records nothing here.
package com.google.android.gms.appindexing;

import android.net.Uri;

public final class Action {

    public static final String TYPE_VIEW = "http://schema.org/ViewAction";

    private Action() {
    }

    public static Action newAction(String type, String title, Uri uri) {
        return new Action();
    }
}
