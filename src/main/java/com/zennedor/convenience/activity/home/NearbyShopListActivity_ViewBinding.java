/*
 * Fills NearbyShopListActivity's recycler, content layout and title bar fields from views under a
 * root view. Debounced left-button clicks go to its OnClick. unbind clears all of these, once
 * only.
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

public class NearbyShopListActivity_ViewBinding implements Unbinder {
  private NearbyShopListActivity target;

  private View view2131296609;

  public NearbyShopListActivity_ViewBinding(NearbyShopListActivity target) {
    // The decor view is the lookup root, so this runs after the activity's content view is in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  public NearbyShopListActivity_ViewBinding(final NearbyShopListActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes the lookup throw here.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", QyRecyclerView.class);
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", ContentLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", AppTitleBar.class);
    view = Utils.findRequiredView(source, R.id.ll_left_btn, "method 'OnClick'");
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
    NearbyShopListActivity target = this.target;
    // A second call throws here. Without the check, it would reach the button field that was
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.content_layout = null;
    target.titleBar = null;

    view2131296609.setOnClickListener(null);
    view2131296609 = null;
  }
}
