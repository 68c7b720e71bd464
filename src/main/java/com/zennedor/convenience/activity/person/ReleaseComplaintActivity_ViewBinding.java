/*
 * Connects ReleaseComplaintActivity's annotated fields to views in its layout and routes
 * back-button clicks to its OnClick, following ButterKnife's Unbinder contract. The constructor
 * looks up each required view and fails when one is absent or has the wrong type. unbind later
 * clears every reference the constructor set, so the views are not held after the screen is gone,
 * and it may be called only once.
 */
package com.zennedor.convenience.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReleaseComplaintActivity_ViewBinding implements Unbinder {
  private ReleaseComplaintActivity target;

  /**
   * Kept so that unbind can remove the listener from the back-button view.
   */
  private View view2131296609;

  @UiThread
  public ReleaseComplaintActivity_ViewBinding(ReleaseComplaintActivity target) {
    // With no explicit root given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseComplaintActivity_ViewBinding(final ReleaseComplaintActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", AppTitleBar.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", QyRecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", ContentLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_left_btn, "method 'OnClick'");
    view2131296609 = view;
    // The debouncing listener drops repeat clicks that arrive too close together before forwarding
    // to OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseComplaintActivity target = this.target;
    // A second unbind call fails here rather than clearing references that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recycler = null;
    target.refresh = null;
    target.content_layout = null;

    view2131296609.setOnClickListener(null);
    view2131296609 = null;
  }
}
