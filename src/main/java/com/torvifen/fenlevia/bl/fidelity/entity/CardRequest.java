package com.torvifen.fenlevia.bl.fidelity.entity;

import android.os.Parcelable;

/**
 * Card request as the rest of the program sees it; CardRequestImpl holds the data.
 */
public interface CardRequest extends Parcelable {
}
