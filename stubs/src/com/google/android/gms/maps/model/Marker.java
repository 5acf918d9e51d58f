// Stand-in for com.google.android.gms.maps.model.Marker (Google Maps Android API): one marker the
// map keeps until removed or cleared.
package com.google.android.gms.maps.model;

/**
 * Unlike the real class, nothing is drawn, and getPosition, getTitle and getSnippet are missing.
 */
public final class Marker {

    private final LatLng position;
    private String title;
    private final String snippet;
    private BitmapDescriptor icon;
    private Runnable onRemove;

    public Marker(MarkerOptions options, Runnable onRemove) {
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.snippet = options.getSnippet();
        this.icon = options.getIcon();
        this.onRemove = onRemove;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public void remove() {
        if (onRemove != null) onRemove.run();
        onRemove = null;
    }
}
