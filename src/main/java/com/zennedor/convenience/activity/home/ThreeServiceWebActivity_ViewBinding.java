/*
 * Connects ThreeServiceWebActivity to its layout. The constructor stores the web container, title
 * bar and content layout in the activity's fields. It then routes debounced clicks from the left
 * title-bar button and the re_back view into the activity's OnClick, which tells them apart by id.
 * unbind may run only once: it nulls those fields and detaches both listeners, so the anonymous
 * listeners no longer hold the activity.
 */
package com.zennedor.convenience.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;

public class ThreeServiceWebActivity_ViewBinding implements Unbinder {
  private ThreeServiceWebActivity target;

  private View view7f090161;

  private View view7f090206;

  @UiThread
  public ThreeServiceWebActivity_ViewBinding(ThreeServiceWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThreeServiceWebActivity_ViewBinding(final ThreeServiceWebActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class makes this throw IllegalStateException with the
    // quoted description, stopping the binding before any listener is set.
    target.web_parent = Utils.findRequiredViewAsType(source, R.id.web_parent, "field 'web_parent'", LinearLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", AppTitleBar.class);
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", ContentLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_left_btn, "method 'OnClick'");
    view7f090161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_back, "method 'OnClick'");
    view7f090206 = view;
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
    ThreeServiceWebActivity target = this.target;
    // A repeated unbind call throws here instead of reaching the view fields below, which the
    // first call already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web_parent = null;
    target.titleBar = null;
    target.content_layout = null;

    view7f090161.setOnClickListener(null);
    view7f090161 = null;
    view7f090206.setOnClickListener(null);
    view7f090206 = null;
  }
}
