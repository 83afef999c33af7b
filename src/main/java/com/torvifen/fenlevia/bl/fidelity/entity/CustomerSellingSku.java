/*
 * Parcelable list of LastSellingResult records with a BigDecimal total count, set through setters
 * returning this type.
 */
package com.torvifen.fenlevia.bl.fidelity.entity;

import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.List;

/**
 * Customer selling sku as the rest of the program sees it; CustomerSellingSkuImpl holds the data.
 */
public interface CustomerSellingSku extends Parcelable {
	CustomerSellingSku setTotalCount(BigDecimal totalCount);
	CustomerSellingSku setRecords(List<LastSellingResult> records);
}
