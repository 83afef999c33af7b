package com.torvifen.fenlevia.bl.permission.entity;

import android.os.Parcelable;

/**
 * Contract of RoleFilterImpl, as its callers use it.
 */
public interface RoleFilter extends Parcelable {
    Long getClock();
    RoleFilter setClock(Long clock);
    Long getClockFrom();
    Long getClockTo();
    String[] getDescription();
    String[] getId();
    RoleFilter setId(String[] id);
    Boolean getLive();
    Boolean getLocal();
    Long getZeroClock();
}
