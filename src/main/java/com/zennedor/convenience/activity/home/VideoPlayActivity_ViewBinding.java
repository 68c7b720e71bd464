/*
 * Connects VideoPlayActivity's mVideoView field to the short_video view in its layout. unbind
 * clears that field and throws if it is called a second time. The activity itself also looks up
 * the same view by id in initView.
 */
package com.zennedor.convenience.activity.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;
import com.zennedor.convenience.view.PreviewVideo;

public class VideoPlayActivity_ViewBinding implements Unbinder {
  private VideoPlayActivity target;

  public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoPlayActivity_ViewBinding(VideoPlayActivity target, View source) {
    this.target = target;

    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.short_video, "field 'mVideoView'", PreviewVideo.class);
  }

  @Override
  public void unbind() {
    VideoPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a later call to unbind fails the null check above.
    this.target = null;

    target.mVideoView = null;
  }
}
