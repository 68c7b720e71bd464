/*
 * Binds MakeFriendsActivity's title bar, tab strip and pager by id from the window's decor view.
 * It also sends clicks on ll_left_btn to the activity's OnClick through a debouncing listener.
 * unbind clears the target, the three fields and the listener, and throws if it is called again.
 */
package com.zennedor.convenience.activity.happiness;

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

public class MakeFriendsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which is how a repeated unbind is detected.
   */
  private MakeFriendsActivity target;

  /**
   * Kept so unbind can remove the click listener from ll_left_btn.
   */
  private View view2131296609;

  @UiThread
  public MakeFriendsActivity_ViewBinding(MakeFriendsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MakeFriendsActivity_ViewBinding(final MakeFriendsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is absent or the view has another type, and the quoted
    // field name says which binding failed.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", AppTitleBar.class);
    target.md_tab = Utils.findRequiredViewAsType(source, R.id.md_tab, "field 'md_tab'", MagicIndicator.class);
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_left_btn, "method 'OnClick'");
    view2131296609 = view;
    // The debouncing listener drops rapid repeated taps, so back is not triggered twice.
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
    MakeFriendsActivity target = this.target;
    // A second call throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.md_tab = null;
    target.vp_content = null;

    // Detaching the listener drops its captured reference to the activity.
    view2131296609.setOnClickListener(null);
    view2131296609 = null;
  }
}
