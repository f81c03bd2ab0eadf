/*
 * Extends BaseView with a success callback that delivers a parsed LoginBean.
 */
package com.dorderia.current.network.view;

import com.dorderia.current.network.bean.LoginBean;

public interface LoginView extends BaseView {
    void onSuccess(LoginBean bean);
}
