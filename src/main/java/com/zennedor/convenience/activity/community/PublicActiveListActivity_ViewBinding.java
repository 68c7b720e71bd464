/*
 * Binds PublicActiveListActivity's recycler, content layout, title bar and refresh view from a
 * root view, and sends ll_left_btn clicks to the activity's OnClick. unbind clears those fields
 * and detaches the listener, and it may be called only once.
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

public class PublicActiveListActivity_ViewBinding implements Unbinder {
  private PublicActiveListActivity target;

  /**
   * Kept only so that unbind can detach the back button's listener; the activity has no field for
   * this view.
   */
  private View llLeftBtnView;

  public PublicActiveListActivity_ViewBinding(PublicActiveListActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PublicActiveListActivity_ViewBinding(final PublicActiveListActivity target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", QyRecyclerView.class);
    target.conntent_layout = Utils.findRequiredViewAsType(source, R.id.conntent_layout, "field 'conntent_layout'", ContentLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", AppTitleBar.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    View view;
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
    PublicActiveListActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.conntent_layout = null;
    target.titleBar = null;
    target.refresh = null;

    llLeftBtnView.setOnClickListener(null);
    llLeftBtnView = null;
  }
}
