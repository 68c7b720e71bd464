/*
 * Binds the community health screen's recycler, content layout and title bar into the activity's
 * fields, and sends clicks on the left button to the activity's OnClick. The one-argument
 * constructor searches the window's decor view, so the activity's content view must already be
 * set. unbind clears those references and detaches the listener, so the activity can be released.
 * A second call to unbind throws IllegalStateException.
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

public class CommunityHealthActivity_ViewBinding implements Unbinder {
  private CommunityHealthActivity target;

  /**
   * Kept so unbind can remove the click listener from this same view.
   */
  private View llLeftBtnView;

  public CommunityHealthActivity_ViewBinding(CommunityHealthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommunityHealthActivity_ViewBinding(final CommunityHealthActivity target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", QyRecyclerView.class);
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", ContentLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", AppTitleBar.class);
    llLeftBtnView = Utils.findRequiredView(source, R.id.ll_left_btn, "method 'OnClick'");
    // DebouncingOnClickListener ignores a click that follows too closely on another, so a quick
    // double tap runs OnClick only once.
    llLeftBtnView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommunityHealthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call fails at the check above instead
    // of touching released views.
    this.target = null;

    target.recycler = null;
    target.content_layout = null;
    target.titleBar = null;

    llLeftBtnView.setOnClickListener(null);
    llLeftBtnView = null;
  }
}
