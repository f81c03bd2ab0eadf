/*
 * Extends BaseView with a success callback that delivers a parsed CommunityBean.
 */
package com.dorderia.current.network.view;

import com.dorderia.current.network.bean.CommunityBean;

public interface CommunityView extends BaseView {

    void onSuccess(CommunityBean bean);
}
