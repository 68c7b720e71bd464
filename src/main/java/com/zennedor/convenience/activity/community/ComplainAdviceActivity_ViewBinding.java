/*
 * Links ComplainAdviceActivity's fields to its list, content layout, title bar, refresh layout and
 * apply button, and sends clicks to its OnClick; unbind undoes both. tv_apply is both a field and
 * a click target, while ll_left_btn is only a click target and has no field.
 */
package com.zennedor.convenience.activity.community;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ComplainAdviceActivity_ViewBinding implements Unbinder {
    private ComplainAdviceActivity target;

    /**
     * The two clickable views are kept only so unbind can remove their listeners.
     */
    private View view2131297017;
    private View view2131296609;

    public ComplainAdviceActivity_ViewBinding(ComplainAdviceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ComplainAdviceActivity_ViewBinding(final ComplainAdviceActivity target, View source) {
        this.target = target;

        View view;
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", QyRecyclerView.class);
        target.conntent_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'conntent_layout'", ContentLayout.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", AppTitleBar.class);
        view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tv_apply' and method 'OnClick'");
        // castView checks that the view already found is a TextView before storing it, so one
        // lookup serves both the field and the listener.
        target.tv_apply = Utils.castView(view, R.id.tv_apply, "field 'tv_apply'", TextView.class);
        view2131297017 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_left_btn, "method 'OnClick'");
        view2131296609 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ComplainAdviceActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;
        target.conntent_layout = null;
        target.titleBar = null;
        target.tv_apply = null;
        target.refresh = null;

        // Listeners are removed before the references are dropped, so a late tap can no longer
        // reach the activity.
        view2131297017.setOnClickListener(null);
        view2131297017 = null;
        view2131296609.setOnClickListener(null);
        view2131296609 = null;
    }
}
