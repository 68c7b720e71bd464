/*
 * Connects ShopFramgent's three view fields to views in the inflated layout, then clears them on
 * unbind so the fragment stops holding them.
 */
package com.zennedor.convenience.fragment.person;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopFramgent_ViewBinding implements Unbinder {
  private ShopFramgent target;

  public ShopFramgent_ViewBinding(ShopFramgent target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type, and the field name is used in
    // the error when it does not.
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", ContentLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", QyRecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShopFramgent target = this.target;
    // A second unbind call is rejected, because the target is set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content_layout = null;
    target.recycler = null;
    target.refresh = null;
  }
}
