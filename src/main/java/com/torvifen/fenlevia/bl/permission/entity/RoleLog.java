/*
 * Declares a role log entry holding a log string and a default role string. It is linked to its
 * role by id and by a Role object, and setters chain.
 */
package com.torvifen.fenlevia.bl.permission.entity;

import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;

/**
 * Contract of RoleLogImpl, as its callers use it.
 */
public interface RoleLog extends SynchronizedEntity {
    String getDefaultRole();
    RoleLog setDefaultRole(String mDefaultRole);
    String getIdRole();
    RoleLog setIdRole(String mIdRole);
    Role getRole();
    RoleLog setRole(Role mRole);
    String getLog();
    RoleLog setLog(String mLog);
}
