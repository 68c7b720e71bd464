/*
 * Binds PublicActiveFragment's three view fields from an inflated layout and releases them on
 * unbind.
 */
package com.zennedor.convenience.fragment.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PublicActiveFragment_ViewBinding implements Unbinder {
  private PublicActiveFragment target;

  /**
   * Each field is found by id under source and cast to its type. findRequiredViewAsType throws,
   * naming the field, if the view is absent.
   */
  public PublicActiveFragment_ViewBinding(PublicActiveFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", QyRecyclerView.class);
    target.content_container = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'content_container'", ContentLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PublicActiveFragment target = this.target;
    // Second and later unbind calls throw here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.content_container = null;
    target.refresh = null;
  }
}
