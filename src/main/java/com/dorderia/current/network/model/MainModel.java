/*
 * Declares one request per feature. Each request takes a view object that supplies the request
 * details and receives the outcome. MainPresenter implements every method: it passes the view's
 * URL, parameters, and method, file or JSON string to OkGoManager, then reports back through the
 * view's success, failure and error callbacks.
 */
package com.dorderia.current.network.model;

import com.dorderia.current.network.view.BaseView;
import com.dorderia.current.network.view.CarView;
import com.dorderia.current.network.view.CommunityView;
import com.dorderia.current.network.view.IntegralDataView;
import com.dorderia.current.network.view.IntegralView;
import com.dorderia.current.network.view.LoginView;
import com.dorderia.current.network.view.MainView;
import com.dorderia.current.network.view.MineView;
import com.dorderia.current.network.view.OrderStateView;
import com.dorderia.current.network.view.OrderView;
import com.dorderia.current.network.view.PayView;
import com.dorderia.current.network.view.UpgradeJsonView;
import com.dorderia.current.network.view.UpgradeView;

public interface MainModel {
    /**
     * @param loginView 登陆
     */
    void login(LoginView loginView);

    /**
     * @param payView 支付
     */
    void payLife(PayView payView);

    /**
     * @param main 首页
     */
    void MainApi(MainView main);

    /**
     * @param mine 我的
     */
    void MineApi(MineView mine);

    /**
     * Sent as a file upload. MainPresenter posts the view's getFile() path under the image field
     * and reports success through onImgSuccess.
     */
    void ImageApi(BaseView base);

    void OrderApi(OrderView order);

    /**
     * @param order 查询订单状态
     */
    void OrderStateApi(OrderStateView order);

    void CarApi(CarView carView);

    /**
     * Takes the same view as CarApi but is sent with requestJson, so the view's jsonStr() can
     * become the request body.
     */
    void CarJsonApi(CarView carView);

    /**
     * @param upgradeView 查询最新版本
     */
    void upgradeApi(UpgradeView upgradeView);

    /**
     * @param upgradeJsonView 查询最新版本
     */
    void upgradeJsonApi(UpgradeJsonView upgradeJsonView);

    /**
     * Takes the same view type as MineApi, but the result is a list delivered through
     * onSuccessList.
     */
    void MineListApi(MineView mine);

    void CommunityApi(CommunityView communityView);

    void IntegralApi(IntegralView integralView);

    /**
     * @param integralDataView 积分兑换
     */
    void IntegralPayApi(IntegralDataView integralDataView);
}
