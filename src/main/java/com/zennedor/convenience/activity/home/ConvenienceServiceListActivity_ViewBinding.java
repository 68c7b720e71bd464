/*
 * Binds four views of the shop list screen to fields on ConvenienceServiceListActivity and routes
 * taps on the back button to its OnClick method. unbind clears those fields and the listener, and
 * may run only once.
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

public class ConvenienceServiceListActivity_ViewBinding implements Unbinder {
    /**
     * Activity receiving the views; null after unbind, which marks the binder as spent.
     */
    private ConvenienceServiceListActivity target;

    /**
     * Kept only so unbind can remove the listener it attached.
     */
    private View llLeftBtnView;

    public ConvenienceServiceListActivity_ViewBinding(ConvenienceServiceListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ConvenienceServiceListActivity_ViewBinding(final ConvenienceServiceListActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has a different
        // class.
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", QyRecyclerView.class);
        target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", ContentLayout.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", AppTitleBar.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        View view;
        // The back button has no field, only the debounced click that forwards to OnClick.
        view = Utils.findRequiredView(source, R.id.ll_left_btn, "method 'OnClick'");
        llLeftBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ConvenienceServiceListActivity target = this.target;
        // A second unbind throws instead of touching already released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;
        target.content_layout = null;
        target.titleBar = null;
        target.refresh = null;

        // Removing the listener drops the reference that the anonymous listener holds to the
        // activity.
        llLeftBtnView.setOnClickListener(null);
        llLeftBtnView = null;
    }
}
