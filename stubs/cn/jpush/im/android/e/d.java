// Stand-in for the JMessage IM SDK internals: cn.jpush.im.android.e.d, gives a result to the app's callback on the main thread.
package cn.jpush.im.android.e;

import android.os.Handler;
import android.os.Looper;

import cn.jpush.im.api.BasicCallback;

public class d {
    public static void a(final BasicCallback callback, final int code, final String desc) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(code, desc);
            }
        });
    }
}
