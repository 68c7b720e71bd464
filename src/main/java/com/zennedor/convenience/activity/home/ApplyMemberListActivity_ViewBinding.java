/*
 * Connects ApplyMemberListActivity's four view fields and its back button to views found under a
 * root view, and undoes all of it in unbind. The one-argument constructor uses the activity
 * window's decor view as that root. Each findRequired… call fails at bind time if the id is absent
 * from the layout. A back-button tap is forwarded to the activity's OnClick.
 */
package com.zennedor.convenience.activity.home;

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

public class ApplyMemberListActivity_ViewBinding implements Unbinder {
  private ApplyMemberListActivity target;

  /**
   * Holds the back-button view so unbind can remove its listener later.
   */
  private View view2131296609;

  @UiThread
  public ApplyMemberListActivity_ViewBinding(ApplyMemberListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyMemberListActivity_ViewBinding(final ApplyMemberListActivity target, View source) {
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", QyRecyclerView.class);
    target.conntent_layout = Utils.findRequiredViewAsType(source, R.id.conntent_layout, "field 'conntent_layout'", ContentLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", AppTitleBar.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_left_btn, "method 'OnClick'");
    view2131296609 = view;
    // The debouncing listener collapses rapid repeated taps, so the back button does not trigger
    // onBackPressed twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Can run only once. The first call nulls target, so a second call throws IllegalStateException.
   * The listener is detached so the view no longer calls into the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    ApplyMemberListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.conntent_layout = null;
    target.titleBar = null;
    target.refresh = null;

    view2131296609.setOnClickListener(null);
    view2131296609 = null;
  }
}
