/*
 * Wires the apply-help screen's views to an ApplyHelpActivity through ButterKnife. The constructor
 * looks up each required view under the given root, stores it in the activity's package-visible
 * fields, and sends clicks on seven views to the activity's single OnClick method. The binder
 * keeps its own references to those seven clicked views so that unbind can detach their listeners.
 * unbind may run only once after construction. It nulls the activity's view fields and the
 * listeners so the views no longer lead back to the activity.
 */
package com.zennedor.convenience.activity.happiness;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyImageView;
import com.lorleria.qybaseutil.view.QyRecyclerView;

public class ApplyHelpActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private ApplyHelpActivity target;

  private View imCoverView;

  private View llLeftBtnView;

  private View imAddIamgeView;

  private View imAddVideoView;

  private View reVideoDeleteView;

  private View llRightBtnView;

  private View reTypeView;

  public ApplyHelpActivity_ViewBinding(ApplyHelpActivity target) {
    // Uses the window's decor view as the search root, so every id looked up below must exist
    // somewhere in the activity's current content.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyHelpActivity_ViewBinding(final ApplyHelpActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another type. The quoted description is used only in that error message.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", QyRecyclerView.class);
    target.re_select_btn = Utils.findRequiredViewAsType(source, R.id.re_select_btn, "field 're_select_btn'", RelativeLayout.class);
    target.re_video = Utils.findRequiredViewAsType(source, R.id.re_video, "field 're_video'", RelativeLayout.class);
    // im_cover is both a field and a click target. It is looked up once, cast into the activity
    // field, and the same View is kept here for later listener removal.
    view = Utils.findRequiredView(source, R.id.im_cover, "field 'im_cover' and method 'OnClick'");
    target.im_cover = Utils.castView(view, R.id.im_cover, "field 'im_cover'", QyImageView.class);
    imCoverView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the main thread has
    // re-enabled clicks, so a fast double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.et_user_name = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'et_user_name'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_describe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'et_describe'", EditText.class);
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", ContentLayout.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    // Views bound only for clicks get no activity field, so the binder's own field is the only
    // reference kept for them.
    view = Utils.findRequiredView(source, R.id.ll_left_btn, "method 'OnClick'");
    llLeftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_add_iamge, "method 'OnClick'");
    imAddIamgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_add_video, "method 'OnClick'");
    imAddVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_video_delete, "method 'OnClick'");
    reVideoDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right_btn, "method 'OnClick'");
    llRightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_type, "method 'OnClick'");
    reTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyHelpActivity target = this.target;
    // A second call finds target already null and fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.re_select_btn = null;
    target.re_video = null;
    target.im_cover = null;
    target.tv_type = null;
    target.et_title = null;
    target.et_user_name = null;
    target.et_phone = null;
    target.et_describe = null;
    target.content_layout = null;
    target.tv_status = null;

    // Each anonymous listener holds the activity, so listeners are cleared before the references
    // are dropped. A listener left attached would keep the activity reachable from the view.
    imCoverView.setOnClickListener(null);
    imCoverView = null;
    llLeftBtnView.setOnClickListener(null);
    llLeftBtnView = null;
    imAddIamgeView.setOnClickListener(null);
    imAddIamgeView = null;
    imAddVideoView.setOnClickListener(null);
    imAddVideoView = null;
    reVideoDeleteView.setOnClickListener(null);
    reVideoDeleteView = null;
    llRightBtnView.setOnClickListener(null);
    llRightBtnView = null;
    reTypeView.setOnClickListener(null);
    reTypeView = null;
  }
}
