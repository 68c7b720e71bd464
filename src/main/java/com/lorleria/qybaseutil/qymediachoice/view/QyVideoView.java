/*
 * A FrameLayout that stacks a VideoView under an ImageView cover loaded from the same path through
 * ImageLoadUtil. The cover is visible after setVideoPath, stopPlayback, showCove and at
 * completion; only start hides it.
 */
package com.lorleria.qybaseutil.qymediachoice.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import com.lorleria.qybaseutil.util.ImageLoadUtil;

/**
 * 视频播放控件：VideoView 上盖一层封面（视频第一帧），播放时隐藏封面，停止或播放完时显示
 */
public class QyVideoView extends FrameLayout {
    private VideoView videoView;
    private ImageView coverView;

    public QyVideoView(Context context) {
        this(context, null);
    }

    public QyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        coverView = new ImageView(context);
        coverView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Added second, so the cover draws above the video and hides it while visible.
        addView(coverView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Showing the cover again on completion puts the view back in its pre-play look.
                coverView.setVisibility(VISIBLE);
            }
        });
    }

    public void setVideoPath(String path) {
        videoView.setVideoPath(path);
        ImageLoadUtil.showImage(getContext(), path, coverView);
        coverView.setVisibility(VISIBLE);
    }

    public void start() {
        // The cover is hidden first so the video surface is visible when playback begins.
        coverView.setVisibility(GONE);
        videoView.start();
    }

    public void pause() {
        videoView.pause();
    }

    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    public void stopPlayback() {
        videoView.stopPlayback();
        coverView.setVisibility(VISIBLE);
    }

    /**
     * 暂停并回到开头，显示封面
     */
    public void showCove() {
        videoView.pause();
        // Rewinding makes the next start play from the beginning.
        videoView.seekTo(0);
        coverView.setVisibility(VISIBLE);
    }
}
