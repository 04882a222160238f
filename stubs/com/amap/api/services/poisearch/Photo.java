// Stand-in for the AMap search SDK (com.amap.api.services): a photo of a place (the table holds none).
package com.amap.api.services.poisearch;

public class Photo {
    private final String url;

    public Photo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
