package com.torvifen.fenlevia.bl.fidelity.dramelor.entity;

import android.os.Parcelable;

/**
 * Drame lor promotion list as the rest of the program sees it; DrameLorPromotionListImpl holds the data.
 */
public interface DrameLorPromotionList extends Parcelable {
}
