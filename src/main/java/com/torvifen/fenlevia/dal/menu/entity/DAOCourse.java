/*
 * Getter-only view of a course; position, min, max and the ticket course number are Integer
 * objects, so any of them can be null, and a localized description sits beside the plain one.
 */
package com.torvifen.fenlevia.dal.menu.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

/**
 * Course row as stored (table course): a course of a menu item (min..max choices), its place and the course number printed on the order ticket.
 */
public interface DAOCourse extends Parcelable, DAOSynchronizedEntity {
    String getId();
    String getIdItem();
    String getDescription();
    Integer getPosition();
    Integer getMin();
    Integer getMax();
    Boolean getLocal();
    Integer getOrderTicketCourseNumber();
    String getLocalizedDescription();
}
