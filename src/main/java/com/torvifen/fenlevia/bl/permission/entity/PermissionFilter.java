/*
 * Declares permission search criteria: ids, role ids and permission strings as arrays, a live
 * flag, and clock values given as an exact clock, a from-to range and a zero clock. Setters return
 * the filter, so criteria can be chained.
 */
package com.torvifen.fenlevia.bl.permission.entity;

import android.os.Parcelable;

/**
 * Contract of PermissionFilterImpl, as its callers use it.
 */
public interface PermissionFilter extends Parcelable {
    Long getClock();
    Long getClockFrom();
    Long getClockTo();
    String[] getId();
    String[] getIdRole();
    Boolean getLive();
    String[] getPermission();
    Long getZeroClock();
    PermissionFilter setClock(Long clock);
    PermissionFilter setClockFrom(Long clockFrom);
    PermissionFilter setClockTo(Long clockTo);
    PermissionFilter setId(String[] id);
    PermissionFilter setIdRole(String[] idRole);
    PermissionFilter setLive(Boolean live);
    PermissionFilter setPermission(String[] permission);
}
