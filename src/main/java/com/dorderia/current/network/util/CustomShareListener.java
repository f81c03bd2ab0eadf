/*
 * Bridges the share SDK's callbacks to the app: a progress dialog opens when a share starts and
 * closes on success, error or cancel, success on five platforms is passed to a ShareCallback as a
 * short key, and errors and cancels only show a toast.
 */
package com.dorderia.current.network.util;

import android.app.ProgressDialog;
import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.SocializeUtils;

import java.lang.ref.WeakReference;

public class CustomShareListener implements UMShareListener {

    ShareCallback shareCallback;

    public WeakReference<Context> mActivity;

    private ProgressDialog dialog;


    public CustomShareListener(Context activity, ShareCallback shareCallback) {
        mActivity = new WeakReference<Context>(activity);
        this.shareCallback = shareCallback;
        // Built once here, while mActivity.get() still returns the context just passed, and reused
        // for every start and finish.
        dialog = new ProgressDialog(mActivity.get());
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
        SocializeUtils.safeShowDialog(dialog);
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        SocializeUtils.safeCloseDialog(dialog);
        // Only these five platforms reach the callback, e.g. WEIXIN_CIRCLE reports "timeline"; any
        // other platform falls to default and reports nothing.
        switch (platform) {
            case QQ:
                shareCallback.onShareSuccess("qq");
                break;
            case WEIXIN:
                shareCallback.onShareSuccess("wechat");
                break;
            case QZONE:
                shareCallback.onShareSuccess("qzone");
                break;
            case WEIXIN_CIRCLE:
                shareCallback.onShareSuccess("timeline");
                break;
            case SINA:
                shareCallback.onShareSuccess("weibo");
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        ToastUtils.showShort("分享失败");
        SocializeUtils.safeCloseDialog(dialog);
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        ToastUtils.showShort("分享取消");
        SocializeUtils.safeCloseDialog(dialog);
    }
}
