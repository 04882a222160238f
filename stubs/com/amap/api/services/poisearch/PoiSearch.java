// Stand-in for the AMap search SDK (com.amap.api.services): keyword POI search over the place table (core.Places), optionally within a circle, answered on the main thread.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String query;
        private final String ctgr;
        private final String city;
        private int pageSize = 20;
        private int pageNum;

        public Query(String query, String ctgr, String city) {
            this.query = query;
            this.ctgr = ctgr;
            this.city = city;
        }

        /**
         * Ignored here; the SDK returns sub-places with each item only when this is set true.
         */
        public void requireSubPois(boolean require) {
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    /** A circle around a point (radius in metres). */
    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;

        public SearchBound(LatLonPoint center, int radius) {
            this.center = center;
            this.radius = radius;
        }
    }

    private final Query query;
    private OnPoiSearchListener listener;
    private SearchBound bound;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    /**
     * Places (not region centres) of the query's city, and within the bound when one is set, whose
     * name or address holds the keyword. Pages count from 1 (0 is the first page too).
     */
    public void searchPOIAsyn() {
        final ArrayList<PoiItem> pois = new ArrayList<>();
        String key = query.query == null ? "" : query.query.trim();
        int skip = Math.max(0, query.pageNum - 1) * query.pageSize;
        for (Places.Place p : Places.ALL) {
            // The query's ctgr is never checked here, though the SDK limits hits to that POI type.
            if (!key.isEmpty() && !p.isRegion() && Places.inCity(p, query.city)
                    && (bound == null || Places.distance(p.lat, p.lon, bound.center.getLatitude(), bound.center.getLongitude()) <= bound.radius)
                    && (p.name.contains(key) || p.address.contains(key) || key.contains(p.name))
                    && skip-- <= 0 && pois.size() < query.pageSize) {
                PoiItem item = new PoiItem(new LatLonPoint(p.lat, p.lon), p.name, p.address);
                item.setTel(p.tel);
                item.setProvinceName(p.province);
                item.setCityName(p.city);
                item.setAdName(p.district);
                pois.add(item);
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    // Always reports success, even with no hits; the SDK can pass an error code
                    // from its service instead.
                    listener.onPoiSearched(new PoiResult(pois), AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }
}
