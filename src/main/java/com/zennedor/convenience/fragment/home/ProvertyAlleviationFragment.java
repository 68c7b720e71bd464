/*
 * Supplies only a layout and three bound views (recycler, content container, refresh layout); it
 * loads no data and sets no listeners of its own.
 */
package com.zennedor.convenience.fragment.home;

import com.zennedor.convenience.R;
import com.zennedor.convenience.base.CBaseFragment;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.BindView;

/**
 * 精准扶贫
 */
public class ProvertyAlleviationFragment extends CBaseFragment {

    @BindView(R.id.recycler)
    QyRecyclerView recycler;
    @BindView(R.id.content_container)
    ContentLayout content_container;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * The bound fields are looked up in this layout, so it must contain the ids recycler,
     * content_container and refresh.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_proverty_alleviation_layout;
    }
}
