/*
 * Getter-only view of that row, shaped like DAOBillItemCourseSkuOptionValue but pointing to a
 * FenteMex course sku line through idFenteMexItemCourseSku.
 */
package com.torvifen.fenlevia.dal.menu.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

import java.math.BigDecimal;

/**
 * Option value row of a FenteMex item course sku as stored (table fente_mex_item_course_sku_option_value), with its price.
 */
public interface DAOFenteMexItemCourseSkuOptionValue extends Parcelable, DAOSynchronizedEntity {
    String getId();
    String getIdFenteMexItemCourseSku();
    String getIdOptionValue();
    BigDecimal getPrice();
}
