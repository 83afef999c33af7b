/*
 * Parcelable set of department query criteria with setters that return the filter so calls can
 * chain. Ids, external ids, category ids and tax ids take arrays, and the other criteria are boxed
 * so they can stay null.
 */
package com.torvifen.fenlevia.bl.items.entity;

import android.os.Parcelable;

/**
 * Contract of DepartmentFilterImpl, as its callers use it.
 */
public interface DepartmentFilter extends Parcelable {
    Long getClock();
    Long getClockFrom();
    Long getClockTo();
    String getDescription();
    String [] getExternalId();
    String [] getId();
    /**
     * Departments can be filtered by category ids even though Department itself exposes no
     * category.
     */
    String [] getIdCategory();
    String [] getIdTax();
    Boolean getLive();
    Boolean getLocal();
    Boolean getStarred();
    Long getZeroClock();
    DepartmentFilter setClock(Long clock);
    DepartmentFilter setClockFrom(Long clockFrom);
    DepartmentFilter setClockTo(Long clockTo);
    DepartmentFilter setDescription(String description);
    DepartmentFilter setExternalId(String [] externalId);
    DepartmentFilter setId(String [] id);
    DepartmentFilter setIdCategory(String [] idCategory);
    DepartmentFilter setIdTax(String [] idTax);
    DepartmentFilter setLive(Boolean live);
    DepartmentFilter setLocal(Boolean local);
    DepartmentFilter setStarred(Boolean starred);
    DepartmentFilter setZeroClock(Long zeroClock);
}
