// Stand-in for the JMessage IM SDK internals: cn.jpush.im.android.helpers.b.b, base of the helpers that handle a batch of received messages.
package cn.jpush.im.android.helpers.b;

import java.util.List;

import cn.jpush.im.android.c.b.g.ae;
import cn.jpush.im.api.BasicCallback;

public abstract class b {
    /** Takes in the messages of one batch. */
    protected abstract void a(String userName, List<ae> messages, int type);

    /** Handles the batch; the result goes to the callback. */
    protected abstract void a(List<ae> messages, BasicCallback callback);
}
