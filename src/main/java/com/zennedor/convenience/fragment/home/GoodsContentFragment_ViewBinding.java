/*
 * Sets GoodsContentFragment's recycler, content_layout and refresh fields from views found by id
 * in the layout, and nulls them on unbind. A missing id or wrong view type makes the constructor
 * throw with the field's name. A second unbind throws because target is already null.
 */
package com.zennedor.convenience.fragment.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsContentFragment_ViewBinding implements Unbinder {
  private GoodsContentFragment target;

  public GoodsContentFragment_ViewBinding(GoodsContentFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", QyRecyclerView.class);
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", ContentLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GoodsContentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.content_layout = null;
    target.refresh = null;
  }
}
