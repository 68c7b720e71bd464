/*
 * Connects TakeOutFoodActivity to its layout. The constructor fills the title bar and recycler
 * fields from views found by id and sends debounced clicks on the left title-bar button to the
 * activity's OnClick. unbind may run only once: it clears those fields, removes the listener, and
 * throws IllegalStateException if called again.
 */
package com.zennedor.convenience.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.QyRecyclerView;

public class TakeOutFoodActivity_ViewBinding implements Unbinder {
  private TakeOutFoodActivity target;

  private View view7f090161;

  @UiThread
  public TakeOutFoodActivity_ViewBinding(TakeOutFoodActivity target) {
    // Searches the whole decor view, so the three ids must be present in the content the activity
    // has set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeOutFoodActivity_ViewBinding(final TakeOutFoodActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", AppTitleBar.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", QyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_left_btn, "method 'OnClick'");
    view7f090161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeOutFoodActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recycler = null;

    view7f090161.setOnClickListener(null);
    view7f090161 = null;
  }
}
