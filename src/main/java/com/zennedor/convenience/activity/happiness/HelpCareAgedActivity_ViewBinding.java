/*
 * Binds HelpCareAgedActivity's recycler, content layout, title bar and refresh layout from the
 * given root, and routes back-button clicks to the activity's OnClick. unbind clears those fields
 * and the listener, and throws if it is called a second time.
 */
package com.zennedor.convenience.activity.happiness;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HelpCareAgedActivity_ViewBinding implements Unbinder {
  private HelpCareAgedActivity target;

  private View llLeftBtnView;

  public HelpCareAgedActivity_ViewBinding(HelpCareAgedActivity target) {
    // With the decor view as the root, all four ids and ll_left_btn must be in the activity's
    // current content, or the lookups throw IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  public HelpCareAgedActivity_ViewBinding(final HelpCareAgedActivity target, View source) {
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", QyRecyclerView.class);
    target.conntent_layout = Utils.findRequiredViewAsType(source, R.id.conntent_layout, "field 'conntent_layout'", ContentLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", AppTitleBar.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_left_btn, "method 'OnClick'");
    llLeftBtnView = view;
    // Debounced, so a fast double tap on the back button reaches onBackPressed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HelpCareAgedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.conntent_layout = null;
    target.titleBar = null;
    target.refresh = null;

    // Dropping the listener removes the view's reference to the activity that the anonymous
    // listener holds.
    llLeftBtnView.setOnClickListener(null);
    llLeftBtnView = null;
  }
}
