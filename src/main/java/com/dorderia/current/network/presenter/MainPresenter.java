/*
 * Implements each MainModel request by handing the view's URL, parameters and method (or file, or
 * JSON string) to the shared OkGoManager. Each request uses an anonymous callback whose type
 * argument tells JsonCallback which bean to parse. Every onSuccess first drops the result when the
 * view's finishActivity() is true. It then routes HTTP 200, 201 and 204 to a success method and
 * 401 to a fixed re-login message; other codes get a failure message, which is mostly the server's
 * own. Transport errors go to the view's onError. Every request except payLife uses StartCallback,
 * which needs the stored context to be an Activity.
 */
package com.dorderia.current.network.presenter;

import android.app.Activity;
import android.content.Context;

import com.dorderia.current.network.bean.CarBean;
import com.dorderia.current.network.bean.CommunityBean;
import com.dorderia.current.network.bean.ImgBean;
import com.dorderia.current.network.bean.IntegralBean;
import com.dorderia.current.network.bean.IntegralDataBean;
import com.dorderia.current.network.bean.LoginBean;
import com.dorderia.current.network.bean.MainBean;
import com.dorderia.current.network.bean.MineBean;
import com.dorderia.current.network.bean.OrderApiBean;
import com.dorderia.current.network.bean.OrderStateBean;
import com.dorderia.current.network.bean.UpgradeBean;
import com.dorderia.current.network.bean.UpgradeJsonBean;
import com.dorderia.current.network.model.MainModel;
import com.dorderia.current.network.net.OkGoManager;
import com.dorderia.current.network.net.StartCallback;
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
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

public class MainPresenter implements MainModel {
    /**
     * Serves as the Activity that owns StartCallback's loading dialog. Every method except payLife
     * casts it to Activity, so a context that is not an Activity throws ClassCastException there.
     */
    Context context;

    /**
     * Only stores the context; nothing is sent until one of the request methods runs.
     */
    public MainPresenter(Context context) {
        this.context = context;
    }

    /**
     * @param loginView 登陆
     */
    @Override
    public void login(LoginView loginView) {
        // Goes through requestType, so the view's type() picks POST, GET, PATCH or DELETE. The
        // anonymous subclass fixes LoginBean as the type JsonCallback parses. Constructing
        // StartCallback already shows the loading dialog when Loading() is true.
        OkGoManager.getOkManager().requestType(loginView.getUrl(), loginView.getHashMap(), loginView.type(), new StartCallback<LoginBean>((Activity) context, loginView.getHint(), loginView.Loading(), loginView.lastRequest()) {

            /**
             * 网络请求成功
             */
            @Override
            public void onSuccess(Response<LoginBean> resultBeanResponse) {
                // When finishActivity() returns true, the response is dropped and the view gets no
                // call. StartCallback still closes its dialog in onFinish.
                if (loginView.finishActivity()) {
                    return;
                }
                // Only 200, 201 and 204 count as success. For example, a 202 or a 400 falls to the
                // last branch, which reads the server's message from the parsed body.
                if (resultBeanResponse.code() == 200 || resultBeanResponse.code() == 201 || resultBeanResponse.code() == 204) {
                    loginView.onSuccess(resultBeanResponse.body());
                } else if (resultBeanResponse.code() == 401) {
                    // A 401 gets a fixed "please log in again" message without reading the body.
                    loginView.onFail("请重新登录!");
                } else {
                    loginView.onFail(resultBeanResponse.body().getMessage());
                }
            }

            @Override
            public void onError(Response<LoginBean> response) {
                super.onError(response);
                // super runs first so StartCallback closes its dialog. This path carries
                // exceptions, such as a network failure or a body that Gson cannot parse, and the
                // view receives the exception's message.
                loginView.onError(response.getException().getMessage());

            }
        });
    }

