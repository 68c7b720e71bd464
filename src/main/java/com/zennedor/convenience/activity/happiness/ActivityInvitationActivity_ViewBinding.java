/*
 * Connects ActivityInvitationActivity's five view fields to its layout and sends clicks on
 * tv_apply and ll_left_btn to the activity's OnClick, which switches on the view id. The
 * constructor keeps both clickable views so that unbind, which may run only once, can remove their
 * listeners after nulling the activity's fields.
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

public class ActivityInvitationActivity_ViewBinding implements Unbinder {
  private ActivityInvitationActivity target;

  private View tvApplyView;
  private View llLeftBtnView;

  /**
   * Looks views up in the window's decor view, so the content view must already be set or the
   * required lookups throw.
   */
  public ActivityInvitationActivity_ViewBinding(ActivityInvitationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityInvitationActivity_ViewBinding(final ActivityInvitationActivity target,
      View source) {
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", QyRecyclerView.class);
    // The layout id content_layout fills the field conntent_layout; the description uses the field
    // name, so an error for a missing id names the field.
    target.conntent_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'conntent_layout'", ContentLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", AppTitleBar.class);
    // tv_apply is fetched once as a plain view, cast for the field and kept for unbind, because it
    // both fills a field and takes clicks.
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tv_apply' and method 'OnClick'");
    target.tv_apply = Utils.castView(view, R.id.tv_apply, "field 'tv_apply'", TextView.class);
    tvApplyView = view;
    // Debounced, so a fast double tap on apply reaches OnClick once and opens one apply screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // ll_left_btn gets no field; its click makes OnClick call onBackPressed.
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
  public void unbind() {
    ActivityInvitationActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.conntent_layout = null;
    target.titleBar = null;
    target.tv_apply = null;
    target.refresh = null;

    // Both listeners capture the activity, so removing them leaves the views no reference back to
    // it.
    tvApplyView.setOnClickListener(null);
    tvApplyView = null;
    llLeftBtnView.setOnClickListener(null);
    llLeftBtnView = null;
  }
}
