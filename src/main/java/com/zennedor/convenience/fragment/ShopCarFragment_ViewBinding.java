/*
 * Connects ShopCarFragment to its inflated layout: nine fields are filled by view id, and three
 * views, tv_button, ll_right_btn and re_select_all, get debouncing click listeners that forward to
 * ShopCarFragment.OnClick. unbind nulls those fields, detaches the three listeners and throws if
 * called a second time.
 */
package com.zennedor.convenience.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopCarFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the binding is already cleared.
   */
  private ShopCarFragment target;

  /**
   * Click targets kept only so unbind can detach their listeners.
   */
  private View view2131297029;

  private View view2131296631;

  private View view2131296830;

  /**
   * Runs on the UI thread; a missing id or a wrong view type throws IllegalStateException with the
   * field or method named in the message.
   */
  @UiThread
  public ShopCarFragment_ViewBinding(final ShopCarFragment target, View source) {
    this.target = target;

    View view;
    target.car_recycler = Utils.findRequiredViewAsType(source, R.id.car_recycler, "field 'car_recycler'", QyRecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", AppTitleBar.class);
    // tv_button is both a field and a click target, so it is looked up once as a plain View and
    // then cast to CheckedTextView, and the same object is kept in view2131297029 for unbind.
    view = Utils.findRequiredView(source, R.id.tv_button, "field 'tv_button' and method 'OnClick'");
    target.tv_button = Utils.castView(view, R.id.tv_button, "field 'tv_button'", CheckedTextView.class);
    view2131297029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ll_price = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'll_price'", LinearLayout.class);
    // ct_select_all gets no listener here; only re_select_all below is a click target.
    target.ct_select_all = Utils.findRequiredViewAsType(source, R.id.ct_select_all, "field 'ct_select_all'", CheckedTextView.class);
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", ContentLayout.class);
    target.re_bottom_parent = Utils.findRequiredViewAsType(source, R.id.re_bottom_parent, "field 're_bottom_parent'", RelativeLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_right_btn, "method 'OnClick'");
    view2131296631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_select_all, "method 'OnClick'");
    view2131296830 = view;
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
    // Each binding can be cleared once; a second call throws.
    ShopCarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.car_recycler = null;
    target.titleBar = null;
    target.tv_button = null;
    target.ll_price = null;
    target.ct_select_all = null;
    target.content_layout = null;
    target.re_bottom_parent = null;
    target.refresh = null;
    target.tv_price = null;

    // Detaching the listeners keeps these views from calling OnClick on a fragment whose fields
    // are now null.
    view2131297029.setOnClickListener(null);
    view2131297029 = null;
    view2131296631.setOnClickListener(null);
    view2131296631 = null;
    view2131296830.setOnClickListener(null);
    view2131296830 = null;
  }
}
