/*
 * Wires the views of a PublicActiveInfoActivity layout into that activity's fields and routes
 * clicks on five views (re_praise, ll_left_btn, ll_right_btn, re_send_btn, ll_presell_more) to its
 * single OnClick method. The constructor looks up each view under a root view and fails if a
 * required view is absent or has the wrong type. It keeps the clickable views in fields of its
 * own. unbind later nulls the activity's fields and detaches those listeners, and it can succeed
 * only once per binding.
 */
package com.zennedor.convenience.activity.community;

import android.view.View;
import android.webkit.WebView;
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
import com.lorleria.qybaseutil.view.QyRecyclerView;

public class PublicActiveInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private PublicActiveInfoActivity target;

  /**
   * The clickable views are held here, apart from the activity's fields, so that unbind can remove
   * their listeners. Only re_praise is also exposed as a field on the activity.
   */
  private View rePraiseView;

  private View llLeftBtnView;

  private View llRightBtnView;

  private View reSendBtnView;

  private View llPresellMoreView;

  public PublicActiveInfoActivity_ViewBinding(PublicActiveInfoActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PublicActiveInfoActivity_ViewBinding(final PublicActiveInfoActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", AppTitleBar.class);
    target.comment_recycler = Utils.findRequiredViewAsType(source, R.id.comment_recycler, "field 'comment_recycler'", QyRecyclerView.class);
    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
    target.et_comment_content = Utils.findRequiredViewAsType(source, R.id.et_comment_content, "field 'et_comment_content'", EditText.class);
    // re_praise is both a field and a click source. It is found once as a plain View, cast
    // afterwards, and that same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.re_praise, "field 're_praise' and method 'OnClick'");
    target.re_praise = Utils.castView(view, R.id.re_praise, "field 're_praise'", RelativeLayout.class);
    rePraiseView = view;
    // Each listener forwards to the same OnClick, which tells the sources apart by view id.
    // DebouncingOnClickListener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ct_praise = Utils.findRequiredViewAsType(source, R.id.ct_praise, "field 'ct_praise'", CheckedTextView.class);
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", ContentLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.tv_brow_num = Utils.findRequiredViewAsType(source, R.id.tv_brow_num, "field 'tv_brow_num'", TextView.class);
    // The left and right buttons, the send button and the presell-more view have no activity
    // field. They are kept here only for unbind.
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
  }

  @Override
  public void unbind() {
    PublicActiveInfoActivity target = this.target;
    // Guards against a double unbind, since the target reference is the only record that the
    // binding is still live.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view references so the activity no longer holds these views after
    // unbind.
    target.titleBar = null;
    target.comment_recycler = null;
    target.web_view = null;
    target.et_comment_content = null;
    target.re_praise = null;
    target.ct_praise = null;
    target.content_layout = null;
    target.tv_name = null;
    target.tv_time = null;
    target.tv_area = null;
    target.tv_brow_num = null;

    // Listeners are removed before the references are dropped; otherwise the views would still
    // hold listeners that reach the activity.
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
  }
}
