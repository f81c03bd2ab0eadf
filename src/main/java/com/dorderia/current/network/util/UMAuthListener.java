/*
 * Receives the Umeng sign-in callbacks. On completion it copies the name, openid, unionid and
 * iconurl entries of the result map into an EventBean and posts it on the default EventBus from
 * the main thread. On error or cancel it shows a short toast, and start is ignored.
 */
package com.dorderia.current.network.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.dorderia.current.network.bean.EventBean;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/** WeChat sign-in result: the profile goes to LoginActivity as an EventBean. */
public class UMAuthListener implements com.umeng.socialize.UMAuthListener {
    private final Context context;

    /**
     * Holding the application context rather than the caller keeps this listener from holding on
     * to an activity while the SDK still references it.
     */
    public UMAuthListener(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        final EventBean bean = new EventBean();
        // A key missing from the result map leaves that field null rather than failing, since
        // Map.get returns null.
        bean.setNickname(data.get("name"));
        bean.setOpenid(data.get("openid"));
        bean.setUnionid(data.get("unionid"));
        bean.setAvatar(data.get("iconurl"));
        // Posting through a main-looper Handler delivers the event on the UI thread whichever
        // thread the SDK calls back on, so subscribers can touch views.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(bean);
            }
        });
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        Toast.makeText(context, "授权失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
        Toast.makeText(context, "授权取消", Toast.LENGTH_SHORT).show();
    }
}
