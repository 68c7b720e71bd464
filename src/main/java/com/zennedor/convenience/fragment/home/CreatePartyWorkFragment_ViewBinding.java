/*
 * Assigns CreatePartyWorkFragment's recycler, content container and refresh layout from the source
 * view. Each lookup fails when the id is absent or the view is of another type. unbind may be
 * called once: it drops the target reference and then nulls each bound field.
 */
package com.zennedor.convenience.fragment.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CreatePartyWorkFragment_ViewBinding implements Unbinder {
  private CreatePartyWorkFragment target;

  public CreatePartyWorkFragment_ViewBinding(CreatePartyWorkFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", QyRecyclerView.class);
    target.content_container = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'content_container'", ContentLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CreatePartyWorkFragment target = this.target;
    // A null target shows the bindings are gone, and this throws rather than clearing them again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.content_container = null;
    target.refresh = null;
  }
}
