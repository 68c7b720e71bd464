/*
 * Binds the order-list activity's title bar, tab indicator and pager to its fields, and routes
 * clicks on the left title button to its OnClick. unbind nulls those fields and detaches the
 * listener, and it throws if called a second time.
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

public class GoodsIndentListActivity_ViewBinding implements Unbinder {
  private GoodsIndentListActivity target;

  /**
   * The back button has no activity field, so this reference is the only way unbind can reach it.
   */
  private View llLeftBtnView;

  public GoodsIndentListActivity_ViewBinding(GoodsIndentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source must contain every id looked up below. A missing id or a wrong view class throws with
   * the quoted field named.
   */
  public GoodsIndentListActivity_ViewBinding(final GoodsIndentListActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", AppTitleBar.class);
    target.md_tab = Utils.findRequiredViewAsType(source, R.id.md_tab, "field 'md_tab'", MagicIndicator.class);
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_left_btn, "method 'OnClick'");
    llLeftBtnView = view;
    // Debounced, so a rapid double tap calls onBackPressed only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsIndentListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.md_tab = null;
    target.vp_content = null;

    // Cleared after the fields, through this retained view, since the activity holds no reference
    // to the button.
    llLeftBtnView.setOnClickListener(null);
    llLeftBtnView = null;
  }
}
