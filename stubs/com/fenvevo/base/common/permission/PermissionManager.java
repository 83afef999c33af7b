// Stand-in for the fenvevo SDK's permission manager (not served by any registry): the
// PermissionUtils the merchant reader module binds; the tree calls none of its members.
package com.fenvevo.base.common.permission;

import javax.inject.Inject;

public class PermissionManager implements PermissionUtils {

    @Inject
    public PermissionManager() {
    }
}
