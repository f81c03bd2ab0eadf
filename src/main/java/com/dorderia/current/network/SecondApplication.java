package com.dorderia.current.network;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.lzy.okgo.OkGo;
import com.qw.soul.permission.SoulPermission;

/**
 * The app's Application: sets up the libraries the app uses and keeps the instance and screen width.
 */
public class SecondApplication extends Application {
    private static SecondApplication secondApplication;
    public static int mScreenWidth;

    public static SecondApplication getSecondApplication() {
        return secondApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        secondApplication = this;
        mScreenWidth = getResources().getDisplayMetrics().widthPixels;
        Utils.init(this);
        OkGo.getInstance().init(this);
        SoulPermission.init(this);
    }
}
