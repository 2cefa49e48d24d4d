package com.caldato.creditmanager.event;

/**
 * 刷新列表: loadMore asks for the next page.
 */
public class RefreshEvent {
    /**
     * False when the list is refreshed rather than extended by a page.
     */
    private boolean loadMore;

    public RefreshEvent(boolean loadMore) {
        this.loadMore = loadMore;
    }

    public boolean isLoadMore() {
        return loadMore;
    }
}
