package com.torvifen.fenlevia.bl.schedaprodotto.entity;

import android.os.Parcelable;

/**
 * Contract of ResponseRemoteStockLevelsImpl, as its callers use it.
 */
public interface ResponseRemoteStockLevels extends Parcelable {
}
