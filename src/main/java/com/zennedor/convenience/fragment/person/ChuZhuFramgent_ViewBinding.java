/*
 * Connects ChuZhuFramgent's three view fields to the views with matching ids in the inflated
 * layout, and clears them again on unbind.
 */
package com.zennedor.convenience.fragment.person;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChuZhuFramgent_ViewBinding implements Unbinder {
    private ChuZhuFramgent target;

    /**
     * Each lookup throws if the id is missing or the view has another type, naming the field in
     * the message.
     */
    public ChuZhuFramgent_ViewBinding(ChuZhuFramgent target, View source) {
        this.target = target;

        target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", ContentLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", QyRecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ChuZhuFramgent target = this.target;
        // A second unbind throws. The target reference is dropped before the fields are cleared,
        // so this object no longer holds the fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.content_layout = null;
        target.recycler = null;
        target.refresh = null;
    }
}
