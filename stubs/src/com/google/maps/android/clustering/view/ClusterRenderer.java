// Stand-in for com.google.maps.android.clustering.view.ClusterRenderer (android-maps-utils): draws
// clusters on the map and answers marker taps.
package com.google.maps.android.clustering.view;

import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;

import java.util.Set;

public interface ClusterRenderer<T extends ClusterItem> {
    void onClustersChanged(Set<? extends Cluster<T>> clusters);

    /** The item or the cluster a marker drawn by this renderer stands for, or null. */
    Object getSubject(Marker marker);

    void onRemove();
}
