/*
 * Attaches CreatePartInfoActivity's view fields and click handling to a view tree, and later
 * releases them. The constructor looks up each required view by id, casts it and stores it in the
 * activity's field. Five clickable views get a ButterKnife DebouncingOnClickListener that forwards
 * to target.OnClick, and each is kept in a field so unbind can remove its listener. unbind clears
 * every reference, and calling it a second time throws.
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

public class CreatePartInfoActivity_ViewBinding implements Unbinder {
  private CreatePartInfoActivity target;

  private View view2131296819;

  private View view2131296609;

  private View view2131296631;

  private View view2131296832;

  private View view2131296624;

  /**
   * Uses the activity window's decor view as the root for every lookup.
   */
  public CreatePartInfoActivity_ViewBinding(CreatePartInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreatePartInfoActivity_ViewBinding(final CreatePartInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if an id is missing from the layout or has another type, so
    // layout and fields must match.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", AppTitleBar.class);
    target.comment_recycler = Utils.findRequiredViewAsType(source, R.id.comment_recycler, "field 'comment_recycler'", QyRecyclerView.class);
    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
    target.et_comment_content = Utils.findRequiredViewAsType(source, R.id.et_comment_content, "field 'et_comment_content'", EditText.class);
    // re_praise is both a field and a click target, so the view found once serves both.
    view = Utils.findRequiredView(source, R.id.re_praise, "field 're_praise' and method 'OnClick'");
    target.re_praise = Utils.castView(view, R.id.re_praise, "field 're_praise'", RelativeLayout.class);
    view2131296819 = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before calling OnClick, which
    // limits duplicate like or send requests.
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
    CreatePartInfoActivity target = this.target;
    // target being null means unbind already ran; the exception marks that second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its views after unbinding.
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

    // Removing each listener stops the views from holding the activity through the forwarding
    // lambdas' target reference.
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
