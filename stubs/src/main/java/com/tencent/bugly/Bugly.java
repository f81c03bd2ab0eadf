// Stand-in for Tencent Bugly (com.tencent.bugly), whose upgrade module no registry serves: start-up, which the
// stand-in does not need.
package com.tencent.bugly;

import android.content.Context;

public class Bugly {
    public static void init(Context context, String appId, boolean debug) {
    }
}
