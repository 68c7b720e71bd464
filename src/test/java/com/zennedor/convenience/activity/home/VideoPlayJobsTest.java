/*
 * Plays two kinds of video through PreviewVideo: a neighbour-help post's video streamed from the
 * server, and a video picked for a complaint from a local file. Each test opens the player screen
 * through host, so the test drives that screen's lifecycle. It finds the VideoView inside the
 * player and checks its path and that it is playing. The cover is found by cover, which walks the
 * player depth-first for the first CENTER_CROP ImageView. The first test also checks orientation
 * changes and the player's release on destroy. The second checks that a recording without a cover
 * plays with no cover view at all.
 */
package com.zennedor.convenience.activity.home;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import com.lorleria.qybaseutil.permission.PermissionUtil;
import com.lorleria.qybaseutil.qymediachoice.config.MediaType;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.activity.community.ApplyComplainActivity;
import com.zennedor.convenience.activity.community.CommunityListActivity;
import com.zennedor.convenience.activity.community.CommunityTestCase;
import com.zennedor.convenience.activity.happiness.NeighborHelpActivity;
import com.zennedor.convenience.activity.happiness.NeighborHelpInfoActivity;
import com.zennedor.convenience.view.PreviewVideo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J64: a post's video from the server, and a video picked on the device, play with their covers. */
public class VideoPlayJobsTest extends CommunityTestCase {

    @Test
    public void aPostsVideoPlaysWithItsFirstFrameTurnsAndStopsWithTheScreen() {
        // The list opens for community a7, whose posts include the one with a video.
        NeighborHelpActivity list = start(NeighborHelpActivity.class, extras("id", "a7"));
        untilShown(list, "义务修理小家电");
        clickText(list.getWindow().getDecorView(), "义务修理小家电");
        NeighborHelpInfoActivity post = next(list, NeighborHelpInfoActivity.class);
        // re_video only shows once the post's details with its video have loaded.
        until("the post's video", () -> post.findViewById(R.id.re_video).isShown());
        click(post, R.id.re_video);

        // The ActivityController lets the test pause, stop and destroy the player screen itself.
        ActivityController<VideoPlayActivity> screen = host(post, VideoPlayActivity.class);
        VideoPlayActivity play = screen.get();
        PreviewVideo player = play.findViewById(R.id.short_video);
        VideoView video = first(player, VideoView.class);
        // A server video plays from SERVICE_IP plus its uploadFile path.
        assertEquals(Api.SERVICE_IP + "uploadFile/repair.mp4", shadowOf(video).getVideoPath());
        assertTrue(video.isPlaying());
        // The first frame from the server fills the cover (the placeholder is a small picture).
        ImageView cover = cover(player);
        // The width > 0 term keeps the check from passing before layout, when a width of 0 could
        // match.
        until("the first frame", () -> cover.getDrawable() != null && cover.getWidth() > 0
                && cover.getDrawable().getIntrinsicWidth() == cover.getWidth());

        // Full screen turns the screen; back first turns it back, then leaves.
        player.getFullscreenButton().performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, play.getRequestedOrientation());
        player.getBackButton().performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, play.getRequestedOrientation());
        // The first back press only turns the screen back to portrait; the activity is not
        // finishing yet.
        assertFalse(play.isFinishing());

        // Leaving the screen pauses the video; closing it releases the player.
        screen.pause();
        // Pausing the screen's lifecycle stops playback.
        assertFalse(video.isPlaying());
        // Now in portrait, back finishes the screen.
        player.getBackButton().performClick();
        assertTrue(play.isFinishing());
        screen.stop().destroy();
        // After destroy, GSYVideoManager holds no current player manager.
        assertNull(GSYVideoManager.instance().getCurPlayerManager());
    }

    @Test
    public void aVideoPickedForAComplaintPlaysFromTheDeviceWithItsCoverIfItHasOne() throws IOException {
        // The file permissions are granted up front, so the picker flow is not stopped by a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtil.file_permissions);
        login("13800000000");
        CommunityListActivity hub = hub();
        clickText(hub.getWindow().getDecorView(), "投诉建议");
        ApplyComplainActivity complain = next(hub, ApplyComplainActivity.class);
        click(complain, R.id.im_add_video);
        String recording = video("bin.mp4");
        // The picker returns the recording together with bin.png as its cover.
        picked(MediaType.VIDEO, picture("bin.png"), recording);
        click(complain, R.id.im_cover);
        PreviewVideo player = host(complain, LocalVideoPlayActivity.class).get().findViewById(R.id.short_video);
        VideoView video = first(player, VideoView.class);
        // A local video plays straight from the picked file's path.
        assertEquals(recording, shadowOf(video).getVideoPath());
        assertTrue(video.isPlaying());
        ImageView cover = cover(player);
        until("the cover", () -> cover.getDrawable() != null && cover.getWidth() > 0
                && cover.getDrawable().getIntrinsicWidth() == cover.getWidth());

        // A recording the picker made no cover for plays without one.
        click(complain, R.id.re_video_delete);
        click(complain, R.id.im_add_video);
        // This time the picker returns no cover picture.
        picked(MediaType.VIDEO, null, recording);
        click(complain, R.id.im_cover);
        PreviewVideo bare = host(complain, LocalVideoPlayActivity.class).get().findViewById(R.id.short_video);
        assertTrue(first(bare, VideoView.class).isPlaying());
        // With no cover, the player holds no CENTER_CROP ImageView at all.
        assertNull(cover(bare));
    }

    /** The cover picture that PreviewVideo puts over the video. */
    private static ImageView cover(View view) {
        // The cover is recognised by its CENTER_CROP scale type; the first match in depth-first
        // order is returned.
        if (view instanceof ImageView && ((ImageView) view).getScaleType() == ImageView.ScaleType.CENTER_CROP) return (ImageView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ImageView found = cover(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
