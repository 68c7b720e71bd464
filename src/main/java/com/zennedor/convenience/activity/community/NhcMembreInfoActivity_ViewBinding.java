/*
 * Binds the member detail activity's WebView, title bar, content layout, avatar and two text views
 * into its fields, and routes clicks on the back button, call button and share button to one
 * OnClick, which tells them apart by view id. unbind clears every field and detaches all three
 * listeners.
 */
package com.zennedor.convenience.activity.community;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyImageView;

public class NhcMembreInfoActivity_ViewBinding implements Unbinder {
  private NhcMembreInfoActivity target;

  /**
   * The three click views are kept so unbind can remove their listeners.
   */
  private View llLeftBtnView;

  private View tvCallPhoneView;

  private View llRightBtnView;

  public NhcMembreInfoActivity_ViewBinding(NhcMembreInfoActivity target) {
    // Binds against the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public NhcMembreInfoActivity_ViewBinding(final NhcMembreInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is another type, naming the field in the
    // message.
    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", AppTitleBar.class);
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", ContentLayout.class);
    target.head_image = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'head_image'", QyImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", TextView.class);
    // The same local view variable is reused for each clickable view in turn; each is stored in
    // its own field first.
    view = Utils.findRequiredView(source, R.id.ll_left_btn, "method 'OnClick'");
    llLeftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The call button shares the one OnClick, which branches on the view id.
    view = Utils.findRequiredView(source, R.id.tv_call_phone, "method 'OnClick'");
    tvCallPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The share button is also routed to OnClick, which opens the share dialog for its id.
    view = Utils.findRequiredView(source, R.id.ll_right_btn, "method 'OnClick'");
    llRightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NhcMembreInfoActivity target = this.target;
    // Clearing target first makes a repeated unbind throw before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web_view = null;
    target.titleBar = null;
    target.content_layout = null;
    target.head_image = null;
    target.tv_user_name = null;
    target.tv_position = null;

    // Each listener is removed before its reference is dropped, so the views stop calling into the
    // activity.
    llLeftBtnView.setOnClickListener(null);
    llLeftBtnView = null;
    tvCallPhoneView.setOnClickListener(null);
    tvCallPhoneView = null;
    llRightBtnView.setOnClickListener(null);
    llRightBtnView = null;
  }
}
