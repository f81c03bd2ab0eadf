/*
 * Extends BaseView with a success callback that delivers a parsed MainBean.
 */
package com.dorderia.current.network.view;

import com.dorderia.current.network.bean.MainBean;

public interface MainView extends BaseView {
    void onSuccess(MainBean bean);
}
