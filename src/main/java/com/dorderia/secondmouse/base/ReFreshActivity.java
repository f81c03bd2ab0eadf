package com.dorderia.secondmouse.base;

import android.os.Bundle;

import com.dorderia.current.network.ReFresh;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * A paged list under a SmartRefreshLayout (R.id.refresh_address, bound by
 * ReFreshActivity_ViewBinding). Pull down calls onRefresh, pull up calls onLoadMore; subclasses
 * call super and then send their request, which carries "page" in hashMap.
 */
public abstract class ReFreshActivity<T> extends AppActivity<T> implements ReFresh {
    protected SmartRefreshLayout refreshAddress;
    protected int page = 1;
    /** Set to 1 by a subclass once its first page has arrived. */
    protected int firstResh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (refreshAddress != null) {
            refreshAddress.setOnRefreshListener(layout -> onRefresh());
            refreshAddress.setOnLoadMoreListener(layout -> onLoadMore());
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        hashMap.put("page", "1");
        if (refreshAddress != null) {
            refreshAddress.setNoMoreData(false);
        }
    }

    @Override
    public void onLoadMore() {
        page++;
        hashMap.put("page", String.valueOf(page));
    }

    /** After a failed list request: stops both animations and takes back a failed load-more's page. */
    protected void refreshState() {
        if (page > 1) {
            page--;
        }
        if (refreshAddress != null) {
            refreshAddress.finishRefresh(false);
            refreshAddress.finishLoadMore(false);
        }
    }
}
