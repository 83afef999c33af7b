package com.torvifen.fenlevia.bl.fidelity.dramelor.entity;

import android.os.Parcelable;

/**
 * Drame lor promotion as the rest of the program sees it; DrameLorPromotionImpl holds the data.
 */
public interface DrameLorPromotion extends Parcelable {
	String getId_promotion();
	DrameLorPromotion setChecked(Boolean checked);
}
