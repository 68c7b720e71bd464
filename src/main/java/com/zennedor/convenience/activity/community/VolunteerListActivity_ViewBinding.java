/*
 * Connects VolunteerListActivity to its layout: it assigns the recycler, content layout, title
 * bar, apply button and refresh view from the given root, and sends clicks on the apply and back
 * views to target.OnClick. The one-argument constructor uses the window decor view as that root.
 * The clicked views are kept so unbind can detach their listeners. unbind nulls every field and
 * throws IllegalStateException if it is called a second time.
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

public class VolunteerListActivity_ViewBinding implements Unbinder {
    private VolunteerListActivity target;

    private View view2131297017;
    private View view2131296609;

    public VolunteerListActivity_ViewBinding(VolunteerListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VolunteerListActivity_ViewBinding(final VolunteerListActivity target, View source) {
        this.target = target;

        View view;
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", QyRecyclerView.class);
        target.conntent_layout = Utils.findRequiredViewAsType(source, R.id.conntent_layout, "field 'conntent_layout'", ContentLayout.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", AppTitleBar.class);
        // tv_apply is both a field and a click target, so a single lookup feeds the cast into the
        // field and the listener below.
        view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tv_apply' and method 'OnClick'");
        target.tv_apply = Utils.castView(view, R.id.tv_apply, "field 'tv_apply'", TextView.class);
        view2131297017 = view;
        // The debouncing listener drops a second click that follows right after the first, so one
        // double tap sends only one apply lookup.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_left_btn, "method 'OnClick'");
        view2131296609 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        VolunteerListActivity target = this.target;
        // this.target is nulled right after this check, so a repeated unbind fails here before
        // touching any field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;
        target.conntent_layout = null;
        target.titleBar = null;
        target.tv_apply = null;
        target.refresh = null;

        // The listeners are detached so the views no longer reach the activity through the
        // captured target.
        view2131297017.setOnClickListener(null);
        view2131297017 = null;
        view2131296609.setOnClickListener(null);
        view2131296609 = null;
    }
}
