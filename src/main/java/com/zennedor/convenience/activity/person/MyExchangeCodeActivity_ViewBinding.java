/*
 * Binds MyExchangeCodeActivity's recycler, content layout, title bar and refresh layout by id,
 * then routes taps on the left title button through a debouncing listener to OnClick. The
 * constructor needs every view to be present in the source with the right type, or it throws
 * IllegalStateException. unbind reverses the binding a single time, nulling the fields and
 * detaching the listener.
 */
package com.zennedor.convenience.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyExchangeCodeActivity_ViewBinding implements Unbinder {
  private MyExchangeCodeActivity target;

  /**
   * Retained only so unbind can remove its click listener.
   */
  private View llLeftBtnView;

  @UiThread
  public MyExchangeCodeActivity_ViewBinding(MyExchangeCodeActivity target) {
    // Uses the window decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyExchangeCodeActivity_ViewBinding(final MyExchangeCodeActivity target, View source) {
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", QyRecyclerView.class);
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", ContentLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", AppTitleBar.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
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
  @CallSuper
  public void unbind() {
    MyExchangeCodeActivity target = this.target;
    // A repeated unbind throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.content_layout = null;
    target.titleBar = null;
    target.refresh = null;

    // The listener is removed so the button stops holding the activity.
    llLeftBtnView.setOnClickListener(null);
    llLeftBtnView = null;
  }
}
