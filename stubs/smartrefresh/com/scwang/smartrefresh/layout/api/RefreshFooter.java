// Stand-in for SmartRefreshLayout 1.x's footer type (com.scwang.smartrefresh.layout.api.RefreshFooter):
// the view shown below the content while pulling up and loading more.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {

    /** Switches the footer to (or back from) its "no more data" look. */
    void setNoMoreData(boolean noMoreData);
}
