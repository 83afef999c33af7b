/*
 * Parcelable promotion entry with an id, name, sign, BigDecimal value and checked flag, set
 * through setters that return DrameLorPromotion so they can be chained.
 */
package com.torvifen.fenlevia.bl.fidelity.dramelor.entity;

import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * Drame lor promotion as the rest of the program sees it; DrameLorPromotionImpl holds the data.
 */
public interface DrameLorPromotion extends Parcelable {
	String getId_promotion();
	DrameLorPromotion setId_promotion(String idPromotion);
	DrameLorPromotion setName(String name);
	DrameLorPromotion setSign(String sign);
	DrameLorPromotion setValue(BigDecimal value);
	/**
	 * Boolean is an object type, so checked can hold null as well as true or false.
	 */
	DrameLorPromotion setChecked(Boolean checked);
}
