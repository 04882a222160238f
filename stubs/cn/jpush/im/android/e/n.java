// Stand-in for the JMessage IM SDK internals: cn.jpush.im.android.e.n, fetches user infos by id from the in-memory users; answers on the main thread.
package cn.jpush.im.android.e;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import cn.jpush.im.android.api.callback.GetUserInfoListCallback;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.b.g;
import cn.jpush.im.android.d.i;

public class n {
    /** Answers the users found (unknown ids are left out). */
    public static void a(Set<Long> userIds, final GetUserInfoListCallback callback) {
        final List<UserInfo> found = new ArrayList<>();
        for (long id : userIds) {
            g user = i.a(id);
            if (user != null) {
                found.add(user);
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(0, "Success", found);
            }
        });
    }
}
