/*
 * Getter-only view of a course choice; idItem and idCategory are separate fields, and the
 * BigDecimal multiplier and the Boolean local flag are objects that can be null.
 */
package com.torvifen.fenlevia.dal.menu.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

import java.math.BigDecimal;

/**
 * Course choice row as stored (table course_choice): an item or a whole category offered in a course, with its quantity multiplier.
 */
public interface DAOCourseChoice extends Parcelable, DAOSynchronizedEntity {
    String getId();
    String getIdCourse();
    String getIdItem();
    String getIdCategory();
    BigDecimal getMultiplier();
    Boolean getLocal();
}
