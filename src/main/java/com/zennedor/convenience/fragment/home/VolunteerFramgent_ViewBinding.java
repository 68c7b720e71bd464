/*
 * Looks up the recycler, content container and refresh view of VolunteerFramgent by id in the
 * inflated view and assigns them to its fields. unbind clears those fields again.
 */
package com.zennedor.convenience.fragment.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VolunteerFramgent_ViewBinding implements Unbinder {
  private VolunteerFramgent target;

  public VolunteerFramgent_ViewBinding(VolunteerFramgent target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or bound to another view type, so the
    // layout needs all three views.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", QyRecyclerView.class);
    target.content_container = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'content_container'", ContentLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    VolunteerFramgent target = this.target;
    // A second unbind throws, because target becomes null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.content_container = null;
    target.refresh = null;
  }
}
