/*
 * Declares a menu course as a synchronized entity linked to an item. It holds its choices, its
 * description in plain and localized form, and Integer settings for min, max, position and order
 * ticket course number. Each setter returns the Course for chaining.
 */
package com.torvifen.fenlevia.bl.menu.entity;

import com.torvifen.fenlevia.bl.locale.entity.LocalizedString;
import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;

import java.util.List;

/**
 * Contract of CourseImpl, as its callers use it.
 */
public interface Course extends SynchronizedEntity {
    List<CourseChoice> getCourseChoices();
    String getDescription();
    String getIdItem();
    Boolean getLocal();
    /**
     * A single localized description string sits beside the list of LocalizedString texts; nothing
     * here derives one from the other.
     */
    String getLocalizedDescription();
    List<LocalizedString> getLocalizedDescriptions();
    Integer getMax();
    Integer getMin();
    Integer getOrderTicketCourseNumber();
    Integer getPosition();
    Course setCourseChoices(List<CourseChoice> courseChoices);
    Course setDescription(String description);
    Course setIdItem(String idItem);
    Course setLocal(Boolean local);
    Course setLocalizedDescription(String localizedDescription);
    Course setLocalizedDescriptions(List<LocalizedString> localizedDescriptions);
    Course setMax(Integer max);
    Course setMin(Integer min);
    Course setOrderTicketCourseNumber(Integer orderTicketCourseNumber);
    Course setPosition(Integer position);
}
