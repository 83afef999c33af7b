package com.torvifen.fenlevia.bl.fidelity.dramelor.entity;

import android.os.Parcelable;

/**
 * Drame lor account as the rest of the program sees it; DrameLorAccountImpl holds the data.
 */
public interface DrameLorAccount extends Parcelable {
}
