/*
 * Connects LifePayActivity's layout to its code. The constructor looks up the title bar and seven
 * clickable views in the given root view and stores each clickable view in its own field. Every
 * click goes through a debounced listener to the activity's single OnClick method, which can tell
 * the views apart by id. unbind reverses this and may be called only once after construction; a
 * second call throws IllegalStateException.
 */
package com.zennedor.convenience.activity.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.view.AppTitleBar;

public class LifePayActivity_ViewBinding implements Unbinder {
  private LifePayActivity target;

  private View view2131230970;

  private View view2131231250;

  private View view2131231237;

  private View view2131231234;

  private View view2131231217;

  private View view2131231216;

  private View view2131231249;

  /**
   * The one-argument form searches the activity window's decor view, so it only finds views once
   * the activity's content view has been set.
   */
  public LifePayActivity_ViewBinding(LifePayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LifePayActivity_ViewBinding(final LifePayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or the view is not an AppTitleBar, so a
    // layout lacking any of these ids cannot be bound at all.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", AppTitleBar.class);
    // The local variable is reused for each clickable view; the field assignment after each lookup
    // keeps a reference so unbind can detach that view's listener later.
    view = Utils.findRequiredView(source, R.id.ll_left_btn, "method 'OnClick'");
    view2131230970 = view;
    // DebouncingOnClickListener drops repeated rapid clicks before calling doClick, so a quick
    // double tap reaches OnClick once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_huafei, "method 'OnClick'");
    view2131231250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_shufei, "method 'OnClick'");
    view2131231237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_dianfei, "method 'OnClick'");
    view2131231234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_ranqifei, "method 'OnClick'");
    view2131231217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_kuandai, "method 'OnClick'");
    view2131231216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_youxiandianshi, "method 'OnClick'");
    view2131231249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first means any later unbind call hits the
    // null check and throws.
    LifePayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;

    // Listeners are removed before the references are dropped, so the views stop holding anonymous
    // listeners that capture the activity.
    view2131230970.setOnClickListener(null);
    view2131230970 = null;
    view2131231250.setOnClickListener(null);
    view2131231250 = null;
    view2131231237.setOnClickListener(null);
    view2131231237 = null;
    view2131231234.setOnClickListener(null);
    view2131231234 = null;
    view2131231217.setOnClickListener(null);
    view2131231217 = null;
    view2131231216.setOnClickListener(null);
    view2131231216 = null;
    view2131231249.setOnClickListener(null);
    view2131231249 = null;
  }
}
