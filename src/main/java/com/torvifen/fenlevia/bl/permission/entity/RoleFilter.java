/*
 * Declares role search criteria by id, description, live and local flags and a clock range. Every
 * criterion has a chained setter except the zero clock, which is only read.
 */
package com.torvifen.fenlevia.bl.permission.entity;

import android.os.Parcelable;

/**
 * Contract of RoleFilterImpl, as its callers use it.
 */
public interface RoleFilter extends Parcelable {
    Long getClock();
    RoleFilter setClock(Long clock);
    Long getClockFrom();
    RoleFilter setClockFrom(Long clockFrom);
    Long getClockTo();
    RoleFilter setClockTo(Long clockTo);
    String[] getDescription();
    RoleFilter setDescription(String[] description);
    String[] getId();
    RoleFilter setId(String[] id);
    Boolean getLive();
    RoleFilter setLive(Boolean live);
    Boolean getLocal();
    RoleFilter setLocal(Boolean local);
    Long getZeroClock();
}
