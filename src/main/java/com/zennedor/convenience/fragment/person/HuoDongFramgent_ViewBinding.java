/*
 * Binds the content state container, the list and the refresh container from the inflated layout
 * into HuoDongFramgent's fields, and nulls them again on unbind. Each lookup throws if its id is
 * missing or holds another view type, and unbind throws if called a second time.
 */
package com.zennedor.convenience.fragment.person;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HuoDongFramgent_ViewBinding implements Unbinder {
  private HuoDongFramgent target;

  public HuoDongFramgent_ViewBinding(HuoDongFramgent target, View source) {
    this.target = target;

    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", ContentLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", QyRecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HuoDongFramgent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content_layout = null;
    target.recycler = null;
    target.refresh = null;
  }
}
