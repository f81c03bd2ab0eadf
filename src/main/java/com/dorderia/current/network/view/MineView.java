/*
 * Extends BaseView with success callbacks for one MineBean or a list of them.
 */
package com.dorderia.current.network.view;

import com.dorderia.current.network.bean.MineBean;

import java.util.List;

public interface MineView extends BaseView {
    void onSuccess(MineBean bean);

    void onSuccessList(List<MineBean> bean);
}