    @Override
    public void payLife(PayView payView) {
        // Unlike the other requests, this uses OkGo's StringCallback. No loading dialog is shown,
        // the context is never cast, and the raw body text reaches the view unparsed.
        OkGoManager.getOkManager().requestType(payView.getUrl(), payView.getHashMap(), payView.type(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (payView.finishActivity()) {
                    return;
                }
                if (response.code() == 200 || response.code() == 201 || response.code() == 204) {
                    payView.onSuccess(response.body());
                } else if (response.code() == 401) {
                    payView.onFail("请重新登录!");
                } else {
                    // Other codes get a fixed "payment error, try again later" message, because a
                    // String body has no message field to read.
                    payView.onFail("支付异常,请稍后再试");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // There is no dialog to close here; StringCallback's own onError runs before the
                // view is told.
                payView.onError(response.getException().getMessage());
            }
        });
    }

    /***
     * 首页
     */
    @Override
    public void MainApi(MainView main) {
        // Parsed as MainBean and routed the same way as login.
        OkGoManager.getOkManager().requestType(main.getUrl(), main.getHashMap(), main.type(), new StartCallback<MainBean>((Activity) context, main.getHint(), main.Loading(), main.lastRequest()) {

            /**
             * 网络请求成功
             */
            @Override
            public void onSuccess(Response<MainBean> resultBeanResponse) {
                if (main.finishActivity()) {
                    return;
                }
                if (resultBeanResponse.code() == 200 || resultBeanResponse.code() == 201 || resultBeanResponse.code() == 204) {
                    main.onSuccess(resultBeanResponse.body());
                } else if (resultBeanResponse.code() == 401) {
                    main.onFail("请重新登录!");
                } else {
                    main.onFail(resultBeanResponse.body().getMessage());
                }
            }

            @Override
            public void onError(Response<MainBean> response) {
                super.onError(response);
                main.onError(response.getException().getMessage());

            }
        });
    }

    @Override
    public void MineApi(MineView mine) {
        // Expects a single MineBean object. MineListApi sends the same kind of view but parses a
        // list.
        OkGoManager.getOkManager().requestType(mine.getUrl(), mine.getHashMap(), mine.type(), new StartCallback<MineBean>((Activity) context, mine.getHint(), mine.Loading(), mine.lastRequest()) {

            @Override
            public void onSuccess(Response<MineBean> resultBeanResponse) {
                if (mine.finishActivity()) {
                    return;
                }
                if (resultBeanResponse.code() == 200 || resultBeanResponse.code() == 201 || resultBeanResponse.code() == 204) {
                    mine.onSuccess(resultBeanResponse.body());
                } else if (resultBeanResponse.code() == 401) {
                    mine.onFail("请重新登录!");
                } else {
                    // Unlike most methods here, codes other than 200, 201, 204 and 401 go to the
                    // view's onError with the server's message, not to onFail.
                    mine.onError(resultBeanResponse.body().getMessage());

                }
            }

            @Override
            public void onError(Response<MineBean> response) {
                super.onError(response);
                mine.onError(response.getException().getMessage());

            }
        });
    }

    @Override
    public void MineListApi(MineView mine) {
        // The type argument List<MineBean> reaches JsonCallback as a parameterized type, so Gson
        // parses a JSON array into the list.
        OkGoManager.getOkManager().requestType(mine.getUrl(), mine.getHashMap(), mine.type(), new StartCallback<List<MineBean>>((Activity) context, mine.getHint(), mine.Loading(), mine.lastRequest()) {

            @Override
            public void onSuccess(Response<List<MineBean>> resultBeanResponse) {
                if (mine.finishActivity()) {
                    return;
                }
                if (resultBeanResponse.code() == 200 || resultBeanResponse.code() == 201 || resultBeanResponse.code() == 204) {
                    // Success is reported through onSuccessList, not onSuccess.
                    mine.onSuccessList(resultBeanResponse.body());
                } else if (resultBeanResponse.code() == 401) {
                    mine.onFail("请重新登录!");
                } else {
                    // Other codes get a fixed "request failed" message instead of anything read
                    // from the list body.
                    mine.onFail("请求失败!");

                }
            }

            @Override
            public void onError(Response<List<MineBean>> response) {
                super.onError(response);
                mine.onError(response.getException().getMessage());

            }
        });

    }

