/*
 * Binds three views from a fragment's inflated layout (list, content state container,
 * pull-to-refresh container) into the fragment's package-visible fields, and clears them on
 * unbind. Each lookup in the constructor throws if its id is absent from the source view or holds
 * a view of another type.
 */
package com.zennedor.convenience.fragment.person;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectionServiceFragment_ViewBinding implements Unbinder {
  private CollectionServiceFragment target;

  public CollectionServiceFragment_ViewBinding(CollectionServiceFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", QyRecyclerView.class);
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", ContentLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CollectionServiceFragment target = this.target;
    // Unbind works only once: the first call nulls the stored target, so a second call throws here
    // instead of silently writing nulls again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.content_layout = null;
    target.refresh = null;
  }
}
