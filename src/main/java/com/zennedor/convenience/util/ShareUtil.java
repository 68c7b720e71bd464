/*
 * Builds ShareSDK share parameters and sends them to one of four targets: QQ, QZone, WeChat chat
 * or WeChat Moments. Each method fills a fresh Platform.ShareParams from its arguments, cutting
 * the text to its first 30 characters. It then looks up the platform by name, attaches a listener
 * and calls share. Sharing is asynchronous: the method returns at once and results arrive later
 * through the listener, whose error path posts a toast to the main thread. The QQ and QZone
 * methods take a title link, while the two WeChat methods always set the title and pass their link
 * through setUrl.
 */
package com.zennedor.convenience.util;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.lorleria.qybaseutil.app.BaseAppliction;
import com.lorleria.qybaseutil.util.ToastUtils;

import java.util.HashMap;

public class ShareUtil {


    /**
     * Shares to QQ without choosing a share type. A null or empty argument is skipped, so the
     * platform only receives fields that carry a value.
     */
    public static void ShareQQ(Context context, String title, String titleUrl, String text, String imgUrl){
        Log.v("map","qq分享="+imgUrl);
        Platform.ShareParams sp = new Platform.ShareParams();
        if(!TextUtils.isEmpty(title))
            sp.setTitle(title);
        if(!TextUtils.isEmpty(titleUrl))
            sp.setTitleUrl(titleUrl);
        if(!TextUtils.isEmpty(text)){
            String newStr = text;
            // Text is cut to 30 characters: a 45-character text keeps characters 0 through 29,
            // while a text of 30 characters or fewer is sent whole.
            if(text.length() > 30){
                newStr = text.substring(0, 30);
            }
            sp.setText(newStr);
        }
        if(!TextUtils.isEmpty(imgUrl))
            sp.setImageUrl(imgUrl);
        // The listener is attached before share is called so that the outcome of this share is
        // delivered to it.
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.setPlatformActionListener(new PlatformActionListener() {

            public void onError(Platform platform, int action, Throwable throwable) {
                // Toasts must be shown on the main thread, so the message is posted to the
                // application's main looper instead of being shown from the callback thread. The
                // same toast appears for any error, not only for a missing app.
                Handler mainHandler = new Handler(BaseAppliction.getContext().getMainLooper());
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast("未安装QQ", 1);
                    }
                });
            }

            // Success and cancel need no handling for QQ.
            public void onComplete(Platform platform, int action, HashMap<String, Object> res) {

            }

            public void onCancel(Platform platform, int action) {
                // 取消授权回调
            }

        });
        qq.share(sp);
    }
    /**
     * Follows the same steps as ShareQZone's QQ counterpart, but marks the parameters as a web
     * page share. The error toast uses the same wording as the QQ share.
     */
    public static void ShareQZone(Context context, String title, String titleUrl, String text, String imgUrl){
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        if(!TextUtils.isEmpty(title))
            sp.setTitle(title);
        if(!TextUtils.isEmpty(titleUrl))
            sp.setTitleUrl(titleUrl);
        if(!TextUtils.isEmpty(text)){
            String newStr = text;
            if(text.length() > 30){
                newStr = text.substring(0, 30);
            }
            sp.setText(newStr);
        }
        if(!TextUtils.isEmpty(imgUrl))
            sp.setImageUrl(imgUrl);
        Platform qzone = ShareSDK.getPlatform(QZone.NAME);
        qzone.setPlatformActionListener(new PlatformActionListener() {

            public void onError(Platform platform, int action, Throwable throwable) {
                Handler mainHandler = new Handler(BaseAppliction.getContext().getMainLooper());
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast("未安装QQ", 1);
                    }
                });
            }

            public void onComplete(Platform platform, int action, HashMap<String, Object> res) {

            }

            public void onCancel(Platform platform, int action) {
                // 取消授权回调
            }

        });
        qzone.share(sp);
    }




    /**
     * Shares a web page to a WeChat chat. Unlike the QQ methods, the title and link are set even
     * when they are empty or null, and the link goes through setUrl rather than setTitleUrl.
     */
    public static void ShareWechat(Context context, String title, String linkUrl, String text, String imgUrl){
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(title);
        if(!TextUtils.isEmpty(text)){
            String newStr = text;
            if(text.length() > 30){
                newStr = text.substring(0, 30);
            }
            sp.setText(newStr);
        }
        if(!TextUtils.isEmpty(imgUrl))
            sp.setImageUrl(imgUrl);
        sp.setUrl(linkUrl);
        // Looks up the WeChat chat platform by its registered name.
        Platform sina = ShareSDK.getPlatform(Wechat.NAME);
        sina.setPlatformActionListener(new PlatformActionListener() {
            public void onError(Platform platform, int action, final Throwable throwable) {
                Handler mainHandler = new Handler(BaseAppliction.getContext().getMainLooper());
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast("未安装微信", 1);
                    }
                });
                // After the toast is queued, the cause is logged on the callback's own thread.
                Log.v("map","错误==="+throwable.toString());
            }

            public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                // 分享成功回调
            }

            public void onCancel(Platform platform, int action) {
                // 取消授权回调
            }

        });

        sina.share(sp);
    }
    
    
    /**
     * Builds the same web page share as ShareWechat but sends it to WeChat Moments.
     */
    public static void ShareWechatMoments(Context context, String title, String linkUrl, String text, String imgUrl){
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(title);
        if(!TextUtils.isEmpty(text)){
            String newStr = text;
            if(text.length() > 30){
                newStr = text.substring(0, 30);
            }
            sp.setText(newStr);
        }
        if(!TextUtils.isEmpty(imgUrl))
            sp.setImageUrl(imgUrl);
        sp.setUrl(linkUrl);
        Platform sina = ShareSDK.getPlatform(WechatMoments.NAME);
        sina.setPlatformActionListener(new PlatformActionListener() {
            public void onError(Platform platform, int action, Throwable throwable) {
                Handler mainHandler = new Handler(BaseAppliction.getContext().getMainLooper());
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast("未安装微信", 1);
                    }
                });
            }

            public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                // This is the only share method that logs the result map on success.
                Log.e("===","===空间成功=="+res.toString());
                // 分享成功回调
            }

            public void onCancel(Platform platform, int action) {
                // 取消授权回调
            }

        });

        sina.share(sp);
    }
}
