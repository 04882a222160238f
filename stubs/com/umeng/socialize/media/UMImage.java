// Stand-in for Umeng share/sign-in (com.umeng.socialize.media) UMImage: a share thumbnail from a resource id or an image url.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final Object source;

    public UMImage(Context context, int resId) {
        source = resId;
    }

    public UMImage(Context context, String url) {
        source = url;
    }
}
