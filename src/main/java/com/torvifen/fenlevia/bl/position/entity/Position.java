/*
 * Declares an integer position tied to a category, a department and an item by id. Setters return
 * the position, so one chain can set all four fields.
 */
package com.torvifen.fenlevia.bl.position.entity;

import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;

/**
 * Contract of PositionImpl, as its callers use it.
 */
public interface Position extends SynchronizedEntity {
    Integer getPosition();
    Position setPosition(Integer position);
    String getIdCategory();
    Position setIdCategory(String idCategory);
    String getIdDepartment();
    Position setIdDepartment(String idDepartment);
    String getIdItem();
    Position setIdItem(String idItem);
}
