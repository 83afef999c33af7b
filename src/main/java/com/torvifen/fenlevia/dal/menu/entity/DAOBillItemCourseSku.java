/*
 * Getter-only view of that row; every id is a String and every amount a BigDecimal, so any of them
 * can be null, and it keeps both an idStockMovement and an idOutgoingMovement.
 */
package com.torvifen.fenlevia.dal.menu.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

import java.math.BigDecimal;

/**
 * Bill item course sku row as stored (table bill_item_course_sku): a sku chosen for a course of a menu bill item, with its price, tax and stock movements.
 */
public interface DAOBillItemCourseSku extends Parcelable, DAOSynchronizedEntity {
    String getId();
    String getIdBillItem();
    String getIdCourse();
    String getIdSku();
    String getIdItem();
    String getIdCategory();
    String getIdDepartment();
    String getIdTax();
    String getIdStockMovement();
    BigDecimal getQuantity();
    BigDecimal getPrice();
    BigDecimal getMultiplier();
    BigDecimal getComponentPrice();
    String getIdOutgoingMovement();
}
