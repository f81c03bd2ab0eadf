/*
 * Extends BaseView with a success callback that delivers a parsed OrderApiBean.
 */
package com.dorderia.current.network.view;

import com.dorderia.current.network.bean.OrderApiBean;

public interface OrderView extends BaseView {
    void onSuccess(OrderApiBean bean);
}
