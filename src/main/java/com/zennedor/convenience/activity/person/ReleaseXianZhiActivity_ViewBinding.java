/*
 * Wires the title bar, tab indicator, pager and three indicator views of a ReleaseXianZhiActivity
 * into its fields, and forwards clicks on ll_left_btn to its OnClick. Every lookup is required, so
 * a layout that lacks any of these ids fails while this object is being built rather than later.
 * unbind nulls the same fields and removes the listener, and a second unbind throws.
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

public class ReleaseXianZhiActivity_ViewBinding implements Unbinder {
  private ReleaseXianZhiActivity target;

  private View view2131296609;

  @UiThread
  public ReleaseXianZhiActivity_ViewBinding(ReleaseXianZhiActivity target) {
    // Looks views up from the decor view, so the content view must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseXianZhiActivity_ViewBinding(final ReleaseXianZhiActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", AppTitleBar.class);
    target.md_tab = Utils.findRequiredViewAsType(source, R.id.md_tab, "field 'md_tab'", MagicIndicator.class);
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
    target.msg_read_1 = Utils.findRequiredView(source, R.id.msg_read_1, "field 'msg_read_1'");
    target.msg_read_2 = Utils.findRequiredView(source, R.id.msg_read_2, "field 'msg_read_2'");
    target.msg_read_3 = Utils.findRequiredView(source, R.id.msg_read_3, "field 'msg_read_3'");
    view2131296609 = Utils.findRequiredView(source, R.id.ll_left_btn, "method 'OnClick'");
    // DebouncingOnClickListener drops taps that arrive before it re-enables on the next frame, so
    // a quick double tap calls OnClick only once.
    view2131296609.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseXianZhiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.md_tab = null;
    target.vp_content = null;
    target.msg_read_1 = null;
    target.msg_read_2 = null;
    target.msg_read_3 = null;

    // The listener captures target, so removing it keeps the view from still referencing the
    // activity after unbinding.
    view2131296609.setOnClickListener(null);
    view2131296609 = null;
  }
}