    @Override
    public void ImageApi(BaseView base) {
        // Goes through requestTypeImage, so the request is always a POST carrying the view's file
        // under the image field. The view's type() is never read here.
        OkGoManager.getOkManager().requestTypeImage(base.getUrl(), base.getHashMap(), base.getFile(), new StartCallback<ImgBean>((Activity) context, base.getHint(), base.Loading(), base.lastRequest()) {

            @Override
            public void onSuccess(Response<ImgBean> resultBeanResponse) {
                if (base.finishActivity()) {
                    return;
                }
                if (resultBeanResponse.code() == 200 || resultBeanResponse.code() == 201 || resultBeanResponse.code() == 204) {
                    // Success is reported through onImgSuccess with the parsed ImgBean.
                    base.onImgSuccess(resultBeanResponse.body());
                } else if (resultBeanResponse.code() == 401) {
                    base.onFail("请重新登录!");
                } else {
                    base.onFail(resultBeanResponse.body().getMessage());

                }
            }

            @Override
            public void onError(Response<ImgBean> response) {
                super.onError(response);
                base.onError(response.getException().getMessage());

            }
        });
    }

    @Override
    public void OrderApi(OrderView order) {
        // Parsed as OrderApiBean, with the same method choice and code routing as login.
        OkGoManager.getOkManager().requestType(order.getUrl(), order.getHashMap(), order.type(), new StartCallback<OrderApiBean>((Activity) context, order.getHint(), order.Loading(), order.lastRequest()) {

            /**
             * 网络请求成功
             */
            @Override
            public void onSuccess(Response<OrderApiBean> resultBeanResponse) {
                if (order.finishActivity()) {
                    return;
                }
                if (resultBeanResponse.code() == 200 || resultBeanResponse.code() == 201 || resultBeanResponse.code() == 204) {
                    order.onSuccess(resultBeanResponse.body());
                } else if (resultBeanResponse.code() == 401) {
                    order.onFail("请重新登录!");
                } else {
                    order.onFail(resultBeanResponse.body().getMessage());
                }
            }

            @Override
            public void onError(Response<OrderApiBean> response) {
                super.onError(response);
                order.onError(response.getException().getMessage());

            }
        });
    }

    @Override
    public void CarApi(CarView carView) {
        // Sends the view's parameters with the method from type() and parses the reply as CarBean.
        OkGoManager.getOkManager().requestType(carView.getUrl(), carView.getHashMap(), carView.type(), new StartCallback<CarBean>((Activity) context, carView.getHint(), carView.Loading(), carView.lastRequest()) {

            /**
             * 网络请求成功
             */
            @Override
            public void onSuccess(Response<CarBean> resultBeanResponse) {
                if (carView.finishActivity()) {
                    return;
                }
                if (resultBeanResponse.code() == 200 || resultBeanResponse.code() == 201 || resultBeanResponse.code() == 204) {
                    carView.onSuccess(resultBeanResponse.body());
                } else if (resultBeanResponse.code() == 401) {
                    carView.onFail("请重新登录!");
                } else {
                    carView.onFail(resultBeanResponse.body().getMessage());
                }
            }

            @Override
            public void onError(Response<CarBean> response) {
                super.onError(response);
                carView.onError(response.getException().getMessage());

            }
        });
    }

