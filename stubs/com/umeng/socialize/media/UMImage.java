// Stand-in for Umeng share/sign-in (com.umeng.socialize.media) UMImage: a share thumbnail; nothing is kept, as nothing is shared here.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, int resId) {
    }

    public UMImage(Context context, String url) {
    }
}
