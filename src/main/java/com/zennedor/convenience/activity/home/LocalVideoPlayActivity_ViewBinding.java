/*
 * Binds LocalVideoPlayActivity's mVideoView field to the PreviewVideo with id short_video, failing
 * if it is missing or of another type. unbind clears the field and throws IllegalStateException if
 * called twice.
 */
package com.zennedor.convenience.activity.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;
import com.zennedor.convenience.view.PreviewVideo;

public class LocalVideoPlayActivity_ViewBinding implements Unbinder {
  private LocalVideoPlayActivity target;

  /**
   * Searches the window's decor view, so the content view must already be set.
   */
  public LocalVideoPlayActivity_ViewBinding(LocalVideoPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LocalVideoPlayActivity_ViewBinding(LocalVideoPlayActivity target, View source) {
    this.target = target;

    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.short_video, "field 'mVideoView'", PreviewVideo.class);
  }

  @Override
  public void unbind() {
    LocalVideoPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;
  }
}
