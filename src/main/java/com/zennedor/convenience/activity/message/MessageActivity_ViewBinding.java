/*
 * Each clickable view is looked up in source and kept in its own field, so unbind can detach it
 * later. Each view gets a DebouncingOnClickListener that forwards the clicked view to
 * target.OnClick. A binding is used once: unbind clears target first and throws if called again.
 */
package com.zennedor.convenience.activity.message;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.view.AppTitleBar;

/**
 * Binds MessageActivity's title bar and routes the back button and the six message rows to
 * OnClick. unbind reverses both.
 */
public class MessageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; null marks the binding as already cleared.
   */
  private MessageActivity target;
  private View llLeftBtnView;
  private View reNoticeMessageView;
  private View reOrderMessageView;
  private View reServiceMessageView;
  private View reWalletMessageView;
  private View reApplyMessageView;
  private View reAuditMessageView;

  /**
   * Binds against the window's decor view, so the activity's content view must be set before this
   * constructor runs.
   */
  public MessageActivity_ViewBinding(MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    // findRequiredView* throws when the id is absent from source; the quoted text names the field
    // or method in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", AppTitleBar.class);
    // Reused for every lookup; each result is copied into its own field before the next lookup
    // overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_left_btn, "method 'OnClick'");
    llLeftBtnView = view;
    // The debouncing listener drops clicks that come in quick succession, so a double tap does not
    // open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_notice_message, "method 'OnClick'");
    reNoticeMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_order_message, "method 'OnClick'");
    reOrderMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_service_message, "method 'OnClick'");
    reServiceMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_wallet_message, "method 'OnClick'");
    reWalletMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_apply_message, "method 'OnClick'");
    reApplyMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_audit_message, "method 'OnClick'");
    reAuditMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local, so the field can be nulled before the views are released.
    MessageActivity target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on views already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;

    // The anonymous listeners capture target, so removing them drops the views' reference to the
    // activity.
    llLeftBtnView.setOnClickListener(null);
    llLeftBtnView = null;
    reNoticeMessageView.setOnClickListener(null);
    reNoticeMessageView = null;
    reOrderMessageView.setOnClickListener(null);
    reOrderMessageView = null;
    reServiceMessageView.setOnClickListener(null);
    reServiceMessageView = null;
    reWalletMessageView.setOnClickListener(null);
    reWalletMessageView = null;
    reApplyMessageView.setOnClickListener(null);
    reApplyMessageView = null;
    reAuditMessageView.setOnClickListener(null);
    reAuditMessageView = null;
  }
}
