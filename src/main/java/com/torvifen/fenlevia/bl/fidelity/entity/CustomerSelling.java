/*
 * Parcelable list of Bill records with a BigDecimal total count; CustomerSellingResponse carries
 * one of these.
 */
package com.torvifen.fenlevia.bl.fidelity.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.bl.bill.entity.Bill;

import java.math.BigDecimal;
import java.util.List;

/**
 * Customer selling as the rest of the program sees it; CustomerSellingImpl holds the data.
 */
public interface CustomerSelling extends Parcelable {
	CustomerSelling setTotalCount(BigDecimal totalCount);
	CustomerSelling setRecords(List<Bill> records);
}
