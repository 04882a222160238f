// Stand-in for JMessage IM (cn.jpush.im.android.api.callback) GetUserInfoListCallback: result code, message and the users.
package cn.jpush.im.android.api.callback;

import java.util.List;

import cn.jpush.im.android.api.model.UserInfo;

public abstract class GetUserInfoListCallback {
    public abstract void gotResult(int responseCode, String responseMessage, List<UserInfo> userInfoList);
}
