/*
 * Connects a ModifyPaymentPwdActivity to its layout by looking up each annotated field by resource
 * id and assigning it. Three views, the message-code label, the left title button and the submit
 * button, route their clicks to the activity's OnClick. The constructor needs the activity's
 * content view to be set already, or the lookups fail. unbind reverses the binding once, nulling
 * the fields and detaching every listener.
 */
package com.zennedor.convenience.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;

public class ModifyPaymentPwdActivity_ViewBinding implements Unbinder {
  private ModifyPaymentPwdActivity target;

  /**
   * Kept only so unbind can detach its listener; the same view is also stored in
   * target.tv_msg_code.
   */
  private View tvMsgCodeView;

  private View llLeftBtnView;

  private View tvSubmitView;

  @UiThread
  public ModifyPaymentPwdActivity_ViewBinding(ModifyPaymentPwdActivity target) {
    // Searches the whole window's decor view, so any view in the activity layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPaymentPwdActivity_ViewBinding(final ModifyPaymentPwdActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is absent or
    // the view has another type, so a layout edit fails here rather than later.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", AppTitleBar.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", TextView.class);
    // One lookup serves both the field and the click handler, and castView checks the type
    // afterwards.
    view = Utils.findRequiredView(source, R.id.tv_msg_code, "field 'tv_msg_code' and method 'OnClick'");
    target.tv_msg_code = Utils.castView(view, R.id.tv_msg_code, "field 'tv_msg_code'", TextView.class);
    tvMsgCodeView = view;
    // The debouncing listener drops taps that repeat in quick succession, then passes the view on
    // so OnClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", ContentLayout.class);
    target.et_new_pwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'et_new_pwd'", EditText.class);
    target.et_confirm_pwd = Utils.findRequiredViewAsType(source, R.id.et_confirm_pwd, "field 'et_confirm_pwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_left_btn, "method 'OnClick'");
    llLeftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'OnClick'");
    tvSubmitView = view;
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
    ModifyPaymentPwdActivity target = this.target;
    // Clearing target first makes a second call throw instead of nulling twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.et_code = null;
    target.et_phone = null;
    target.tv_msg_code = null;
    target.content_layout = null;
    target.et_new_pwd = null;
    target.et_confirm_pwd = null;

    // Detaching the listeners drops their captured references to the activity.
    tvMsgCodeView.setOnClickListener(null);
    tvMsgCodeView = null;
    llLeftBtnView.setOnClickListener(null);
    llLeftBtnView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
