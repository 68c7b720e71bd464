/*
 * Connects VolunteerInfoActivity to its layout by looking up each annotated field in the given
 * root view and attaching click listeners to the back, call and share views, all of which call
 * target.OnClick. The one-argument constructor uses the activity's window decor view as that root.
 * The clicked views are kept in fields so unbind can detach their listeners later. unbind nulls
 * every field and works only once; a second call throws IllegalStateException.
 */
package com.zennedor.convenience.activity.community;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyImageView;

public class VolunteerInfoActivity_ViewBinding implements Unbinder {
    private VolunteerInfoActivity target;

    /**
     * Each of these is kept only so unbind can remove the view's listener.
     */
    private View view2131296609;
    private View view2131297032;
    private View view2131296631;

    public VolunteerInfoActivity_ViewBinding(VolunteerInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VolunteerInfoActivity_ViewBinding(final VolunteerInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is missing from the layout or the view has
        // another type, so a layout change must keep these ids and classes.
        target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", AppTitleBar.class);
        target.conntent_layout = Utils.findRequiredViewAsType(source, R.id.conntent_layout, "field 'conntent_layout'", ContentLayout.class);
        target.head_image = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'head_image'", QyImageView.class);
        target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
        target.tv_xuanyan = Utils.findRequiredViewAsType(source, R.id.tv_xuanyan, "field 'tv_xuanyan'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_left_btn, "method 'OnClick'");
        view2131296609 = view;
        // The debouncing listener drops a second click that arrives right after the first, so a
        // double tap does not run OnClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_call_phone, "method 'OnClick'");
        view2131297032 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_right_btn, "method 'OnClick'");
        view2131296631 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        VolunteerInfoActivity target = this.target;
        // this.target is cleared right after this check, so any later call stops here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.web_view = null;
        target.titleBar = null;
        target.conntent_layout = null;
        target.head_image = null;
        target.tv_user_name = null;
        target.tv_type = null;
        target.tv_xuanyan = null;

        // Removing the listeners means the views no longer reach the activity through the
        // anonymous listeners, which capture target.
        view2131296609.setOnClickListener(null);
        view2131296609 = null;
        view2131297032.setOnClickListener(null);
        view2131297032 = null;
        view2131296631.setOnClickListener(null);
        view2131296631 = null;
    }
}
