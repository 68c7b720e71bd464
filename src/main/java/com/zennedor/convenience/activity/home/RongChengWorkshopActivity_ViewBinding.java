/*
 * Finds the activity's title bar and its left button in a root view, sends debounced left-button
 * clicks to OnClick, and in unbind clears the field and the listener.
 */
package com.zennedor.convenience.activity.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.view.AppTitleBar;

public class RongChengWorkshopActivity_ViewBinding implements Unbinder {
  private RongChengWorkshopActivity target;

  private View view2131296609;

  public RongChengWorkshopActivity_ViewBinding(RongChengWorkshopActivity target) {
    // Uses the window's decor view as the root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public RongChengWorkshopActivity_ViewBinding(final RongChengWorkshopActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", AppTitleBar.class);
    view = Utils.findRequiredView(source, R.id.ll_left_btn, "method 'OnClick'");
    view2131296609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RongChengWorkshopActivity target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;

    // The listener is detached through the stored view so the button no longer points back to the
    // activity.
    view2131296609.setOnClickListener(null);
    view2131296609 = null;
  }
}
