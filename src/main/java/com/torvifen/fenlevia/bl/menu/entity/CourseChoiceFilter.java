/*
 * Read-only parcelable criteria over course choices: four id arrays, live and local flags, and
 * four Long clock values.
 */
package com.torvifen.fenlevia.bl.menu.entity;

import android.os.Parcelable;

/**
 * Contract of CourseChoiceFilterImpl, as its callers use it.
 */
public interface CourseChoiceFilter extends Parcelable {
    String[] getId();
    String[] getIdCourse();
    String[] getIdItem();
    String[] getIdCategory();
    Boolean getLive();
    Boolean getLocal();
    Long getClock();
    Long getClockFrom();
    Long getClockTo();
    Long getZeroClock();
}
