/*
 * Declares the string keys and accessors for a role log filter, Parcelable so it can travel in a
 * Parcel; each key's text matches the name of one getter.
 */
package com.torvifen.fenlevia.bl.permission.entity;

import android.os.Parcelable;

public interface RoleLogFilter extends Parcelable {
    String CLOCK = "clock";
    String CLOCKFROM = "clockFrom";
    String CLOCKTO = "clockTo";
    String ID = "id";
    String IDROLE = "idRole";
    String IDROLENULL = "idRoleNull";
    String LOG = "log";
    String ZEROCLOCK = "zeroClock";
    String DEFAULTROLE = "defaultRole";
    String LIVE = "live";

    /**
     * Of the ten values only clock and idRole have setters, each returning the filter for
     * chaining.
     */
    Long getClock();

    RoleLogFilter setClock(Long input);

    Long getClockFrom();

    Long getClockTo();

    String[] getIdRole();

    RoleLogFilter setIdRole(String[] input);

    String[] getId();

    Boolean getIdRoleNull();

    String[] getLog();

    Long getZeroClock();

    String[] getDefaultRole();

    Boolean getLive();
}
