package com.dorderia.secondmouse.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.dorderia.current.network.ReFresh;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * A lazy paged list under a SmartRefreshLayout (R.id.tool_smart, bound by
 * ReFreshFragment_ViewBinding), with the same paging rules as ReFreshActivity.
 */
public abstract class ReFreshFragment<T> extends BaseLazyFragment<T> implements ReFresh {
    protected SmartRefreshLayout toolSmart;
    protected int page = 1;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (toolSmart != null) {
            toolSmart.setOnRefreshListener(layout -> onRefresh());
            toolSmart.setOnLoadMoreListener(layout -> onLoadMore());
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onRefresh() {
        page = 1;
        hashMap.put("page", "1");
        if (toolSmart != null) {
            toolSmart.setNoMoreData(false);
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
        if (toolSmart != null) {
            toolSmart.finishRefresh(false);
            toolSmart.finishLoadMore(false);
        }
    }
}
