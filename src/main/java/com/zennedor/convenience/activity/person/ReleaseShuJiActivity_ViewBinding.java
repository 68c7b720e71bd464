/*
 * Binds four views of a ReleaseShuJiActivity into its fields and sends clicks on ll_left_btn to
 * its OnClick method, using ButterKnife's Utils lookups. The constructor fills the fields and
 * installs the listener, and unbind undoes both steps; unbind may be called only once per
 * instance.
 */
package com.zennedor.convenience.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReleaseShuJiActivity_ViewBinding implements Unbinder {
  private ReleaseShuJiActivity target;

  /**
   * Kept so that unbind can detach the click listener it set on the ll_left_btn view.
   */
  private View view2131296609;

  @UiThread
  public ReleaseShuJiActivity_ViewBinding(ReleaseShuJiActivity target) {
    // Searches the whole window decor view, so the activity's layout must already be set, or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseShuJiActivity_ViewBinding(final ReleaseShuJiActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", AppTitleBar.class);
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", ContentLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", QyRecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view2131296609 = Utils.findRequiredView(source, R.id.ll_left_btn, "method 'OnClick'");
    view2131296609.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseShuJiActivity target = this.target;
    // Clearing target right after this check makes any later unbind call throw instead of nulling
    // the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.content_layout = null;
    target.recycler = null;
    target.refresh = null;

    view2131296609.setOnClickListener(null);
    view2131296609 = null;
  }
}
