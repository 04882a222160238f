// Stand-in for JMessage IM (cn.jpush.im.api) BasicCallback: result code (0 = success) and message.
package cn.jpush.im.api;

public abstract class BasicCallback {
    public abstract void gotResult(int responseCode, String responseMessage);
}
