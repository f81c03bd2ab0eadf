package com.dorderia.current.network.util;

/** Called once every permission that UtilsWithPermission asks for is granted. */
public interface PermissionOkLister {
    void permissionOk();
}
