/*
 * Binds the title bar, list, refresh layout and content layout of the education screen to fields
 * on EducationActivity. It also forwards taps on the back and apply buttons to the activity's
 * OnClick method through debouncing listeners. unbind nulls those fields, detaches both listeners
 * and clears the activity reference, so a second call throws.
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

public class EducationActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; that null is the one-shot guard checked at the start of unbind.
     */
    private EducationActivity target;

    /**
     * References to the two clickable views, kept only so unbind can remove their listeners.
     */
    private View llLeftBtnView;
    private View tvApplyView;

    public EducationActivity_ViewBinding(EducationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EducationActivity_ViewBinding(final EducationActivity target, View source) {
        this.target = target;

        // A missing id or a view of another class throws during binding rather than later in the
        // activity.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", AppTitleBar.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", QyRecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", ContentLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_left_btn, "method 'OnClick'");
        llLeftBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // tv_apply has no field; OnClick tells it apart from the back button by its view id.
        view = Utils.findRequiredView(source, R.id.tv_apply, "method 'OnClick'");
        tvApplyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EducationActivity target = this.target;
        // Rejects a repeat call instead of clearing views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.recycler = null;
        target.refresh = null;
        target.content_layout = null;

        // Removes each listener before dropping the reference, so the views no longer point back
        // to the activity.
        llLeftBtnView.setOnClickListener(null);
        llLeftBtnView = null;
        tvApplyView.setOnClickListener(null);
        tvApplyView = null;
    }
}
