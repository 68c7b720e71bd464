/*
 * Binds ResourceHelpActivity's five view fields and sends clicks on the apply text and the left
 * title button to its OnClick. Views are found under the given root, with the decor view used when
 * only the activity is passed. unbind clears the fields and removes both listeners, and throws if
 * called a second time.
 */
package com.zennedor.convenience.activity.happiness;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ResourceHelpActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value means the bindings were already cleared.
   */
  private ResourceHelpActivity target;

  /**
   * Kept only so unbind can remove the click listeners.
   */
  private View tvApplyView;
  private View llLeftBtnView;

  public ResourceHelpActivity_ViewBinding(ResourceHelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResourceHelpActivity_ViewBinding(final ResourceHelpActivity target, View source) {
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", QyRecyclerView.class);
    target.conntent_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'conntent_layout'", ContentLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", AppTitleBar.class);
    // tv_apply is found once, cast to TextView for the field, and given the debounced listener
    // that forwards to OnClick, which matches on the tv_apply id.
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tv_apply' and method 'OnClick'");
    target.tv_apply = Utils.castView(view, R.id.tv_apply, "field 'tv_apply'", TextView.class);
    tvApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // The left button has no field. It is looked up only to attach the click handler, and
    // findRequiredView throws if the layout lacks it.
    view = Utils.findRequiredView(source, R.id.ll_left_btn, "method 'OnClick'");
    llLeftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ResourceHelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.conntent_layout = null;
    target.titleBar = null;
    target.tv_apply = null;
    target.refresh = null;

    // Both listeners capture the activity, so they are removed before the references are dropped.
    tvApplyView.setOnClickListener(null);
    tvApplyView = null;
    llLeftBtnView.setOnClickListener(null);
    llLeftBtnView = null;
  }
}
