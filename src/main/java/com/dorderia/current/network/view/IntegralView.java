/*
 * Extends BaseView with a success callback that delivers a parsed IntegralBean.
 */
package com.dorderia.current.network.view;

import com.dorderia.current.network.bean.IntegralBean;

public interface IntegralView extends BaseView {
    void onSuccess(IntegralBean bean);
}
