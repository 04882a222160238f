/*
 * Caches one PublishBean per process, read once from the JSON under PrefKey.PUBLISH_BEAN. If
 * nothing is stored, a new empty bean is used. After that the same object is returned without
 * rereading preferences until setPublishBean replaces it. Unlike LoginHelper, nothing is merged on
 * reload.
 */
package com.dorsavex.yiyunt56.helper;

import android.content.Context;
import android.text.TextUtils;

import com.dorsavex.yiyunt56.bean.PublishBean;
import com.dorsavex.yiyunt56.util.GsonUtil;
import com.dorsavex.yiyunt56.util.PrefUtil;

public class PublishHelper {

    private static volatile PublishHelper instance;
    private PublishBean publishBean ;
    private PublishHelper() {
    }

    /**
     * Same double-checked locking as LoginHelper, relying on the volatile field.
     */
    public static PublishHelper getInstance() {
        if (null == instance) {
            synchronized (PublishHelper.class) {
                if (null == instance) {
                    instance = new PublishHelper();
                }
            }
        }
        return instance;
    }


    public PublishBean getPublishBean(Context context) {
        if(publishBean == null) {
            String publishBeanStr = PrefUtil.getString(context, PrefKey.PUBLISH_BEAN, "");
            if (!TextUtils.isEmpty(publishBeanStr)) {
                publishBean = GsonUtil.parseJson(publishBeanStr, PublishBean.class);
            }else{
                // An empty stored string yields a fresh bean rather than null.
                publishBean = new PublishBean();
            }
        }

        return publishBean;

    }

    /**
     * Passing null makes the next getPublishBean call reload from preferences.
     */
    public void setPublishBean(PublishBean publishBean){
        // Only the cache changes and nothing is written to preferences, so after passing null the
        // next get returns the stored data.
        this.publishBean = publishBean;
    }
}
