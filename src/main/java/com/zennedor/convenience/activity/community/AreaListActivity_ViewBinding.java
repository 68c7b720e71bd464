/*
 * Connects AreaListActivity's recycler, content layout, title bar and refresh layout fields to the
 * layout's views and routes the back button's debounced clicks to OnClick. The back button is kept
 * only so that unbind can remove its listener. unbind clears every field and throws if it is
 * called a second time.
 */
package com.zennedor.convenience.activity.community;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AreaListActivity_ViewBinding implements Unbinder {
  private AreaListActivity target;

  private android.view.View view7f090272;

  /**
   * Without an explicit root, the window's decor view is searched, so the activity's content view
   * must already be set.
   */
  public AreaListActivity_ViewBinding(AreaListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AreaListActivity_ViewBinding(final AreaListActivity target, View source) {
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", QyRecyclerView.class);
    target.conntent_layout = Utils.findRequiredViewAsType(source, R.id.conntent_layout, "field 'conntent_layout'", ContentLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", AppTitleBar.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_left_btn, "method 'OnClick'");
    view7f090272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AreaListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.conntent_layout = null;
    target.titleBar = null;
    target.refresh = null;

    // Removing the listener stops the back button from calling into the unbound activity.
    view7f090272.setOnClickListener(null);
    view7f090272 = null;
  }
}
