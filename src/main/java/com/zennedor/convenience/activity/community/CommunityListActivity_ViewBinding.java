/*
 * Connects CommunityListActivity to its layout by finding each required view by id and storing it
 * in the activity's fields. Clicks on the left and right title buttons are routed to the
 * activity's onClick through debouncing listeners. unbind reverses this by clearing the fields and
 * listeners, and it may run only once.
 */
package com.zennedor.convenience.activity.community;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;

public class CommunityListActivity_ViewBinding implements Unbinder {
  private CommunityListActivity target;

  private View view2131296801;

  private View view2131296825;

  /**
   * Uses the window's decor view as the search root, so views are found anywhere in the activity's
   * content.
   */
  public CommunityListActivity_ViewBinding(CommunityListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommunityListActivity_ViewBinding(final CommunityListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the layout lacks the id or the view has a different type.
    target.title_bar_root = Utils.findRequiredViewAsType(source, R.id.title_bar_root, "field 'title_bar_root'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", QyRecyclerView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", ContentLayout.class);
    view = Utils.findRequiredView(source, R.id.re_left_btn, "method 'onClick'");
    // The button is kept in a field so that unbind can remove its listener later.
    view2131296801 = view;
    // ButterKnife's debouncing listener ignores a repeat click that arrives in quick succession,
    // so a double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_right_btn, "method 'onClick'");
    view2131296825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CommunityListActivity target = this.target;
    // A second unbind call throws here because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar_root = null;
    target.tv_title = null;
    target.recycler = null;
    target.tv_name = null;
    target.content_layout = null;

    view2131296801.setOnClickListener(null);
    view2131296801 = null;
    view2131296825.setOnClickListener(null);
    view2131296825 = null;
  }
}
