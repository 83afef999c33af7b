package com.torvifen.fenlevia.bl.schedaprodotto.entity;

import android.os.Parcelable;

/**
 * Contract of RemoteStockLevelImpl, as its callers use it.
 */
public interface RemoteStockLevel extends Parcelable {
}
