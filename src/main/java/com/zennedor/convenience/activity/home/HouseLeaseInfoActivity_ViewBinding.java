/*
 * Binds the views of HouseLeaseInfoActivity by id and routes clicks on four of them to its OnClick
 * method. The constructor looks up each required view in the given root, which defaults to the
 * window's decor view, and assigns it to the activity's field. For each clickable view it also
 * keeps the view in a private field and installs a DebouncingOnClickListener. unbind reverses
 * this: it nulls every activity field, removes the four click listeners and drops the target, so
 * it works only once.
 */
package com.zennedor.convenience.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.view.ContentLayout;

public class HouseLeaseInfoActivity_ViewBinding implements Unbinder {
  private HouseLeaseInfoActivity target;

  /**
   * The four clicked views are held only so that unbind can detach their listeners; each one is
   * stored as it is looked up.
   */
  private View view2131296774;

  private View view2131297046;

  private View view2131297032;

  private View view2131296528;

  @UiThread
  public HouseLeaseInfoActivity_ViewBinding(HouseLeaseInfoActivity target) {
    // Uses the whole window as the search root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseLeaseInfoActivity_ViewBinding(final HouseLeaseInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type.
    target.re_title = Utils.findRequiredViewAsType(source, R.id.re_title, "field 're_title'", RelativeLayout.class);
    target.vp_head = Utils.findRequiredViewAsType(source, R.id.vp_head, "field 'vp_head'", ViewPager.class);
    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
    target.tv_image_count = Utils.findRequiredViewAsType(source, R.id.tv_image_count, "field 'tv_image_count'", TextView.class);
    target.re_head = Utils.findRequiredViewAsType(source, R.id.re_head, "field 're_head'", RelativeLayout.class);
    target.nested = Utils.findRequiredViewAsType(source, R.id.nested, "field 'nested'", NestedScrollView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", ContentLayout.class);
    target.tv_mianji = Utils.findRequiredViewAsType(source, R.id.tv_mianji, "field 'tv_mianji'", TextView.class);
    target.tv_zhongjie = Utils.findRequiredViewAsType(source, R.id.tv_zhongjie, "field 'tv_zhongjie'", TextView.class);
    // tv_daohang is both a field and a click source, so it is fetched once as a View, cast to
    // TextView, and also given a listener.
    view = Utils.findRequiredView(source, R.id.tv_daohang, "field 'tv_daohang' and method 'OnClick'");
    target.tv_daohang = Utils.castView(view, R.id.tv_daohang, "field 'tv_daohang'", TextView.class);
    view2131297046 = view;
    // The debouncing listener drops rapid repeat clicks and passes the clicked view to OnClick,
    // where its id picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_miaoshu = Utils.findRequiredViewAsType(source, R.id.tv_miaoshu, "field 'tv_miaoshu'", TextView.class);
    // re_back, tv_call_phone and im_shared have no field in the activity; only their listeners are
    // set.
    view = Utils.findRequiredView(source, R.id.re_back, "method 'OnClick'");
    view2131296774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call_phone, "method 'OnClick'");
    view2131297032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_shared, "method 'OnClick'");
    view2131296528 = view;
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
    HouseLeaseInfoActivity target = this.target;
    // A second unbind fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.re_title = null;
    target.vp_head = null;
    target.web_view = null;
    target.tv_image_count = null;
    target.re_head = null;
    target.nested = null;
    target.tv_title = null;
    target.tv_name = null;
    target.tv_price = null;
    target.content_layout = null;
    target.tv_mianji = null;
    target.tv_zhongjie = null;
    target.tv_daohang = null;
    target.tv_miaoshu = null;

    // Removing the listeners means these views no longer hold references back to the activity.
    view2131297046.setOnClickListener(null);
    view2131297046 = null;
    view2131296774.setOnClickListener(null);
    view2131296774 = null;
    view2131297032.setOnClickListener(null);
    view2131297032 = null;
    view2131296528.setOnClickListener(null);
    view2131296528 = null;
  }
}
