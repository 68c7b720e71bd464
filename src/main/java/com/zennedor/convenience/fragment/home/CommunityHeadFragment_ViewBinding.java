/*
 * Copies the recycler, content container and refresh layout of CommunityHeadFragment out of the
 * source view into its fields. A missing id or a wrong view type makes findRequiredViewAsType
 * fail. unbind works once: it clears the target reference, then nulls the three fields.
 */
package com.zennedor.convenience.fragment.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommunityHeadFragment_ViewBinding implements Unbinder {
  private CommunityHeadFragment target;

  public CommunityHeadFragment_ViewBinding(CommunityHeadFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", QyRecyclerView.class);
    target.content_container = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'content_container'", ContentLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CommunityHeadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call hit the IllegalStateException
    // above.
    this.target = null;

    target.recycler = null;
    target.content_container = null;
    target.refresh = null;
  }
}
