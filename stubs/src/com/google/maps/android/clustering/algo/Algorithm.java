// Stand-in for com.google.maps.android.clustering.algo.Algorithm (android-maps-utils): groups items
// into clusters for a zoom level.
package com.google.maps.android.clustering.algo;

import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;

import java.util.Collection;
import java.util.Set;

public interface Algorithm<T extends ClusterItem> {
    void addItems(Collection<T> items);

    void clearItems();

    Set<? extends Cluster<T>> getClusters(float zoom);
}
