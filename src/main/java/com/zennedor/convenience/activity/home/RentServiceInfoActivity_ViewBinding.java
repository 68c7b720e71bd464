/*
 * Fills the activity's view fields from a root view and connects click handlers, and unbind undoes
 * both. The constructor looks up each required view by id and type and assigns it to the target's
 * package-visible fields. Three clickable views get debouncing listeners that forward to
 * target.OnClick. Those views are kept in their own fields so unbind can detach the listeners.
 */
package com.zennedor.convenience.activity.home;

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

public class RentServiceInfoActivity_ViewBinding implements Unbinder {
  private RentServiceInfoActivity target;

  private View view2131296774;

  private View view2131297094;

  private View view2131296635;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * when this runs.
   */
  public RentServiceInfoActivity_ViewBinding(RentServiceInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RentServiceInfoActivity_ViewBinding(final RentServiceInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup carries a description used in the exception that ButterKnife throws when the id
    // is missing or the view has the wrong type.
    target.re_title = Utils.findRequiredViewAsType(source, R.id.re_title, "field 're_title'", RelativeLayout.class);
    target.vp_head = Utils.findRequiredViewAsType(source, R.id.vp_head, "field 'vp_head'", ViewPager.class);
    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
    target.tv_image_count = Utils.findRequiredViewAsType(source, R.id.tv_image_count, "field 'tv_image_count'", TextView.class);
    target.re_head = Utils.findRequiredViewAsType(source, R.id.re_head, "field 're_head'", RelativeLayout.class);
    target.nested = Utils.findRequiredViewAsType(source, R.id.nested, "field 'nested'", NestedScrollView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", ContentLayout.class);
    target.tv_service_name = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'tv_service_name'", TextView.class);
    target.tv_shengyu = Utils.findRequiredViewAsType(source, R.id.tv_shengyu, "field 'tv_shengyu'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.re_back, "method 'OnClick'");
    view2131296774 = view;
    // The click passes through ButterKnife's debouncing listener, which drops repeat clicks in
    // quick succession, before reaching OnClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_make, "method 'OnClick'");
    view2131297094 = view;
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

  /**
   * Must be called once only: a second call finds target null and throws IllegalStateException.
   * Clearing the fields and listeners leaves the views with no reference back to the activity.
   */
  @Override
  public void unbind() {
    RentServiceInfoActivity target = this.target;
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
    target.tv_service_name = null;
    target.tv_shengyu = null;
    target.tv_count = null;

    // The listeners are removed through the stored views, because the target's fields have already
    // been set to null.
    view2131296774.setOnClickListener(null);
    view2131296774 = null;
    view2131297094.setOnClickListener(null);
    view2131297094 = null;
    view2131296635.setOnClickListener(null);
    view2131296635 = null;
  }
}
