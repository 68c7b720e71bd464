/*
 * Finds HouseLeaseActivity's tab indicator, pager, title bar and content layout in a root view
 * with ButterKnife's required lookups, and sends clicks on the back button view to OnClick. The
 * one-argument form binds against the activity's decor view. unbind nulls the four fields and
 * detaches the listener, and throws IllegalStateException if the bindings were already cleared.
 */
package com.zennedor.convenience.activity.home;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HouseLeaseActivity_ViewBinding implements Unbinder {
  private HouseLeaseActivity target;

  /**
   * Back button view, kept only so unbind can detach its listener.
   */
  private View view2131296609;

  public HouseLeaseActivity_ViewBinding(HouseLeaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing or has the wrong type, so the fields are non-null once
   * this constructor returns.
   */
  public HouseLeaseActivity_ViewBinding(final HouseLeaseActivity target, View source) {
    this.target = target;

    View view;
    target.md_tab = Utils.findRequiredViewAsType(source, R.id.md_tab, "field 'md_tab'", MagicIndicator.class);
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", AppTitleBar.class);
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", ContentLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_left_btn, "method 'OnClick'");
    view2131296609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HouseLeaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing fields makes any repeat call fail at the check above.
    this.target = null;

    target.md_tab = null;
    target.vp_content = null;
    target.titleBar = null;
    target.content_layout = null;

    view2131296609.setOnClickListener(null);
    view2131296609 = null;
  }
}
