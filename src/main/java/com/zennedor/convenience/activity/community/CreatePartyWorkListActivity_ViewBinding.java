/*
 * Binds the work-list activity's views by id into its package-private fields and routes clicks on
 * the back button to its OnClick; unbind reverses both.
 */
package com.zennedor.convenience.activity.community;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CreatePartyWorkListActivity_ViewBinding implements Unbinder {
  private CreatePartyWorkListActivity target;

  /**
   * Kept so unbind can detach the click listener from the back button.
   */
  private View llLeftBtnView;

  public CreatePartyWorkListActivity_ViewBinding(CreatePartyWorkListActivity target) {
    // Binds against the window's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public CreatePartyWorkListActivity_ViewBinding(final CreatePartyWorkListActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if a view is missing or of another type; the description string names the field in
    // that error.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", QyRecyclerView.class);
    target.conntent_layout = Utils.findRequiredViewAsType(source, R.id.conntent_layout, "field 'conntent_layout'", ContentLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", AppTitleBar.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_left_btn, "method 'OnClick'");
    llLeftBtnView = view;
    // DebouncingOnClickListener forwards clicks to doClick while filtering rapid repeats.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreatePartyWorkListActivity target = this.target;
    // target is nulled first so a second unbind is detected and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.conntent_layout = null;
    target.titleBar = null;
    target.refresh = null;

    llLeftBtnView.setOnClickListener(null);
    llLeftBtnView = null;
  }
}
