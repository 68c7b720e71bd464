/*
 * Connects OldMarketInfoActivity's @BindView fields and its OnClick handler to the inflated
 * layout. The one-argument constructor searches the window's decor view. The two-argument one
 * looks up each required view in source, stores it on the target, and attaches debouncing click
 * listeners to back, call and share. It keeps those three views so that unbind can detach them.
 * unbind may run once; it leaves the target's view fields null, and a second call throws.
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
import com.lorleria.qybaseutil.view.QyImageView;

public class OldMarketInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null check there uses it to reject a second call.
   */
  private OldMarketInfoActivity target;

  /**
   * The three clickable views are held only so unbind can remove their listeners.
   */
  private View view2131296774;

  private View view2131297032;

  private View view2131296635;

  @UiThread
  public OldMarketInfoActivity_ViewBinding(OldMarketInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OldMarketInfoActivity_ViewBinding(final OldMarketInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the described field, if the id is missing from source, so the
    // layout must contain every one of these views.
    target.re_title = Utils.findRequiredViewAsType(source, R.id.re_title, "field 're_title'", RelativeLayout.class);
    target.vp_head = Utils.findRequiredViewAsType(source, R.id.vp_head, "field 'vp_head'", ViewPager.class);
    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
    target.tv_image_count = Utils.findRequiredViewAsType(source, R.id.tv_image_count, "field 'tv_image_count'", TextView.class);
    target.re_head = Utils.findRequiredViewAsType(source, R.id.re_head, "field 're_head'", RelativeLayout.class);
    target.nested = Utils.findRequiredViewAsType(source, R.id.nested, "field 'nested'", NestedScrollView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", ContentLayout.class);
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_brow_num = Utils.findRequiredViewAsType(source, R.id.tv_brow_num, "field 'tv_brow_num'", TextView.class);
    target.user_head = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'user_head'", QyImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.re_back, "method 'OnClick'");
    view2131296774 = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has re-enabled
    // clicks after the previous one, then forwards to target.OnClick, which dispatches on the view
    // id.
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
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'OnClick'");
    view2131296635 = view;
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
    OldMarketInfoActivity target = this.target;
    // Guards against a double unbind, whose field clearing would otherwise run on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.re_title = null;
    target.vp_head = null;
    target.web_view = null;
    target.tv_image_count = null;
    target.re_head = null;
    target.nested = null;
    target.tv_title = null;
    target.content_layout = null;
    target.tv_title_name = null;
    target.tv_price = null;
    target.tv_brow_num = null;
    target.user_head = null;
    target.tv_user_name = null;
    target.tv_time = null;

    // Detaching the listeners releases the anonymous classes that hold the target activity.
    view2131296774.setOnClickListener(null);
    view2131296774 = null;
    view2131297032.setOnClickListener(null);
    view2131297032 = null;
    view2131296635.setOnClickListener(null);
    view2131296635 = null;
  }
}
