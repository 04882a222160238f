// Stand-in for JMessage IM (cn.jpush.im.android.api.model) UserInfo: an IM user's name and nickname.
package cn.jpush.im.android.api.model;

public abstract class UserInfo {
    /**
     * Only nickname here; the SDK's Field enum also lists gender, signature and more.
     */
    public enum Field {
        nickname
    }

    protected String userName;
    protected String nickname;
    protected long userID;

    protected UserInfo(String userName, String nickname) {
        this.userName = userName;
        this.nickname = nickname;
    }

    public String getUserName() {
        return userName;
    }

    public long getUserID() {
        return userID;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
