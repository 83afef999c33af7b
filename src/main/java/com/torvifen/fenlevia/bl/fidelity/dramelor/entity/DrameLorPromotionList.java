/*
 * Parcelable wrapper around a list of DrameLorPromotion entries, filled through setPromotion,
 * which returns the wrapper so calls can be chained.
 */
package com.torvifen.fenlevia.bl.fidelity.dramelor.entity;

import android.os.Parcelable;

import java.util.List;

/**
 * Drame lor promotion list as the rest of the program sees it; DrameLorPromotionListImpl holds the data.
 */
public interface DrameLorPromotionList extends Parcelable {
	DrameLorPromotionList setPromotion(List<DrameLorPromotion> promotion);
}
