/*
 * Video player with a cover image. On its first call, loadCoverImage creates one center-cropped
 * ImageView and hands it to the player as the thumb view. Every call then loads the given url into
 * that same view, using res as both the loading and the error image.
 */
package com.zennedor.convenience.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.lorleria.qybaseutil.util.ImageLoadUtil;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 视频播放，带封面图
 */
public class PreviewVideo extends StandardGSYVideoPlayer {

    private ImageView coverImage;

    public PreviewVideo(Context context) {
        super(context);
    }

    public PreviewVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 加载封面，视频开始前显示
     *
     * @param res 加载中和加载失败时的占位图
     */
    public void loadCoverImage(String url, int res) {
        // The view is created and registered with setThumbImageView only once; later calls reuse
        // it and only reload the image.
        if (coverImage == null) {
            coverImage = new ImageView(getContext());
            coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            setThumbImageView(coverImage);
        }
        ImageLoadUtil.showImage(getContext(), url, res, res, coverImage);
    }
}
