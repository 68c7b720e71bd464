/*
 * Connects ApplyVolunteerActivity's view fields to the views in its layout and wires the
 * head-image row, sex row, back button and submit button to the activity's OnClick. The
 * constructor looks up each id with the required-view helpers, which fail if a view is missing or
 * has the wrong type. It keeps the four clickable views so that unbind can detach their listeners.
 * unbind may run only once: it clears every field and listener and throws on a second call.
 */
package com.zennedor.convenience.activity.community;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyImageView;

public class ApplyVolunteerActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private ApplyVolunteerActivity target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners.
   */
  private android.view.View view7f090124;

  private android.view.View view7f0901cf;

  private android.view.View view7f090272;

  private android.view.View view7f090274;

  public ApplyVolunteerActivity_ViewBinding(ApplyVolunteerActivity target) {
    // Without an explicit root, the window's decor view is searched, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyVolunteerActivity_ViewBinding(final ApplyVolunteerActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", AppTitleBar.class);
    target.user_head = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'user_head'", QyImageView.class);
    target.tv_user_sex = Utils.findRequiredViewAsType(source, R.id.tv_user_sex, "field 'tv_user_sex'", TextView.class);
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", ContentLayout.class);
    target.et_user_name = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'et_user_name'", EditText.class);
    target.et_age = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'et_age'", EditText.class);
    target.et_mingzhu = Utils.findRequiredViewAsType(source, R.id.et_mingzhu, "field 'et_mingzhu'", EditText.class);
    target.et_zhengzhi = Utils.findRequiredViewAsType(source, R.id.et_zhengzhi, "field 'et_zhengzhi'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_xuanyan = Utils.findRequiredViewAsType(source, R.id.et_xuanyan, "field 'et_xuanyan'", EditText.class);
    // The tv_state field is bound to the view whose id is tv_status.
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_state'", TextView.class);
    view = Utils.findRequiredView(source, R.id.re_user_head, "field 're_user_head' and method 'OnClick'");
    target.re_user_head = Utils.castView(view, R.id.re_user_head, "field 're_user_head'", RelativeLayout.class);
    view7f090124 = view;
    // Debouncing listeners drop rapid repeat clicks before they reach OnClick, which then
    // dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_user_sex, "field 're_user_sex' and method 'OnClick'");
    target.re_user_sex = Utils.castView(view, R.id.re_user_sex, "field 're_user_sex'", RelativeLayout.class);
    view7f0901cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The back and submit buttons are only wired to OnClick; no activity field holds them.
    view = Utils.findRequiredView(source, R.id.ll_left_btn, "method 'OnClick'");
    view7f090272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right_btn, "method 'OnClick'");
    view7f090274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyVolunteerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once the fields are nulled, the activity no longer holds its views, and any use of them
    // afterwards meets null.
    target.titleBar = null;
    target.user_head = null;
    target.tv_user_sex = null;
    target.content_layout = null;
    target.et_user_name = null;
    target.et_age = null;
    target.et_mingzhu = null;
    target.et_zhengzhi = null;
    target.et_phone = null;
    target.et_xuanyan = null;
    target.tv_state = null;
    target.re_user_head = null;
    target.re_user_sex = null;

    // Removing the listeners stops the views from calling back into the unbound activity.
    view7f090124.setOnClickListener(null);
    view7f090124 = null;
    view7f0901cf.setOnClickListener(null);
    view7f0901cf = null;
    view7f090272.setOnClickListener(null);
    view7f090272 = null;
    view7f090274.setOnClickListener(null);
    view7f090274 = null;
  }
}
