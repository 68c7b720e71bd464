/*
 * Finds ApplyConvenienceActivity's eight view fields in a source view tree and sends clicks on
 * four views to its OnClick(View). That method's switch tells the four apart by id. The
 * one-argument constructor searches the window's decor view. unbind() clears the fields and
 * listeners and throws if it is called twice.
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

public class ApplyConvenienceActivity_ViewBinding implements Unbinder {
  private ApplyConvenienceActivity target;

  /**
   * Kept only so that unbind() can detach the listener. The three View fields below serve the same
   * purpose.
   */
  private View view2131296609;

  private View view2131296631;

  private View view2131296845;

  private View view2131296804;

  public ApplyConvenienceActivity_ViewBinding(ApplyConvenienceActivity target) {
    // The decor view covers the whole window, so setContentView must already have run for the
    // required lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyConvenienceActivity_ViewBinding(final ApplyConvenienceActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the quoted field when the id is missing or the view
    // has a different class.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", QyRecyclerView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", ContentLayout.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.et_shop_name = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'et_shop_name'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_describe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'et_describe'", EditText.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    // None of the four click sources is an activity field. The View kept in this binding is the
    // only reference held to each.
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
    // re_type opens the type picker and re_location opens the location picker, both through
    // OnClick.
    view = Utils.findRequiredView(source, R.id.re_type, "method 'OnClick'");
    view2131296845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_location, "method 'OnClick'");
    view2131296804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyConvenienceActivity target = this.target;
    // A second unbind() fails here because the first call already cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.tv_type = null;
    target.content_layout = null;
    target.tv_location = null;
    target.et_shop_name = null;
    target.et_phone = null;
    target.et_describe = null;
    target.tv_status = null;

    // Listeners are removed before the views are released, so no later click can reach OnClick on
    // an unbound activity.
    view2131296609.setOnClickListener(null);
    view2131296609 = null;
    view2131296631.setOnClickListener(null);
    view2131296631 = null;
    view2131296845.setOnClickListener(null);
    view2131296845 = null;
    view2131296804.setOnClickListener(null);
    view2131296804 = null;
  }
}
