/*
 * Binds the fragment's classification view and content layout by id from the inflated view,
 * failing if either is missing or of the wrong type. unbind nulls both fields so the fragment no
 * longer holds them.
 */
package com.zennedor.convenience.fragment.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;
import com.zennedor.convenience.view.ClassificationView;
import com.lorleria.qybaseutil.view.ContentLayout;

public class RongChengServiceFragment_ViewBinding implements Unbinder {
  private RongChengServiceFragment target;

  public RongChengServiceFragment_ViewBinding(RongChengServiceFragment target, View source) {
    this.target = target;

    target.classify_view = Utils.findRequiredViewAsType(source, R.id.classify_view, "field 'classify_view'", ClassificationView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", ContentLayout.class);
  }

  @Override
  public void unbind() {
    RongChengServiceFragment target = this.target;
    // The target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classify_view = null;
    target.contentLayout = null;
  }
}
