package com.dorsavex.yiyunt56.util;

import com.google.gson.Gson;

/**
 * Json 解析工具类；与 new Gson() 的输出一致（省略 null 字段），签名依赖于此
 */
public class GsonUtil {
    private static final Gson gson = new Gson();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    /**
     * 空字符串返回 null
     */
    public static <T> T parseJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }
}
