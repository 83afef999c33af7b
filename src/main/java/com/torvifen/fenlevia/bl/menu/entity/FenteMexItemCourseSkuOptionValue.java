/*
 * Adds to the shared option value only the id of the owning FenteMexItemCourseSku, as the
 * bill-item variant does.
 */
package com.torvifen.fenlevia.bl.menu.entity;

/**
 * Option value chosen for a menu course sku of a parked bill item.
 */
public interface FenteMexItemCourseSkuOptionValue extends ItemOptionValue {
    String getIdFenteMexItemCourseSku();
    FenteMexItemCourseSkuOptionValue setIdFenteMexItemCourseSku(String idFenteMexItemCourseSku);
}
