/*
 * Uses ButterKnife helpers to find HistorySeacherActivity's views in a root view, assign them to
 * its fields and route clicks on the back and delete views to its OnClick method. The one-argument
 * constructor binds against the activity's decor view. unbind reverses all of this and works once;
 * a second call throws IllegalStateException.
 */
package com.zennedor.convenience.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class HistorySeacherActivity_ViewBinding implements Unbinder {
  private HistorySeacherActivity target;

  /**
   * Back view, kept so unbind can detach its click listener.
   */
  private View view2131296579;

  /**
   * Delete view, kept for the same reason.
   */
  private View view2131296386;

  public HistorySeacherActivity_ViewBinding(HistorySeacherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The required lookups throw if an id is missing from the layout or has the wrong type, so a
   * broken layout fails here rather than on first use.
   */
  public HistorySeacherActivity_ViewBinding(final HistorySeacherActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    target.hot_tag = Utils.findRequiredViewAsType(source, R.id.hot_tag, "field 'hot_tag'", TagFlowLayout.class);
    target.history_tag = Utils.findRequiredViewAsType(source, R.id.history_tag, "field 'history_tag'", TagFlowLayout.class);
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", EditText.class);
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", ContentLayout.class);
    view = Utils.findRequiredView(source, R.id.left_back, "method 'OnClick'");
    view2131296579 = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap on delete opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "method 'OnClick'");
    view2131296386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HistorySeacherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind hit the exception above.
    this.target = null;

    target.titleBar = null;
    target.hot_tag = null;
    target.history_tag = null;
    target.et_input = null;
    target.content_layout = null;

    view2131296579.setOnClickListener(null);
    view2131296579 = null;
    view2131296386.setOnClickListener(null);
    view2131296386 = null;
  }
}
