/*
 * Binds SubmitOldMarketActivity's views from its layout into the activity's fields and sends
 * clicks on the two title-bar buttons to the activity's OnClick. The constructor must run after
 * the layout is set, because every view it looks up is required. unbind reverses each step and may
 * be called only once.
 */
package com.zennedor.convenience.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;

public class SubmitOldMarketActivity_ViewBinding implements Unbinder {
  private SubmitOldMarketActivity target;

  /**
   * Views that received click listeners, kept so unbind can detach them.
   */
  private View view7f090161;

  private View view7f090177;

  public SubmitOldMarketActivity_ViewBinding(SubmitOldMarketActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public SubmitOldMarketActivity_ViewBinding(final SubmitOldMarketActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field name if the id is missing or has another
    // type.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", QyRecyclerView.class);
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", ContentLayout.class);
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.et_price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
    target.et_user_phone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'et_user_phone'", EditText.class);
    target.et_describe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'et_describe'", EditText.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_left_btn, "method 'OnClick'");
    view7f090161 = view;
    // The debouncing listener drops a click that arrives right after another, which limits
    // duplicate submits on top of the activity's loading check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right_btn, "method 'OnClick'");
    view7f090177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SubmitOldMarketActivity target = this.target;
    // A second unbind throws, because the target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.content_layout = null;
    target.et_title = null;
    target.et_price = null;
    target.et_user_phone = null;
    target.et_describe = null;
    target.tv_status = null;

    // Listeners are removed before the references are dropped, so the detached views no longer
    // call back into the activity.
    view7f090161.setOnClickListener(null);
    view7f090161 = null;
    view7f090177.setOnClickListener(null);
    view7f090177 = null;
  }
}
