/*
 * Binds ResourceHelpInfoActivity's seven view fields and routes clicks on the left title button
 * and the call-phone view to its OnClick, which switches on those two ids. The constructor finds
 * each view under the given root, or under the decor view when only the activity is given, and
 * throws if one is missing. unbind nulls the fields, removes both listeners and throws on a second
 * call.
 */
package com.zennedor.convenience.activity.happiness;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyImageView;

public class ResourceHelpInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; the null check there relies on it.
   */
  private ResourceHelpInfoActivity target;

  /**
   * Neither clickable view has a field on the activity, so these references are unbind's only way
   * to reach them and remove the listeners.
   */
  private View tvCallPhoneView;
  private View llLeftBtnView;

  public ResourceHelpInfoActivity_ViewBinding(ResourceHelpInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResourceHelpInfoActivity_ViewBinding(final ResourceHelpInfoActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", AppTitleBar.class);
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", ContentLayout.class);
    target.user_head = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'user_head'", QyImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_left_btn, "method 'OnClick'");
    llLeftBtnView = view;
    // The debouncing listener passes the clicked view through, so OnClick can tell the back button
    // from the call button by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call_phone, "method 'OnClick'");
    tvCallPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ResourceHelpInfoActivity target = this.target;
    // A null target means unbind already ran once, so a repeat call fails here before touching any
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.content_layout = null;
    target.user_head = null;
    target.tv_user_name = null;
    target.tv_time = null;
    target.tv_title_name = null;
    target.tv_content = null;

    // Both listeners capture the activity, so removing them lets the views stop referencing it.
    llLeftBtnView.setOnClickListener(null);
    llLeftBtnView = null;
    tvCallPhoneView.setOnClickListener(null);
    tvCallPhoneView = null;
  }
}
