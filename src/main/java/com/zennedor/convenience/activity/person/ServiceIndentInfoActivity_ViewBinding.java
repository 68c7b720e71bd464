/*
 * Binds ServiceIndentInfoActivity's views into the activity's fields and routes clicks on tv_btn,
 * tv_pay and ll_left_btn to the activity's single OnClick. The constructor does every lookup up
 * front, so a missing or mistyped view fails at bind time rather than on use. unbind runs once: it
 * nulls all eighteen fields and removes the three click listeners, dropping both kinds of
 * reference to the activity.
 */
package com.zennedor.convenience.activity.person;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;

public class ServiceIndentInfoActivity_ViewBinding implements Unbinder {
  private ServiceIndentInfoActivity target;

  /**
   * tvBtn, tvPay and llLeftBtn hold the clickable views only so unbind can clear their listeners.
   */
  private View tvBtn;

  private View tvPay;

  private View llLeftBtn;

  /**
   * Searches the window's decor view, so the ids may sit anywhere in the activity layout.
   */
  public ServiceIndentInfoActivity_ViewBinding(ServiceIndentInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServiceIndentInfoActivity_ViewBinding(final ServiceIndentInfoActivity target, View source) {
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", QyRecyclerView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.re_bottom = Utils.findRequiredViewAsType(source, R.id.re_bottom, "field 're_bottom'", RelativeLayout.class);
    // tv_btn is both a field and a click target: it is found once as a plain View, then cast to
    // TextView for the field, while the uncast view is kept for the listener.
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tv_btn' and method 'OnClick'");
    target.tv_btn = Utils.castView(view, R.id.tv_btn, "field 'tv_btn'", TextView.class);
    tvBtn = view;
    // DebouncingOnClickListener ignores clicks until its posted reset runs, so a fast double tap
    // reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // Lookups follow no layout order; each only needs its id present in the source view.
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", ContentLayout.class);
    target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
    target.tv_pay_time = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tv_pay_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    // Same field-plus-click pattern as tv_btn.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'OnClick'");
    target.tv_pay = Utils.castView(view, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    tvPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
    target.tv_indent_price = Utils.findRequiredViewAsType(source, R.id.tv_indent_price, "field 'tv_indent_price'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.re_remark = Utils.findRequiredViewAsType(source, R.id.re_remark, "field 're_remark'", RelativeLayout.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.tvrefundReason = Utils.findRequiredViewAsType(source, R.id.tvrefundReason, "field 'tvrefundReason'", TextView.class);
    // All three listeners call the same OnClick, which must tell them apart by view id.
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
    ServiceIndentInfoActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.tv_status = null;
    target.re_bottom = null;
    target.tv_btn = null;
    target.content_layout = null;
    target.tv_pay_type = null;
    target.tv_pay_time = null;
    target.tv_end_time = null;
    target.tv_pay = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_address = null;
    target.tv_total_price = null;
    target.tv_indent_price = null;
    target.tv_number = null;
    target.re_remark = null;
    target.tv_remark = null;
    target.tvrefundReason = null;

    // Removing the listeners releases the anonymous classes that hold the activity.
    tvBtn.setOnClickListener(null);
    tvBtn = null;
    tvPay.setOnClickListener(null);
    tvPay = null;
    llLeftBtn.setOnClickListener(null);
    llLeftBtn = null;
  }
}
