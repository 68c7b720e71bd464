/*
 * Connects AddFamilyMemberActivity's annotated view fields to views found under a root view and
 * sends clicks on five views to its OnClick method. Each lookup is required, so a missing or
 * wrongly typed view makes construction fail with the quoted field or method description. unbind
 * undoes this once, clearing the fields and removing every listener it attached.
 */
package com.zennedor.convenience.activity.person;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;

public class AddFamilyMemberActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a second unbind call is detected.
   */
  private AddFamilyMemberActivity target;

  /**
   * These five fields keep the clickable views so unbind can remove their listeners:
   * view2131297107 holds tv_msg_code, view2131296373 ct_status, view2131296609 ll_left_btn,
   * view2131296631 ll_right_btn and view2131297199 tv_xieyi.
   */
  private View view2131297107;

  private View view2131296373;

  private View view2131296609;

  private View view2131296631;

  private View view2131297199;

  public AddFamilyMemberActivity_ViewBinding(AddFamilyMemberActivity target) {
    // Uses the activity window's decor view as the root, so ids are searched across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public AddFamilyMemberActivity_ViewBinding(final AddFamilyMemberActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", AppTitleBar.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    // tv_msg_code needs both a field and a click listener, so it is fetched once as a plain View
    // and then cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_msg_code, "field 'tv_msg_code' and method 'OnClick'");
    target.tv_msg_code = Utils.castView(view, R.id.tv_msg_code, "field 'tv_msg_code'", TextView.class);
    view2131297107 = view;
    // The debouncing listener filters rapid repeated clicks before forwarding to OnClick, which
    // dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.et_user_name = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'et_user_name'", EditText.class);
    target.et_guanxi = Utils.findRequiredViewAsType(source, R.id.et_guanxi, "field 'et_guanxi'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ct_status, "field 'ct_status' and method 'OnClick'");
    target.ct_status = Utils.castView(view, R.id.ct_status, "field 'ct_status'", CheckedTextView.class);
    view2131296373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", ContentLayout.class);
    // The two title buttons and tv_xieyi have no field in the activity; only a listener is
    // attached, and the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_left_btn, "method 'OnClick'");
    view2131296609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right_btn, "method 'OnClick'");
    view2131296631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "method 'OnClick'");
    view2131297199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddFamilyMemberActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.et_code = null;
    target.et_phone = null;
    target.tv_msg_code = null;
    target.et_user_name = null;
    target.et_guanxi = null;
    target.ct_status = null;
    target.content_layout = null;

    // Removing the listeners drops the anonymous classes that still reference the activity through
    // the captured target.
    view2131297107.setOnClickListener(null);
    view2131297107 = null;
    view2131296373.setOnClickListener(null);
    view2131296373 = null;
    view2131296609.setOnClickListener(null);
    view2131296609 = null;
    view2131296631.setOnClickListener(null);
    view2131296631 = null;
    view2131297199.setOnClickListener(null);
    view2131297199 = null;
  }
}
