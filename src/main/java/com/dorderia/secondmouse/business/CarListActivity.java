/*
 * Hosts the cart as a standalone screen. It titles the toolbar, registers itself with
 * ActivityManager, and adds CarListFragment for order type 0 into id_fragment.
 */
package com.dorderia.secondmouse.business;

import com.dorderia.current.network.util.ActivityManager;
import com.dorderia.secondmouse.R;
import com.dorderia.secondmouse.base.AppActivity;
import com.dorderia.secondmouse.business.fragment.CarListFragment;

/**
 * Standalone cart (order type 0). OrderActivity closes it through ActivityManager after checkout.
 */
public class CarListActivity extends AppActivity {

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_car_list;
    }

    @Override
    protected void initView() {
        init("购物车");
        ActivityManager.getInstance().addActivity(this);
        // The order type given here is 0.
        addFragment(CarListFragment.getInstance(0), R.id.id_fragment);
    }
}
