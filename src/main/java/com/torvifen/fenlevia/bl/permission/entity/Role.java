/*
 * Declares a role with a description, a local flag, and its permissions and log entries as lists.
 * Setters return the role for chaining, and Permission and RoleLog each point back to a Role.
 */
package com.torvifen.fenlevia.bl.permission.entity;

import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;

import java.util.List;

/**
 * Contract of RoleImpl, as its callers use it.
 */
public interface Role extends SynchronizedEntity {
    String getDescription();
    Role setDescription(String mDescription);
    Boolean getLocal();
    Role setLocal(Boolean mLocal);
    List<Permission> getPermissionList();
    Role setPermissionList(List<Permission> mPermissionList);
    List<RoleLog> getLogList();
    Role setLogList(List<RoleLog> mLogList);
}
