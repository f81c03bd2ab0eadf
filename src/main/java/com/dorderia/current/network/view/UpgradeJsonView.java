/*
 * Extends BaseView with a success callback that delivers a parsed UpgradeJsonBean.
 */
package com.dorderia.current.network.view;

import com.dorderia.current.network.bean.UpgradeJsonBean;

public interface UpgradeJsonView extends BaseView {

    void onSuccess(UpgradeJsonBean bean);
}
