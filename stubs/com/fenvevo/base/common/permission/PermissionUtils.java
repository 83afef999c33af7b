// Stand-in for the fenvevo SDK's permission helper interface (bound to PermissionManager by the
// merchant reader module; not served by any registry); the tree calls none of its members.
package com.fenvevo.base.common.permission;

public interface PermissionUtils {
}
