/*
 * Getter-only view of that row; it has the fields of DAOBillItemCourseSku, except that
 * idFenteMexItem replaces idBillItem and it has no stock or outgoing movement ids.
 */
package com.torvifen.fenlevia.dal.menu.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

import java.math.BigDecimal;

/**
 * FenteMex item course sku row as stored (table fente_mex_item_course_sku): a sku chosen for a course of a menu item of a FenteMex order.
 */
public interface DAOFenteMexItemCourseSku extends Parcelable, DAOSynchronizedEntity {
    String getId();
    String getIdFenteMexItem();
    String getIdCourse();
    String getIdSku();
    String getIdItem();
    String getIdCategory();
    String getIdDepartment();
    String getIdTax();
    BigDecimal getQuantity();
    BigDecimal getPrice();
    BigDecimal getComponentPrice();
    BigDecimal getMultiplier();
}
