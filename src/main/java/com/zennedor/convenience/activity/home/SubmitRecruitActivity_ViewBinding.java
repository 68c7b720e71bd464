/*
 * Wires a SubmitRecruitActivity to its layout using ButterKnife helpers. The constructor looks up
 * nine views by id and stores them in the activity's fields. It then attaches debounced click
 * listeners to four views, and each one forwards to the activity's single OnClick method, which
 * has to branch on the clicked view's id. The four clickable views are kept in fields so that
 * unbind can detach their listeners. unbind reverses the binding and may run only once per
 * binding.
 */
package com.zennedor.convenience.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.view.ContentLayout;

public class SubmitRecruitActivity_ViewBinding implements Unbinder {
  private SubmitRecruitActivity target;

  private View view7f090161;

  private View view7f090177;

  private View view7f090259;

  private View view7f090224;

  @UiThread
  public SubmitRecruitActivity_ViewBinding(SubmitRecruitActivity target) {
    // Uses the window's decor view as the search root, so every id looked up below must exist in
    // the activity's inflated content before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitRecruitActivity_ViewBinding(final SubmitRecruitActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, with the quoted description in its
    // message, when the id is absent or the view is not of the given class. A layout change
    // therefore fails here rather than later as a null field.
    target.et_user_name = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'et_user_name'", EditText.class);
    target.et_job = Utils.findRequiredViewAsType(source, R.id.et_job, "field 'et_job'", EditText.class);
    target.tv_yuexing_content = Utils.findRequiredViewAsType(source, R.id.tv_yuexing_content, "field 'tv_yuexing_content'", TextView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_describe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'et_describe'", EditText.class);
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", ContentLayout.class);
    target.tv_location_content = Utils.findRequiredViewAsType(source, R.id.tv_location_content, "field 'tv_location_content'", TextView.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_left_btn, "method 'OnClick'");
    view7f090161 = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // dispatched, so a quick double tap reaches OnClick once.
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
    view = Utils.findRequiredView(source, R.id.re_yuexing, "method 'OnClick'");
    view7f090259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_location, "method 'OnClick'");
    view7f090224 = view;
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
    SubmitRecruitActivity target = this.target;
    // A second unbind call finds target already null and throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_user_name = null;
    target.et_job = null;
    target.tv_yuexing_content = null;
    target.et_phone = null;
    target.et_describe = null;
    target.content_layout = null;
    target.tv_location_content = null;
    target.et_address = null;
    target.tv_status = null;

    // Each anonymous listener captures the activity, so a listener left attached would keep the
    // activity reachable from its view; clearing the listener and the field breaks that link.
    view7f090161.setOnClickListener(null);
    view7f090161 = null;
    view7f090177.setOnClickListener(null);
    view7f090177 = null;
    view7f090259.setOnClickListener(null);
    view7f090259 = null;
    view7f090224.setOnClickListener(null);
    view7f090224 = null;
  }
}
