// Stand-in for SmartRefreshLayout 1.x's layout interface (com.scwang.smartrefresh.layout.api
// .RefreshLayout), which no registry serves in this package: the calls the app makes on the layout
// it is handed in listeners and creators. SmartRefreshLayout implements it.
package com.scwang.smartrefresh.layout.api;

import androidx.annotation.ColorRes;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {

    /** The first colour is the header/footer background, the second its text and spinner colour. */
    RefreshLayout setPrimaryColorsId(@ColorRes int... colorIds);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    /** Shows the header in its refreshing state and calls the refresh listener. */
    boolean autoRefresh();

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    /** Ends loading and marks that there is no more data: pulling up no longer loads, until the next refresh. */
    RefreshLayout finishLoadMoreWithNoMoreData();
}
