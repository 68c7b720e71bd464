/*
 * Plays a video named by intent extras in a full-screen player. initView reads the "video" path
 * and an optional "firstFrame" cover, configures the PreviewVideo view and starts playback at
 * once. OrientationUtils ties the fullscreen button and the back key together, so pressing back
 * first leaves landscape and only then closes the screen. onPause pauses only while the shared
 * GSYVideoManager reports playback, and onDestroy releases the videos and the orientation
 * listener.
 */
package com.zennedor.convenience.activity.home;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.zennedor.convenience.R;
import com.zennedor.convenience.base.CBaseActivity;
import com.zennedor.convenience.view.PreviewVideo;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public class LocalVideoPlayActivity extends CBaseActivity {


    PreviewVideo mVideoView;
    private OrientationUtils orientationUtils;
    private String videoPath;
    private String cavePath;

    @Override
    protected void initView() {
        super.initView();
        // Either extra may be absent; a missing or empty cover path skips the cover load below.
        cavePath = getIntent().getStringExtra("firstFrame");
        videoPath = getIntent().getStringExtra("video");
        GSYVideoType.setShowType(0);
        setStatusBarStyle(true);

        // The view is looked up directly here, so this step does not depend on a separate binding
        // having set the field.
        mVideoView = (PreviewVideo) findViewById(R.id.short_video);
        mVideoView.getBackButton().setVisibility(View.VISIBLE);
        mVideoView.setBackgroundColor(Color.BLACK);
        mVideoView.getTitleTextView().setVisibility(View.GONE);
        mVideoView.setUp(videoPath, true, "");
        if (!TextUtils.isEmpty(cavePath))
            mVideoView.loadCoverImage(cavePath, R.drawable.default_image);
        // Created after setUp so it wraps the configured player; onBackPressed dereferences it, so
        // back presses before initView would fail.
        orientationUtils = new OrientationUtils(this, mVideoView);
        mVideoView.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orientationUtils.resolveByClick();
            }
        });

        mVideoView.setIsTouchWiget(true);
        //关闭按键
        mVideoView.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mVideoView.startPlayLogic();


    }

    @Override
    protected void onPause() {
        super.onPause();

        // Each link of the chain is checked, so pausing is skipped when there is no current player
        // or manager, or nothing is playing.
        if (mVideoView.getCurrentPlayer() != null && GSYVideoManager.instance().getCurPlayerManager() != null && GSYVideoManager.instance().getCurPlayerManager().isPlaying()) {
            mVideoView.onVideoPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases playback held by the shared manager before the orientation listener is dropped.
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    public void onBackPressed() {
        // In landscape, back rotates the screen back instead of finishing; a second back press
        // then closes the activity.
        if (orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            orientationUtils.resolveByClick();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_play;
    }
}
