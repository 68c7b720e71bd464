/*
 * Binds MechanismRechargeActivity's title bar and recycler fields to views found in the given
 * root, and routes debounced clicks on ll_left_btn to the activity's OnClick. unbind clears the
 * fields and the listener and throws IllegalStateException on a second call.
 */
package com.zennedor.convenience.activity.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.QyRecyclerView;

public class MechanismRechargeActivity_ViewBinding implements Unbinder {
  private MechanismRechargeActivity target;

  private View view2131230970;

  public MechanismRechargeActivity_ViewBinding(MechanismRechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MechanismRechargeActivity_ViewBinding(final MechanismRechargeActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", AppTitleBar.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", QyRecyclerView.class);
    // The view is kept in view2131230970 only so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.ll_left_btn, "method 'OnClick'");
    view2131230970 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MechanismRechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recycler = null;

    // Detaching the listener drops its captured reference to the activity.
    view2131230970.setOnClickListener(null);
    view2131230970 = null;
  }
}
