package com.torvifen.fenlevia.bl.fidelity.entity;

import android.os.Parcelable;

/**
 * Fidelity classic prefix as the rest of the program sees it; FidelityClassicPrefixImpl holds the data.
 */
public interface FidelityClassicPrefix extends Parcelable {
}
