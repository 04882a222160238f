// Stand-in for the JMessage IM SDK internals: cn.jpush.im.android.e.j, the SDK's log.
package cn.jpush.im.android.e;

import android.util.Log;

public class j {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void f(String tag, String msg) {
        Log.i(tag, msg);
    }
}
