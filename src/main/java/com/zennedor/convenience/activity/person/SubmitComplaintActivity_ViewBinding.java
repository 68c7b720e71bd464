/*
 * Connects SubmitComplaintActivity to its layout. It resolves the five annotated fields by id and
 * wires the back and submit views to OnClick through debounced listeners. The two view fields keep
 * those views so unbind can detach their listeners, and calling unbind twice throws.
 */
package com.zennedor.convenience.activity.person;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;

public class SubmitComplaintActivity_ViewBinding implements Unbinder {
    private SubmitComplaintActivity target;

    private View view2131296609;
    private View view2131296631;

    public SubmitComplaintActivity_ViewBinding(SubmitComplaintActivity target) {
        // Using the decor view as the root means the content view must already be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    public SubmitComplaintActivity_ViewBinding(final SubmitComplaintActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or has another type, and the message
        // names the field.
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", QyRecyclerView.class);
        target.et_user_name = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'et_user_name'", EditText.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.et_intro = Utils.findRequiredViewAsType(source, R.id.et_intro, "field 'et_intro'", EditText.class);
        target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", ContentLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_left_btn, "method 'OnClick'");
        view2131296609 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_right_btn, "method 'OnClick'");
        view2131296631 = view;
        // Debouncing drops rapid repeat taps on submit, adding to the getLoadingEnd check in
        // OnClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SubmitComplaintActivity target = this.target;
        // Only the first unbind clears anything; a later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields releases the views, so any use of them after unbind sees null.
        target.recycler = null;
        target.et_user_name = null;
        target.et_phone = null;
        target.et_intro = null;
        target.content_layout = null;

        // Detaching the listeners drops their references to the activity.
        view2131296609.setOnClickListener(null);
        view2131296609 = null;
        view2131296631.setOnClickListener(null);
        view2131296631 = null;
    }
}
