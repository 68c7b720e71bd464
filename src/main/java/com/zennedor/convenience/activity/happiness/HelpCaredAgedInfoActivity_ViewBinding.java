/*
 * Connects HelpCaredAgedInfoActivity's annotated fields to views in its layout and sends five
 * click targets to its OnClick method. The constructor looks up each required view by id and
 * assigns it to the activity. Each click target gets a debouncing listener that calls OnClick.
 * unbind reverses this by clearing the activity's fields and detaching every listener. After the
 * first unbind, the target is null and a second call throws.
 */
package com.zennedor.convenience.activity.happiness;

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

public class HelpCaredAgedInfoActivity_ViewBinding implements Unbinder {
  private HelpCaredAgedInfoActivity target;

  /**
   * Each clicked view is kept here so that unbind can remove its listener later.
   */
  private View view2131296631;

  private View view2131296609;

  private View view2131296819;

  private View view2131296624;

  private View view2131296832;

  public HelpCaredAgedInfoActivity_ViewBinding(HelpCaredAgedInfoActivity target) {
    // Searches the whole window by starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public HelpCaredAgedInfoActivity_ViewBinding(final HelpCaredAgedInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", AppTitleBar.class);
    target.comment_recycler = Utils.findRequiredViewAsType(source, R.id.comment_recycler, "field 'comment_recycler'", QyRecyclerView.class);
    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
    target.et_comment_content = Utils.findRequiredViewAsType(source, R.id.et_comment_content, "field 'et_comment_content'", EditText.class);
    // re_praise is both a bound field and a click target. It is looked up once and reused, which
    // is why its description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.re_praise, "field 're_praise' and method 'OnClick'");
    target.re_praise = Utils.castView(view, R.id.re_praise, "field 're_praise'", RelativeLayout.class);
    view2131296819 = view;
    // Passes each click to OnClick, which tells the source apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ct_praise = Utils.findRequiredViewAsType(source, R.id.ct_praise, "field 'ct_praise'", CheckedTextView.class);
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", ContentLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_brow_num = Utils.findRequiredViewAsType(source, R.id.tv_brow_num, "field 'tv_brow_num'", TextView.class);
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
    HelpCaredAgedInfoActivity target = this.target;
    // Throws on a second call, because the target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.comment_recycler = null;
    target.web_view = null;
    target.et_comment_content = null;
    target.re_praise = null;
    target.ct_praise = null;
    target.content_layout = null;
    target.tv_name = null;
    target.tv_brow_num = null;

    // Detaching the listeners drops their references to the activity.
    view2131296819.setOnClickListener(null);
    view2131296819 = null;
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
