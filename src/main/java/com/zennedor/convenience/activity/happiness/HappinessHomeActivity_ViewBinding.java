/*
 * Binds HappinessHomeActivity's title bar, four image tiles and two row layouts from the given
 * root. Clicks on the tiles and the back button go to the activity's OnClick, which switches on
 * the view id. The four tiles are held both in activity fields and in this binder's fields, while
 * the back button is held only here. unbind reverses all of it and may run only once.
 */
package com.zennedor.convenience.activity.happiness;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.view.AppTitleBar;

public class HappinessHomeActivity_ViewBinding implements Unbinder {
  private HappinessHomeActivity target;

  private View imHelpView;

  private View imHelpYoungView;

  private View imActiveInvitationView;

  private View imFriendView;

  private View llLeftBtnView;

  public HappinessHomeActivity_ViewBinding(HappinessHomeActivity target) {
    // The decor view is the search root, so the layout must already be set when this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public HappinessHomeActivity_ViewBinding(final HappinessHomeActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", AppTitleBar.class);
    // The lookup fails with IllegalStateException if im_help is absent. The description string
    // names the field and method only for that message.
    view = Utils.findRequiredView(source, R.id.im_help, "field 'im_help' and method 'OnClick'");
    target.im_help = Utils.castView(view, R.id.im_help, "field 'im_help'", ImageView.class);
    imHelpView = view;
    // Debounced: a second tap that arrives before the main thread re-enables clicks is ignored, so
    // a fast double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_help_young, "field 'im_help_young' and method 'OnClick'");
    target.im_help_young = Utils.castView(view, R.id.im_help_young, "field 'im_help_young'", ImageView.class);
    imHelpYoungView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_active_invitation, "field 'im_active_invitation' and method 'OnClick'");
    target.im_active_invitation = Utils.castView(view, R.id.im_active_invitation, "field 'im_active_invitation'", ImageView.class);
    imActiveInvitationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_friend, "field 'im_friend' and method 'OnClick'");
    target.im_friend = Utils.castView(view, R.id.im_friend, "field 'im_friend'", ImageView.class);
    imFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ll_paren1 = Utils.findRequiredViewAsType(source, R.id.ll_paren1, "field 'll_paren1'", LinearLayout.class);
    target.ll_paren2 = Utils.findRequiredViewAsType(source, R.id.ll_paren2, "field 'll_paren2'", LinearLayout.class);
    // ll_left_btn has no activity field. OnClick maps its id to onBackPressed.
    view = Utils.findRequiredView(source, R.id.ll_left_btn, "method 'OnClick'");
    llLeftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HappinessHomeActivity target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.im_help = null;
    target.im_help_young = null;
    target.im_active_invitation = null;
    target.im_friend = null;
    target.ll_paren1 = null;
    target.ll_paren2 = null;

    // Detaching the listeners removes each view's path back to the activity, which every anonymous
    // listener holds.
    imHelpView.setOnClickListener(null);
    imHelpView = null;
    imHelpYoungView.setOnClickListener(null);
    imHelpYoungView = null;
    imActiveInvitationView.setOnClickListener(null);
    imActiveInvitationView = null;
    imFriendView.setOnClickListener(null);
    imFriendView = null;
    llLeftBtnView.setOnClickListener(null);
    llLeftBtnView = null;
  }
}
