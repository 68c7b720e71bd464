/*
 * Looks up each of the activity's views by id under a root view, stores them in the activity's
 * fields, and attaches click handlers that forward to the activity's OnClick. The one-argument
 * constructor uses the window's decor view as that root, so the activity's layout must already be
 * set when it runs. Three clicked views are also kept here, because one of them has no activity
 * field and unbind needs all three to detach their listeners. unbind reverses every assignment and
 * may be called only once per binding.
 */
package com.zennedor.convenience.activity.person;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;

public class GoodsIndentInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null so that a second unbind call can be detected.
   */
  private GoodsIndentInfoActivity target;

  /**
   * Kept apart from target.tv_btn so that unbind can still remove the listener after it has nulled
   * the activity's fields.
   */
  private View tvBtnView;

  private View tvPayView;

  private View llLeftBtnView;

  /**
   * Passes the window's decor view as the root, so every id below is searched across the whole
   * window.
   */
  public GoodsIndentInfoActivity_ViewBinding(GoodsIndentInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsIndentInfoActivity_ViewBinding(final GoodsIndentInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view is not of the given class.
    // The quoted field description is part of that error, so a renamed or retyped view in the
    // layout stops construction instead of leaving a null field.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", QyRecyclerView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.re_bottom = Utils.findRequiredViewAsType(source, R.id.re_bottom, "field 're_bottom'", RelativeLayout.class);
    // tv_btn is both a field and a click target, so it is found once as a plain View and cast
    // separately, and that same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tv_btn' and method 'OnClick'");
    target.tv_btn = Utils.castView(view, R.id.tv_btn, "field 'tv_btn'", TextView.class);
    tvBtnView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // dispatched, so a quick double tap calls OnClick once. p0 is the clicked view, which OnClick
    // tells apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", ContentLayout.class);
    target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
    target.tv_pay_time = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tv_pay_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'OnClick'");
    target.tv_pay = Utils.castView(view, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
    target.tv_peisong = Utils.findRequiredViewAsType(source, R.id.tv_peisong, "field 'tv_peisong'", TextView.class);
    target.tv_indent_price = Utils.findRequiredViewAsType(source, R.id.tv_indent_price, "field 'tv_indent_price'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.ll_peisong = Utils.findRequiredViewAsType(source, R.id.ll_peisong, "field 'll_peisong'", LinearLayout.class);
    target.tv_peison_name = Utils.findRequiredViewAsType(source, R.id.tv_peison_name, "field 'tv_peison_name'", TextView.class);
    target.tv_peisong_phone = Utils.findRequiredViewAsType(source, R.id.tv_peisong_phone, "field 'tv_peisong_phone'", TextView.class);
    target.re_remark = Utils.findRequiredViewAsType(source, R.id.re_remark, "field 're_remark'", RelativeLayout.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.tvrefundReason = Utils.findRequiredViewAsType(source, R.id.tvrefundReason, "field 'tvrefundReason'", TextView.class);
    // ll_left_btn has no field on the activity, only the click handler, so llLeftBtnView is the
    // only reference to it.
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
    GoodsIndentInfoActivity target = this.target;
    // A second unbind call throws here, before it can reach the listener views that were already
    // set to null.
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
    target.tv_peisong = null;
    target.tv_indent_price = null;
    target.tv_number = null;
    target.ll_peisong = null;
    target.tv_peison_name = null;
    target.tv_peisong_phone = null;
    target.re_remark = null;
    target.tv_remark = null;
    target.tvrefundReason = null;

    // Listeners are cleared through the retained views, so these views stop holding handlers that
    // reference the activity.
    tvBtnView.setOnClickListener(null);
    tvBtnView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    llLeftBtnView.setOnClickListener(null);
    llLeftBtnView = null;
  }
}
