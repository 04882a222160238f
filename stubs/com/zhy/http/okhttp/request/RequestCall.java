// Stand-in for okhttputils (com.zhy.http.okhttp) RequestCall: enqueues on the shared okhttp3 client, parses on the worker thread, answers on the main thread.
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private static final int ID = 0;

    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    /**
     * A null callback throws here, whereas okhttputils substitutes a default callback that ignores
     * the result.
     */
    public void execute(Callback<?> callback) {
        enqueue(callback);
    }

    private <T> void enqueue(final Callback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        OkHttpUtils.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendError(main, call, e, callback);
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        sendError(main, call, new IOException("HTTP " + response.code() + " " + response.message()), callback);
                        return;
                    }
                    final T result = callback.parseNetworkResponse(response, ID);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            // A cancelled call gets no callback at all in this stub, while
                            // okhttputils reports a cancel through onError.
                            if (!call.isCanceled()) {
                                callback.onResponse(result, ID);
                            }
                        }
                    });
                } catch (Exception e) {
                    sendError(main, call, e, callback);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void sendError(Handler main, final Call call, final Exception e, final Callback<?> callback) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!call.isCanceled()) {
                    callback.onError(call, e, ID);
                }
            }
        });
    }
}
