// Stand-in for the fenvevo SDK's permission dialog helper (not served by any registry): bound by
// the merchant reader module; the tree calls none of its members.
package com.fenvevo.base.common.permission;

import javax.inject.Inject;

public class PermissionDialogHelper {

    @Inject
    public PermissionDialogHelper() {
    }
}
