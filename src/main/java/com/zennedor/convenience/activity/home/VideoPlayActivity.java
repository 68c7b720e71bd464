/*
 * Plays one video full-screen, with an optional cover image, using a PreviewVideo player. initView
 * reads the video and cover paths from the intent, sets up the player and OrientationUtils, and
 * starts playback at once. The lifecycle methods share that player and OrientationUtils: onPause
 * pauses only a video that is playing, onDestroy releases every video held by GSYVideoManager, and
 * Back first leaves landscape before it closes the screen.
 */
package com.zennedor.convenience.activity.home;

import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.base.CBaseActivity;
import com.zennedor.convenience.view.PreviewVideo;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public class VideoPlayActivity extends CBaseActivity {

    PreviewVideo mVideoView;

    private OrientationUtils orientationUtils;
    private String cavePath;
    private String videoPath;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_play;
    }

    @Override
    protected void initView() {
        super.initView();
        // Intent extras are prefixed with Api.SERVICE_IP before use; a missing cover stays empty.
        String firstFrame = getIntent().getStringExtra("firstFrame");
        // A cover value that is null or empty leaves cavePath null, and then no cover load is
        // attempted further down.
        cavePath = TextUtils.isEmpty(firstFrame) ? null : Api.SERVICE_IP + firstFrame;
        videoPath = Api.SERVICE_IP + getIntent().getStringExtra("video");
        GSYVideoType.setShowType(0);
        setStatusBarStyle(true);

        mVideoView = (PreviewVideo) findViewById(R.id.short_video);

        mVideoView.getBackButton().setVisibility(View.VISIBLE);
        mVideoView.setBackgroundColor(0xFF000000);
        //隐藏标题
        mVideoView.getTitleTextView().setVisibility(View.GONE);
        // The title is left empty because the title view is hidden just above.
        mVideoView.setUp(videoPath, true, "");

        if (!TextUtils.isEmpty(cavePath))
            mVideoView.loadCoverImage(cavePath, R.drawable.default_image);


        // OrientationUtils is created here, before the fullscreen listener that uses it is
        // attached and before playback starts.
        orientationUtils = new OrientationUtils(this, mVideoView);

        mVideoView.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap on the fullscreen button switches the screen orientation through
                // OrientationUtils and does not open a separate full-screen player.
                orientationUtils.resolveByClick();
            }
        });
        mVideoView.setIsTouchWiget(true);

        mVideoView.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Playback starts as soon as the view is set up, with no tap from the user.
        mVideoView.startPlayLogic();
    }


    @Override
    protected void onPause() {
        super.onPause();

        // All three checks must pass, so pausing while nothing is playing, or while no player
        // manager exists, does nothing.
        if (mVideoView.getCurrentPlayer() != null
                && GSYVideoManager.instance().getCurPlayerManager() != null
                && GSYVideoManager.instance().getCurPlayerManager().isPlaying()) {
            mVideoView.onVideoPause();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // GSYVideoManager is a shared singleton, so the player is released here and does not
        // outlive the activity.
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            orientationUtils.resolveByClick();
        } else {
            super.onBackPressed();
        }
    }

}
