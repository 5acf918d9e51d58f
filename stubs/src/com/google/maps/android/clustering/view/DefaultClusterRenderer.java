// Stand-in for com.google.maps.android.clustering.view.DefaultClusterRenderer (android-maps-utils):
// a cluster of fewer than 4 items is drawn as one marker per item (title and snippet of the item;
// subclasses adjust the options before and the marker after), a larger one as one marker titled
// with its size. Each redraw replaces the previous markers.
package com.google.maps.android.clustering.view;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class DefaultClusterRenderer<T extends ClusterItem> implements ClusterRenderer<T> {

    private static final int MIN_CLUSTER_SIZE = 4;

    private final GoogleMap map;
    private final Map<Marker, Object> subjects = new HashMap<>();

    public DefaultClusterRenderer(Context context, GoogleMap map, ClusterManager<T> clusterManager) {
        this.map = map;
    }

    @Override
    public void onClustersChanged(Set<? extends Cluster<T>> clusters) {
        onRemove();
        for (Cluster<T> cluster : clusters) {
            if (cluster.getSize() < MIN_CLUSTER_SIZE) {
                for (T item : cluster.getItems()) {
                    MarkerOptions options = new MarkerOptions().position(item.getPosition());
                    if (item.getTitle() != null) options.title(item.getTitle());
                    if (item.getSnippet() != null) options.snippet(item.getSnippet());
                    onBeforeClusterItemRendered(item, options);
                    Marker marker = map.addMarker(options);
                    subjects.put(marker, item);
                    onClusterItemRendered(item, marker);
                }
            } else {
                Marker marker = map.addMarker(new MarkerOptions().position(cluster.getPosition())
                        .title(String.valueOf(cluster.getSize())));
                subjects.put(marker, cluster);
            }
        }
    }

    @Override
    public Object getSubject(Marker marker) {
        return subjects.get(marker);
    }

    @Override
    public void onRemove() {
        for (Marker marker : subjects.keySet()) marker.remove();
        subjects.clear();
    }

    protected void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {
    }

    protected void onClusterItemRendered(T clusterItem, Marker marker) {
    }
}
