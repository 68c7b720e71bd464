/*
 * Connects ActiveInvitatioInfoActivity's view fields to the views in its layout and sends clicks
 * on eight views to the activity's single OnClick method. The constructor looks up each view by id
 * in the source view and casts it for the typed fields. It keeps each clickable view in a field of
 * its own so that unbind can later detach that view's listener. Five of the clickable views are
 * never given to the activity and are reachable only through these fields. unbind may run once
 * after construction: it nulls the activity's view fields and then clears every stored listener.
 */
package com.zennedor.convenience.activity.happiness;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;
import com.zennedor.convenience.view.PileLayout;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyImageView;
import com.lorleria.qybaseutil.view.QyRecyclerView;

public class ActiveInvitatioInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private ActiveInvitatioInfoActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners; each listener captures the
   * activity.
   */
  private View reVideoView;
  private View ctApplyBtnView;
  private View rePraiseView;
  private View llLeftBtnView;
  private View llRightBtnView;
  private View reSendBtnView;
  private View llPresellMoreView;
  private View ctBtnView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * the required lookups below fail.
   */
  public ActiveInvitatioInfoActivity_ViewBinding(ActiveInvitatioInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException when its id is absent from source, and the
   * message includes the description string. A layout missing any of these ids therefore fails
   * here rather than leaving a null field.
   */
  public ActiveInvitatioInfoActivity_ViewBinding(final ActiveInvitatioInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", AppTitleBar.class);
    // re_video both fills a field and takes clicks, so the view is fetched once, cast for the
    // field and also stored for unbind.
    view = Utils.findRequiredView(source, R.id.re_video, "field 're_video' and method 'OnClick'");
    target.re_video = Utils.castView(view, R.id.re_video, "field 're_video'", RelativeLayout.class);
    reVideoView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has run a posted reset, so a fast double tap calls OnClick once. The clicked view is passed
    // on so OnClick can tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", QyRecyclerView.class);
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", ContentLayout.class);
    target.et_comment_content = Utils.findRequiredViewAsType(source, R.id.et_comment_content, "field 'et_comment_content'", EditText.class);
    target.comment_recycler = Utils.findRequiredViewAsType(source, R.id.comment_recycler, "field 'comment_recycler'", QyRecyclerView.class);
    target.re_apply_parent = Utils.findRequiredViewAsType(source, R.id.re_apply_parent, "field 're_apply_parent'", RelativeLayout.class);
    target.ct_apply_end_tip = Utils.findRequiredViewAsType(source, R.id.ct_apply_end_tip, "field 'ct_apply_end_tip'", CheckedTextView.class);
    // ct_apply_btn follows the same pattern as re_video: one lookup serves both the
    // CheckedTextView field and the click listener.
    view = Utils.findRequiredView(source, R.id.ct_apply_btn, "field 'ct_apply_btn' and method 'OnClick'");
    target.ct_apply_btn = Utils.castView(view, R.id.ct_apply_btn, "field 'ct_apply_btn'", CheckedTextView.class);
    ctApplyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.pile_layout = Utils.findRequiredViewAsType(source, R.id.pile_layout, "field 'pile_layout'", PileLayout.class);
    target.apply_root = Utils.findRequiredViewAsType(source, R.id.apply_root, "field 'apply_root'", LinearLayout.class);
    target.tv_apply_count = Utils.findRequiredViewAsType(source, R.id.tv_apply_count, "field 'tv_apply_count'", TextView.class);
    target.user_head = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'user_head'", QyImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.video_cove = Utils.findRequiredViewAsType(source, R.id.video_cove, "field 'video_cove'", QyImageView.class);
    target.tv_active_time = Utils.findRequiredViewAsType(source, R.id.tv_active_time, "field 'tv_active_time'", TextView.class);
    target.tv_active_address = Utils.findRequiredViewAsType(source, R.id.tv_active_address, "field 'tv_active_address'", TextView.class);
    target.tv_brow = Utils.findRequiredViewAsType(source, R.id.tv_brow, "field 'tv_brow'", TextView.class);
    target.ct_praise = Utils.findRequiredViewAsType(source, R.id.ct_praise, "field 'ct_praise'", CheckedTextView.class);
    // re_praise is the third view that is both a field and a click source; ct_praise just above is
    // a field only and takes no clicks here.
    view = Utils.findRequiredView(source, R.id.re_praise, "field 're_praise' and method 'OnClick'");
    target.re_praise = Utils.castView(view, R.id.re_praise, "field 're_praise'", RelativeLayout.class);
    rePraiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvSystem = Utils.findRequiredViewAsType(source, R.id.tvSystem, "field 'tvSystem'", TextView.class);
    // This is the first of five click-only views: the description names only the method, and the
    // activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.ll_left_btn, "method 'OnClick'");
    llLeftBtnView = view;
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
    view = Utils.findRequiredView(source, R.id.re_send_btn, "method 'OnClick'");
    reSendBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_presell_more, "method 'OnClick'");
    llPresellMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ct_btn, "method 'OnClick'");
    ctBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target to a local before clearing the field, so this call can still null the
    // activity's views while any later call sees null and throws.
    ActiveInvitatioInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point every bound field on the activity reads null, so code that touches these
    // views after unbinding gets null rather than a detached view.
    target.titleBar = null;
    target.re_video = null;
    target.recycler = null;
    target.content_layout = null;
    target.et_comment_content = null;
    target.comment_recycler = null;
    target.re_apply_parent = null;
    target.ct_apply_end_tip = null;
    target.ct_apply_btn = null;
    target.pile_layout = null;
    target.apply_root = null;
    target.tv_apply_count = null;
    target.user_head = null;
    target.tv_user_name = null;
    target.tv_time = null;
    target.tv_name = null;
    target.tv_content = null;
    target.video_cove = null;
    target.tv_active_time = null;
    target.tv_active_address = null;
    target.tv_brow = null;
    target.ct_praise = null;
    target.re_praise = null;
    target.tvSystem = null;

    // Each view's listener is removed before its field is cleared. Without this, the views would
    // keep their anonymous listeners and, through them, the activity.
    reVideoView.setOnClickListener(null);
    reVideoView = null;
    ctApplyBtnView.setOnClickListener(null);
    ctApplyBtnView = null;
    rePraiseView.setOnClickListener(null);
    rePraiseView = null;
    llLeftBtnView.setOnClickListener(null);
    llLeftBtnView = null;
    llRightBtnView.setOnClickListener(null);
    llRightBtnView = null;
    reSendBtnView.setOnClickListener(null);
    reSendBtnView = null;
    llPresellMoreView.setOnClickListener(null);
    llPresellMoreView = null;
    ctBtnView.setOnClickListener(null);
    ctBtnView = null;
  }
}
