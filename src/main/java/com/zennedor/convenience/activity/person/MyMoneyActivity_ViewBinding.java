/*
 * Binds MyMoneyActivity's title bar, content layout and balance text by id. It attaches debouncing
 * click listeners to the left title button, the modify-password entry and the detail entry, and
 * each forwards to OnClick, which switches on the view id. Required views that are missing or
 * mistyped make the constructor throw IllegalStateException. unbind undoes all of it once and
 * throws if called again.
 */
package com.zennedor.convenience.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;

public class MyMoneyActivity_ViewBinding implements Unbinder {
  private MyMoneyActivity target;

  /**
   * These three view fields exist only so unbind can detach the listeners it set.
   */
  private View llLeftBtnView;

  private View tvModifyPwdView;

  private View tvMingxiView;

  @UiThread
  public MyMoneyActivity_ViewBinding(MyMoneyActivity target) {
    // Binding against the decor view means the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMoneyActivity_ViewBinding(final MyMoneyActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", AppTitleBar.class);
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", ContentLayout.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_left_btn, "method 'OnClick'");
    llLeftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify_pwd, "method 'OnClick'");
    tvModifyPwdView = view;
    // All three listeners call the same OnClick, so its switch must cover each bound id or the tap
    // does nothing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mingxi, "method 'OnClick'");
    tvMingxiView = view;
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
    MyMoneyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.content_layout = null;
    target.tv_balance = null;

    // Detaching the listeners frees the activity captured by each anonymous listener.
    llLeftBtnView.setOnClickListener(null);
    llLeftBtnView = null;
    tvModifyPwdView.setOnClickListener(null);
    tvModifyPwdView = null;
    tvMingxiView.setOnClickListener(null);
    tvMingxiView = null;
  }
}
