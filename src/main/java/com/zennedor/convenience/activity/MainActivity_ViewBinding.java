/*
 * Binds MainActivity's views: it fills rg_menu and routes tv_phone clicks to OnClick through a
 * debouncing listener. It keeps the tv_phone view so unbind can detach it. unbind clears both and
 * may run once; a second call throws IllegalStateException.
 */
package com.zennedor.convenience.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View tvPhoneView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Binds against the window's decor view, so both ids must exist in the content set by then.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.rg_menu = Utils.findRequiredViewAsType(source, R.id.rg_menu, "field 'rg_menu'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_phone, "method 'OnClick'");
    tvPhoneView = view;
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
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg_menu = null;

    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
  }
}
