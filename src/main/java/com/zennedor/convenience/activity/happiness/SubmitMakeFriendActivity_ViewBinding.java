/*
 * Connects SubmitMakeFriendActivity to its layout. The constructor finds each bound view field by
 * id and casts it to its type. It also puts click listeners on the back, submit and sex rows, and
 * each listener passes the tap to target.OnClick. unbind undoes this by clearing the fields and
 * removing the listeners, and it may run only once.
 */
package com.zennedor.convenience.activity.happiness;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.view.ContentLayout;

public class SubmitMakeFriendActivity_ViewBinding implements Unbinder {
  private SubmitMakeFriendActivity target;

  private View llLeftBtnView;
  private View llRightBtnView;
  private View reUserSexView;

  public SubmitMakeFriendActivity_ViewBinding(SubmitMakeFriendActivity target) {
    // With no explicit root, the views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SubmitMakeFriendActivity_ViewBinding(final SubmitMakeFriendActivity target, View source) {
    this.target = target;

    // Each lookup requires the id to exist. The quoted text names the field or method, so an error
    // about a missing or wrongly typed view says which one failed.
    target.tv_user_sex = Utils.findRequiredViewAsType(source, R.id.tv_user_sex, "field 'tv_user_sex'", TextView.class);
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", ContentLayout.class);
    target.et_wechat = Utils.findRequiredViewAsType(source, R.id.et_wechat, "field 'et_wechat'", EditText.class);
    target.et_user_qq = Utils.findRequiredViewAsType(source, R.id.et_user_qq, "field 'et_user_qq'", EditText.class);
    target.et_describe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'et_describe'", EditText.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.et_user_age = Utils.findRequiredViewAsType(source, R.id.et_user_age, "field 'et_user_age'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_left_btn, "method 'OnClick'");
    llLeftBtnView = view;
    // The click reaches OnClick with the tapped view, and OnClick switches on that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right_btn, "method 'OnClick'");
    llRightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_user_sex, "method 'OnClick'");
    reUserSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SubmitMakeFriendActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_user_sex = null;
    target.content_layout = null;
    target.et_wechat = null;
    target.et_user_qq = null;
    target.et_describe = null;
    target.tv_status = null;
    target.et_user_age = null;

    // Removing the listeners and dropping the view references means the views no longer call back
    // into the activity.
    llLeftBtnView.setOnClickListener(null);
    llLeftBtnView = null;
    llRightBtnView.setOnClickListener(null);
    llRightBtnView = null;
    reUserSexView.setOnClickListener(null);
    reUserSexView = null;
  }
}
