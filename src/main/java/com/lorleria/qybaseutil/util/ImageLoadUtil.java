/*
 * Loads an image address into an ImageView through Glide, optionally with a placeholder shown
 * while loading and an error drawable shown on failure.
 */
package com.lorleria.qybaseutil.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载（Glide），url 可以是网络地址或本地路径。
 */
public class ImageLoadUtil {

    public static void showImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void showImage(Context context, String url, int placeholder, int error, ImageView imageView) {
        // placeholder and error are drawable resource ids handed straight to Glide's
        // RequestOptions.
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(error))
                .into(imageView);
    }
}
