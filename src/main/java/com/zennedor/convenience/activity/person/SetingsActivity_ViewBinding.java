/*
 * Connects SetingsActivity to its layout. It looks up required views by id, assigns the three
 * annotated fields, and installs debounced click listeners on four views. All four listeners
 * forward to OnClick, which tells the views apart by id. The view fields keep those four views so
 * unbind can remove their listeners, and unbind may run only once per binding.
 */
package com.zennedor.convenience.activity.person;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.view.AppTitleBar;

public class SetingsActivity_ViewBinding implements Unbinder {
    private SetingsActivity target;

    private View view2131297093;
    private View view2131296609;
    private View view2131296828;
    private View view2131296858;

    public SetingsActivity_ViewBinding(SetingsActivity target) {
        // The window decor view is the search root, so the layout must already be set or the
        // required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public SetingsActivity_ViewBinding(final SetingsActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws rather than returning null, and its message names the field or
        // method that needed the view.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", AppTitleBar.class);
        target.rg_font = Utils.findRequiredViewAsType(source, R.id.rg_font, "field 'rg_font'", RadioGroup.class);
        target.tv_version_name = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tv_version_name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_logout, "method 'OnClick'");
        view2131297093 = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so one tap cannot open two dialogs
        // or screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_left_btn, "method 'OnClick'");
        view2131296609 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.re_ruanjian, "method 'OnClick'");
        view2131296828 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.re_zhichi, "method 'OnClick'");
        view2131296858 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SetingsActivity target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.rg_font = null;
        target.tv_version_name = null;

        // Each listener is detached before its field is cleared, so the views no longer reach the
        // activity after unbinding.
        view2131297093.setOnClickListener(null);
        view2131297093 = null;
        view2131296609.setOnClickListener(null);
        view2131296609 = null;
        view2131296828.setOnClickListener(null);
        view2131296828 = null;
        view2131296858.setOnClickListener(null);
        view2131296858 = null;
    }
}
