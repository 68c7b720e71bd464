/*
 * Looks up the views of an ActiveInfoActivity in a source view tree, stores them in the activity's
 * fields, and sends clicks on six of those views to the activity's single OnClick(View) method
 * through debouncing listeners. The one-argument constructor searches the window's decor view, so
 * the activity's content must already be set when it runs. Each clickable view is also kept in a
 * field of this binding so that unbind() can detach its listener. unbind() nulls the activity's
 * view fields, and calling it a second time on the same binding throws.
 */
package com.zennedor.convenience.activity.home;

import android.view.View;
import android.webkit.WebView;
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
import com.lorleria.qybaseutil.view.QyRecyclerView;

public class ActiveInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind() sets it to null, which is how a second unbind()
   * is detected.
   */
  private ActiveInfoActivity target;

  /**
   * Kept only so that unbind() can remove this view's click listener. The five View fields below
   * serve the same purpose for their own views.
   */
  private View view2131296819;

  private View view2131296363;

  private View view2131296609;

  private View view2131296631;

  private View view2131296832;

  private View view2131296624;

  public ActiveInfoActivity_ViewBinding(ActiveInfoActivity target) {
    // Binding through the decor view searches the whole window. Every lookup below is a required
    // one, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public ActiveInfoActivity_ViewBinding(final ActiveInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds the id and checks the view's class. The quoted text names
    // the field in the error raised when either step fails.
    target.pile_layout = Utils.findRequiredViewAsType(source, R.id.pile_layout, "field 'pile_layout'", PileLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", AppTitleBar.class);
    target.comment_recycler = Utils.findRequiredViewAsType(source, R.id.comment_recycler, "field 'comment_recycler'", QyRecyclerView.class);
    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
    target.et_comment_content = Utils.findRequiredViewAsType(source, R.id.et_comment_content, "field 'et_comment_content'", EditText.class);
    // re_praise is both a field and a click source. It is found once, cast separately into the
    // field, and the same View is kept for listener removal.
    view = Utils.findRequiredView(source, R.id.re_praise, "field 're_praise' and method 'OnClick'");
    target.re_praise = Utils.castView(view, R.id.re_praise, "field 're_praise'", RelativeLayout.class);
    view2131296819 = view;
    // The debouncing listener filters out rapid repeat clicks before it calls doClick, so a fast
    // double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six click sources call the same method. The view passed in is the only thing that
        // tells them apart.
        target.OnClick(p0);
      }
    });
    target.ct_praise = Utils.findRequiredViewAsType(source, R.id.ct_praise, "field 'ct_praise'", CheckedTextView.class);
    target.re_apply_parent = Utils.findRequiredViewAsType(source, R.id.re_apply_parent, "field 're_apply_parent'", RelativeLayout.class);
    target.ct_apply_end_tip = Utils.findRequiredViewAsType(source, R.id.ct_apply_end_tip, "field 'ct_apply_end_tip'", CheckedTextView.class);
    view = Utils.findRequiredView(source, R.id.ct_apply_btn, "field 'ct_apply_btn' and method 'OnClick'");
    target.ct_apply_btn = Utils.castView(view, R.id.ct_apply_btn, "field 'ct_apply_btn'", CheckedTextView.class);
    view2131296363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", ContentLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
    target.tv_endTime = Utils.findRequiredViewAsType(source, R.id.tv_endTime, "field 'tv_endTime'", TextView.class);
    target.tv_view_count = Utils.findRequiredViewAsType(source, R.id.tv_view_count, "field 'tv_view_count'", TextView.class);
    target.apply_root = Utils.findRequiredViewAsType(source, R.id.apply_root, "field 'apply_root'", LinearLayout.class);
    target.tv_apply_count = Utils.findRequiredViewAsType(source, R.id.tv_apply_count, "field 'tv_apply_count'", TextView.class);
    target.tvSystem = Utils.findRequiredViewAsType(source, R.id.tvSystem, "field 'tvSystem'", TextView.class);
    // The last four click sources have no activity field. The View kept in this binding is the
    // only reference held to each of them.
    view = Utils.findRequiredView(source, R.id.ll_left_btn, "method 'OnClick'");
    view2131296609 = view;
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
    view = Utils.findRequiredView(source, R.id.re_send_btn, "method 'OnClick'");
    view2131296832 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_presell_more, "method 'OnClick'");
    view2131296624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActiveInfoActivity target = this.target;
    // A second unbind() fails here because the first call already cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references into the view tree. After this, any
    // code in the activity that uses them would hit a NullPointerException.
    target.pile_layout = null;
    target.titleBar = null;
    target.comment_recycler = null;
    target.web_view = null;
    target.et_comment_content = null;
    target.re_praise = null;
    target.ct_praise = null;
    target.re_apply_parent = null;
    target.ct_apply_end_tip = null;
    target.ct_apply_btn = null;
    target.content_layout = null;
    target.tv_name = null;
    target.tv_create_time = null;
    target.tv_endTime = null;
    target.tv_view_count = null;
    target.apply_root = null;
    target.tv_apply_count = null;
    target.tvSystem = null;

    // Listeners are removed before the held views are released, so no later click can reach
    // OnClick on an unbound activity.
    view2131296819.setOnClickListener(null);
    view2131296819 = null;
    view2131296363.setOnClickListener(null);
    view2131296363 = null;
    view2131296609.setOnClickListener(null);
    view2131296609 = null;
    view2131296631.setOnClickListener(null);
    view2131296631 = null;
    view2131296832.setOnClickListener(null);
    view2131296832 = null;
    view2131296624.setOnClickListener(null);
    view2131296624 = null;
  }
}
