// Stand-in for the fenvevo SDK's permission settings interface (bound to AppPermissionSettings by
// the merchant reader module; not served by any registry); the tree calls none of its members.
package com.fenvevo.base.common.permission;

public interface PermissionSettings {
}
