/*
 * Ties a TmpAmountData to the bill item row it measures.
 */
package com.torvifen.fenlevia.app.bl.billutils.entity;

import com.torvifen.fenlevia.bl.bill.entity.BillItem;

/**
 * Amount of one bill item row.
 */
public interface BillItemTmpAmountData extends TmpAmountData {
	BillItem getBillItem();
}
