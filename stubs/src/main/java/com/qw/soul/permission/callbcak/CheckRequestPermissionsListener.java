// Stand-in for SoulPermission (com.qw.soul.permission; the package name's spelling is the library's): the
// answer to a request for several permissions.
package com.qw.soul.permission.callbcak;

import com.qw.soul.permission.bean.Permission;

public interface CheckRequestPermissionsListener {
    void onAllPermissionOk(Permission[] allPermissions);

    void onPermissionDenied(Permission[] refusedPermissions);
}
