/*
 * Extends BaseView with a success callback that delivers a parsed CarBean.
 */
package com.dorderia.current.network.view;

import com.dorderia.current.network.bean.CarBean;

public interface CarView extends BaseView {

    void onSuccess(CarBean bean);
}
