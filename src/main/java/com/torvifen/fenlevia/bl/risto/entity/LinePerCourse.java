/*
 * Groups order-ticket lines under one course number as a Parcelable.
 */
package com.torvifen.fenlevia.bl.risto.entity;

import android.os.Parcelable;

import java.util.List;

/**
 * Contract of LinePerCourseImpl, as its callers use it.
 */
public interface LinePerCourse extends Parcelable {
    /**
     * Course has no setter in this contract, so only the line list can be replaced through it.
     */
    Integer getCourse();
    List<OrderTicketLine> getOrderTicketLineList();
    LinePerCourse setOrderTicketLineList(List<OrderTicketLine> orderTicketLineList);
}
