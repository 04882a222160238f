// Stand-in for the AMap search SDK (com.amap.api.services): one measured distance (metres).
package com.amap.api.services.route;

public class DistanceItem {
    private final float distance;

    public DistanceItem(float distance) {
        this.distance = distance;
    }

    public float getDistance() {
        return distance;
    }
}
