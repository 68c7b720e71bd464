/*
 * Links CommunitySelectActivity's annotated fields to the views in its layout and sends taps on
 * the two title bar buttons to its OnClick; unbind undoes both. The one-argument constructor
 * searches the window's decor view, and the two-argument one searches any given root.
 */
package com.zennedor.convenience.activity.community;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;

public class CommunitySelectActivity_ViewBinding implements Unbinder {
    private CommunitySelectActivity target;

    /**
     * The two clickable views are kept only so unbind can remove their listeners.
     */
    private View view2131296609;
    private View view2131296631;

    public CommunitySelectActivity_ViewBinding(CommunitySelectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredViewAsType throws when the id is missing or the view has a different type, and
     * puts the quoted field description in the message. So a layout change that drops one of these
     * ids fails here, not later.
     */
    public CommunitySelectActivity_ViewBinding(final CommunitySelectActivity target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", AppTitleBar.class);
        target.ll_area = Utils.findRequiredViewAsType(source, R.id.ll_area, "field 'll_area'", LinearLayout.class);
        target.area_recycler = Utils.findRequiredViewAsType(source, R.id.area_recycler, "field 'area_recycler'", QyRecyclerView.class);
        target.ll_street = Utils.findRequiredViewAsType(source, R.id.ll_street, "field 'll_street'", LinearLayout.class);
        target.street_recycler = Utils.findRequiredViewAsType(source, R.id.street_recycler, "field 'street_recycler'", QyRecyclerView.class);
        target.ll_community = Utils.findRequiredViewAsType(source, R.id.ll_community, "field 'll_community'", LinearLayout.class);
        target.community_recycler = Utils.findRequiredViewAsType(source, R.id.community_recycler, "field 'community_recycler'", QyRecyclerView.class);
        target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", ContentLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_left_btn, "method 'OnClick'");
        view2131296609 = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a fast double tap on confirm reaches OnClick once.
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
    }

    @Override
    public void unbind() {
        CommunitySelectActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to the views, so nothing in it points
        // at a released layout.
        target.titleBar = null;
        target.ll_area = null;
        target.area_recycler = null;
        target.ll_street = null;
        target.street_recycler = null;
        target.ll_community = null;
        target.community_recycler = null;
        target.content_layout = null;

        // Listeners are removed before the references are dropped; afterwards a tap can no longer
        // reach the activity.
        view2131296609.setOnClickListener(null);
        view2131296609 = null;
        view2131296631.setOnClickListener(null);
        view2131296631 = null;
    }
}
