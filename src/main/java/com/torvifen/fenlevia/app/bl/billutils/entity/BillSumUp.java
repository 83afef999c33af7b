/*
 * Interface over the bill tax totals. Its setters return the same object, so calls can be chained.
 */
package com.torvifen.fenlevia.app.bl.billutils.entity;

import java.math.BigDecimal;
import java.util.List;

/**
 * The tax totals of one or more bills: one TaxSumUp per tax, with the total taxable base
 * (taxIncluded) and tax (net); getTotal is their sum. getTaxes, getTotalTaxable and getTotalTaxed are the same values
 * under the names the reconciliation and printer code read them by.
 */
public interface BillSumUp {
	List<TaxSumUp> getTaxSumUps();
	BigDecimal getTaxIncluded();
	BillSumUp setTaxIncluded(BigDecimal taxIncluded);
	BigDecimal getNet();
	BillSumUp setNet(BigDecimal net);
	/**
	 * In BillSumUpImpl this is taxIncluded.add(net); for example, 100.00 plus 22.00 gives 122.00.
	 */
	BigDecimal getTotal();
	List<TaxSumUp> getTaxes();
	BigDecimal getTotalTaxable();
	BigDecimal getTotalTaxed();
}
