/*
 * Connects FindJobInfoActivity to its layout. The constructor looks up each view by id, stores
 * twelve of them in the activity's fields, and gives four clickable ones debounced listeners that
 * forward the clicked view to OnClick. unbind undoes this exactly once: it clears the fields,
 * removes the listeners and drops its own reference to the activity.
 */
package com.zennedor.convenience.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;

/**
 * Binds FindJobInfoActivity's view fields by id and routes four clickable views to OnClick.
 * unbind reverses both.
 */
public class FindJobInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a second call.
   */
  private FindJobInfoActivity target;

  /**
   * Clickable views are kept so unbind can detach their listeners.
   */
  private View llLeftBtnView;

  private View llRightBtnView;

  private View tvCallPhoneView;

  private View reNavgationView;

  public FindJobInfoActivity_ViewBinding(FindJobInfoActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set. A missing id
    // makes Utils throw IllegalStateException, naming the field or method given in the description
    // string.
    this(target, target.getWindow().getDecorView());
  }

  public FindJobInfoActivity_ViewBinding(final FindJobInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType also checks the view's class, and throws if the id belongs to a view
    // of another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", AppTitleBar.class);
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", ContentLayout.class);
    target.user_head = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'user_head'", ImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", TextView.class);
    target.tv_yuexing = Utils.findRequiredViewAsType(source, R.id.tv_yuexing, "field 'tv_yuexing'", TextView.class);
    target.tv_bor_num = Utils.findRequiredViewAsType(source, R.id.tv_bor_num, "field 'tv_bor_num'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_left_btn, "method 'OnClick'");
    llLeftBtnView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // released on the main thread, so a quick double tap runs OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right_btn, "method 'OnClick'");
    llRightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call_phone, "method 'OnClick'");
    tvCallPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_navgation, "method 'OnClick'");
    reNavgationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FindJobInfoActivity target = this.target;
    // A second unbind throws instead of running again on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.content_layout = null;
    target.user_head = null;
    target.tv_user_name = null;
    target.tv_age = null;
    target.tv_position = null;
    target.tv_yuexing = null;
    target.tv_bor_num = null;
    target.tv_time = null;
    target.tv_location = null;
    target.tv_address = null;
    target.tv_content = null;

    // Each anonymous listener captures target. Removing the listeners breaks that link, so a view
    // that outlives the activity no longer keeps it reachable.
    llLeftBtnView.setOnClickListener(null);
    llLeftBtnView = null;
    llRightBtnView.setOnClickListener(null);
    llRightBtnView = null;
    tvCallPhoneView.setOnClickListener(null);
    tvCallPhoneView = null;
    reNavgationView.setOnClickListener(null);
    reNavgationView = null;
  }
}
