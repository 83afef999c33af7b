/*
 * PromoDetail subtype with a BigDecimal variation and percentage variation, a limit type string,
 * and string arrays of the categories, departments and items it lists.
 */
package com.torvifen.fenlevia.bl.fidelity.entity;

import java.math.BigDecimal;

/**
 * Bill item discount promo detail as the rest of the program sees it; BillItemDiscountPromoDetailImpl holds the data.
 */
public interface BillItemDiscountPromoDetail extends PromoDetail {
	String getLimitType();
	BigDecimal getPercentageVariation();
	BillItemDiscountPromoDetail setVariation(BigDecimal variation);
	BigDecimal getVariation();
	String[] getCategories();
	String[] getDepartments();
	String[] getItems();
}
