/*
 * Connects LeadActivity's annotated fields and click handler to views in its layout, and undoes
 * that link on unbind. The constructor looks up the pager and the three dots and routes tv_cancel
 * clicks to LeadActivity.OnClick through a debouncing listener. unbind nulls those fields,
 * detaches the listener, and may run only once.
 */
package com.zennedor.convenience.activity.launch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;

public class LeadActivity_ViewBinding implements Unbinder {
  private LeadActivity target;

  private View tvCancelView;

  @UiThread
  public LeadActivity_ViewBinding(LeadActivity target) {
    // With only the activity given, views are searched from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeadActivity_ViewBinding(final LeadActivity target, View source) {
    this.target = target;

    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
    target.point_1 = Utils.findRequiredView(source, R.id.point_1, "field 'point_1'");
    target.point_2 = Utils.findRequiredView(source, R.id.point_2, "field 'point_2'");
    target.point_3 = Utils.findRequiredView(source, R.id.point_3, "field 'point_3'");
    View view;
    // The description string names the method, so a missing tv_cancel view is reported against
    // OnClick.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'OnClick'");
    tvCancelView = view;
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
    LeadActivity target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_content = null;
    target.point_1 = null;
    target.point_2 = null;
    target.point_3 = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
