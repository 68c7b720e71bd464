/*
 * Binds three views from the given source view into a fragment's fields: the list, the content
 * state container and the refresh container. unbind nulls those fields so the fragment no longer
 * holds its views. Each lookup throws if the id is missing or the view has another type.
 */
package com.zennedor.convenience.fragment.person;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsIndentListFragmentFragment_ViewBinding implements Unbinder {
  private GoodsIndentListFragmentFragment target;

  public GoodsIndentListFragmentFragment_ViewBinding(GoodsIndentListFragmentFragment target,
      View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", QyRecyclerView.class);
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", ContentLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GoodsIndentListFragmentFragment target = this.target;
    // The target is nulled before the fields are cleared, so a repeated unbind always reaches this
    // check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.content_layout = null;
    target.refresh = null;
  }
}
