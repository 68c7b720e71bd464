/*
 * Connects GoodsInfoActivity to its layout by id. Thirty-one views go into the activity's fields,
 * and seven clickable views get debounced listeners that all forward the clicked view to the same
 * OnClick. The four views that are both a field and a click target are looked up once, cast to the
 * field's type, and then given their listener. unbind may run only once: it clears every field,
 * detaches each listener and forgets the activity.
 */
package com.zennedor.convenience.activity.home;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.iwgang.countdownview.CountdownView;

import com.zennedor.convenience.R;
import com.zennedor.convenience.view.DeleteLineTextView;
import com.zennedor.convenience.view.SeckillTime;
import com.lorleria.qybaseutil.view.ContentLayout;

/**
 * Binds GoodsInfoActivity's view fields by id and routes seven clickable views to OnClick. Four of
 * them (re_like, tvGotoShopCar, tv_add_shop_car, tv_pre_pay) are fields as well. unbind reverses
 * both.
 */
public class GoodsInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a repeated call.
   */
  private GoodsInfoActivity target;

  /**
   * Clickable views are kept so unbind can detach their listeners.
   */
  private View reBackView;

  private View llShareView;

  private View reLikeView;

  private View tvGotoShopCarView;

  private View tvAddShopCarView;

  private View tvBayView;

  private View tvPrePayView;

  public GoodsInfoActivity_ViewBinding(GoodsInfoActivity target) {
    // Looks views up in the window's decor view, so the activity's layout must already be in place
    // or the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsInfoActivity_ViewBinding(final GoodsInfoActivity target, View source) {
    this.target = target;

    View view;
    // Every field lookup checks the class. vp_head must be a support ViewPager and nested a
    // support NestedScrollView, otherwise construction fails with IllegalStateException.
    target.vp_head = Utils.findRequiredViewAsType(source, R.id.vp_head, "field 'vp_head'", ViewPager.class);
    target.tv_image_count = Utils.findRequiredViewAsType(source, R.id.tv_image_count, "field 'tv_image_count'", TextView.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.ct_like = Utils.findRequiredViewAsType(source, R.id.ct_like, "field 'ct_like'", CheckedTextView.class);
    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", ContentLayout.class);
    target.re_head = Utils.findRequiredViewAsType(source, R.id.re_head, "field 're_head'", RelativeLayout.class);
    target.re_title = Utils.findRequiredViewAsType(source, R.id.re_title, "field 're_title'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.nested = Utils.findRequiredViewAsType(source, R.id.nested, "field 'nested'", NestedScrollView.class);
    // A view that is both field and click target needs only one findRequiredView call. castView
    // checks it is a RelativeLayout before storing it, and the same object then receives the
    // listener.
    view = Utils.findRequiredView(source, R.id.re_like, "field 're_like' and method 'OnClick'");
    target.re_like = Utils.castView(view, R.id.re_like, "field 're_like'", RelativeLayout.class);
    reLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.ll_pay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'll_pay'", LinearLayout.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_pay_count = Utils.findRequiredViewAsType(source, R.id.tv_pay_count, "field 'tv_pay_count'", TextView.class);
    target.re_member = Utils.findRequiredViewAsType(source, R.id.re_member, "field 're_member'", RelativeLayout.class);
    target.tv_skill_price = Utils.findRequiredViewAsType(source, R.id.tv_skill_price, "field 'tv_skill_price'", TextView.class);
    // tv_old_price must be the app's DeleteLineTextView, and sekill_time its SeckillTime. A plain
    // TextView or other view under these ids fails the type check.
    target.tv_old_price = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tv_old_price'", DeleteLineTextView.class);
    target.tv_qianggou_count = Utils.findRequiredViewAsType(source, R.id.tv_qianggou_count, "field 'tv_qianggou_count'", TextView.class);
    target.sekill_time = Utils.findRequiredViewAsType(source, R.id.sekill_time, "field 'sekill_time'", SeckillTime.class);
    // Despite its prefix, tvGotoShopCar is cast to RelativeLayout, so the layout must declare a
    // RelativeLayout or subclass under this id.
    view = Utils.findRequiredView(source, R.id.tvGotoShopCar, "field 'tvGotoShopCar' and method 'OnClick'");
    target.tvGotoShopCar = Utils.castView(view, R.id.tvGotoShopCar, "field 'tvGotoShopCar'", RelativeLayout.class);
    tvGotoShopCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_shop_car, "field 'tv_add_shop_car' and method 'OnClick'");
    target.tv_add_shop_car = Utils.castView(view, R.id.tv_add_shop_car, "field 'tv_add_shop_car'", TextView.class);
    tvAddShopCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.re_info = Utils.findRequiredViewAsType(source, R.id.re_info, "field 're_info'", RelativeLayout.class);
    target.ll_time = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'll_time'", LinearLayout.class);
    target.pb_progress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pb_progress'", ProgressBar.class);
    target.tv_prgoress = Utils.findRequiredViewAsType(source, R.id.tv_prgoress, "field 'tv_prgoress'", TextView.class);
    target.re_progress = Utils.findRequiredViewAsType(source, R.id.re_progress, "field 're_progress'", RelativeLayout.class);
    target.layoutTime = Utils.findRequiredViewAsType(source, R.id.layoutTime, "field 'layoutTime'", LinearLayout.class);
    target.re_active = Utils.findRequiredViewAsType(source, R.id.re_active, "field 're_active'", RelativeLayout.class);
    // countdown must be the CountdownView from the cn.iwgang library.
    target.countdown = Utils.findRequiredViewAsType(source, R.id.countdown, "field 'countdown'", CountdownView.class);
    // tv_pre_pay is the last field bound, and it is cast to TextView before its listener is set.
    view = Utils.findRequiredView(source, R.id.tv_pre_pay, "field 'tv_pre_pay' and method 'OnClick'");
    target.tv_pre_pay = Utils.castView(view, R.id.tv_pre_pay, "field 'tv_pre_pay'", TextView.class);
    tvPrePayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // re_back, ll_share and tv_bay are only click targets: the activity gets no field for them,
    // and OnClick can tell them apart only from the view it receives.
    view = Utils.findRequiredView(source, R.id.re_back, "method 'OnClick'");
    reBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'OnClick'");
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bay, "method 'OnClick'");
    tvBayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsInfoActivity target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once cleared, the fields no longer keep the views reachable through the activity. Any
    // activity code that touches them after unbind meets null.
    target.vp_head = null;
    target.tv_image_count = null;
    target.tv_shop_name = null;
    target.ct_like = null;
    target.web_view = null;
    target.content_layout = null;
    target.re_head = null;
    target.re_title = null;
    target.tv_title = null;
    target.nested = null;
    target.re_like = null;
    target.tvStatus = null;
    target.ll_pay = null;
    target.tv_price = null;
    target.tv_pay_count = null;
    target.re_member = null;
    target.tv_skill_price = null;
    target.tv_old_price = null;
    target.tv_qianggou_count = null;
    target.sekill_time = null;
    target.tvGotoShopCar = null;
    target.tv_add_shop_car = null;
    target.re_info = null;
    target.ll_time = null;
    target.pb_progress = null;
    target.tv_prgoress = null;
    target.re_progress = null;
    target.layoutTime = null;
    target.re_active = null;
    target.countdown = null;
    target.tv_pre_pay = null;

    // Each listener captures target, so detaching all seven breaks every link from the views back
    // to the activity.
    reBackView.setOnClickListener(null);
    reBackView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
    reLikeView.setOnClickListener(null);
    reLikeView = null;
    tvGotoShopCarView.setOnClickListener(null);
    tvGotoShopCarView = null;
    tvAddShopCarView.setOnClickListener(null);
    tvAddShopCarView = null;
    tvBayView.setOnClickListener(null);
    tvBayView = null;
    tvPrePayView.setOnClickListener(null);
    tvPrePayView = null;
  }
}
