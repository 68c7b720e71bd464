/*
 * Connects NearbyShopActivity's title bar, recycler, refresh and content layout fields to views
 * under a root view. Clicks on both the left title-bar button and the apply button go to the
 * single OnClick method, which tells them apart by view id. Both clickable views are held in
 * fields so that unbind can strip their listeners after nulling the target's fields.
 */
package com.zennedor.convenience.activity.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NearbyShopActivity_ViewBinding implements Unbinder {
  private NearbyShopActivity target;

  private View view2131296609;

  private View view2131297017;

  /**
   * Looks views up under the decor view, so the activity's layout must be set first.
   */
  public NearbyShopActivity_ViewBinding(NearbyShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NearbyShopActivity_ViewBinding(final NearbyShopActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing or the view has another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", AppTitleBar.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", QyRecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", ContentLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_left_btn, "method 'OnClick'");
    view2131296609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // Shares OnClick with the back button. The switch on the view id in OnClick picks the apply
    // branch.
    view = Utils.findRequiredView(source, R.id.tv_apply, "method 'OnClick'");
    view2131297017 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    NearbyShopActivity target = this.target;
    // Calling unbind again throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recycler = null;
    target.refresh = null;
    target.content_layout = null;

    view2131296609.setOnClickListener(null);
    view2131296609 = null;
    view2131297017.setOnClickListener(null);
    view2131297017 = null;
  }
}
