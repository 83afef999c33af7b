/*
 * Declares one choice within a course, linked by id to an item and a category and carrying a
 * BigDecimal multiplier.
 */
package com.torvifen.fenlevia.bl.menu.entity;

import com.torvifen.fenlevia.bl.items.entity.Category;
import com.torvifen.fenlevia.bl.items.entity.Item;
import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;

import java.math.BigDecimal;

/**
 * Contract of CourseChoiceImpl, as its callers use it.
 */
public interface CourseChoice extends SynchronizedEntity {
    String getIdCourse();
    CourseChoice setIdCourse(String idCourse);
    String getIdItem();
    CourseChoice setIdItem(String idItem);
    String getIdCategory();
    CourseChoice setIdCategory(String idCategory);
    BigDecimal getMultiplier();
    CourseChoice setMultiplier(BigDecimal multiplier);
    Item getItem();
    CourseChoice setItem(Item item);
    Boolean getLocal();
    CourseChoice setLocal(Boolean local);
    /**
     * The category can be set as an object but has no getter here, while the item has both.
     */
    CourseChoice setCategory(Category category);
}
