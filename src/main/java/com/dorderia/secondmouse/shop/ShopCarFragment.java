package com.dorderia.secondmouse.shop;

import com.blankj.utilcode.util.StringUtils;
import com.dorderia.current.network.util.SharedUtil;
import com.dorderia.secondmouse.business.fragment.CarListFragment;

/**
 * The cart tab: CarListFragment with order type 1, so it reloads on orderRefresh events.
 */
public class ShopCarFragment extends CarListFragment {

    public ShopCarFragment() {
        setOrderType(1);
    }

    /**
     * The cart needs a login; without a token the tab waits until MainActivity asks again.
     */
    @Override
    public void carList() {
        if (!StringUtils.isSpace(SharedUtil.getString("access_token", ""))) {
            super.carList();
        }
    }
}
