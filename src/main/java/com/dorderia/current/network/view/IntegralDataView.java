/*
 * Extends BaseView with a success callback that delivers a parsed IntegralDataBean.
 */
package com.dorderia.current.network.view;

import com.dorderia.current.network.bean.IntegralDataBean;

public interface IntegralDataView extends BaseView {

    void onSuccess(IntegralDataBean bean);
}
