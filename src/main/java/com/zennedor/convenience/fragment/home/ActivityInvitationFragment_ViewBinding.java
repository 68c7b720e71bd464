/*
 * Fills ActivityInvitationFragment's recycler, content container and refresh layout from the
 * source view. Utils.findRequiredViewAsType fails if an id is missing or the view has another
 * type. unbind nulls the stored target before it clears the three fields.
 */
package com.zennedor.convenience.fragment.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityInvitationFragment_ViewBinding implements Unbinder {
  private ActivityInvitationFragment target;

  public ActivityInvitationFragment_ViewBinding(ActivityInvitationFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", QyRecyclerView.class);
    target.content_container = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'content_container'", ContentLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ActivityInvitationFragment target = this.target;
    // A null target means the bindings were already cleared, so a second unbind throws here
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.content_container = null;
    target.refresh = null;
  }
}
