// Stand-in for the JMessage IM SDK internals: cn.jpush.im.android.d.i, the users known in this process, by user id.
package cn.jpush.im.android.d;

import java.util.HashMap;
import java.util.Map;

import cn.jpush.im.android.b.g;

public class i {
    private static final i INSTANCE = new i();
    private static final Map<Long, g> USERS = new HashMap<>();
    private static long lastId;

    public static i a() {
        return INSTANCE;
    }

    /** The user with this id, or null. */
    public static synchronized g a(long userId) {
        return USERS.get(userId);
    }

    /** Stand-in internal: keeps a new user and gives its id. */
    public static synchronized long add(g user) {
        USERS.put(++lastId, user);
        return lastId;
    }
}
