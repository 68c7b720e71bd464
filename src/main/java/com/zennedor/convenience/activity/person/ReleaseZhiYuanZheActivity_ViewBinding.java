/*
 * Binds ReleaseZhiYuanZheActivity's title bar, recycler and content layout into the activity's
 * fields and routes ll_left_btn clicks to its OnClick; unbind undoes both exactly once.
 */
package com.zennedor.convenience.activity.person;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;

public class ReleaseZhiYuanZheActivity_ViewBinding implements Unbinder {
  private ReleaseZhiYuanZheActivity target;

  private View llLeftBtn;

  public ReleaseZhiYuanZheActivity_ViewBinding(ReleaseZhiYuanZheActivity target) {
    // Uses the decor view so the lookup covers the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseZhiYuanZheActivity_ViewBinding(final ReleaseZhiYuanZheActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", AppTitleBar.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", QyRecyclerView.class);
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", ContentLayout.class);
    // The back button is bound only for its click, so no field receives it; llLeftBtn keeps it for
    // unbind.
    view = Utils.findRequiredView(source, R.id.ll_left_btn, "method 'OnClick'");
    llLeftBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ReleaseZhiYuanZheActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recycler = null;
    target.content_layout = null;

    // Detaching the listener drops the view's reference back to the activity.
    llLeftBtn.setOnClickListener(null);
    llLeftBtn = null;
  }
}
