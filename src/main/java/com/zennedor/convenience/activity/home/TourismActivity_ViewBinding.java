/*
 * Connects TourismActivity to its layout. The constructor fills the title bar and recycler fields
 * from views found by id and routes debounced clicks on the left title-bar button to the
 * activity's OnClick. unbind may run only once: it nulls the fields and removes the listener, and
 * a second call throws IllegalStateException.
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

public class TourismActivity_ViewBinding implements Unbinder {
  private TourismActivity target;

  private View view7f090161;

  @UiThread
  public TourismActivity_ViewBinding(TourismActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TourismActivity_ViewBinding(final TourismActivity target, View source) {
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
    TourismActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recycler = null;

    // Detaching the listener drops the anonymous listener that captured the activity, so the
    // button no longer references it.
    view7f090161.setOnClickListener(null);
    view7f090161 = null;
  }
}
