package com.torvifen.fenlevia.bl.fidelity.dramelor.entity;

import android.os.Parcelable;

/**
 * Drame lor account info as the rest of the program sees it; DrameLorAccountInfoImpl holds the data.
 */
public interface DrameLorAccountInfo extends Parcelable {
}
