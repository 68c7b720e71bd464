/*
 * Connects NearbySiteActivity to its layout by looking up the recycler, content layout, title bar
 * and refresh views by id and assigning them to the activity's fields. It also routes clicks on
 * the left title-bar button to OnClick. unbind releases these references again and may be called
 * only once.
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

public class NearbySiteActivity_ViewBinding implements Unbinder {
  private NearbySiteActivity target;

  private View leftBtnView;

  public NearbySiteActivity_ViewBinding(NearbySiteActivity target) {
    // The window's decor view is the root that every view lookup searches.
    this(target, target.getWindow().getDecorView());
  }

  public NearbySiteActivity_ViewBinding(final NearbySiteActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout or the view has a different
    // type, so a mismatched layout fails as soon as binding runs.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", QyRecyclerView.class);
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", ContentLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", AppTitleBar.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_left_btn, "method 'OnClick'");
    leftBtnView = view;
    // The debouncing listener ignores a second click that arrives immediately after the first one,
    // so a double tap triggers only one back press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    NearbySiteActivity target = this.target;
    // A second unbind call fails here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.content_layout = null;
    target.titleBar = null;
    target.refresh = null;

    // The click listener is detached so the button no longer refers back to the activity.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
  }
}
