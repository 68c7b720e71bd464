/*
 * Binds HouseLeaseFragment's four view fields by id and routes taps on tv_send to the fragment's
 * OnClick through a debouncing listener. unbind nulls the fields and removes that listener. The
 * constructor throws with the field's name if an id is missing or holds another view type. A
 * second unbind throws because target is already null.
 */
package com.zennedor.convenience.fragment.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HouseLeaseFragment_ViewBinding implements Unbinder {
  private HouseLeaseFragment target;

  /**
   * Kept so unbind can still reach the button and detach its listener after target's fields are
   * cleared.
   */
  private View tvSendView;

  public HouseLeaseFragment_ViewBinding(final HouseLeaseFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", QyRecyclerView.class);
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", ContentLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'OnClick'");
    target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
    tvSendView = view;
    // DebouncingOnClickListener filters rapid repeated taps, so one quick double tap calls OnClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HouseLeaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.content_layout = null;
    target.tv_send = null;
    target.refresh = null;

    // Removing the listener stops later taps from calling OnClick on a fragment whose views have
    // been released.
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
