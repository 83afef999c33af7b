/*
 * Declares a permission entry as a permission string linked to a role both by id and by a Role
 * object. These are separate fields that callers keep in step.
 */
package com.torvifen.fenlevia.bl.permission.entity;

import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;

/**
 * Contract of PermissionImpl, as its callers use it.
 */
public interface Permission extends SynchronizedEntity {
    String getIdRole();
    String getPermission();
    Role getRole();
    Permission setIdRole(String mIdRole);
    Permission setPermission(String mPermission);
    Permission setRole(Role mRole);
}
