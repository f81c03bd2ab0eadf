// Stand-in for SoulPermission (com.qw.soul.permission): it asks the user nothing. A request reports at once,
// on the caller's thread, the permissions' granted state: onAllPermissionOk when all are granted, else
// onPermissionDenied with the denied ones (shouldRationale as the top activity says).
package com.qw.soul.permission;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import java.util.ArrayList;
import java.util.List;

public class SoulPermission {
    private static final SoulPermission INSTANCE = new SoulPermission();
    private static Application application;

    public static SoulPermission getInstance() {
        return INSTANCE;
    }

    public static void init(Application app) {
        application = app;
    }

    public Activity getTopActivity() {
        return ActivityUtils.getTopActivity();
    }

    public void checkAndRequestPermissions(Permissions permissions, CheckRequestPermissionsListener listener) {
        Context context = application != null ? application : Utils.getApp();
        Activity top = getTopActivity();
        String[] names = permissions.getPermissionsString();
        Permission[] all = new Permission[names.length];
        List<Permission> refused = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            int result = ContextCompat.checkSelfPermission(context, names[i]);
            all[i] = new Permission(names[i], result,
                    result != PackageManager.PERMISSION_GRANTED && top != null && ActivityCompat.shouldShowRequestPermissionRationale(top, names[i]));
            if (!all[i].isGranted()) {
                refused.add(all[i]);
            }
        }
        if (refused.isEmpty()) {
            listener.onAllPermissionOk(all);
        } else {
            listener.onPermissionDenied(refused.toArray(new Permission[0]));
        }
    }
}
