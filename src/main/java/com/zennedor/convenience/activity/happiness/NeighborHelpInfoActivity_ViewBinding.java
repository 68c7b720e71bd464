/*
 * Connects NeighborHelpInfoActivity's view fields to views in a layout and sends clicks on seven
 * views to its OnClick method, using Butter Knife's Unbinder contract. The constructor looks up
 * each required view under the source root and assigns the typed ones to the activity's fields. It
 * also keeps its own reference to every clickable view. unbind reverses this by nulling the
 * activity's fields and detaching each stored listener, so it must run after the constructor and
 * only once.
 */
package com.zennedor.convenience.activity.happiness;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyImageView;
import com.lorleria.qybaseutil.view.QyRecyclerView;

public class NeighborHelpInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private NeighborHelpInfoActivity target;

  /**
   * References to each view that gets a click listener, kept only so unbind can remove those
   * listeners. Views bound only as fields need no entry here.
   */
  private View reVideoView;
  private View rePraiseView;
  private View llLeftBtnView;
  private View llRightBtnView;
  private View reSendBtnView;
  private View llPresellMoreView;
  private View ctBtnView;

  public NeighborHelpInfoActivity_ViewBinding(NeighborHelpInfoActivity target) {
    // Uses the window's decor view as the search root, so each id only has to exist somewhere in
    // the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public NeighborHelpInfoActivity_ViewBinding(final NeighborHelpInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws IllegalStateException, naming the field or method in its
    // message, if the id is absent. A layout that loses any of these ids therefore fails at bind
    // time rather than with a later null.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", AppTitleBar.class);
    // A view that is both a field and a click target is found once as a plain View and then cast
    // to the field's type. A type mismatch also throws, using the given description.
    view = Utils.findRequiredView(source, R.id.re_video, "field 're_video' and method 'OnClick'");
    target.re_video = Utils.castView(view, R.id.re_video, "field 're_video'", RelativeLayout.class);
    reVideoView = view;
    // The debouncing listener drops a click that arrives before an earlier debounced click has
    // been handled, so a quick double tap does not call OnClick twice. The clicked view is passed
    // on so OnClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", QyRecyclerView.class);
    target.ct_btn = Utils.findRequiredViewAsType(source, R.id.ct_status, "field 'ct_btn'", CheckedTextView.class);
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", ContentLayout.class);
    target.et_comment_content = Utils.findRequiredViewAsType(source, R.id.et_comment_content, "field 'et_comment_content'", EditText.class);
    target.comment_recycler = Utils.findRequiredViewAsType(source, R.id.comment_recycler, "field 'comment_recycler'", QyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.re_praise, "field 're_praise' and method 'OnClick'");
    target.re_praise = Utils.castView(view, R.id.re_praise, "field 're_praise'", RelativeLayout.class);
    rePraiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.ct_praise = Utils.findRequiredViewAsType(source, R.id.ct_praise, "field 'ct_praise'", CheckedTextView.class);
    target.user_head = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'user_head'", QyImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.video_cove = Utils.findRequiredViewAsType(source, R.id.video_cove, "field 'video_cove'", QyImageView.class);
    target.tv_bor_num = Utils.findRequiredViewAsType(source, R.id.tv_bor_num, "field 'tv_bor_num'", TextView.class);
    // ll_left_btn and the views below have no field on the activity. They are looked up only to
    // attach the shared click handler.
    view = Utils.findRequiredView(source, R.id.ll_left_btn, "method 'OnClick'");
    llLeftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right_btn, "method 'OnClick'");
    llRightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_send_btn, "method 'OnClick'");
    reSendBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_presell_more, "method 'OnClick'");
    llPresellMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ct_btn, "method 'OnClick'");
    ctBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    NeighborHelpInfoActivity target = this.target;
    // Reading this.target into a local before the guard lets the fields be nulled afterwards. The
    // second call throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.re_video = null;
    target.recycler = null;
    target.ct_btn = null;
    target.content_layout = null;
    target.et_comment_content = null;
    target.comment_recycler = null;
    target.re_praise = null;
    target.ct_praise = null;
    target.user_head = null;
    target.tv_user_name = null;
    target.tv_title = null;
    target.tv_content = null;
    target.video_cove = null;
    target.tv_bor_num = null;

    // Each anonymous listener captures the activity, so detaching them stops the views from
    // keeping it reachable.
    reVideoView.setOnClickListener(null);
    reVideoView = null;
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
