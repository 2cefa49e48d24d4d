// Stand-in for SmartRefreshLayout 1.x's ClassicsFooter (com.scwang.smartrefresh.layout.footer): the
// plain text footer ("上拉加载更多", "释放立即加载", "正在加载...", "加载完成", "没有更多数据了") with a
// spinner while loading.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.ClassicsAbstract;

/**
 * Maps each footer state to a text and a spinner; after setNoMoreData(true), state changes are
 * ignored until it is cleared.
 */
public class ClassicsFooter extends ClassicsAbstract implements RefreshFooter {

    private boolean noMoreData;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        show("上拉加载更多", false);
    }

    /** Size of the spinner, in dp. */
    public ClassicsFooter setDrawableSize(float size) {
        // Resizes only the spinner; the library's footer also resizes its arrow, which this stub
        // lacks.
        ViewGroup.LayoutParams lp = progressView.getLayoutParams();
        lp.width = dp(size);
        lp.height = dp(size);
        progressView.setLayoutParams(lp);
        return this;
    }

    @Override
    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        show(noMoreData ? "没有更多数据了" : "上拉加载更多", false);
    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        if (noMoreData) {
            return;
        }
        switch (newState) {
            case ReleaseToLoad:
                show("释放立即加载", false);
                break;
            case Loading:
                show("正在加载...", true);
                break;
            case LoadFinish:
                show("加载完成", false);
                break;
            case None:
            case PullUpToLoad:
                show("上拉加载更多", false);
                break;
            default:
                break;
        }
    }
}
