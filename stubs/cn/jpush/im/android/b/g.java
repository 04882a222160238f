// Stand-in for the JMessage IM SDK internals: cn.jpush.im.android.b.g, the concrete user behind model.UserInfo (registered users; id given by d.i).
package cn.jpush.im.android.b;

import android.text.TextUtils;

import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.d.i;

public class g extends UserInfo {
    public g(String userName, String nickname) {
        super(userName, nickname);
        userID = i.add(this);
    }

    /** The stand-in serves one app and keeps no app keys: null (matches any key). */
    public String getAppKey() {
        return null;
    }

    /** Nickname, or the user name when there is none. */
    public String getDisplayName() {
        return TextUtils.isEmpty(nickname) ? userName : nickname;
    }
}
