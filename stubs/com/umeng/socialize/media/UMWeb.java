// Stand-in for Umeng share/sign-in (com.umeng.socialize.media) UMWeb: a web page to share; nothing is kept, as nothing is shared here.
package com.umeng.socialize.media;

public class UMWeb {

    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setThumb(UMImage thumb) {
    }

    public void setDescription(String description) {
    }
}
