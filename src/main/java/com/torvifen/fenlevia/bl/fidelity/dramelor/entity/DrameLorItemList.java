package com.torvifen.fenlevia.bl.fidelity.dramelor.entity;

import android.os.Parcelable;

/**
 * Drame lor item list as the rest of the program sees it; DrameLorItemListImpl holds the data.
 */
public interface DrameLorItemList extends Parcelable {
}
