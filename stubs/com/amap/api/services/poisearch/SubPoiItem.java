// Stand-in for the AMap search SDK (com.amap.api.services): a sub-place of a POI.
package com.amap.api.services.poisearch;

public class SubPoiItem {
    private final String subName;

    public SubPoiItem(String subName) {
        this.subName = subName;
    }

    public String getSubName() {
        return subName;
    }
}
