/*
 * Binds MakeFriendInfoActivity's views and clicks through ButterKnife. The constructor looks up
 * each required view by id in the source view and assigns it to the activity's field. It also
 * routes clicks on ll_left_btn and ll_right_btn to the activity's OnClick. unbind reverses this by
 * clearing the target, its fields and both click listeners, and it may run only once.
 */
package com.zennedor.convenience.activity.happiness;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyImageView;

public class MakeFriendInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; it is set to null there, which is also how a second unbind is detected.
   */
  private MakeFriendInfoActivity target;

  /**
   * Kept so unbind can detach the listener from the ll_left_btn view.
   */
  private View view2131296609;

  /**
   * Kept so unbind can detach the listener from the ll_right_btn view.
   */
  private View view2131296631;

  @UiThread
  public MakeFriendInfoActivity_ViewBinding(MakeFriendInfoActivity target) {
    // Uses the window's decor view as the root, so every id must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MakeFriendInfoActivity_ViewBinding(final MakeFriendInfoActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: a missing id or wrong view type fails here, and the quoted field name
    // identifies which binding failed.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", AppTitleBar.class);
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", ContentLayout.class);
    target.user_head = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'user_head'", QyImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_weixing = Utils.findRequiredViewAsType(source, R.id.tv_weixing, "field 'tv_weixing'", TextView.class);
    target.tv_qq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tv_qq'", TextView.class);
    target.tv_xuanyan = Utils.findRequiredViewAsType(source, R.id.tv_xuanyan, "field 'tv_xuanyan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_left_btn, "method 'OnClick'");
    view2131296609 = view;
    // The debouncing listener drops rapid repeated clicks, so a double tap does not open the share
    // dialog twice or go back twice.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    MakeFriendInfoActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.content_layout = null;
    target.user_head = null;
    target.tv_user_name = null;
    target.tv_age = null;
    target.tv_time = null;
    target.tv_weixing = null;
    target.tv_qq = null;
    target.tv_xuanyan = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reference the activity.
    view2131296609.setOnClickListener(null);
    view2131296609 = null;
    view2131296631.setOnClickListener(null);
    view2131296631 = null;
  }
}
