/*
 * Keeps one process-wide UtilBean cache, parsed from the JSON stored in preferences under
 * PrefKey.UTILBEAN. The first getUtilBean call parses the stored string. Later calls parse it
 * again but copy province, city, district, latitude and longitude from the cached bean onto the
 * new one. setUtilBean replaces the cache without touching preferences.
 */
package com.dorsavex.yiyunt56.helper;

import android.content.Context;
import android.text.TextUtils;

import com.dorsavex.yiyunt56.bean.UtilBean;
import com.dorsavex.yiyunt56.util.GsonUtil;
import com.dorsavex.yiyunt56.util.PrefUtil;

/**
 * 用户登陆信息解析工具类
 */

public class LoginHelper {

    private static volatile LoginHelper instance;
    private UtilBean utilBean;

    private LoginHelper() {
    }

    /**
     * Double-checked locking: the volatile field makes a fully built instance visible to other
     * threads, and the second check stops two threads both creating one.
     */
    public static LoginHelper getInstance() {
        if (null == instance) {
            synchronized (LoginHelper.class) {
                if (null == instance) {
                    instance = new LoginHelper();
                }
            }
        }
        return instance;
    }


    public UtilBean getUtilBean(Context context) {
        // Unlike the reload branch, this first load parses the stored string without checking it
        // for emptiness.
        if (utilBean == null) {
            String beanString = PrefUtil.getString(context, PrefKey.UTILBEAN, "");
            utilBean = GsonUtil.parseJson(beanString, UtilBean.class);
        } else {
            // 重新读取保存的数据，但保留当前的位置信息
            UtilBean previousBean = utilBean;
            String beanString = PrefUtil.getString(context, PrefKey.UTILBEAN, "");
            // When nothing is stored, the cached bean is kept unchanged, location included.
            if (!TextUtils.isEmpty(beanString)) {
                utilBean = GsonUtil.parseJson(beanString, UtilBean.class);
                // The in-memory location wins over any location in the stored JSON.
                utilBean.setProvince(previousBean.getProvince());
                utilBean.setCity(previousBean.getCity());
                utilBean.setDistrict(previousBean.getDistrict());
                utilBean.setLat(previousBean.getLat());
                utilBean.setLon(previousBean.getLon());
            }
        }

        return utilBean;

    }

    public void setUtilBean(UtilBean utilBean){
        this.utilBean = utilBean;
    }

}
