/*
 * Binds HomeServiceActivity's title bar field and forwards clicks on the back button view to
 * OnClick, using ButterKnife lookups that throw if the id is missing. The one-argument form
 * searches the activity's decor view. unbind clears the field and the listener, and throws if the
 * bindings were already cleared.
 */
package com.zennedor.convenience.activity.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.view.AppTitleBar;

public class HomeServiceActivity_ViewBinding implements Unbinder {
  private HomeServiceActivity target;

  /**
   * Back button view, held only so unbind can remove its click listener.
   */
  private View view2131296609;

  public HomeServiceActivity_ViewBinding(HomeServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeServiceActivity_ViewBinding(final HomeServiceActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", AppTitleBar.class);
    view = Utils.findRequiredView(source, R.id.ll_left_btn, "method 'OnClick'");
    view2131296609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HomeServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;

    view2131296609.setOnClickListener(null);
    view2131296609 = null;
  }
}
