/*
 * Binds the views of the headline detail screen to fields on the activity and sends taps on five
 * views to its single OnClick method. unbind undoes both steps. The one-argument constructor
 * searches the window's decor view, and the two-argument one searches any root view. Each lookup
 * throws if the id is missing from that root or the view has another type, so the layout must
 * contain every id listed here. unbind may be called only once, and afterwards the activity's view
 * fields are null.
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

public class CommunityHeadLineInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which is how a second unbind call is detected.
   */
  private CommunityHeadLineInfoActivity target;

  /**
   * Views that get click listeners are also kept here so unbind can detach those listeners. Views
   * that are only fields are reached through the activity instead.
   */
  private View rePraiseView;

  private View llLeftBtnView;

  private View llRightBtnView;

  private View reSendBtnView;

  private View llPresellMoreView;

  public CommunityHeadLineInfoActivity_ViewBinding(CommunityHeadLineInfoActivity target) {
    // Uses the decor view as the search root, so this must run after the activity has set its
    // content view, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public CommunityHeadLineInfoActivity_ViewBinding(final CommunityHeadLineInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", AppTitleBar.class);
    target.comment_recycler = Utils.findRequiredViewAsType(source, R.id.comment_recycler, "field 'comment_recycler'", QyRecyclerView.class);
    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
    target.et_comment_content = Utils.findRequiredViewAsType(source, R.id.et_comment_content, "field 'et_comment_content'", EditText.class);
    // re_praise is both a field and a click source, so it is found once as a plain View and then
    // cast, instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.re_praise, "field 're_praise' and method 'OnClick'");
    target.re_praise = Utils.castView(view, R.id.re_praise, "field 're_praise'", RelativeLayout.class);
    rePraiseView = view;
    // The debouncing listener ignores further taps until its reset runs on the main thread, so a
    // burst of taps in one frame reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Each listener passes the tapped view itself, so the one handler has to tell the five
        // sources apart on its own.
        target.OnClick(v);
      }
    });
    target.ct_praise = Utils.findRequiredViewAsType(source, R.id.ct_praise, "field 'ct_praise'", CheckedTextView.class);
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", ContentLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.tv_brow_num = Utils.findRequiredViewAsType(source, R.id.tv_brow_num, "field 'tv_brow_num'", TextView.class);
    // ll_left_btn has no field on the activity, so only the local reference is kept, for unbind.
    view = Utils.findRequiredView(source, R.id.ll_left_btn, "method 'OnClick'");
    llLeftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right_btn, "method 'OnClick'");
    llRightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_send_btn, "method 'OnClick'");
    reSendBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_presell_more, "method 'OnClick'");
    llPresellMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CommunityHeadLineInfoActivity target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views; any code that reads these
    // fields after unbind sees null.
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

    // Each anonymous listener holds the activity, so detaching it stops the views from keeping the
    // activity reachable.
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
