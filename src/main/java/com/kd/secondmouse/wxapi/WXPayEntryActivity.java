/*
 * Activity that receives WeChat SDK callbacks and reports payment results. Both onCreate and
 * onNewIntent pass the delivered intent to the API object, which calls back onReq or onResp on
 * this activity. On a response the activity closes. A pay response then shows a toast, and a
 * successful payment is also announced to other components through an EventBus event.
 */
package com.kd.secondmouse.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.dorderia.current.network.bean.EventBean;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付相关接口回调
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Created in onCreate and used again by onNewIntent, so it must be set before any new intent
     * arrives.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");

            api.handleIntent(getIntent(), this);


    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent returning the latest intent after the activity is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Log.e("TAG", "onReq: 1111111111" );
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // finish() only schedules closing, so the result handling below still runs.
        finish();
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Log.e("TAG", "onResp: >>>>。。。。回调" + baseResp.errCode);
            //支付返回码
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {//支付成功表示
                EventBean eventBean = new EventBean();
                eventBean.setIsPay(1);
                EventBus.getDefault().post(eventBean);//通知支付成功
                ToastUtils.showShort("支付成功");
            } else if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                //用户取消
                ToastUtils.showShort("取消支付");
            } else {
                ToastUtils.showShort("支付失败");
            }


        }

    }

}
