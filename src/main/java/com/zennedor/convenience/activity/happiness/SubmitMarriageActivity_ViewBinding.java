/*
 * Fills a SubmitMarriageActivity's view fields from a layout and attaches its click handling, then
 * undoes both in unbind. The constructor looks up each required view by resource id under a root
 * view and assigns it, typed, to the matching field on the activity. Four clickable views get a
 * debouncing listener that forwards to the activity's OnClick. Those four views are kept in fields
 * so unbind can detach their listeners later. unbind works once; a second call throws.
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
import com.lorleria.qybaseutil.view.QyRecyclerView;

public class SubmitMarriageActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, and a null value marks the binding as already
   * cleared.
   */
  private SubmitMarriageActivity target;

  /**
   * Each of these four click views is stored in the constructor so unbind can remove its listener.
   */
  private View view2131231118;

  private View view2131231119;

  private View view2131230968;

  private View view2131230972;

  public SubmitMarriageActivity_ViewBinding(SubmitMarriageActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found by id.
    this(target, target.getWindow().getDecorView());
  }

  public SubmitMarriageActivity_ViewBinding(final SubmitMarriageActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception if the id is absent or the view is not of the given
    // class; the quoted text names the field in that error message.
    target.tv_user_sex = Utils.findRequiredViewAsType(source, R.id.tv_user_sex, "field 'tv_user_sex'", TextView.class);
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", ContentLayout.class);
    target.et_wechat = Utils.findRequiredViewAsType(source, R.id.et_wechat, "field 'et_wechat'", EditText.class);
    target.et_user_qq = Utils.findRequiredViewAsType(source, R.id.et_user_qq, "field 'et_user_qq'", EditText.class);
    target.et_describe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'et_describe'", EditText.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", QyRecyclerView.class);
    target.tv_user_money = Utils.findRequiredViewAsType(source, R.id.tv_user_money, "field 'tv_user_money'", TextView.class);
    target.et_height = Utils.findRequiredViewAsType(source, R.id.et_height, "field 'et_height'", EditText.class);
    target.et_job = Utils.findRequiredViewAsType(source, R.id.et_job, "field 'et_job'", EditText.class);
    target.et_intro = Utils.findRequiredViewAsType(source, R.id.et_intro, "field 'et_intro'", EditText.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.et_age = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'et_age'", EditText.class);
    // All four clickable views share one handler, target.OnClick, which has to tell them apart by
    // view id; the debouncing listener suppresses rapid repeat clicks.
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
    view = Utils.findRequiredView(source, R.id.re_user_sex, "method 'OnClick'");
    view2131231118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_user_money, "method 'OnClick'");
    view2131231119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SubmitMarriageActivity target = this.target;
    // Copying target to a local before the check lets a repeated unbind be rejected before
    // anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer holds references to these views after
    // unbinding.
    target.tv_user_sex = null;
    target.content_layout = null;
    target.et_wechat = null;
    target.et_user_qq = null;
    target.et_describe = null;
    target.recycler = null;
    target.tv_user_money = null;
    target.et_height = null;
    target.et_job = null;
    target.et_intro = null;
    target.tv_status = null;
    target.et_age = null;

    // Each anonymous listener holds the activity, so the listener is removed before the view
    // reference is dropped.
    view2131230968.setOnClickListener(null);
    view2131230968 = null;
    view2131230972.setOnClickListener(null);
    view2131230972 = null;
    view2131231118.setOnClickListener(null);
    view2131231118 = null;
    view2131231119.setOnClickListener(null);
    view2131231119 = null;
  }
}
