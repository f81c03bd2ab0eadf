/*
 * Supplies the denial half of the permission library's callback: subclasses still write the
 * granted case, while a denial opens a dialog on whatever screen is on top, whose positive button
 * runs the retry given to the constructor and whose negative button only closes it.
 */
package com.dorderia.current.network.dapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

/** On a denial, shows the rationale on the top screen and asks again (retry) when the user agrees. */
public abstract class CheckPermissionWithRationaleAdapter implements CheckRequestPermissionsListener {
    private final String rationaleMessage;
    private final Runnable retryRunnable;

    public CheckPermissionWithRationaleAdapter(String rationaleMessage, Runnable retryRunnable) {
        this.rationaleMessage = rationaleMessage;
        this.retryRunnable = retryRunnable;
    }

    @Override
    public void onPermissionDenied(Permission[] refusedPermissions) {
        Activity activity = SoulPermission.getInstance().getTopActivity();
        // A dialog needs a live window, so with no top screen or one already closing, the denial
        // is dropped silently and no retry is offered.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage(rationaleMessage)
                .setPositiveButton("授予", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        retryRunnable.run();
                    }
                })
                .setNegativeButton("取消", null)
                .create()
                .show();
    }
}
