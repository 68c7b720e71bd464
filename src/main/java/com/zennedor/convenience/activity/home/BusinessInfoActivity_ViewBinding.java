/*
 * Connects BusinessInfoActivity's thirteen view fields to views found under a root view and
 * attaches click listeners to four views: navigation, back, call and share. Every listener
 * forwards to the activity's single OnClick, which chooses the action by view id. The one-argument
 * constructor binds against the activity window's decor view. unbind clears the fields and
 * detaches all four listeners, and a second call to unbind throws.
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

public class BusinessInfoActivity_ViewBinding implements Unbinder {
  private BusinessInfoActivity target;

  /**
   * These four views are kept only so unbind can detach their click listeners.
   */
  private View view2131297110;

  private View view2131296774;

  private View view2131297032;

  private View view2131296528;

  @UiThread
  public BusinessInfoActivity_ViewBinding(BusinessInfoActivity target) {
    // The window's decor view is used as the root, so every id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessInfoActivity_ViewBinding(final BusinessInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time if the id is missing from the layout or the view is not of
    // the stated class, so renaming a layout id breaks binding here.
    target.re_title = Utils.findRequiredViewAsType(source, R.id.re_title, "field 're_title'", RelativeLayout.class);
    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
    target.re_head = Utils.findRequiredViewAsType(source, R.id.re_head, "field 're_head'", RelativeLayout.class);
    target.nested = Utils.findRequiredViewAsType(source, R.id.nested, "field 'nested'", NestedScrollView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.vp_head = Utils.findRequiredViewAsType(source, R.id.vp_head, "field 'vp_head'", ViewPager.class);
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", ContentLayout.class);
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_juli = Utils.findRequiredViewAsType(source, R.id.tv_juli, "field 'tv_juli'", TextView.class);
    target.tv_view_count = Utils.findRequiredViewAsType(source, R.id.tv_view_count, "field 'tv_view_count'", TextView.class);
    target.tv_phone_count = Utils.findRequiredViewAsType(source, R.id.tv_phone_count, "field 'tv_phone_count'", TextView.class);
    // tv_navigation is both a field and a click target. It is found once as a plain View and then
    // cast, and that same view gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_navigation, "field 'tv_navigation' and method 'OnClick'");
    target.tv_navigation = Utils.castView(view, R.id.tv_navigation, "field 'tv_navigation'", TextView.class);
    view2131297110 = view;
    // A debouncing listener drops rapid repeated taps. This matters for tv_call_phone, where a
    // double tap could otherwise open two call dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The back, call and share buttons are bound only for clicks. The activity keeps no field for
    // them.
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

  /**
   * Clearing target first makes a repeated unbind fail fast. After that, the fields are nulled and
   * the listeners detached, so the views stop calling into the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    BusinessInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.re_title = null;
    target.web_view = null;
    target.re_head = null;
    target.nested = null;
    target.tv_title = null;
    target.vp_head = null;
    target.content_layout = null;
    target.tv_title_name = null;
    target.tv_type = null;
    target.tv_juli = null;
    target.tv_view_count = null;
    target.tv_phone_count = null;
    target.tv_navigation = null;

    // Every stored click view has its listener removed and its reference dropped, matching the
    // four set in the constructor.
    view2131297110.setOnClickListener(null);
    view2131297110 = null;
    view2131296774.setOnClickListener(null);
    view2131296774 = null;
    view2131297032.setOnClickListener(null);
    view2131297032 = null;
    view2131296528.setOnClickListener(null);
    view2131296528 = null;
  }
}
