/*
 * Binds MoneyDetailedActivity's title bar, tab indicator and ViewPager fields by resource id and
 * forwards clicks on the left title button to OnClick. Lookups throw IllegalStateException if a
 * required view is missing or of the wrong type. unbind may be called only once; it nulls the
 * fields and removes the click listener so the view no longer references the activity.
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

public class MoneyDetailedActivity_ViewBinding implements Unbinder {
  private MoneyDetailedActivity target;

  /**
   * Held only so unbind can remove its listener.
   */
  private View llLeftBtnView;

  @UiThread
  public MoneyDetailedActivity_ViewBinding(MoneyDetailedActivity target) {
    // Looks up views in the window's decor view, covering the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyDetailedActivity_ViewBinding(final MoneyDetailedActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", AppTitleBar.class);
    target.md_tab = Utils.findRequiredViewAsType(source, R.id.md_tab, "field 'md_tab'", MagicIndicator.class);
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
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
  @CallSuper
  public void unbind() {
    MoneyDetailedActivity target = this.target;
    // Because target is cleared before the fields, a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.md_tab = null;
    target.vp_content = null;

    llLeftBtnView.setOnClickListener(null);
    llLeftBtnView = null;
  }
}
