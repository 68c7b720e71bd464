/*
 * Binds ReleaseLinLiHuZhuActivity's view fields by resource id, routes back-button taps to its
 * OnClick, and undoes both in unbind. Every lookup is required, so a layout lacking one of these
 * ids fails at bind time with an exception naming the field.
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

public class ReleaseLinLiHuZhuActivity_ViewBinding implements Unbinder {
  private ReleaseLinLiHuZhuActivity target;

  /**
   * Kept so that unbind can remove the click listener it installed.
   */
  private View llLeftBtn;

  @UiThread
  public ReleaseLinLiHuZhuActivity_ViewBinding(ReleaseLinLiHuZhuActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseLinLiHuZhuActivity_ViewBinding(final ReleaseLinLiHuZhuActivity target,
      View source) {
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
    // The debouncing listener ignores a repeat tap that arrives before the main thread has handled
    // the previous one.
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
    ReleaseLinLiHuZhuActivity target = this.target;
    // A second unbind throws. Clearing target right after the check is what makes the next call
    // fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.md_tab = null;
    target.vp_content = null;
    target.msg_read_1 = null;
    target.msg_read_2 = null;
    target.msg_read_3 = null;

    // Detaching the listener drops its captured reference to the activity.
    llLeftBtn.setOnClickListener(null);
    llLeftBtn = null;
  }
}
