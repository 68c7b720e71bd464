/*
 * Binds NeighborHelpActivity to its layout in the ButterKnife style. Each required view is looked
 * up under a root view and stored in the activity's fields. Debounced click listeners are attached
 * to tv_apply and ll_left_btn, and both forward to the activity's OnClick. unbind clears those
 * fields and listeners and may run only once.
 */
package com.zennedor.convenience.activity.happiness;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NeighborHelpActivity_ViewBinding implements Unbinder {
  private NeighborHelpActivity target;

  private View tvApplyView;

  private View llLeftBtnView;

  public NeighborHelpActivity_ViewBinding(NeighborHelpActivity target) {
    // Without an explicit root, views are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public NeighborHelpActivity_ViewBinding(final NeighborHelpActivity target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", QyRecyclerView.class);
    // The layout id content_layout is stored in the field spelled conntent_layout.
    target.conntent_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'conntent_layout'", ContentLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", AppTitleBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tv_apply' and method 'OnClick'");
    target.tv_apply = Utils.castView(view, R.id.tv_apply, "field 'tv_apply'", TextView.class);
    // The view reference is kept so unbind can detach its listener.
    tvApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // ll_left_btn is bound for clicks only and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.ll_left_btn, "method 'OnClick'");
    llLeftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NeighborHelpActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.conntent_layout = null;
    target.titleBar = null;
    target.tv_apply = null;
    target.refresh = null;

    // Listeners are removed so the views no longer hold the anonymous classes that reference the
    // activity.
    tvApplyView.setOnClickListener(null);
    tvApplyView = null;
    llLeftBtnView.setOnClickListener(null);
    llLeftBtnView = null;
  }
}
