/*
 * Binds LoctionActivity's content layout, map view and submit text, and sends clicks on the back,
 * confirm and locate views to its OnClick, which switches on view id. The three clickable views
 * are kept here so that unbind can remove their listeners. unbind then clears the activity fields
 * and throws if it is called a second time.
 */
package com.zennedor.convenience.activity.map;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.view.ContentLayout;

public class LoctionActivity_ViewBinding implements Unbinder {
    private LoctionActivity target;

    private View view2131296609;
    private View view2131296631;
    private View view2131296508;

    public LoctionActivity_ViewBinding(LoctionActivity target) {
        // Searches from the window's decor view, so the layout must be in place first.
        this(target, target.getWindow().getDecorView());
    }

    public LoctionActivity_ViewBinding(final LoctionActivity target, View source) {
        this.target = target;

        View view;
        target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", ContentLayout.class);
        // The view with id map is bound into mMapView; the lookup throws if it is missing or is
        // not a MapView.
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
        target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_left_btn, "method 'OnClick'");
        view2131296609 = view;
        // Debouncing drops rapid repeat clicks, so one quick double tap on confirm sends only one
        // result.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_right_btn, "method 'OnClick'");
        view2131296631 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.im_current_loaction, "method 'OnClick'");
        view2131296508 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoctionActivity target = this.target;
        // target is cleared first, so this check makes a second unbind fail at once instead of
        // clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.content_layout = null;
        target.mMapView = null;
        target.tv_submit = null;

        // Removing the listeners lets the views drop the anonymous listeners that capture the
        // activity.
        view2131296609.setOnClickListener(null);
        view2131296609 = null;
        view2131296631.setOnClickListener(null);
        view2131296631 = null;
        view2131296508.setOnClickListener(null);
        view2131296508 = null;
    }
}
