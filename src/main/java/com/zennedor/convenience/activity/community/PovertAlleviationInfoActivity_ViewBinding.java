/*
 * Connects the activity's @BindView fields to the views in its layout and sends clicks from five
 * views to the activity's OnClick. The constructor looks up each required view by id and stores it
 * in the target's field, failing if a view is missing or has the wrong type. It keeps each
 * clickable view in its own field so unbind can remove the listeners. unbind clears every field
 * and listener, and calling it a second time throws.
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

public class PovertAlleviationInfoActivity_ViewBinding implements Unbinder {
  private PovertAlleviationInfoActivity target;

  /**
   * The five clickable views kept so unbind can remove their listeners. Only re_praise is also
   * stored in a field of the activity.
   */
  private View view2131296819;

  private View view2131296609;

  private View view2131296631;

  private View view2131296832;

  private View view2131296624;

  public PovertAlleviationInfoActivity_ViewBinding(PovertAlleviationInfoActivity target) {
    // Uses the activity's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public PovertAlleviationInfoActivity_ViewBinding(final PovertAlleviationInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", AppTitleBar.class);
    target.comment_recycler = Utils.findRequiredViewAsType(source, R.id.comment_recycler, "field 'comment_recycler'", QyRecyclerView.class);
    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
    target.et_comment_content = Utils.findRequiredViewAsType(source, R.id.et_comment_content, "field 'et_comment_content'", EditText.class);
    // re_praise is both a bound field and a click target, so it is found once, cast for the field,
    // and then given a listener.
    view = Utils.findRequiredView(source, R.id.re_praise, "field 're_praise' and method 'OnClick'");
    target.re_praise = Utils.castView(view, R.id.re_praise, "field 're_praise'", RelativeLayout.class);
    view2131296819 = view;
    // Clicks pass through ButterKnife's debouncing listener before they reach OnClick, which
    // filters repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.ct_praise = Utils.findRequiredViewAsType(source, R.id.ct_praise, "field 'ct_praise'", CheckedTextView.class);
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", ContentLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.tv_brow_num = Utils.findRequiredViewAsType(source, R.id.tv_brow_num, "field 'tv_brow_num'", TextView.class);
    // The back, share, send and more-comments views have no field in the activity. They are only
    // kept here so unbind can reach them.
    view = Utils.findRequiredView(source, R.id.ll_left_btn, "method 'OnClick'");
    view2131296609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right_btn, "method 'OnClick'");
    view2131296631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_send_btn, "method 'OnClick'");
    view2131296832 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_presell_more, "method 'OnClick'");
    view2131296624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PovertAlleviationInfoActivity target = this.target;
    // A second call finds target already null and throws.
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
    target.tv_time = null;
    target.tv_area = null;
    target.tv_brow_num = null;

    // Removing each listener drops its reference to the activity, since every listener calls
    // target.OnClick.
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
