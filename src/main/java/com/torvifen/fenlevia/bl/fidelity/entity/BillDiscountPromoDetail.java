/*
 * PromoDetail subtype with a settable BigDecimal variation and a readable BigDecimal percentage
 * variation, both reachable through AppPromo.getDetails.
 */
package com.torvifen.fenlevia.bl.fidelity.entity;

import java.math.BigDecimal;

/**
 * Bill discount promo detail as the rest of the program sees it; BillDiscountPromoDetailImpl holds the data.
 */
public interface BillDiscountPromoDetail extends PromoDetail {
	BigDecimal getPercentageVariation();
	BillDiscountPromoDetail setVariation(BigDecimal variation);
	BigDecimal getVariation();
}
