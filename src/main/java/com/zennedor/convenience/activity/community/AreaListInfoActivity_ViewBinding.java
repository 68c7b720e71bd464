/*
 * Binds AreaListInfoActivity's views and clicks by resource id. The constructor fills the four
 * package-private view fields of the target, so it must live in the same package. It also attaches
 * debounced listeners to three clickable views, all routed to the target's OnClick, which tells
 * them apart by view id. unbind reverses every step, and the null target marks the binding as
 * cleared.
 */
package com.zennedor.convenience.activity.community;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;

public class AreaListInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value means the bindings are already gone.
   */
  private AreaListInfoActivity target;

  /**
   * These click views are kept only so that unbind can detach their listeners.
   */
  private View llLeftBtnView;

  private View tvCallPhoneView;

  private View llRightBtnView;

  public AreaListInfoActivity_ViewBinding(AreaListInfoActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public AreaListInfoActivity_ViewBinding(final AreaListInfoActivity target, View source) {
    this.target = target;

    View view;
    // Butterknife's findRequiredViewAsType fails with the given field description if the id is
    // absent or the view has another type.
    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", AppTitleBar.class);
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", ContentLayout.class);
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_left_btn, "method 'OnClick'");
    llLeftBtnView = view;
    // Each of the three listeners forwards the clicked view unchanged, and OnClick switches on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call_phone, "method 'OnClick'");
    tvCallPhoneView = view;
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
    AreaListInfoActivity target = this.target;
    // A second call throws, because the target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web_view = null;
    target.titleBar = null;
    target.content_layout = null;
    target.title_name = null;

    // Listeners are detached so that the views no longer reference the activity after unbinding.
    llLeftBtnView.setOnClickListener(null);
    llLeftBtnView = null;
    tvCallPhoneView.setOnClickListener(null);
    tvCallPhoneView = null;
    llRightBtnView.setOnClickListener(null);
    llRightBtnView = null;
  }
}
