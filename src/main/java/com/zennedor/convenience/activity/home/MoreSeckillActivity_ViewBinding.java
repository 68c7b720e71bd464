/*
 * Wires MoreSeckillActivity's four view fields to views looked up under a root view. Debounced
 * clicks on the left title-bar button go to the activity's OnClick. unbind reverses this once,
 * clearing the fields and the button's listener.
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

public class MoreSeckillActivity_ViewBinding implements Unbinder {
  private MoreSeckillActivity target;

  private View view2131296609;

  public MoreSeckillActivity_ViewBinding(MoreSeckillActivity target) {
    // Resolves views under the window's decor view, which holds the activity's content view.
    this(target, target.getWindow().getDecorView());
  }

  public MoreSeckillActivity_ViewBinding(final MoreSeckillActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", AppTitleBar.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", QyRecyclerView.class);
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", ContentLayout.class);
    // A missing id or a view of the wrong type makes this lookup throw at once.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_left_btn, "method 'OnClick'");
    // Kept in a field only so that unbind can remove this listener.
    view2131296609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MoreSeckillActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recycler = null;
    target.content_layout = null;
    target.refresh = null;

    view2131296609.setOnClickListener(null);
    view2131296609 = null;
  }
}
