/*
 * Binds the convenience service screen's title bar, recycler, refresh layout and content layout
 * into the activity's fields. Clicks on the back button and the apply button both go to the
 * activity's single OnClick, which tells them apart by view id. The one-argument constructor
 * searches the window's decor view, so the content view must already be set. unbind clears the
 * four fields and detaches both listeners, and it throws IllegalStateException if it is called a
 * second time.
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

public class ConvenienceServiceActivity_ViewBinding implements Unbinder {
  private ConvenienceServiceActivity target;

  /**
   * Both clickable views are kept so unbind can remove the listeners from the same instances.
   */
  private View llLeftBtnView;
  private View tvApplyView;

  public ConvenienceServiceActivity_ViewBinding(ConvenienceServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConvenienceServiceActivity_ViewBinding(final ConvenienceServiceActivity target,
      View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", AppTitleBar.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", QyRecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", ContentLayout.class);
    llLeftBtnView = Utils.findRequiredView(source, R.id.ll_left_btn, "method 'OnClick'");
    llLeftBtnView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // This uses the same OnClick as the back button; the switch on the view id picks the apply
    // branch.
    tvApplyView = Utils.findRequiredView(source, R.id.tv_apply, "method 'OnClick'");
    tvApplyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConvenienceServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind stops at the check above.
    this.target = null;

    target.titleBar = null;
    target.recycler = null;
    target.refresh = null;
    target.content_layout = null;

    llLeftBtnView.setOnClickListener(null);
    llLeftBtnView = null;
    tvApplyView.setOnClickListener(null);
    tvApplyView = null;
  }
}
