// Stand-in for the JMessage IM SDK internals: cn.jpush.im.android.d.d, the ids of the server messages already handled.
package cn.jpush.im.android.d;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import cn.jpush.im.android.c.b.g.ae;

public class d {
    private static final d INSTANCE = new d();
    private final Set<String> handled = new HashSet<>();

    public static d a() {
        return INSTANCE;
    }

    /** Whether the message was handled already. */
    public synchronized boolean a(long uid, long msgId) {
        return handled.contains(uid + ":" + msgId);
    }

    /** Records the messages (ae) as handled. */
    public synchronized void b(long uid, Collection messages) {
        for (Object message : messages) {
            handled.add(uid + ":" + ((ae) message).c());
        }
    }
}
