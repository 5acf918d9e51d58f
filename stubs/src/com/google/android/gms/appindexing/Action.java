// Stand-in for com.google.android.gms.appindexing.Action (Firebase App Indexing): the user action
// on a piece of content (its type, title and deep link) that the app reports while the content
// is on screen. App indexing records nothing here.
package com.google.android.gms.appindexing;

import android.net.Uri;

public final class Action {

    public static final String TYPE_VIEW = "http://schema.org/ViewAction";

    private final String type;
    private final String name;
    private final Uri url;

    private Action(String type, String name, Uri url) {
        this.type = type;
        this.name = name;
        this.url = url;
    }

    public static Action newAction(String type, String name, Uri url) {
        return new Action(type, name, url);
    }
}
