// Stand-in for the JMessage IM SDK internals: cn.jpush.im.android.c.b.g.ae, one message as the IM server delivers it.
package cn.jpush.im.android.c.b.g;

public class ae {
    private final long msgId;
    private final long fromUid;
    private final long groupId;
    private final long createTime;

    /** groupId 0 = a single-chat message. */
    public ae(long msgId, long fromUid, long groupId, long createTime) {
        this.msgId = msgId;
        this.fromUid = fromUid;
        this.groupId = groupId;
        this.createTime = createTime;
    }

    /** Server message id. */
    public long c() {
        return msgId;
    }

    /** Sender's user id. */
    public long g() {
        return fromUid;
    }

    /** Group id, 0 for a single chat. */
    public long v() {
        return groupId;
    }

    /** Create time (ms). */
    public long x() {
        return createTime;
    }
}
