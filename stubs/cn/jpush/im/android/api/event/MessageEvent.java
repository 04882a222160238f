// Stand-in for JMessage IM (cn.jpush.im.android.api.event) MessageEvent: one message received.
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.Message;

public class MessageEvent {

    public MessageEvent(int responseCode, String responseDesc, Message message) {
    }
}
