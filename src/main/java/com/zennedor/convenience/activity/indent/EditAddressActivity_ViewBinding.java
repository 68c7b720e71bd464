/*
 * Binds EditAddressActivity's views. The constructor finds each required view under a root, casts
 * it and assigns it to the activity's fields. It gives six views debounced click listeners that
 * all call the activity's one OnClick method. Those six views are kept here so unbind can detach
 * their listeners. unbind clears the activity's fields and the listeners, and throws if the
 * binding was already cleared.
 */
package com.zennedor.convenience.activity.indent;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;

/**
 * A null target marks this binding as already unbound.
 */
public class EditAddressActivity_ViewBinding implements Unbinder {
  private EditAddressActivity target;

  /**
   * These six fields hold only the click sources, so unbind can reach the views that have no field
   * in the activity.
   */
  private View viewTvAddLocation;

  private View viewLlLeftBtn;

  private View viewLlDiqu;

  private View viewLlJiedao;

  private View viewLlShequ;

  private View viewLlXiaoqu;

  /**
   * The decor view is used as the root, so setContentView must already have run or the lookups
   * throw.
   */
  public EditAddressActivity_ViewBinding(EditAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any view missing from source or of the wrong class makes the matching findRequired call throw,
   * so the layout and these declared types must stay in step.
   */
  public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", AppTitleBar.class);
    target.tv_diqu = Utils.findRequiredViewAsType(source, R.id.tv_diqu, "field 'tv_diqu'", TextView.class);
    target.tv_jiedao = Utils.findRequiredViewAsType(source, R.id.tv_jiedao, "field 'tv_jiedao'", TextView.class);
    target.tv_shequ = Utils.findRequiredViewAsType(source, R.id.tv_shequ, "field 'tv_shequ'", TextView.class);
    target.tv_xiaoqu = Utils.findRequiredViewAsType(source, R.id.tv_xiaoqu, "field 'tv_xiaoqu'", TextView.class);
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", ContentLayout.class);
    target.rg_sex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rg_sex'", RadioGroup.class);
    target.cb_location = Utils.findRequiredViewAsType(source, R.id.cb_location, "field 'cb_location'", CheckBox.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    // tv_add_location is the only view here that is both a field and a click source; it is cast to
    // CheckedTextView after a single lookup.
    view = Utils.findRequiredView(source, R.id.tv_add_location, "field 'tv_add_location' and method 'OnClick'");
    target.tv_add_location = Utils.castView(view, R.id.tv_add_location, "field 'tv_add_location'", CheckedTextView.class);
    viewTvAddLocation = view;
    // The debouncing listener ignores further clicks until the main thread runs again, so one tap
    // gives one OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.et_user_name = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'et_user_name'", EditText.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    // ll_left_btn, ll_diqu, ll_jiedao, ll_shequ and ll_xiaoqu are bound for clicks only, and
    // OnClick must branch on the view id to handle them.
    view = Utils.findRequiredView(source, R.id.ll_left_btn, "method 'OnClick'");
    viewLlLeftBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_diqu, "method 'OnClick'");
    viewLlDiqu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jiedao, "method 'OnClick'");
    viewLlJiedao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shequ, "method 'OnClick'");
    viewLlShequ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xiaoqu, "method 'OnClick'");
    viewLlXiaoqu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is cleared before anything else, so repeated calls fail fast with
    // IllegalStateException.
    EditAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the activity from holding the view tree; code that touches them
    // after unbind gets a NullPointerException.
    target.titleBar = null;
    target.tv_diqu = null;
    target.tv_jiedao = null;
    target.tv_shequ = null;
    target.tv_xiaoqu = null;
    target.content_layout = null;
    target.rg_sex = null;
    target.cb_location = null;
    target.et_phone = null;
    target.tv_add_location = null;
    target.et_user_name = null;
    target.et_address = null;

    // Each listener captures the activity, so removing them breaks the reference from the views
    // back to it.
    viewTvAddLocation.setOnClickListener(null);
    viewTvAddLocation = null;
    viewLlLeftBtn.setOnClickListener(null);
    viewLlLeftBtn = null;
    viewLlDiqu.setOnClickListener(null);
    viewLlDiqu = null;
    viewLlJiedao.setOnClickListener(null);
    viewLlJiedao = null;
    viewLlShequ.setOnClickListener(null);
    viewLlShequ = null;
    viewLlXiaoqu.setOnClickListener(null);
    viewLlXiaoqu = null;
  }
}
