/*
 * Looks up the payment-code screen's title bar, image and content layout under a root view and
 * stores them in PaymentCodeActivity's fields. Clicks on the image and on the left title button
 * are both sent to target.OnClick through debouncing listeners, so OnClick has to tell them apart
 * by view id. The bindings stay in place until unbind() clears the fields and detaches both
 * listeners.
 */
package com.zennedor.convenience.activity.person;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;

public class PaymentCodeActivity_ViewBinding implements Unbinder {
  private PaymentCodeActivity target;

  /**
   * Keeps the clickable image so unbind() can remove its listener later; the field name only
   * mirrors a resource id value.
   */
  private View view2131296505;

  private View view2131296609;

  public PaymentCodeActivity_ViewBinding(PaymentCodeActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view has to be
    // set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public PaymentCodeActivity_ViewBinding(final PaymentCodeActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", AppTitleBar.class);
    // The same view is both a field and a click source, so it is looked up once and then cast to
    // ImageView for the field.
    view = Utils.findRequiredView(source, R.id.im_content, "field 'im_content' and method 'OnClick'");
    target.im_content = Utils.castView(view, R.id.im_content, "field 'im_content'", ImageView.class);
    view2131296505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", ContentLayout.class);
    // The left button is not stored on the activity; only this binding holds it, and only so its
    // listener can be cleared.
    view = Utils.findRequiredView(source, R.id.ll_left_btn, "method 'OnClick'");
    view2131296609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaymentCodeActivity target = this.target;
    // A second unbind() throws instead of silently doing nothing, because target is nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.im_content = null;
    target.content_layout = null;

    view2131296505.setOnClickListener(null);
    view2131296505 = null;
    view2131296609.setOnClickListener(null);
    view2131296609 = null;
  }
}
