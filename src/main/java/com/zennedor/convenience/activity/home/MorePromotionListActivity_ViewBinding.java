/*
 * Binds MorePromotionListActivity's title bar, recycler, content layout and refresh layout fields
 * to views found under a root view. Clicks on the left and right title-bar buttons go to the
 * activity's OnClick. Both clicked views are kept in fields so that unbind can detach their
 * listeners. unbind also nulls every bound field and the target, and it may be called only once.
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

public class MorePromotionListActivity_ViewBinding implements Unbinder {
  private MorePromotionListActivity target;

  private View view2131296609;

  private View view2131296631;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs.
   */
  public MorePromotionListActivity_ViewBinding(MorePromotionListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MorePromotionListActivity_ViewBinding(final MorePromotionListActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under source or if the view is not of the
    // given type, so a layout missing any of these ids fails here and not later.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", AppTitleBar.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", QyRecyclerView.class);
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", ContentLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_left_btn, "method 'OnClick'");
    view2131296609 = view;
    // The debouncing listener drops a repeat click that arrives before the pending one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right_btn, "method 'OnClick'");
    view2131296631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MorePromotionListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recycler = null;
    target.content_layout = null;
    target.refresh = null;

    view2131296609.setOnClickListener(null);
    view2131296609 = null;
    view2131296631.setOnClickListener(null);
    view2131296631 = null;
  }
}
