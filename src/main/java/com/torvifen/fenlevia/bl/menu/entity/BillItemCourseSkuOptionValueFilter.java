/*
 * Parcelable filter that exposes three id arrays, one per criterion, each read-only through this
 * contract.
 */
package com.torvifen.fenlevia.bl.menu.entity;

import android.os.Parcelable;

/**
 * Contract of BillItemCourseSkuOptionValueFilterImpl, as its callers use it.
 */
public interface BillItemCourseSkuOptionValueFilter extends Parcelable {
    String[] getId();
    String[] getIdBillItemCourseSku();
    String[] getIdOptionValue();
}
