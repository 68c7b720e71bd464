/*
 * Connects MorePresellActivity to its layout by looking up its title bar, list, content layout and
 * refresh views and storing them in its fields. It also sends back-button taps to OnClick through
 * a debouncing listener, and unbind clears every reference it set.
 */
package com.zennedor.convenience.activity.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MorePresellActivity_ViewBinding implements Unbinder {
  private MorePresellActivity target;

  private View viewLeftBtn;

  public MorePresellActivity_ViewBinding(MorePresellActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public MorePresellActivity_ViewBinding(final MorePresellActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the view is missing or is not of the expected type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", AppTitleBar.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", QyRecyclerView.class);
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", ContentLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_left_btn, "method 'OnClick'");
    viewLeftBtn = view;
    // Taps that come too quickly after one another are dropped before OnClick is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MorePresellActivity target = this.target;
    // Calling unbind twice throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recycler = null;
    target.content_layout = null;
    target.refresh = null;

    // Removing the listener lets the button release its hold on the activity.
    viewLeftBtn.setOnClickListener(null);
    viewLeftBtn = null;
  }
}
