// Stand-in for the AMap search SDK (com.amap.api.services): input tips from the place table (core.Places), answered on the main thread.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tipList, int rCode);
    }

    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    /** Places whose name holds the typed text, in the query's city when the city limit is on. */
    public void requestInputtipsAsyn() {
        final List<Tip> tips = new ArrayList<>();
        String key = query.getKeyword() == null ? "" : query.getKeyword().trim();
        for (Places.Place p : Places.ALL) {
            if (!key.isEmpty() && p.name.contains(key) && (!query.getCityLimit() || Places.inCity(p, query.getCity()))) {
                tips.add(new Tip(p.name));
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetInputtips(tips, AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }
}
