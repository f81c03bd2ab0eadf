/*
 * Broadcast receiver that, for each broadcast it receives, builds a WeChat API object and
 * registers this app's id with it.
 */
package com.kd.secondmouse.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppRegister  extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);

// 将该app注册到微信
        api.registerApp("YOUR_WX_APP_ID");// 将第三方APPID注册到微信的API中
    }
}
