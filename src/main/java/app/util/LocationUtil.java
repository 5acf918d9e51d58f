/*
 * Geometry helpers: great-circle distance in kilometres between two latitude/longitude points, and
 * a point-in-polygon test over parallel coordinate arrays.
 */
package app.util;

public class LocationUtil {
    public static double measureDistance(double lat1, double lng1, double lat2, double lng2) {
        // Haversine distance
        double earthRadius = 6378.137; // kilometers
        // Converts degrees to radians. One degree of latitude gives dLat ≈ 0.017453, a ≈ 7.6e-5
        // and c ≈ 0.017453, so the distance is about 111.3 km at this radius.
        double dLat = (lat2 - lat1) * Math.PI / 180;
        double dLng = (lng2 - lng1) * Math.PI / 180;
        double sindLat = Math.sin(dLat / 2);
        double sindLng = Math.sin(dLng / 2);
        double a = Math.pow(sindLat, 2) + Math.pow(sindLng, 2)
                * Math.cos(lat1 * Math.PI / 180) * Math.cos(lat2 * Math.PI / 180);
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));

        return earthRadius * c;
    }

    public static boolean checkInsidePoly(double[] polyX, double[] polyY, double x, double y) {
        // Ray casting point-in-polygon test
        boolean inPoly = false;
        int i;
        int j = polyX.length - 1;
        int length = polyX.length;
        for (i = 0; i < length; i++) {
            // An edge counts only when it straddles y, which also skips horizontal edges that
            // would divide by zero. For the square 0,0 2,0 2,2 0,2 and point 1,1, only the edge
            // from 2,0 to 2,2 lies to the right, so the result is true. An empty polygon returns
            // false.
            if (((polyY[i] > y) != (polyY[j] > y)) &&
                    (x < (polyX[j] - polyX[i]) * (y - polyY[i]) / (polyY[j] - polyY[i]) + polyX[i])) {
                inPoly = !inPoly;
            }
            j = i;
        }
        return inPoly;
    }
}
