/*
 * Connects the activity's view fields to views in its layout and sends taps on the left title-bar
 * button to the activity's OnClick. unbind undoes all of it. The one-argument constructor searches
 * from the window's decor view, and the two-argument constructor searches from any root view it is
 * given. Binding has to happen before the activity reads titleBar, recycler, refresh or
 * content_layout, because those fields stay null until it runs.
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

public class TripartiteListActivity_ViewBinding implements Unbinder {
  private TripartiteListActivity target;

  private View llLeftBtn;

  public TripartiteListActivity_ViewBinding(TripartiteListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TripartiteListActivity_ViewBinding(final TripartiteListActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a layout that lacks one of these ids, or holds a view of another
    // type there, fails here instead of leaving a null field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", AppTitleBar.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", QyRecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", ContentLayout.class);
    View view;
    // The view is kept in llLeftBtn so that unbind can detach the listener later.
    view = Utils.findRequiredView(source, R.id.ll_left_btn, "method 'OnClick'");
    llLeftBtn = view;
    // The debouncing listener drops rapid repeat taps, so a double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TripartiteListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind call hits the check above and
    // throws.
    this.target = null;

    target.titleBar = null;
    target.recycler = null;
    target.refresh = null;
    target.content_layout = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    llLeftBtn.setOnClickListener(null);
    llLeftBtn = null;
  }
}
