/*
 * Binds ConfirmIndentActivity's views. The constructor looks up each required view by id under a
 * root view, casts it and stores it in the activity's fields. It also attaches debounced click
 * listeners to four views, and each listener calls the activity's single OnClick method. Those
 * four views are kept here as well, so unbind can detach their listeners later. unbind may run
 * once per instance; it clears the activity's view fields and the listeners, and a second call
 * throws.
 */
package com.zennedor.convenience.activity.indent;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;

/**
 * target stays non-null from construction until unbind, and unbind uses a null target to detect a
 * repeated call.
 */
public class ConfirmIndentActivity_ViewBinding implements Unbinder {
  private ConfirmIndentActivity target;

  /**
   * These four fields exist only so unbind can remove the click listeners later.
   */
  private View viewReAddLocation;

  private View viewLlLocation;

  private View viewLlLeftBtn;

  private View viewTvSubmit;

  /**
   * The window's decor view is the search root, so the activity's content view must already be
   * set, or every required lookup fails.
   */
  public ConfirmIndentActivity_ViewBinding(ConfirmIndentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws if the id is missing from source or the view has another type. A
   * layout change that drops or retypes one of these views therefore fails here, at bind time.
   */
  public ConfirmIndentActivity_ViewBinding(final ConfirmIndentActivity target, View source) {
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", QyRecyclerView.class);
    target.et_intro = Utils.findRequiredViewAsType(source, R.id.et_intro, "field 'et_intro'", EditText.class);
    // One lookup serves both as the typed field and as the click source, which is why the
    // description names both uses.
    view = Utils.findRequiredView(source, R.id.re_add_location, "field 're_add_location' and method 'OnClick'");
    target.re_add_location = Utils.castView(view, R.id.re_add_location, "field 're_add_location'", RelativeLayout.class);
    viewReAddLocation = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run again, so a
    // fast double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_location, "field 'll_location' and method 'OnClick'");
    target.ll_location = Utils.castView(view, R.id.ll_location, "field 'll_location'", LinearLayout.class);
    viewLlLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.re_location_parent = Utils.findRequiredViewAsType(source, R.id.re_location_parent, "field 're_location_parent'", RelativeLayout.class);
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", ContentLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_youfei = Utils.findRequiredViewAsType(source, R.id.tv_youfei, "field 'tv_youfei'", TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
    target.ll_peisong = Utils.findRequiredViewAsType(source, R.id.ll_peisong, "field 'll_peisong'", LinearLayout.class);
    target.tv_zhekou_price = Utils.findRequiredViewAsType(source, R.id.tv_zhekou_price, "field 'tv_zhekou_price'", TextView.class);
    // ll_left_btn and tv_submit have no field in the activity; they are bound only for clicks, so
    // OnClick has to tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.ll_left_btn, "method 'OnClick'");
    viewLlLeftBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'OnClick'");
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is read and cleared first, so a second unbind reaches the exception instead of
    // clearing everything again.
    ConfirmIndentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity no longer holds the view tree, and any later use of these fields
    // throws NullPointerException.
    target.recycler = null;
    target.et_intro = null;
    target.re_add_location = null;
    target.ll_location = null;
    target.re_location_parent = null;
    target.content_layout = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_address = null;
    target.tv_youfei = null;
    target.tv_tip = null;
    target.tv_total_price = null;
    target.ll_peisong = null;
    target.tv_zhekou_price = null;

    // Each anonymous listener holds the activity, so clearing them stops the views from keeping it
    // reachable; ll_left_btn and tv_submit are reachable only through these fields.
    viewReAddLocation.setOnClickListener(null);
    viewReAddLocation = null;
    viewLlLocation.setOnClickListener(null);
    viewLlLocation = null;
    viewLlLeftBtn.setOnClickListener(null);
    viewLlLeftBtn = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
