/*
 * Attaches the input activity's title bar and text field to its fields and sends clicks on both
 * title buttons to the activity's OnClick, which tells them apart by id. Both button views are
 * kept here because the activity has no fields for them. That lets unbind remove their listeners
 * after it clears the fields.
 */
package com.zennedor.convenience.activity.person;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.view.AppTitleBar;

public class InputInfoActivity_ViewBinding implements Unbinder {
  private InputInfoActivity target;

  private View llLeftBtnView;

  private View llRightBtnView;

  public InputInfoActivity_ViewBinding(InputInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below throws, naming the quoted field or method, if source lacks the id or holds
   * a different view class.
   */
  public InputInfoActivity_ViewBinding(final InputInfoActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", AppTitleBar.class);
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_left_btn, "method 'OnClick'");
    llLeftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // view is reused for the second button. The first one is already saved in llLeftBtnView, so it
    // is not lost.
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
    InputInfoActivity target = this.target;
    // A repeated unbind throws here, before touching the views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.et_input = null;

    // Both listeners are removed through the retained views, since the activity holds no reference
    // to either button.
    llLeftBtnView.setOnClickListener(null);
    llLeftBtnView = null;
    llRightBtnView.setOnClickListener(null);
    llRightBtnView = null;
  }
}
