/*
 * Binds the message-category screen's recycler, title bar, content layout and refresh layout to
 * the activity's fields by id and routes the back button to OnClick, undoing both in unbind. The
 * one-argument constructor searches from the window's decor view, so the activity's content must
 * already be set.
 */
package com.zennedor.convenience.activity.message;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TypeMessageActivity_ViewBinding implements Unbinder {
    private TypeMessageActivity target;

    /**
     * Held so unbind can remove the click listener it set.
     */
    private View view2131296609;

    public TypeMessageActivity_ViewBinding(TypeMessageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TypeMessageActivity_ViewBinding(final TypeMessageActivity target, View source) {
        this.target = target;

        View view;
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", QyRecyclerView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", AppTitleBar.class);
        target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", ContentLayout.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_left_btn, "method 'OnClick'");
        view2131296609 = view;
        // DebouncingOnClickListener ignores rapid repeat taps, so a quick double tap does not call
        // OnClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TypeMessageActivity target = this.target;
        // Bindings can be cleared only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the fields so the activity no longer holds the views.
        target.recycler = null;
        target.titleBar = null;
        target.content_layout = null;
        target.refresh = null;

        view2131296609.setOnClickListener(null);
        view2131296609 = null;
    }
}
