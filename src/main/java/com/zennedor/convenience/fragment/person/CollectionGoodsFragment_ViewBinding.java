/*
 * Connects CollectionGoodsFragment's recycler, content layout and refresh fields to the views with
 * matching ids in its layout, and clears them on unbind.
 */
package com.zennedor.convenience.fragment.person;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectionGoodsFragment_ViewBinding implements Unbinder {
    private CollectionGoodsFragment target;

    /**
     * Each lookup throws if the id is missing or the view has another type, naming the field in
     * the message.
     */
    public CollectionGoodsFragment_ViewBinding(CollectionGoodsFragment target, View source) {
        this.target = target;

        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", QyRecyclerView.class);
        target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", ContentLayout.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        CollectionGoodsFragment target = this.target;
        // A second unbind throws. The reference to the fragment is dropped first, so the binding
        // no longer holds it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;
        target.content_layout = null;
        target.refresh = null;
    }
}
