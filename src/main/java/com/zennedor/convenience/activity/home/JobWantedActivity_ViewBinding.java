/*
 * Binds the title bar, send button, pager and radio group of JobWantedActivity by id, and sends
 * clicks on the send and back views to its OnClick. The constructor defaults to the window's decor
 * view as search root. unbind clears the four fields and both listeners and may run only once; a
 * second call throws IllegalStateException.
 */
package com.zennedor.convenience.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;

public class JobWantedActivity_ViewBinding implements Unbinder {
  private JobWantedActivity target;

  private View view2131297145;

  private View view2131296774;

  @UiThread
  public JobWantedActivity_ViewBinding(JobWantedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobWantedActivity_ViewBinding(final JobWantedActivity target, View source) {
    this.target = target;

    View view;
    target.app_title = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'app_title'", RelativeLayout.class);
    // tv_send is needed both as a field and as a click source, so it is found as a View and then
    // cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'OnClick'");
    target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
    view2131297145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
    target.rg_menu = Utils.findRequiredViewAsType(source, R.id.rg_menu, "field 'rg_menu'", RadioGroup.class);
    // re_back has no field; only its view is kept, so unbind can remove its click listener.
    view = Utils.findRequiredView(source, R.id.re_back, "method 'OnClick'");
    view2131296774 = view;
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
    JobWantedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.app_title = null;
    target.tv_send = null;
    target.vp_content = null;
    target.rg_menu = null;

    // Detaching the listeners ends the views' hold on the activity.
    view2131297145.setOnClickListener(null);
    view2131297145 = null;
    view2131296774.setOnClickListener(null);
    view2131296774 = null;
  }
}
