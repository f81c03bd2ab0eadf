// Stand-in for the Alipay client SDK (com.alipay.sdk.app): nothing is authorised; every request answers
// resultStatus 6001 (cancelled by the user).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Map;

public class AuthTask {
    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        return PayTask.cancelled();
    }
}
