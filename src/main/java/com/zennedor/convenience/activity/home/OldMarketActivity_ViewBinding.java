/*
 * Connects OldMarketActivity to its layout by finding the title bar, recycler, content layout,
 * send button and refresh view by id and storing them in the activity. Both the send button and
 * the left title-bar button forward their clicks to OnClick, which tells them apart by view id.
 * unbind clears the fields and both listeners and can run only once per binding.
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
import com.lorleria.qybaseutil.view.QyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OldMarketActivity_ViewBinding implements Unbinder {
  private OldMarketActivity target;

  /**
   * These two view references are kept only so unbind can detach their click listeners.
   */
  private View sendView;

  private View leftBtnView;

  public OldMarketActivity_ViewBinding(OldMarketActivity target) {
    // Lookups search from the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public OldMarketActivity_ViewBinding(final OldMarketActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", AppTitleBar.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", QyRecyclerView.class);
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", ContentLayout.class);
    // tv_send is both stored as a field and given a click listener, so the same found view is
    // first cast to TextView and then reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'OnClick'");
    // The cast throws if the view with this id is not a TextView.
    target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
    sendView = view;
    // Debouncing drops a click that follows immediately after another, so a quick double tap opens
    // the submit screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // The back button is not stored in the activity; only its listener is attached here.
    view = Utils.findRequiredView(source, R.id.ll_left_btn, "method 'OnClick'");
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OldMarketActivity target = this.target;
    // Target is cleared below, so a second unbind call throws here instead of running the cleanup
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recycler = null;
    target.content_layout = null;
    target.tv_send = null;
    target.refresh = null;

    // Both listeners are removed so that neither button keeps a reference to the activity after
    // unbinding.
    sendView.setOnClickListener(null);
    sendView = null;
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
  }
}
