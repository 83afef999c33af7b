/*
 * Parcelable criteria over courses with a getter and a chained setter for each field, so a filter
 * can be built in one expression. Unlike the course choice filter, it has no idCourse or
 * idCategory criteria.
 */
package com.torvifen.fenlevia.bl.menu.entity;

import android.os.Parcelable;

/**
 * Contract of CourseFilterImpl, as its callers use it.
 */
public interface CourseFilter extends Parcelable {
    String[] getId();
    CourseFilter setId(String[] id);
    String[] getIdItem();
    CourseFilter setIdItem(String[] idItem);
    Boolean getLive();
    CourseFilter setLive(Boolean live);
    Boolean getLocal();
    CourseFilter setLocal(Boolean local);
    Long getClock();
    CourseFilter setClock(Long clock);
    Long getClockFrom();
    CourseFilter setClockFrom(Long clockFrom);
    Long getClockTo();
    CourseFilter setClockTo(Long clockTo);
    Long getZeroClock();
    CourseFilter setZeroClock(Long zeroClock);
}
