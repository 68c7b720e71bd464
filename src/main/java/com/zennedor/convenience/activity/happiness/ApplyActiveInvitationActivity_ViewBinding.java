/*
 * Looks up the views of ApplyActiveInvitationActivity's layout by id, stores them into the
 * activity's fields and wires eight clickable views to the activity's single OnClick(View) method.
 * The constructor does all of the binding at once, and unbind reverses it by nulling the activity
 * fields and detaching each listener. unbind can run only once after construction. The eight View
 * fields exist so that unbind can reach the views that carry listeners, some of which are never
 * stored on the activity.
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

public class ApplyActiveInvitationActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private ApplyActiveInvitationActivity target;

  /**
   * These views are kept because listeners were set on them. unbind clears each listener and then
   * drops the reference.
   */
  private View imCoverView;
  private View llLeftBtnView;
  private View imAddIamgeView;
  private View imAddVideoView;
  private View reVideoDeleteView;
  private View llRightBtnView;
  private View reTimeView;
  private View reLocationView;

  public ApplyActiveInvitationActivity_ViewBinding(ApplyActiveInvitationActivity target) {
    // Uses the window's decor view as the search root, so each id is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyActiveInvitationActivity_ViewBinding(final ApplyActiveInvitationActivity target,
                                                   View source) {
    this.target = target;

    View view;
    // Each findRequired call throws IllegalStateException naming the quoted field when the id is
    // absent from source or the view has another type. A layout edit that removes or retypes one
    // of these views therefore fails here, at binding time.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", QyRecyclerView.class);
    target.re_select_btn = Utils.findRequiredViewAsType(source, R.id.re_select_btn, "field 're_select_btn'", RelativeLayout.class);
    target.re_video = Utils.findRequiredViewAsType(source, R.id.re_video, "field 're_video'", RelativeLayout.class);
    // im_cover is both a field and a click target, so the view is found once without a type, cast
    // into the field, and then kept for unbind.
    view = Utils.findRequiredView(source, R.id.im_cover, "field 'im_cover' and method 'OnClick'");
    target.im_cover = Utils.castView(view, R.id.im_cover, "field 'im_cover'", QyImageView.class);
    imCoverView = view;
    // DebouncingOnClickListener collapses clicks that arrive in quick succession into one doClick.
    // Every handler forwards the view to target.OnClick, which tells the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", ContentLayout.class);
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.et_user_name = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'et_user_name'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_describe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'et_describe'", EditText.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_loaction = Utils.findRequiredViewAsType(source, R.id.tv_loaction, "field 'tv_loaction'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    // From here on the views only receive clicks. They are not stored on the activity, so this
    // class's own fields are the only references unbind can use.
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
    view = Utils.findRequiredView(source, R.id.re_time, "method 'OnClick'");
    reTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_location, "method 'OnClick'");
    reLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local and nulls the field before clearing, so a repeated call hits the
    // exception instead of clearing twice.
    ApplyActiveInvitationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.re_select_btn = null;
    target.re_video = null;
    target.im_cover = null;
    target.content_layout = null;
    target.et_title = null;
    target.et_user_name = null;
    target.et_phone = null;
    target.et_describe = null;
    target.et_address = null;
    target.tv_time = null;
    target.tv_loaction = null;
    target.tv_status = null;

    // Removing the listeners drops the anonymous handlers that capture the activity, so a view
    // that stays alive elsewhere no longer holds it.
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
    reTimeView.setOnClickListener(null);
    reTimeView = null;
    reLocationView.setOnClickListener(null);
    reLocationView = null;
  }
}
