// Stand-in for JMessage IM (cn.jpush.im.android.api.enums) ContentType: kinds of message body.
package cn.jpush.im.android.api.enums;

public enum ContentType {
    text,
    prompt
}
