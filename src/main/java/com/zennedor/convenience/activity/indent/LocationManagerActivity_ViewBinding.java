/*
 * Binds LocationManagerActivity's title bar, content layout, recycler and refresh layout. It
 * attaches debounced click listeners to ll_left_btn and re_add_location, and both call the
 * activity's OnClick, which tells them apart by id. unbind, allowed once, clears those fields and
 * listeners.
 */
package com.zennedor.convenience.activity.indent;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LocationManagerActivity_ViewBinding implements Unbinder {
  private LocationManagerActivity target;

  /**
   * These two views have no field in the activity and are kept only so unbind can detach their
   * listeners.
   */
  private View viewLlLeftBtn;

  private View viewReAddLocation;

  /**
   * The decor view is the lookup root, so the content view must be set before binding or the
   * required lookups throw.
   */
  public LocationManagerActivity_ViewBinding(LocationManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LocationManagerActivity_ViewBinding(final LocationManagerActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", AppTitleBar.class);
    // The id conntent_layout must match the layout resource exactly; a missing view throws here
    // rather than later in initView.
    target.conntent_layout = Utils.findRequiredViewAsType(source, R.id.conntent_layout, "field 'conntent_layout'", ContentLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", QyRecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_left_btn, "method 'OnClick'");
    viewLlLeftBtn = view;
    // Debouncing drops repeat clicks until the main thread runs again, so one tap on
    // re_add_location starts the editor once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_add_location, "method 'OnClick'");
    viewReAddLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared first; a second unbind throws instead of clearing again.
    LocationManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.conntent_layout = null;
    target.recycler = null;
    target.refresh = null;

    // Removing the listeners drops their captured reference to the activity.
    viewLlLeftBtn.setOnClickListener(null);
    viewLlLeftBtn = null;
    viewReAddLocation.setOnClickListener(null);
    viewReAddLocation = null;
  }
}
