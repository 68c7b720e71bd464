/*
 * Binds ReleaseZhiYuanActivity's views by id. The constructor looks up the title bar, tab
 * indicator, pager and three msg_read views, stores them into the activity's fields, and wires
 * ll_left_btn to the activity's OnClick. unbind reverses this once: it nulls every bound field and
 * detaches the click listener so the views no longer reference the activity.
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

public class ReleaseZhiYuanActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private ReleaseZhiYuanActivity target;

  private View llLeftBtn;

  /**
   * Binds against the window's decor view, so the whole activity layout is searched.
   */
  public ReleaseZhiYuanActivity_ViewBinding(ReleaseZhiYuanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseZhiYuanActivity_ViewBinding(final ReleaseZhiYuanActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, and the error names the
    // field from the description string.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", AppTitleBar.class);
    target.md_tab = Utils.findRequiredViewAsType(source, R.id.md_tab, "field 'md_tab'", MagicIndicator.class);
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
    target.msg_read_1 = Utils.findRequiredView(source, R.id.msg_read_1, "field 'msg_read_1'");
    target.msg_read_2 = Utils.findRequiredView(source, R.id.msg_read_2, "field 'msg_read_2'");
    target.msg_read_3 = Utils.findRequiredView(source, R.id.msg_read_3, "field 'msg_read_3'");
    view = Utils.findRequiredView(source, R.id.ll_left_btn, "method 'OnClick'");
    llLeftBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ReleaseZhiYuanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.md_tab = null;
    target.vp_content = null;
    target.msg_read_1 = null;
    target.msg_read_2 = null;
    target.msg_read_3 = null;

    llLeftBtn.setOnClickListener(null);
    llLeftBtn = null;
  }
}
