/*
 * Binds LifeNotWorriedActivity's view fields from a root view and routes clicks on ct_pay,
 * ll_left_btn and ll_shop_car to its OnClick through butterknife's DebouncingOnClickListener. The
 * one-argument constructor uses the activity window's decor view as the root. unbind may run only
 * once: it nulls the bound fields and detaches the three click listeners.
 */
package com.zennedor.convenience.activity.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;
import com.zennedor.convenience.view.ClassificationView;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;

public class LifeNotWorriedActivity_ViewBinding implements Unbinder {
  private LifeNotWorriedActivity target;

  /**
   * Kept so that unbind can remove the ct_pay listener.
   */
  private View view2131296370;

  /**
   * Kept so that unbind can remove the ll_left_btn listener.
   */
  private View view2131296609;

  /**
   * Kept so that unbind can remove the ll_shop_car listener.
   */
  private View view2131296638;

  public LifeNotWorriedActivity_ViewBinding(LifeNotWorriedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LifeNotWorriedActivity_ViewBinding(final LifeNotWorriedActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails when the view is absent; the quoted text names the field or
    // method in that error.
    target.classify_view = Utils.findRequiredViewAsType(source, R.id.classify_view, "field 'classify_view'", ClassificationView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_shop_count = Utils.findRequiredViewAsType(source, R.id.tv_shop_count, "field 'tv_shop_count'", TextView.class);
    // ct_pay needs both a field and a click listener, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.ct_pay, "field 'ct_pay' and method 'OnClick'");
    target.ct_pay = Utils.castView(view, R.id.ct_pay, "field 'ct_pay'", TextView.class);
    view2131296370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", AppTitleBar.class);
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", ContentLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_left_btn, "method 'OnClick'");
    view2131296609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop_car, "method 'OnClick'");
    view2131296638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LifeNotWorriedActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classify_view = null;
    target.tv_price = null;
    target.tv_shop_count = null;
    target.ct_pay = null;
    target.titleBar = null;
    target.content_layout = null;

    view2131296370.setOnClickListener(null);
    view2131296370 = null;
    view2131296609.setOnClickListener(null);
    view2131296609 = null;
    view2131296638.setOnClickListener(null);
    view2131296638 = null;
  }
}