    @Override
    public void CarJsonApi(CarView carView) {
        // Shares CarView and CarBean with CarApi but goes through requestJson. It is always a
        // POST: jsonStr() becomes the JSON body when it is not blank, and otherwise the parameters
        // are sent as a form.
        OkGoManager.getOkManager().requestJson(carView.getUrl(), carView.getHashMap(), carView.jsonStr(), new StartCallback<CarBean>((Activity) context, carView.getHint(), carView.Loading(), carView.lastRequest()) {

            /**
             * 网络请求成功
             */
            @Override
            public void onSuccess(Response<CarBean> resultBeanResponse) {
                if (carView.finishActivity()) {
                    return;
                }
                if (resultBeanResponse.code() == 200 || resultBeanResponse.code() == 201 || resultBeanResponse.code() == 204) {
                    carView.onSuccess(resultBeanResponse.body());
                } else if (resultBeanResponse.code() == 401) {
                    carView.onFail("请重新登录!");
                } else {
                    carView.onFail(resultBeanResponse.body().getMessage());
                }
            }

            @Override
            public void onError(Response<CarBean> response) {
                super.onError(response);
                carView.onError(response.getException().getMessage());

            }
        });
    }

    @Override
    public void OrderStateApi(OrderStateView order) {
        // Parsed as OrderStateBean. Its success, 401 and other-code branches match OrderApi.
        OkGoManager.getOkManager().requestType(order.getUrl(), order.getHashMap(), order.type(), new StartCallback<OrderStateBean>((Activity) context, order.getHint(), order.Loading(), order.lastRequest()) {

            /**
             * 网络请求成功
             */
            @Override
            public void onSuccess(Response<OrderStateBean> resultBeanResponse) {
                if (order.finishActivity()) {
                    return;
                }
                if (resultBeanResponse.code() == 200 || resultBeanResponse.code() == 201 || resultBeanResponse.code() == 204) {
                    order.onSuccess(resultBeanResponse.body());
                } else if (resultBeanResponse.code() == 401) {
                    order.onFail("请重新登录!");
                } else {
                    order.onFail(resultBeanResponse.body().getMessage());
                }
            }

            @Override
            public void onError(Response<OrderStateBean> response) {
                super.onError(response);
                order.onError(response.getException().getMessage());

            }
        });
    }

    @Override
    public void upgradeApi(UpgradeView upgradeView) {
        // Expects a JSON array, parsed into a list of UpgradeBean through the parameterized type
        // argument.
        OkGoManager.getOkManager().requestType(upgradeView.getUrl(), upgradeView.getHashMap(), upgradeView.type(), new StartCallback<List<UpgradeBean>>((Activity) context, upgradeView.getHint(), upgradeView.Loading(), upgradeView.lastRequest()) {

            /**
             * 网络请求成功
             */
            @Override
            public void onSuccess(Response<List<UpgradeBean>> resultBeanResponse) {
                if (upgradeView.finishActivity()) {
                    return;
                }
                if (resultBeanResponse.code() == 200 || resultBeanResponse.code() == 201 || resultBeanResponse.code() == 204) {
                    upgradeView.onSuccess(resultBeanResponse.body());
                } else if (resultBeanResponse.code() == 401) {
                    upgradeView.onFail("请重新登录!");
                } else {
                    // Other codes get a fixed "request failed" message, because a list body has no
                    // getMessage() to read.
                    upgradeView.onFail("请求失败!");
                }
            }

            @Override
            public void onError(Response<List<UpgradeBean>> response) {
                super.onError(response);
                upgradeView.onError(response.getException().getMessage());

            }
        });
    }

    @Override
    public void upgradeJsonApi(UpgradeJsonView upgradeJsonView) {
        // Sent through requestJson, so it is always a POST with jsonStr() as the body when it is
        // not blank. Unlike upgradeApi, the reply is parsed as a single UpgradeJsonBean.
        OkGoManager.getOkManager().requestJson(upgradeJsonView.getUrl(), upgradeJsonView.getHashMap(), upgradeJsonView.jsonStr(), new StartCallback<UpgradeJsonBean>((Activity) context, upgradeJsonView.getHint(), upgradeJsonView.Loading(), upgradeJsonView.lastRequest()) {

            /**
             * 网络请求成功
             */
            @Override
            public void onSuccess(Response<UpgradeJsonBean> resultBeanResponse) {
                if (upgradeJsonView.finishActivity()) {
                    return;
                }
                if (resultBeanResponse.code() == 200 || resultBeanResponse.code() == 201 || resultBeanResponse.code() == 204) {
                    upgradeJsonView.onSuccess(resultBeanResponse.body());
                } else if (resultBeanResponse.code() == 401) {
                    upgradeJsonView.onFail("请重新登录!");
                } else {
                    upgradeJsonView.onFail(resultBeanResponse.body().getMessage());
                }
            }

            @Override
            public void onError(Response<UpgradeJsonBean> response) {
                super.onError(response);
                upgradeJsonView.onError(response.getException().getMessage());

            }
        });
    }

