/*
 * Parcelable set of three BigDecimal sold amounts, actual month, last month and actual year, each
 * set through a setter returning this type.
 */
package com.torvifen.fenlevia.bl.fidelity.entity;

import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * Customer selling value as the rest of the program sees it; CustomerSellingValueImpl holds the data.
 */
public interface CustomerSellingValue extends Parcelable {
	CustomerSellingValue setActualMonthSold(BigDecimal actualMonthSold);
	CustomerSellingValue setLastMonthSold(BigDecimal lastMonthSold);
	CustomerSellingValue setActualYearSold(BigDecimal actualYearSold);
}
