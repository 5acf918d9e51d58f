// Stand-in for com.google.maps.android.clustering.algo.GridBasedAlgorithm (android-maps-utils):
// items falling in one grid square of 100 units (of a 256-unit world doubled at each zoom level,
// Mercator projection) form one cluster, placed at the square's centre.
package com.google.maps.android.clustering.algo;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GridBasedAlgorithm<T extends ClusterItem> implements Algorithm<T> {

    private static final int GRID_SIZE = 100;

    private final Set<T> items = new LinkedHashSet<>();

    @Override
    public synchronized void addItems(Collection<T> newItems) {
        items.addAll(newItems);
    }

    @Override
    public synchronized void clearItems() {
        items.clear();
    }

    @Override
    public synchronized Set<? extends Cluster<T>> getClusters(float zoom) {
        // Uses the fractional zoom as given; the library truncates it to a whole level first, so
        // its cells change size only at whole zoom steps.
        long numCells = (long) Math.ceil(256 * Math.pow(2, zoom) / GRID_SIZE);
        Map<Long, GridCluster<T>> cells = new HashMap<>();
        for (T item : items) {
            double x = (item.getPosition().longitude + 180.0) / 360.0;
            double sin = Math.sin(Math.toRadians(item.getPosition().latitude));
            double y = 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
            long cx = Math.min(numCells - 1, Math.max(0, (long) (x * numCells)));
            long cy = Math.min(numCells - 1, Math.max(0, (long) (y * numCells)));
            Long key = cx * numCells + cy;
            GridCluster<T> cluster = cells.get(key);
            if (cluster == null) {
                double lng = (cx + 0.5) / numCells * 360.0 - 180.0;
                double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * (cy + 0.5) / numCells))));
                cluster = new GridCluster<>(new LatLng(lat, lng));
                cells.put(key, cluster);
            }
            cluster.items.add(item);
        }
        return new HashSet<>(cells.values());
    }

    private static final class GridCluster<T extends ClusterItem> implements Cluster<T> {
        private final LatLng position;
        private final List<T> items = new ArrayList<>();

        GridCluster(LatLng position) {
            this.position = position;
        }

        @Override
        public LatLng getPosition() {
            return position;
        }

        @Override
        public Collection<T> getItems() {
            return Collections.unmodifiableList(items);
        }

        @Override
        public int getSize() {
            return items.size();
        }
    }
}
