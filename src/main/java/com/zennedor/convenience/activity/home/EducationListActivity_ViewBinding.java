/*
 * Binds the list, content layout and title bar of EducationListActivity to its fields and forwards
 * back-button taps to its OnClick method. unbind clears the fields and the listener and may be
 * called once.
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

public class EducationListActivity_ViewBinding implements Unbinder {
    private EducationListActivity target;

    private View llLeftBtnView;

    public EducationListActivity_ViewBinding(EducationListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EducationListActivity_ViewBinding(final EducationListActivity target, View source) {
        this.target = target;

        // Each required lookup throws when the layout lacks the id or the view has another class.
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", QyRecyclerView.class);
        target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", ContentLayout.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", AppTitleBar.class);
        View view;
        // The back button is bound for its click only; its reference is kept for unbind.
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
        EducationListActivity target = this.target;
        // Throws if bindings were already cleared, since the target is set to null right after
        // this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;
        target.content_layout = null;
        target.titleBar = null;

        // Removing the listener lets the activity be released even if the view outlives it.
        llLeftBtnView.setOnClickListener(null);
        llLeftBtnView = null;
    }
}
