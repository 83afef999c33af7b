/*
 * Parcelable item that exposes only a BigDecimal step, with no setter on this interface.
 */
package com.torvifen.fenlevia.bl.fidelity.dramelor.entity;

import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * Drame lor item as the rest of the program sees it; DrameLorItemImpl holds the data.
 */
public interface DrameLorItem extends Parcelable {
	BigDecimal getStep();
}
