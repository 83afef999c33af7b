/*
 * Criteria for a bill item query, each an array of ids; setters return the filter for chaining.
 */
package com.torvifen.fenlevia.bl.bill.entity;

import android.os.Parcelable;

/**
 * Bill item filter as the rest of the program sees it; BillItemFilterImpl holds the data.
 */
public interface BillItemFilter extends Parcelable {
	/**
	 * Arrays let one filter match several values at once, for example the items of two bills.
	 */
	String[] getId();
	String[] getIdBill();
	String[] getIdCustomer();
	String[] getIdDepartment();
	String[] getIdSku();
	String[] getIdStockMovement();
	String[] getIdTax();
	/**
	 * Only readable through this interface, because no matching setter is declared.
	 */
	String[] getSharedBillReasonId();
	BillItemFilter setId(String[] id);
	BillItemFilter setIdBill(String[] idBill);
	BillItemFilter setIdCustomer(String[] idCustomer);
	BillItemFilter setIdDepartment(String[] idDepartment);
	BillItemFilter setIdSku(String[] idSku);
	BillItemFilter setIdStockMovement(String[] idStockMovement);
	BillItemFilter setIdTax(String[] idTax);
}
