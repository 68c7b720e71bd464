package com.lorleria.qybaseutil.util;

import com.google.gson.Gson;

/**
 * Json 工具。方法名与作用是反的（历史命名，调用方都按此使用）：
 * BeanFormToJson 把 json 解析成实体，JsonFormToBean 把对象转成 json。
 */
public class GsonUtil {
    private static final Gson gson = new Gson();

    /**
     * json 解析为实体
     */
    public static <T> T BeanFormToJson(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    /**
     * 对象转为 json 字符串
     */
    public static String JsonFormToBean(Object obj) {
        return gson.toJson(obj);
    }
}
