/*
 * Connects PovertyAlleviationActivity to its layout: it looks up each view the activity needs by
 * id, stores it in the matching field, and routes clicks on ll_left_btn to the activity's onClick.
 * unbind reverses every assignment and removes the click listener, and the target field ensures
 * this happens only once.
 */
package com.zennedor.convenience.activity.community;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PovertyAlleviationActivity_ViewBinding implements Unbinder {
    private PovertyAlleviationActivity target;

    private View view2131296609;

    @UiThread
    public PovertyAlleviationActivity_ViewBinding(PovertyAlleviationActivity target) {
        // With no source view given, the lookup starts from the activity window's decor view,
        // which holds the whole layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PovertyAlleviationActivity_ViewBinding(final PovertyAlleviationActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an exception whose message uses the quoted description when the
        // id is missing or the view has a different type.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", AppTitleBar.class);
        target.md_tab = Utils.findRequiredViewAsType(source, R.id.md_tab, "field 'md_tab'", MagicIndicator.class);
        target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
        target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", ContentLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_left_btn, "method 'onClick'");
        // The reference is kept so that unbind can detach the listener later.
        view2131296609 = view;
        // The debouncing listener ignores a click that arrives right after another, so the
        // activity's onClick runs once per tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PovertyAlleviationActivity target = this.target;
        // A second call to unbind fails here because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.md_tab = null;
        target.vp_content = null;
        target.content_layout = null;

        view2131296609.setOnClickListener(null);
        view2131296609 = null;
    }
}
