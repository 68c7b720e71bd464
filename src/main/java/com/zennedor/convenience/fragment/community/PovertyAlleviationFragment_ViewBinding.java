/*
 * Butter Knife binding that, when constructed, looks up the fragment's four view fields in the
 * inflated layout and routes clicks on tv_apply and tv_link to its OnClick; unbind undoes all of
 * it and may be called once.
 */
package com.zennedor.convenience.fragment.community;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PovertyAlleviationFragment_ViewBinding implements Unbinder {
  private PovertyAlleviationFragment target;

  /**
   * The click views are kept so unbind can detach their listeners.
   */
  private View tvApplyView;

  private View tvLinkView;

  public PovertyAlleviationFragment_ViewBinding(final PovertyAlleviationFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so the layout must contain each of these views.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", QyRecyclerView.class);
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", ContentLayout.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_apply, "method 'OnClick'");
    tvApplyView = view;
    // The debouncing listener drops a quick repeat tap, so one tap starts one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_link, "method 'OnClick'");
    tvLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PovertyAlleviationFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.content_layout = null;
    target.ll_bottom = null;
    target.refresh = null;

    // Removing the listeners drops the anonymous classes' hold on the fragment.
    tvApplyView.setOnClickListener(null);
    tvApplyView = null;
    tvLinkView.setOnClickListener(null);
    tvLinkView = null;
  }
}
