/*
 * Connects PersonFragment to its inflated layout. The constructor looks up nine views by id,
 * stores them in the fragment's fields, and attaches a debouncing click listener to thirteen more
 * views that forwards every click to PersonFragment.OnClick. Each clicked view is kept in its own
 * field so unbind can later detach its listener. unbind reverses all of this, nulling the
 * fragment's fields and the listeners, and may run only once per binding.
 */
package com.zennedor.convenience.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyImageView;

public class PersonFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets this to null, which also marks the binding as cleared.
   */
  private PersonFragment target;

  /**
   * Click targets kept only so unbind can remove their listeners; each is assigned once in the
   * constructor.
   */
  private View view2131296870;

  private View view2131296643;

  private View view2131296797;

  private View view2131296780;

  private View view2131296784;

  private View view2131296808;

  private View view2131296816;

  private View view2131296605;

  private View view2131296634;

  private View view2131296804;

  private View view2131296785;

  private View view2131296822;

  private View view2131296833;

  /**
   * Must run on the UI thread with the fragment's root view as source; a missing id or a view of
   * the wrong type throws IllegalStateException naming the field or method, so the layout and the
   * fields must stay in step.
   */
  @UiThread
  public PersonFragment_ViewBinding(final PersonFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each click target before it is stored in its own field.
    View view;
    target.re_title = Utils.findRequiredViewAsType(source, R.id.re_title, "field 're_title'", RelativeLayout.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", ContentLayout.class);
    target.user_head = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'user_head'", QyImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.user_sex = Utils.findRequiredViewAsType(source, R.id.user_sex, "field 'user_sex'", ImageView.class);
    // The status view is bound as a plain View, so no type cast is checked for it.
    target.ll_msg_read_status = Utils.findRequiredView(source, R.id.ll_msg_read_status, "field 'll_msg_read_status'");
    view = Utils.findRequiredView(source, R.id.rl_setings, "method 'OnClick'");
    view2131296870 = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click's re-enable has
    // run, so a quick double tap opens one screen; it then hands the view to OnClick, which
    // switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_info, "method 'OnClick'");
    view2131296643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_jiashu, "method 'OnClick'");
    view2131296797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_collection, "method 'OnClick'");
    view2131296780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_duihuan, "method 'OnClick'");
    view2131296784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_money, "method 'OnClick'");
    view2131296808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_payment, "method 'OnClick'");
    view2131296816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goods_indent, "method 'OnClick'");
    view2131296605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service_indent, "method 'OnClick'");
    view2131296634 = view;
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
    view = Utils.findRequiredView(source, R.id.re_fankui, "method 'OnClick'");
    view2131296785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_release, "method 'OnClick'");
    view2131296822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Last of the thirteen click targets; every one calls the same OnClick, so a new target here
    // needs a matching case there.
    view = Utils.findRequiredView(source, R.id.re_shangwu, "method 'OnClick'");
    view2131296833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Detaches the binding; subclasses that override it must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    PersonFragment target = this.target;
    // A second call finds target already null and throws, so each binding is unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above trips on any later call, even if a step below
    // throws.
    this.target = null;

    // Nulling the fragment's view fields lets the views be collected while the fragment lives on;
    // code reading these fields afterwards sees null.
    target.re_title = null;
    target.coordinator = null;
    target.app_bar = null;
    target.tv_title = null;
    target.content_layout = null;
    target.user_head = null;
    target.tv_user_name = null;
    target.user_sex = null;
    target.ll_msg_read_status = null;

    // Listeners are removed in the order they were attached, and each view field is cleared right
    // after its listener.
    view2131296870.setOnClickListener(null);
    view2131296870 = null;
    view2131296643.setOnClickListener(null);
    view2131296643 = null;
    view2131296797.setOnClickListener(null);
    view2131296797 = null;
    view2131296780.setOnClickListener(null);
    view2131296780 = null;
    view2131296784.setOnClickListener(null);
    view2131296784 = null;
    view2131296808.setOnClickListener(null);
    view2131296808 = null;
    view2131296816.setOnClickListener(null);
    view2131296816 = null;
    view2131296605.setOnClickListener(null);
    view2131296605 = null;
    view2131296634.setOnClickListener(null);
    view2131296634 = null;
    view2131296804.setOnClickListener(null);
    view2131296804 = null;
    view2131296785.setOnClickListener(null);
    view2131296785 = null;
    view2131296822.setOnClickListener(null);
    view2131296822 = null;
    // After this the binding holds no views; binding again needs a new instance.
    view2131296833.setOnClickListener(null);
    view2131296833 = null;
  }
}
