/*
 * Binds SecretaryGoHomeActivity's title bar, four input fields, content layout and tip text from a
 * root view, and routes clicks on ll_left_btn and tv_submit to the activity's OnClick.
 * Construction fails if a view is missing. unbind clears the seven fields, detaches the two
 * listeners, and throws if it is called a second time.
 */
package com.zennedor.convenience.activity.community;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;

public class SecretaryGoHomeActivity_ViewBinding implements Unbinder {
  private SecretaryGoHomeActivity target;

  /**
   * The back and submit views are held only here, not on the activity, so that unbind can remove
   * their listeners.
   */
  private View llLeftBtnView;

  private View tvSubmitView;

  public SecretaryGoHomeActivity_ViewBinding(SecretaryGoHomeActivity target) {
    // Uses the decor view as the search root, so the layout must be set on the activity before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public SecretaryGoHomeActivity_ViewBinding(final SecretaryGoHomeActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", AppTitleBar.class);
    target.et_user_name = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'et_user_name'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.et_difficulty = Utils.findRequiredViewAsType(source, R.id.et_difficulty, "field 'et_difficulty'", EditText.class);
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", ContentLayout.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_left_btn, "method 'OnClick'");
    llLeftBtnView = view;
    // Both listeners forward to the one OnClick, which branches on view id. The debouncing
    // listener drops a second tap that comes too quickly, on top of the activity's own loading
    // check.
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
  public void unbind() {
    SecretaryGoHomeActivity target = this.target;
    // The null target marks the bindings as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.et_user_name = null;
    target.et_phone = null;
    target.et_address = null;
    target.et_difficulty = null;
    target.content_layout = null;
    target.tv_tip = null;

    // Detaching the listeners stops the back and submit views from reaching the activity after
    // unbind.
    llLeftBtnView.setOnClickListener(null);
    llLeftBtnView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
