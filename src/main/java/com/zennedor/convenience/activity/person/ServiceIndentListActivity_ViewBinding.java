/*
 * Binds ServiceIndentListActivity's title bar, tab indicator and pager into its fields and sends
 * ll_left_btn clicks to OnClick; unbind nulls the three fields and removes the listener, and may
 * run only once.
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

public class ServiceIndentListActivity_ViewBinding implements Unbinder {
  private ServiceIndentListActivity target;

  private View llLeftBtn;

  public ServiceIndentListActivity_ViewBinding(ServiceIndentListActivity target) {
    // Looks views up under the decor view, covering the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceIndentListActivity_ViewBinding(final ServiceIndentListActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", AppTitleBar.class);
    target.md_tab = Utils.findRequiredViewAsType(source, R.id.md_tab, "field 'md_tab'", MagicIndicator.class);
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
    // Bound only for its click; the view is kept in llLeftBtn so unbind can detach it.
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
    ServiceIndentListActivity target = this.target;
    // Clearing target first makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.md_tab = null;
    target.vp_content = null;

    // Without removing the listener, the view would still reach the activity through target.
    llLeftBtn.setOnClickListener(null);
    llLeftBtn = null;
  }
}
