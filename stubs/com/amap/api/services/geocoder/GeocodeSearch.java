// Stand-in for the AMap search SDK (com.amap.api.services): geocoding answered from the place table (core.Places), on the main thread like the SDK's callbacks.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /** The most specific place whose name the address names, within the query's city; none is an empty list. */
    public void getFromLocationNameAsyn(final GeocodeQuery query) {
        final List<GeocodeAddress> list = new ArrayList<>();
        List<Places.Place> found = Places.find(query.getLocationName(), query.getCity());
        if (!found.isEmpty()) {
            Places.Place p = found.get(0);
            list.add(new GeocodeAddress(p.fullName(), new LatLonPoint(p.lat, p.lon)));
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGeocodeSearched(new GeocodeResult(query, list), AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }
}