    @Override
    public void CommunityApi(CommunityView communityView) {
        // Parsed as CommunityBean, with the method chosen by type().
        OkGoManager.getOkManager().requestType(communityView.getUrl(), communityView.getHashMap(), communityView.type(), new StartCallback<CommunityBean>((Activity) context, communityView.getHint(), communityView.Loading(), communityView.lastRequest()) {

            /**
             * 网络请求成功
             */
            @Override
            public void onSuccess(Response<CommunityBean> resultBeanResponse) {
                if (communityView.finishActivity()) {
                    return;
                }
                if (resultBeanResponse.code() == 200 || resultBeanResponse.code() == 201 || resultBeanResponse.code() == 204) {
                    communityView.onSuccess(resultBeanResponse.body());
                } else if (resultBeanResponse.code() == 401) {
                    communityView.onFail("请重新登录!");
                } else {
                    communityView.onFail(resultBeanResponse.body().getMessage());
                }
            }

            @Override
            public void onError(Response<CommunityBean> response) {
                super.onError(response);
                communityView.onError(response.getException().getMessage());
            }
        });

    }

    @Override
    public void IntegralApi(IntegralView integralView) {
        // Parsed as IntegralBean. A 401 gets the same fixed re-login message as every other
        // request here.
        OkGoManager.getOkManager().requestType(integralView.getUrl(), integralView.getHashMap(), integralView.type(), new StartCallback<IntegralBean>((Activity) context, integralView.getHint(), integralView.Loading(), integralView.lastRequest()) {

            /**
             * 网络请求成功
             */
            @Override
            public void onSuccess(Response<IntegralBean> resultBeanResponse) {
                if (integralView.finishActivity()) {
                    return;
                }
                if (resultBeanResponse.code() == 200 || resultBeanResponse.code() == 201 || resultBeanResponse.code() == 204) {
                    integralView.onSuccess(resultBeanResponse.body());
                } else if (resultBeanResponse.code() == 401) {
                    integralView.onFail("请重新登录!");
                } else {
                    integralView.onFail(resultBeanResponse.body().getMessage());
                }
            }

            @Override
            public void onError(Response<IntegralBean> response) {
                super.onError(response);
                integralView.onError(response.getException().getMessage());

            }
        });
    }

    @Override
    public void IntegralPayApi(IntegralDataView integralDataView) {
        // Parsed as IntegralDataBean. Other codes show the server's message through onFail.
        OkGoManager.getOkManager().requestType(integralDataView.getUrl(), integralDataView.getHashMap(), integralDataView.type(), new StartCallback<IntegralDataBean>((Activity) context, integralDataView.getHint(), integralDataView.Loading(), integralDataView.lastRequest()) {

            /**
             * 网络请求成功
             */
            @Override
            public void onSuccess(Response<IntegralDataBean> resultBeanResponse) {
                if (integralDataView.finishActivity()) {
                    return;
                }
                if (resultBeanResponse.code() == 200 || resultBeanResponse.code() == 201 || resultBeanResponse.code() == 204) {
                    integralDataView.onSuccess(resultBeanResponse.body());
                } else if (resultBeanResponse.code() == 401) {
                    integralDataView.onFail("请重新登录!");
                } else {
                    integralDataView.onFail(resultBeanResponse.body().getMessage());
                }
            }

            @Override
            public void onError(Response<IntegralDataBean> response) {
                super.onError(response);
                // super closes the dialog before the view receives the exception's message.
                integralDataView.onError(response.getException().getMessage());

            }
        });
    }
}
