/*
 * Binds the recycler, content layout and refresh views of ServiceIndentListFragmentFragment's
 * layout into its fields when constructed, and nulls them on unbind. findRequiredViewAsType fails
 * at bind time if an id is missing from source or its view is not of the expected class.
 */
package com.zennedor.convenience.fragment.person;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ServiceIndentListFragmentFragment_ViewBinding implements Unbinder {
  private ServiceIndentListFragmentFragment target;

  public ServiceIndentListFragmentFragment_ViewBinding(ServiceIndentListFragmentFragment target,
      View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", QyRecyclerView.class);
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", ContentLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ServiceIndentListFragmentFragment target = this.target;
    // target is set to null before the fields are cleared, so any later unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.content_layout = null;
    target.refresh = null;
  }
}
