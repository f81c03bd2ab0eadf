/*
 * Shows a product's long description in a web view, loading the order's H5 description once the
 * fragment is prepared and visible. orderData must be called before that first visible load, since
 * lazyLoad reads the order.
 */
package com.dorderia.secondmouse.business.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.dorderia.current.network.bean.OrderApiBean;
import com.dorderia.current.network.custom.SPWebView;
import com.dorderia.secondmouse.R;
import com.dorderia.secondmouse.base.BaseLazyFragment;

public class ShopMoreDataFragment extends BaseLazyFragment {

    @BindView(R.id.tv_web)
    SPWebView tvWeb;

    OrderApiBean order;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_more_data;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState, ViewGroup container) {
        isPrepared = true;
    }

    public void orderData(OrderApiBean order) {
        this.order = order;
    }

    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible) {
            return;
        }
        // Reset so the page loads once per prepare, not on every visibility change.
        isPrepared = false;

        tvWeb.loadUrl(order.getH5_desc());

    }
}
