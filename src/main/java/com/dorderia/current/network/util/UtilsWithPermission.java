package com.dorderia.current.network.util;

import android.Manifest;

import com.dorderia.current.network.dapter.CheckPermissionWithRationaleAdapter;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;

public class UtilsWithPermission {

    public UtilsWithPermission() {
    }

    /**
     * Requests all six permissions in one batch. onAllPermissionOk forwards to permissionOk, and
     * the Runnable given to the adapter re-enters requestPermissions with the same listener, which
     * repeats the whole request.
     */
    public static void requestPermissions(final PermissionOkLister permissionOkLister) {
        SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE), new CheckPermissionWithRationaleAdapter("如果你拒绝了权限，你将无法正常使用某些功能，请点击授予权限", new Runnable() {
            public void run() {
                UtilsWithPermission.requestPermissions(permissionOkLister);
            }
        }) {
            public void onAllPermissionOk(Permission[] allPermissions) {
                permissionOkLister.permissionOk();
            }
        });

    }
}
