/*
 * Finds the notice detail screen's WebView, title bar, content layout and title text by id,
 * assigns them to the activity's fields and routes back-button clicks to OnClick; unbind reverses
 * this. The one-argument constructor looks inside the window's decor view, so the activity's
 * content must already be set.
 */
package com.zennedor.convenience.activity.message;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;

public class NoticeMessageInfoActivity_ViewBinding implements Unbinder {
    private NoticeMessageInfoActivity target;

    /**
     * Held so unbind can remove the click listener it set.
     */
    private View view2131296609;

    public NoticeMessageInfoActivity_ViewBinding(NoticeMessageInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NoticeMessageInfoActivity_ViewBinding(final NoticeMessageInfoActivity target, View source) {
        this.target = target;

        View view;
        target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", AppTitleBar.class);
        target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", ContentLayout.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_left_btn, "method 'OnClick'");
        view2131296609 = view;
        // Debounced so a burst of taps produces one OnClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NoticeMessageInfoActivity target = this.target;
        // Calling unbind twice throws, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.web_view = null;
        target.titleBar = null;
        target.content_layout = null;
        target.tv_name = null;

        // Detaches the listener so the view no longer calls into the activity.
        view2131296609.setOnClickListener(null);
        view2131296609 = null;
    }
}
