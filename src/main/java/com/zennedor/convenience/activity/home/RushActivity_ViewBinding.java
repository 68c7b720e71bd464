/*
 * Connects RushActivity to its inflated layout with Butter Knife. The constructor looks up the
 * four required views, assigns them to the activity's fields, and routes both title-bar buttons to
 * OnClick through debouncing click listeners. unbind undoes all of this once; calling it a second
 * time throws IllegalStateException.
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

public class RushActivity_ViewBinding implements Unbinder {
  private RushActivity target;

  /**
   * Button views are kept so unbind can detach their listeners.
   */
  private View llLeftBtnView;
  private View llRightBtnView;

  public RushActivity_ViewBinding(RushActivity target) {
    // Uses the window's decor view as the search root, so it can run only after the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public RushActivity_ViewBinding(final RushActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field when its id is missing from
    // the layout or has another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", AppTitleBar.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", QyRecyclerView.class);
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", ContentLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_left_btn, "method 'OnClick'");
    llLeftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right_btn, "method 'OnClick'");
    llRightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RushActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind reaches the throw above instead of
    // clearing twice.
    this.target = null;

    target.titleBar = null;
    target.recycler = null;
    target.content_layout = null;
    target.refresh = null;

    llLeftBtnView.setOnClickListener(null);
    llLeftBtnView = null;
    llRightBtnView.setOnClickListener(null);
    llRightBtnView = null;
  }
}
