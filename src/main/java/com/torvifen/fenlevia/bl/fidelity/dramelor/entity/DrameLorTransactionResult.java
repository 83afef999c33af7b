/*
 * Parcelable result of one transaction, holding a state string set through a setter that returns
 * this type.
 */
package com.torvifen.fenlevia.bl.fidelity.dramelor.entity;

import android.os.Parcelable;

/**
 * Drame lor transaction result as the rest of the program sees it; DrameLorTransactionResultImpl holds the data.
 */
public interface DrameLorTransactionResult extends Parcelable {
	DrameLorTransactionResult setState(String state);
}
