/*
 * Shows a titled screen that places the shared business fragment, set to order type 1, into the
 * id_fragment container.
 */
package com.dorderia.secondmouse.business;

import com.dorderia.secondmouse.R;
import com.dorderia.secondmouse.base.AppActivity;
import com.dorderia.secondmouse.business.fragment.BusinessFragment;

public class MonopolyActivity extends AppActivity {
    BusinessFragment businessFragment;
    @Override
    protected void initView() {
        init("智慧酒库");
        businessFragment = BusinessFragment.getInstance();
        // The fragment is added only when getInstance returns one, and its order type is set
        // before it is added.
        if (businessFragment != null) {
            businessFragment.setOrderType(1);
            addFragment(businessFragment, R.id.id_fragment);
        }
    }
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_monopoly;
    }
}
