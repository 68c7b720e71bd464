/*
 * Butter Knife binding that fills the fragment's four view fields from the inflated layout and
 * routes tv_send clicks to OnClick; unbind clears the fields and the listener and may be called
 * once.
 */
package com.zennedor.convenience.fragment.happiness;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MakeFriendFragment_ViewBinding implements Unbinder {
  private MakeFriendFragment target;

  private View tvSendView;

  public MakeFriendFragment_ViewBinding(final MakeFriendFragment target, View source) {
    this.target = target;

    // These lookups throw if a view id is missing from the layout or the view has another type.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", QyRecyclerView.class);
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", ContentLayout.class);
    View view;
    // tv_send is both a field and a click source, so a single lookup feeds both; castView throws
    // if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'OnClick'");
    target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
    tvSendView = view;
    // The debouncing listener drops a quick repeat tap on tv_send.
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
    MakeFriendFragment target = this.target;
    // Guards against a second unbind, after which target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.content_layout = null;
    target.tv_send = null;
    target.refresh = null;

    // Detaching the listener drops the anonymous class's hold on the fragment.
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
