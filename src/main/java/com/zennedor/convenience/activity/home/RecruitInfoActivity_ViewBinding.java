/*
 * Binds RecruitInfoActivity's views from its layout into the activity's fields and routes clicks
 * on four views to the activity's OnClick. The constructor looks up every view by id and keeps
 * each clickable one so that unbind can detach its listener. unbind clears the activity's fields
 * and the listeners and may run only once per binding.
 */
package com.zennedor.convenience.activity.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;

public class RecruitInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and it doubles as the "already unbound" marker.
   */
  private RecruitInfoActivity target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners.
   */
  private View llLeftBtnView;

  private View llRightBtnView;

  private View tvCallPhoneView;

  private View reNavgationView;

  public RecruitInfoActivity_ViewBinding(RecruitInfoActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public RecruitInfoActivity_ViewBinding(final RecruitInfoActivity target, View source) {
    this.target = target;

    // A missing view or a view of the wrong type throws, and the quoted field description appears
    // in the error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", AppTitleBar.class);
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", ContentLayout.class);
    target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", TextView.class);
    target.tv_xingzji = Utils.findRequiredViewAsType(source, R.id.tv_xingzji, "field 'tv_xingzji'", TextView.class);
    target.tv_bor_num = Utils.findRequiredViewAsType(source, R.id.tv_bor_num, "field 'tv_bor_num'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_left_btn, "method 'OnClick'");
    llLeftBtnView = view;
    // All four views forward to the same OnClick, which tells them apart by view id; the
    // debouncing listener drops rapid repeat clicks.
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
    RecruitInfoActivity target = this.target;
    // A second unbind fails here instead of dereferencing the already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.content_layout = null;
    target.tv_position = null;
    target.tv_xingzji = null;
    target.tv_bor_num = null;
    target.tv_time = null;
    target.tv_location = null;
    target.tv_address = null;
    target.tv_content = null;

    // Each listener captures target, so it is removed along with the reference to the view.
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
