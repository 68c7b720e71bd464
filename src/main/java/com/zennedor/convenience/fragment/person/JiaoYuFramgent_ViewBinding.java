/*
 * Binds the content state container and the list from the inflated layout into JiaoYuFramgent's
 * fields, and nulls them on unbind. A missing or mistyped id throws during binding, and a second
 * unbind throws IllegalStateException.
 */
package com.zennedor.convenience.fragment.person;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;

public class JiaoYuFramgent_ViewBinding implements Unbinder {
  private JiaoYuFramgent target;

  public JiaoYuFramgent_ViewBinding(JiaoYuFramgent target, View source) {
    this.target = target;

    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", ContentLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", QyRecyclerView.class);
  }

  @Override
  public void unbind() {
    JiaoYuFramgent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content_layout = null;
    target.recycler = null;
  }
}
