/*
 * Binds OfflineActivity's title and content text views and sends clicks on the cancel and confirm
 * views to its OnClick method. unbind reverses this once, and a second call throws.
 */
package com.zennedor.convenience.activity.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;

public class OfflineActivity_ViewBinding implements Unbinder {
    private OfflineActivity target;

    private View view2131297033;
    private View view2131297040;

    public OfflineActivity_ViewBinding(OfflineActivity target) {
        // Uses the window's decor view as the search root, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    public OfflineActivity_ViewBinding(final OfflineActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the layout or belongs to a view of another
        // type.
        target.tv_dialog_title = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tv_dialog_title'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        // Cancel and confirm share one handler that branches on view id; their views are kept here
        // only so unbind can detach them.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'OnClick'");
        view2131297033 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'OnClick'");
        view2131297040 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OfflineActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_dialog_title = null;
        target.tv_content = null;

        // Listeners are removed before the references are dropped, so the views stop holding
        // listeners that capture target.
        view2131297033.setOnClickListener(null);
        view2131297033 = null;
        view2131297040.setOnClickListener(null);
        view2131297040 = null;
    }
}
