// Stand-in for the AMap search SDK (com.amap.api.services): distance search (the app sets one up but never starts a search).
package com.amap.api.services.route;

import android.content.Context;

public class DistanceSearch {

    public interface OnDistanceSearchListener {
        void onDistanceSearched(DistanceResult result, int rCode);
    }

    public DistanceSearch(Context context) {
    }

    public void setDistanceSearchListener(OnDistanceSearchListener listener) {
    }
}
