/*
 * Sets the JPush alias to id and adds the tag "member". The 0 and 1 are the sequence numbers of
 * those two calls.
 */
package com.zennedor.convenience.util;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import java.util.HashSet;
import java.util.Set;

public class JPushUtil {
    public static void registe(Context context,String id){
        JPushInterface.setAlias(context,0,id);//设置别名
        Set<String> tags = new HashSet<>();
        tags.add("member");
        JPushInterface.setTags(context, 1, tags);//设置标签
    }
}
