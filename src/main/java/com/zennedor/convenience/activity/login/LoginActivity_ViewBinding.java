/*
 * Binds the login screen's views into LoginActivity's fields and routes six clickable views to its
 * single onClick method, then undoes all of it in unbind. Each view is looked up by id under a
 * source root. Views that carry a click handler are also kept in private fields here, so that
 * unbind can detach their listeners later. Binding happens once, in the constructor, and unbind
 * may run only once after it; a second call throws.
 */
package com.zennedor.convenience.activity.login;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.view.ContentLayout;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * Each of these holds one clickable view so that unbind can remove its listener.
     */
    private View view2131297107;
    private View view2131296369;
    private View view2131296362;
    private View view2131297199;
    private View view2131296503;

    /**
     * Uses the activity's whole window, through its decor view, as the search root, so the content
     * view must be set before this runs.
     */
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text only names the field in that error.
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
        // This view is looked up once and used both as a field and as a click source, which is why
        // the description names both.
        view = Utils.findRequiredView(source, R.id.tv_msg_code, "field 'tv_msg_code' and method 'onClick'");
        target.tv_msg_code = Utils.castView(view, R.id.tv_msg_code, "field 'tv_msg_code'", TextView.class);
        view2131297107 = view;
        // The debouncing listener drops rapid repeat clicks, so a quick double tap reaches onClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ct_login, "field 'ct_login' and method 'onClick'");
        target.ct_login = Utils.castView(view, R.id.ct_login, "field 'ct_login'", CheckedTextView.class);
        view2131296369 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", ContentLayout.class);
        view = Utils.findRequiredView(source, R.id.ctStatus, "field 'ctStatus' and method 'onClick'");
        target.ctStatus = Utils.castView(view, R.id.ctStatus, "field 'ctStatus'", CheckedTextView.class);
        view2131296362 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These three views get only a click handler and no field on the activity; all six clicks
        // share onClick, which must tell them apart by view id.
        view = Utils.findRequiredView(source, R.id.im_close, "method 'onClick'");
        view2131296503 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_xieyi, "method 'onClick'");
        view2131297199 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yszz, "method 'onClick'");
        view2131297204 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }
    private View view2131297204;

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // target is cleared just below, so this check makes a second unbind fail at once instead
        // of running on a null activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references stops the activity from holding its views after unbinding.
        target.et_phone = null;
        target.et_code = null;
        target.tv_msg_code = null;
        target.ct_login = null;
        target.content_layout = null;
        target.ctStatus = null;

        // Each listener is removed before its reference is dropped, so the view no longer holds
        // the anonymous listener that captures target.
        view2131297107.setOnClickListener(null);
        view2131297107 = null;
        view2131296369.setOnClickListener(null);
        view2131296369 = null;
        view2131296362.setOnClickListener(null);
        view2131296362 = null;
        view2131296503.setOnClickListener(null);
        view2131296503 = null;
        view2131297199.setOnClickListener(null);
        view2131297199 = null;
        view2131297204.setOnClickListener(null);
        view2131297204 = null;
    }
}
