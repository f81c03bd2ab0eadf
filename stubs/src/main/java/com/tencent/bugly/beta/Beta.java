// Stand-in for Bugly upgrade (com.tencent.bugly.beta): there is never a new version. A manual, non-silent check
// says so in a toast.
package com.tencent.bugly.beta;

import com.blankj.utilcode.util.ToastUtils;

public class Beta {
    public static void checkUpgrade(boolean isManual, boolean isSilence) {
        if (isManual && !isSilence) {
            ToastUtils.showShort("已是最新版本");
        }
    }

    public static UpgradeInfo getUpgradeInfo() {
        return null;
    }
}
