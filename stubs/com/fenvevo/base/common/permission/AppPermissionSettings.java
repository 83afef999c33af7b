// Stand-in for the fenvevo SDK's app permission settings (not served by any registry): the
// PermissionSettings the merchant reader module binds; the tree calls none of its members.
package com.fenvevo.base.common.permission;

import javax.inject.Inject;

public class AppPermissionSettings implements PermissionSettings {

    @Inject
    public AppPermissionSettings() {
    }
}
