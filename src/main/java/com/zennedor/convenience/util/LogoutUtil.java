/*
 * Clears stored user info through UserUtil, then deletes the JPush alias with sequence number 0.
 */
package com.zennedor.convenience.util;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

public class LogoutUtil {
    public static void Logout(Context context){
        UserUtil.cleanUserInfo();
        JPushInterface.deleteAlias(context,0);
    }
}
