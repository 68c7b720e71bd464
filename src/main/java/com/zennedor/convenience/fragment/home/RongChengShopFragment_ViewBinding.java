/*
 * Binds RongChengShopFragment's views: the constructor finds each required view by id, assigns the
 * fragment's fields, and attaches debouncing click listeners to the pay button and the cart area
 * that forward to OnClick. The two clicked views are kept so unbind can detach their listeners.
 * unbind then nulls the fragment's fields and can succeed once.
 */
package com.zennedor.convenience.fragment.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;
import com.zennedor.convenience.view.ClassificationView;
import com.lorleria.qybaseutil.view.ContentLayout;

public class RongChengShopFragment_ViewBinding implements Unbinder {
  private RongChengShopFragment target;

  private View viewCtPay;

  private View viewShopCar;

  public RongChengShopFragment_ViewBinding(final RongChengShopFragment target, View source) {
    this.target = target;

    View view;
    target.classify_view = Utils.findRequiredViewAsType(source, R.id.classify_view, "field 'classify_view'", ClassificationView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_shop_count = Utils.findRequiredViewAsType(source, R.id.tv_shop_count, "field 'tv_shop_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ct_pay, "field 'ct_pay' and method 'OnClick'");
    target.ct_pay = Utils.castView(view, R.id.ct_pay, "field 'ct_pay'", TextView.class);
    viewCtPay = view;
    // Butter Knife's DebouncingOnClickListener drops a click that arrives while an earlier one is
    // still being handled, which keeps a double tap from sending two settlements.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", ContentLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_shop_car, "method 'OnClick'");
    viewShopCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RongChengShopFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classify_view = null;
    target.tv_price = null;
    target.tv_shop_count = null;
    target.ct_pay = null;
    target.contentLayout = null;

    viewCtPay.setOnClickListener(null);
    viewCtPay = null;
    viewShopCar.setOnClickListener(null);
    viewShopCar = null;
  }
}
