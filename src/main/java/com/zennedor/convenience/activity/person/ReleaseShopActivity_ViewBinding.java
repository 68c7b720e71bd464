/*
 * Binds ReleaseShopActivity's title bar, tab indicator, pager and three dot views by resource id,
 * and routes back-button taps to its OnClick. Required lookups make a layout without one of these
 * ids fail immediately. unbind reverses both the field assignments and the listener.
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

public class ReleaseShopActivity_ViewBinding implements Unbinder {
  private ReleaseShopActivity target;

  /**
   * Retained so that unbind can detach the listener it installed.
   */
  private View llLeftBtn;

  @UiThread
  public ReleaseShopActivity_ViewBinding(ReleaseShopActivity target) {
    // Searches the decor view, so the content view has to be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseShopActivity_ViewBinding(final ReleaseShopActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", AppTitleBar.class);
    target.md_tab = Utils.findRequiredViewAsType(source, R.id.md_tab, "field 'md_tab'", MagicIndicator.class);
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
    target.msg_read_1 = Utils.findRequiredView(source, R.id.msg_read_1, "field 'msg_read_1'");
    target.msg_read_2 = Utils.findRequiredView(source, R.id.msg_read_2, "field 'msg_read_2'");
    target.msg_read_3 = Utils.findRequiredView(source, R.id.msg_read_3, "field 'msg_read_3'");
    view = Utils.findRequiredView(source, R.id.ll_left_btn, "method 'OnClick'");
    llLeftBtn = view;
    // The debouncing listener drops a tap that arrives before the previous one has been handled on
    // the main thread.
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
    ReleaseShopActivity target = this.target;
    // Throws on a second unbind; nulling target right after the check makes repeat calls
    // detectable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.md_tab = null;
    target.vp_content = null;
    target.msg_read_1 = null;
    target.msg_read_2 = null;
    target.msg_read_3 = null;

    // Clearing the listener frees its hold on the activity.
    llLeftBtn.setOnClickListener(null);
    llLeftBtn = null;
  }
}
