/*
 * Binds the detail screen's views to fields on ConvenienceServiceInfoActivity and routes clicks
 * from four views into its OnClick method. The constructor looks up twelve display views by
 * resource id and stores them on the activity. For the navigation, back, call-phone and share
 * views it keeps a private reference and attaches a debouncing listener. unbind reverses this: it
 * nulls the activity's fields, detaches the four listeners and drops the activity reference, so it
 * may run only once per instance.
 */
package com.zennedor.convenience.activity.home;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.view.ContentLayout;

public class ConvenienceServiceInfoActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields this binder fills; set to null in unbind, and unbind uses that null to
     * detect a second call.
     */
    private ConvenienceServiceInfoActivity target;

    /**
     * Views that received a click listener are kept here so unbind can detach the same listener
     * objects later.
     */
    private View tvNavigationView;
    private View reBackView;
    private View tvCallPhoneView;
    private View llShareView;

    public ConvenienceServiceInfoActivity_ViewBinding(ConvenienceServiceInfoActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    public ConvenienceServiceInfoActivity_ViewBinding(final ConvenienceServiceInfoActivity target, View source) {
        this.target = target;

        // Each required lookup fails with an exception when the id is absent or the view is not of
        // the given class; the quoted text names the field in that error message.
        target.re_title = Utils.findRequiredViewAsType(source, R.id.re_title, "field 're_title'", RelativeLayout.class);
        target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
        target.re_head = Utils.findRequiredViewAsType(source, R.id.re_head, "field 're_head'", RelativeLayout.class);
        target.nested = Utils.findRequiredViewAsType(source, R.id.nested, "field 'nested'", NestedScrollView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.vp_head = Utils.findRequiredViewAsType(source, R.id.vp_head, "field 'vp_head'", ViewPager.class);
        target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", ContentLayout.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
        target.tv_juli = Utils.findRequiredViewAsType(source, R.id.tv_juli, "field 'tv_juli'", TextView.class);
        target.tv_brow_num = Utils.findRequiredViewAsType(source, R.id.tv_brow_num, "field 'tv_brow_num'", TextView.class);
        target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
        View view;
        // tv_navigation is both a field and a click source, so it is looked up once as a plain
        // View, then cast for the field and kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_navigation, "field 'tv_navigation' and method 'OnClick'");
        target.tv_navigation = Utils.castView(view, R.id.tv_navigation, "field 'tv_navigation'", TextView.class);
        tvNavigationView = view;
        // ButterKnife's debouncing listener ignores a second click posted before the first has
        // been handled, so double taps do not call OnClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // re_back, tv_call_phone and ll_share are click-only: no activity field receives them,
        // only the private reference used by unbind.
        view = Utils.findRequiredView(source, R.id.re_back, "method 'OnClick'");
        reBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_call_phone, "method 'OnClick'");
        tvCallPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_share, "method 'OnClick'");
        llShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ConvenienceServiceInfoActivity target = this.target;
        // Guards against a double unbind, which would otherwise clear listeners on views already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields releases the view hierarchy, and any later use of them in
        // the activity will see null.
        target.re_title = null;
        target.web_view = null;
        target.re_head = null;
        target.nested = null;
        target.tv_title = null;
        target.vp_head = null;
        target.content_layout = null;
        target.tv_name = null;
        target.tv_type = null;
        target.tv_juli = null;
        target.tv_brow_num = null;
        target.tv_count = null;
        target.tv_navigation = null;

        // Detaching each listener breaks the link from the view back to the activity held by the
        // anonymous listener.
        tvNavigationView.setOnClickListener(null);
        tvNavigationView = null;
        reBackView.setOnClickListener(null);
        reBackView = null;
        tvCallPhoneView.setOnClickListener(null);
        tvCallPhoneView = null;
        llShareView.setOnClickListener(null);
        llShareView = null;
    }
}
