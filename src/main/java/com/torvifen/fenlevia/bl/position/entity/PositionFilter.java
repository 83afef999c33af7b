/*
 * Declares only getters for position criteria: arrays of ids, positions, department, item and
 * category ids, plus clock values and a live flag.
 */
package com.torvifen.fenlevia.bl.position.entity;

import android.os.Parcelable;

/**
 * Contract of PositionFilterImpl, as its callers use it.
 */
public interface PositionFilter extends Parcelable {
    String[] getId();
    Integer[] getPosition();
    String[] getIdDepartment();
    String[] getIdItem();
    String[] getIdCategory();
    Long getClock();
    Long getClockFrom();
    Long getClockTo();
    Long getZeroClock();
    Boolean getLive();
}
