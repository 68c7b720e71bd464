/*
 * Links the fragment's three view fields to views found by id under the given root, and clears
 * them again on unbind. findRequiredViewAsType fails when a view is missing or has the wrong type,
 * naming the field in its message.
 */
package com.zennedor.convenience.fragment.person;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class XianZhiFramgent_ViewBinding implements Unbinder {
  private XianZhiFramgent target;

  public XianZhiFramgent_ViewBinding(XianZhiFramgent target, View source) {
    this.target = target;

    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", ContentLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", QyRecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    XianZhiFramgent target = this.target;
    // unbind can succeed only once. The target is cleared next, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content_layout = null;
    target.recycler = null;
    target.refresh = null;
  }
}
