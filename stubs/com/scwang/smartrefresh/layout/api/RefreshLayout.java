// Stand-in for SmartRefreshLayout's RefreshLayout interface (pull-to-refresh / load-more container).
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout finishRefresh(boolean success);

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMore(boolean success);

    /** Starts a refresh as a finished pull-down would; false when one is already running. */
    boolean autoRefresh();

    /** Starts a load-more as a finished pull-up would; false when disabled or already running. */
    boolean autoLoadMore();

    boolean isRefreshing();

    boolean isLoading();
}
