/*
 * Getter-only view of that row: its id, the ids of the course sku line and the option value, and a
 * BigDecimal price.
 */
package com.torvifen.fenlevia.dal.menu.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

import java.math.BigDecimal;

/**
 * Row of the bill_item_course_sku_option_value table: an option value chosen for a menu course line.
 */
public interface DAOBillItemCourseSkuOptionValue extends Parcelable, DAOSynchronizedEntity {
    String getId();
    String getIdBillItemCourseSku();
    String getIdOptionValue();
    BigDecimal getPrice();
}
