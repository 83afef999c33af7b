/*
 * Adds to the shared option value only the id of the bill-item menu course sku it belongs to.
 */
package com.torvifen.fenlevia.bl.menu.entity;

/**
 * Contract of BillItemCourseSkuOptionValueImpl, as its callers use it.
 */
public interface BillItemCourseSkuOptionValue extends ItemOptionValue {
    String getIdBillItemCourseSku();
    BillItemCourseSkuOptionValue setIdBillItemCourseSku(String idBillItemCourseSku);
}
