/*
 * Binds ReleaseJiaoYuActivity's title bar, tab strip and pager to layout views and routes
 * back-button taps to its OnClick. Each lookup fails if the view is missing or of another type.
 * unbind clears the fields and the listener, and it may be called only once.
 */
package com.zennedor.convenience.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.view.AppTitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ReleaseJiaoYuActivity_ViewBinding implements Unbinder {
  private ReleaseJiaoYuActivity target;

  /**
   * Held so that unbind can remove its listener.
   */
  private View view2131296609;

  @UiThread
  public ReleaseJiaoYuActivity_ViewBinding(ReleaseJiaoYuActivity target) {
    // Uses the decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseJiaoYuActivity_ViewBinding(final ReleaseJiaoYuActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", AppTitleBar.class);
    target.md_tab = Utils.findRequiredViewAsType(source, R.id.md_tab, "field 'md_tab'", MagicIndicator.class);
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_left_btn, "method 'OnClick'");
    view2131296609 = view;
    // Rapid repeat taps are filtered out before OnClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseJiaoYuActivity target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.md_tab = null;
    target.vp_content = null;

    view2131296609.setOnClickListener(null);
    view2131296609 = null;
  }
}
