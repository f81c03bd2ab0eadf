/*
 * Extends BaseView with a success callback that delivers a list of UpgradeBean entries.
 */
package com.dorderia.current.network.view;

import com.dorderia.current.network.bean.UpgradeBean;

import java.util.List;

public interface UpgradeView extends BaseView {

    void onSuccess(List<UpgradeBean> bean);
}
