/*
 * Looks up the activity's annotated views inside a source view, assigns them to its fields, and
 * routes taps on four clickable views to its OnClick through debouncing listeners. The click views
 * are kept in fields so unbind can detach their listeners, and unbind also clears the view fields
 * and the target.
 */
package com.zennedor.convenience.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;

public class SubmitHouseLeaseActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind finds null and throws.
   */
  private SubmitHouseLeaseActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View viewLeftBtn;

  private View viewRightBtn;

  private View viewReType;

  private View viewReXiaoqu;

  public SubmitHouseLeaseActivity_ViewBinding(SubmitHouseLeaseActivity target) {
    // With no source given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SubmitHouseLeaseActivity_ViewBinding(final SubmitHouseLeaseActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is by id and type; a missing view makes the binding fail here instead of leaving
    // a null field.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", QyRecyclerView.class);
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", ContentLayout.class);
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.et_price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
    target.tv_xiaoqu = Utils.findRequiredViewAsType(source, R.id.tv_xiaoqu, "field 'tv_xiaoqu'", TextView.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.et_mianji = Utils.findRequiredViewAsType(source, R.id.et_mianji, "field 'et_mianji'", EditText.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.et_describe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'et_describe'", EditText.class);
    target.tv_shequ_content = Utils.findRequiredViewAsType(source, R.id.tv_shequ_content, "field 'tv_shequ_content'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_left_btn, "method 'OnClick'");
    viewLeftBtn = view;
    // All four listeners call the same OnClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right_btn, "method 'OnClick'");
    viewRightBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_type, "method 'OnClick'");
    viewReType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_xiaoqu, "method 'OnClick'");
    viewReXiaoqu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SubmitHouseLeaseActivity target = this.target;
    // Clearing target first makes any second call throw instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.content_layout = null;
    target.et_title = null;
    target.et_price = null;
    target.tv_xiaoqu = null;
    target.et_address = null;
    target.et_mianji = null;
    target.tv_type = null;
    target.et_describe = null;
    target.tv_shequ_content = null;
    target.tv_status = null;

    // Listeners are removed so the views no longer hold callbacks into the activity.
    viewLeftBtn.setOnClickListener(null);
    viewLeftBtn = null;
    viewRightBtn.setOnClickListener(null);
    viewRightBtn = null;
    viewReType.setOnClickListener(null);
    viewReType = null;
    viewReXiaoqu.setOnClickListener(null);
    viewReXiaoqu = null;
  }
}
