/*
 * Looks up SubmitFindJobActivity's views by id and stores them in its fields, and sends clicks on
 * four targets to its OnClick. unbind reverses this by clearing the fields and detaching the
 * listeners, and it may run only once.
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
import com.lorleria.qybaseutil.view.QyImageView;

public class SubmitFindJobActivity_ViewBinding implements Unbinder {
  private SubmitFindJobActivity target;

  private View view2131296609;

  private View view2131296631;

  private View view2131296787;

  private View view2131296857;

  public SubmitFindJobActivity_ViewBinding(SubmitFindJobActivity target) {
    // Uses the window's decor view as the root that all ids are searched under.
    this(target, target.getWindow().getDecorView());
  }

  public SubmitFindJobActivity_ViewBinding(final SubmitFindJobActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required; the quoted text names the field in the error raised when the id is
    // missing or has another type.
    target.user_head = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'user_head'", QyImageView.class);
    target.et_user_name = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'et_user_name'", EditText.class);
    target.et_job = Utils.findRequiredViewAsType(source, R.id.et_job, "field 'et_job'", EditText.class);
    target.tv_yuexing_content = Utils.findRequiredViewAsType(source, R.id.tv_yuexing_content, "field 'tv_yuexing_content'", TextView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_describe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'et_describe'", EditText.class);
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", ContentLayout.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.et_age = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'et_age'", EditText.class);
    // Each clickable view is kept in a field so unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.ll_left_btn, "method 'OnClick'");
    view2131296609 = view;
    // The debouncing listener filters clicks arriving in quick succession before calling OnClick,
    // which matters for the submit target that starts an upload.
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
    view = Utils.findRequiredView(source, R.id.re_head, "method 'OnClick'");
    view2131296787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_yuexing, "method 'OnClick'");
    view2131296857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SubmitFindJobActivity target = this.target;
    // A second unbind call throws here, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.user_head = null;
    target.et_user_name = null;
    target.et_job = null;
    target.tv_yuexing_content = null;
    target.et_phone = null;
    target.et_describe = null;
    target.content_layout = null;
    target.tv_status = null;
    target.et_age = null;

    // Removing the listeners and dropping the view references stops the views from keeping the
    // activity reachable after unbinding.
    view2131296609.setOnClickListener(null);
    view2131296609 = null;
    view2131296631.setOnClickListener(null);
    view2131296631 = null;
    view2131296787.setOnClickListener(null);
    view2131296787 = null;
    view2131296857.setOnClickListener(null);
    view2131296857 = null;
  }
}
