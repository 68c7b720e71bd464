/*
 * An image view that owns one MediaPlayer, created on the first setDataSource and reused after a
 * reset. Callers call setDataSource and then prepareAsync. A start before preparation finishes is
 * remembered in playWhenPrepared and carried out in onPrepared. pause and stop cancel that pending
 * start, and stop also clears isPrepared, so playback needs another prepareAsync. Detaching from
 * the window releases the player, and the next setDataSource creates a new one.
 */
package com.lorleria.qybaseutil.qymediachoice.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import java.io.IOException;

/**
 * 音频（录音/音乐）播放控件：显示布局中设置的图片，内部用 MediaPlayer 播放
 */
public class QyViceoView extends AppCompatImageView implements MediaPlayer.OnPreparedListener {
    private MediaPlayer mediaPlayer;
    private boolean isPrepared;
    //准备完成前点了播放，准备好后开始播放
    private boolean playWhenPrepared;

    public QyViceoView(Context context) {
        super(context);
    }

    public QyViceoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QyViceoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDataSource(String path) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(this);
        } else {
            // reset returns the existing player to the idle state so that a new data source can be
            // set.
            mediaPlayer.reset();
        }
        isPrepared = false;
        playWhenPrepared = false;
        try {
            mediaPlayer.setDataSource(path);
        } catch (IOException e) {
            e.printStackTrace();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public void prepareAsync() {
        if (mediaPlayer != null) {
            mediaPlayer.prepareAsync();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        isPrepared = true;
        if (playWhenPrepared) {
            playWhenPrepared = false;
            // Uses the player passed in, which is the same instance this view registered as
            // listener.
            mp.start();
        }
    }

    public void start() {
        if (mediaPlayer == null) return;
        if (isPrepared) {
            mediaPlayer.start();
        } else {
            // start is deferred here, so calling start and then prepareAsync still plays once
            // preparation completes.
            playWhenPrepared = true;
        }
    }

    public void pause() {
        playWhenPrepared = false;
        if (mediaPlayer != null && isPrepared) {
            mediaPlayer.pause();
        }
    }

    public void stop() {
        playWhenPrepared = false;
        if (mediaPlayer != null && isPrepared) {
            mediaPlayer.stop();
        }
        // A stopped MediaPlayer must be prepared again. With the flag cleared, start waits instead
        // of calling start on the stopped player.
        isPrepared = false;
    }

    public boolean isPlaying() {
        // Returns false before preparation, without asking the player.
        return mediaPlayer != null && isPrepared && mediaPlayer.isPlaying();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            isPrepared = false;
        }
    }
}
