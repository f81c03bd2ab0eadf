/*
 * Runs Alipay's blocking pay and auth calls, each on a new thread, then hands the result map to
 * the main thread. There, a resultStatus of "9000" becomes an EventBus post; "6001" and every
 * other status get a toast. For auth, value() pulls auth_code out of the "result" string.
 */
package com.dorderia.secondmouse.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.dorderia.current.network.bean.EventBean;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * Alipay payment and authorisation. The SDK calls block, so they run on a worker thread; the
 * outcome is posted on the main thread: EventBean isPay = 1 or afbCode, else a toast.
 */
public class PayZFB {
    private final Activity activity;
    /**
     * Bound to the main looper, so the EventBus posts and toasts run on the UI thread and not on
     * the worker thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public PayZFB(Activity activity) {
        this.activity = activity;
    }

    public void payZfb(final String orderInfo) {
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            mainHandler.post(() -> {
                // Only "9000" counts as paid; "6001" gets the cancelled toast and any other status
                // the failure toast.
                if ("9000".equals(result.get("resultStatus"))) {
                    EventBean eventBean = new EventBean();
                    eventBean.setIsPay(1);
                    EventBus.getDefault().post(eventBean);
                } else {
                    ToastUtils.showShort("6001".equals(result.get("resultStatus")) ? "支付已取消" : "支付失败");
                }
            });
        }).start();
    }

    public void authZfb(final String authInfo) {
        new Thread(() -> {
            Map<String, String> result = new AuthTask(activity).authV2(authInfo, true);
            mainHandler.post(() -> {
                String authCode = value(result.get("result"), "auth_code");
                // Both are needed: a "9000" status with no auth_code in the result still ends in
                // the failure toast.
                if ("9000".equals(result.get("resultStatus")) && authCode != null) {
                    EventBean eventBean = new EventBean();
                    eventBean.setAfbCode(authCode);
                    EventBus.getDefault().post(eventBean);
                } else {
                    ToastUtils.showShort("6001".equals(result.get("resultStatus")) ? "授权已取消" : "授权失败");
                }
            });
        }).start();
    }

    /**
     * Reads key from an Alipay result string of the form k1=v1&k2="v2".
     */
    private static String value(String result, String key) {
        if (result != null) {
            // The first pair whose name matches wins; a null result or a missing key returns null.
            for (String pair : result.split("&")) {
                if (pair.startsWith(key + "=")) {
                    // Drops the "key=" prefix and every double quote: for key auth_code, the pair
                    // auth_code="xy" gives xy.
                    return pair.substring(key.length() + 1).replace("\"", "");
                }
            }
        }
        return null;
    }
}
