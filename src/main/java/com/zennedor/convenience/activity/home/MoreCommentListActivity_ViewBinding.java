/*
 * Finds the activity's views in its layout, assigns them to the activity's package-private fields,
 * and sends back-button taps to OnClick. unbind reverses each of these steps.
 */
package com.zennedor.convenience.activity.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MoreCommentListActivity_ViewBinding implements Unbinder {
  private MoreCommentListActivity target;

  private View viewLeftBtn;

  public MoreCommentListActivity_ViewBinding(MoreCommentListActivity target) {
    // With no root view given, lookups start from the window's decor view, which holds the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public MoreCommentListActivity_ViewBinding(final MoreCommentListActivity target, View source) {
    this.target = target;

    // A required lookup throws, naming the field, if the id is absent or the view has a different
    // type.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", QyRecyclerView.class);
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", ContentLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", AppTitleBar.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_left_btn, "method 'OnClick'");
    viewLeftBtn = view;
    // The debouncing listener drops taps that arrive in quick succession, so a double tap does not
    // call OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MoreCommentListActivity target = this.target;
    // A second unbind throws, because target is cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.content_layout = null;
    target.titleBar = null;
    target.refresh = null;

    // Removing the listener stops the view from holding a reference to the activity.
    viewLeftBtn.setOnClickListener(null);
    viewLeftBtn = null;
  }
}
