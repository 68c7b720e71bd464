/*
 * Finds the title bar, tab strip, pager and three marker views of ReleaseChuZhuActivity under a
 * root view and stores them in its fields. It also sends clicks on the left title button to
 * target.OnClick through a debouncing listener. unbind() later clears those fields and detaches
 * the listener.
 */
package com.zennedor.convenience.activity.person;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.view.AppTitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ReleaseChuZhuActivity_ViewBinding implements Unbinder {
  private ReleaseChuZhuActivity target;

  /**
   * Keeps the left button only so unbind() can remove its listener; the name only mirrors a
   * resource id value.
   */
  private View view2131296609;

  public ReleaseChuZhuActivity_ViewBinding(ReleaseChuZhuActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseChuZhuActivity_ViewBinding(final ReleaseChuZhuActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", AppTitleBar.class);
    target.md_tab = Utils.findRequiredViewAsType(source, R.id.md_tab, "field 'md_tab'", MagicIndicator.class);
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
    // The markers are plain View fields, so they are found without a type cast.
    target.msg_read_1 = Utils.findRequiredView(source, R.id.msg_read_1, "field 'msg_read_1'");
    target.msg_read_2 = Utils.findRequiredView(source, R.id.msg_read_2, "field 'msg_read_2'");
    target.msg_read_3 = Utils.findRequiredView(source, R.id.msg_read_3, "field 'msg_read_3'");
    view = Utils.findRequiredView(source, R.id.ll_left_btn, "method 'OnClick'");
    view2131296609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReleaseChuZhuActivity target = this.target;
    // Calling unbind() twice throws, because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.md_tab = null;
    target.vp_content = null;
    target.msg_read_1 = null;
    target.msg_read_2 = null;
    target.msg_read_3 = null;

    view2131296609.setOnClickListener(null);
    view2131296609 = null;
  }
}
