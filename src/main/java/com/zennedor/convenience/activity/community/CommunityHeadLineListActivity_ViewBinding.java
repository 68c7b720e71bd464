/*
 * Binds the list screen's recycler, content layout, title bar and refresh layout to the activity's
 * fields, and routes taps on ll_left_btn to the activity's OnClick through a debounced listener.
 * unbind clears those fields and removes the listener, and may be called only once. Each lookup
 * throws if the layout lacks the id or the view has another type.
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

public class CommunityHeadLineListActivity_ViewBinding implements Unbinder {
  private CommunityHeadLineListActivity target;

  private View llLeftBtnView;

  public CommunityHeadLineListActivity_ViewBinding(CommunityHeadLineListActivity target) {
    // The decor view is the search root, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CommunityHeadLineListActivity_ViewBinding(final CommunityHeadLineListActivity target,
      View source) {
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", QyRecyclerView.class);
    target.conntent_layout = Utils.findRequiredViewAsType(source, R.id.conntent_layout, "field 'conntent_layout'", ContentLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", AppTitleBar.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // The back button is only a click source with no field on the activity, so the view is kept
    // here for unbind.
    view = Utils.findRequiredView(source, R.id.ll_left_btn, "method 'OnClick'");
    llLeftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view is passed through, and the activity's OnClick checks its id.
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CommunityHeadLineListActivity target = this.target;
    // A repeated unbind throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.conntent_layout = null;
    target.titleBar = null;
    target.refresh = null;

    // Removing the listener stops the button from keeping the activity reachable.
    llLeftBtnView.setOnClickListener(null);
    llLeftBtnView = null;
  }
}
