/*
 * Extends BaseView with a success callback that delivers a parsed OrderStateBean.
 */
package com.dorderia.current.network.view;

import com.dorderia.current.network.bean.OrderStateBean;

public interface OrderStateView extends BaseView {

    void onSuccess(OrderStateBean bean);
}
