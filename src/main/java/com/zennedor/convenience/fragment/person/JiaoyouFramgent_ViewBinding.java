/*
 * Binds JiaoyouFramgent's recycler, content_layout and refresh fields to the views with matching
 * ids in the inflated layout, and clears them again in unbind.
 */
package com.zennedor.convenience.fragment.person;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JiaoyouFramgent_ViewBinding implements Unbinder {
  private JiaoyouFramgent target;

  public JiaoyouFramgent_ViewBinding(JiaoyouFramgent target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks a view with this id or it has another
    // type, so fragment_release_list_layout must contain all three.
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", ContentLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", QyRecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    JiaoyouFramgent target = this.target;
    // unbind may run only once; the first call nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content_layout = null;
    target.recycler = null;
    target.refresh = null;
  }
}
