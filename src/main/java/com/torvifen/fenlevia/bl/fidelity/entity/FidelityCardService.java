package com.torvifen.fenlevia.bl.fidelity.entity;

import android.os.Parcelable;

/**
 * Fidelity card service as the rest of the program sees it; FidelityCardServiceImpl holds the data.
 */
public interface FidelityCardService extends Parcelable {
}
