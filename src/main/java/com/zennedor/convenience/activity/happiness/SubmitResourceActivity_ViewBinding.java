/*
 * Fills SubmitResourceActivity's five view fields from a root view and attaches its two button
 * click handlers, then clears both in unbind. The constructor assigns each field from a required,
 * typed lookup by resource id. It routes the left and right buttons through debouncing listeners
 * to the activity's OnClick and keeps those two views so unbind can detach them. unbind works
 * once; a second call throws.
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

public class SubmitResourceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings were already cleared.
   */
  private SubmitResourceActivity target;

  private View view2131230968;

  private View view2131230972;

  public SubmitResourceActivity_ViewBinding(SubmitResourceActivity target) {
    // Searches the whole window by starting from the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SubmitResourceActivity_ViewBinding(final SubmitResourceActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class makes the lookup fail with an exception naming the
    // quoted field.
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", ContentLayout.class);
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.et_user_phone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'et_user_phone'", EditText.class);
    target.et_describe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'et_describe'", EditText.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    // Both buttons forward to target.OnClick, which branches on the view id; rapid repeat clicks
    // are suppressed by the debouncing listener.
    view = Utils.findRequiredView(source, R.id.ll_left_btn, "method 'OnClick'");
    view2131230968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right_btn, "method 'OnClick'");
    view2131230972 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SubmitResourceActivity target = this.target;
    // The check runs before any field is touched, so a repeated unbind changes nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content_layout = null;
    target.et_title = null;
    target.et_user_phone = null;
    target.et_describe = null;
    target.tv_status = null;

    // Listeners are removed because each one holds the activity.
    view2131230968.setOnClickListener(null);
    view2131230968 = null;
    view2131230972.setOnClickListener(null);
    view2131230972 = null;
  }
}
